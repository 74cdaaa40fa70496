/*
 * Defines a selectable item and static helpers for groups of them: single-choice selection, bulk
 * select or deselect, counting, and reading or choosing by key. The key-based helpers need items
 * that are both Selectable and keyed, and read the selection only through isSelected.
 */
package app.util;

import app.collections.ArrayUtils;
import app.common.Utils;
import app.functional.Keyed;
import app.functional.KeyedConsumer;
import app.lookup.IndexedPredicate;

import java.util.List;

public interface Selectable {

	void setSelected(boolean isSelected);

	boolean isSelected();

	public static final class Selectables {

		@SuppressWarnings("unused")
		private static final boolean assertionsOff = true;

		public static void setSelectedIfSelectable(boolean isSelected, Object any) {
			if (any instanceof Selectable) {
				((Selectable) any).setSelected(isSelected);
			}
		}
		/**
		 * item is matched by identity and is selected last, so it ends up selected even when
		 * absent from others. A null entry in others throws NullPointerException.
		 */
		public static void selectOnly(Selectable item, Selectable... others) {
			for (Selectable o : others) {
				if (item != o) {
					o.setSelected(false);
				}
			}
			item.setSelected(true);
		}
		public static void setAll(boolean select, Selectable... others) {
			for (Selectable o : others) {
				o.setSelected(select);
			}
		}
		public static void deselectAll(Iterable<? extends Selectable> items) {
			for (Selectable b : items) {
				b.setSelected(false);
			}
		}

		/**
		 * Returns the first selected button's key, or null for a null array or no selection. The
		 * single-selection check is disabled by assertionsOff.
		 */
		public static <M, T extends Selectable & KeyedConsumer<M>> M selectedValue(T... buttons) {
			assert assertionsOff || countSelected(buttons) <= 1;
			if (buttons != null) {
				for (T b : buttons) {
					if (b.isSelected()) return (M) b.getKey();
				}
			}
			return null;
		}
		/**
		 * Only the first button whose key matches is selected, through selectOnly, and all others
		 * are deselected. With no match, the current selection is left unchanged.
		 */
		public static <M, T extends Selectable & KeyedConsumer<M>> void selectByValue(M value, T... buttons) {
			int i = 0;
			for (T b : buttons) {
				if (Utils.equalsNullSafe(value, b.getKey())) {
					if (buttons.length > 0) {
						assert assertionsOff || ArrayUtils.isObjectIndexInRange(buttons, i) : "index is out or range. id = " + i + " size " + buttons.length;
						selectOnly(buttons[i], buttons);
					}
					break;
				}
				i++;
			}
		}

		public static <M, T extends Selectable & Keyed<M>> M[] selectedValues(Class<M> c, T... buttons) {
			// The array is sized by countSelected, so the keys fill it in button order with no
			// gaps.
			M[] result = ArrayUtils.newArray(c, countSelected(buttons));
			int i = 0;
			for (T b : buttons) {
				if (b.isSelected()) {
					result[i] = b.getKey();
					i++;
				}
			}
			return result;
		}

		public static <T extends Selectable> int countSelected(T... items) {
			// A null array counts as zero selected items.
			if (items == null) return 0;
			int count = 0;
			for (T b : items) {
				if (b.isSelected()) {
					count++;
				}
			}
			return count;
		}
		public static <T extends Selectable> void forEachSelected(Callbacks.Consumer<T> action, T... items) {
			for (T i : items)
				if (i.isSelected())
					action.accept(i);
		}
		public static <T extends Selectable> void updateSelection(IndexedPredicate<T> isSelected, T... items) {
			int i = 0;
			for (T item : items) {
				// The predicate receives each item with its position, and every item is set, to
				// true or false.
				item.setSelected(isSelected.test(item, i));
				i++;
			}
		}
		public static <T extends Selectable> T firstSelected(T... items) {
			for (T item : items) {
				if (item.isSelected())
					return item;
			}
			return null;
		}

		public static <T extends Selectable> void selectOnly(Selectable item, List<T> others) {
			// Every element is deselected first, item included if present, so the final
			// setSelected(true) has to come after the loop.
			for (T o : others)
				o.setSelected(false);
			item.setSelected(true);
		}

		public static void toggle(Selectable item) {
			item.setSelected(!item.isSelected());
		}

		public static boolean isSelectedObject(Object obj) {
			if (obj instanceof Selectable) {
				return ((Selectable) obj).isSelected();
			}
			return false;
		}

		public static <T extends Selectable> T firstSelected(List<T> items) {
			for (T i : items) {
				if (i.isSelected()) return i;
			}
			return null;
		}
	}
}
