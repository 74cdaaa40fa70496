/*
 * Button whose child actors are sorted by layer name into four lists: normal, pressed, checked (or
 * selected) and disabled. Each draw picks a state by priority: disabled, then pressed, then
 * checked, then normal. A state is picked only when its list exists, and applyState runs only when
 * the index changes, showing the matching list and hiding the rest. A click toggles the checked
 * state unless the button is disabled or toggleOnClick is off, and plays a tap sound.
 */
package com.telrilin.projectx.hud;

import app.collections.ArrayUtils;
import app.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.ButtonTapListener;
import com.telrilin.projectx.scene.builder.LayerVisitor;

/** Button that shows different child actors for its normal, pressed, checked and disabled states. */
public class MultiStateButton extends com.badlogic.gdx.scenes.scene2d.o implements Selectable, LayerVisitor {
	/**
	 * Lists are created on first use and stay null for states that have no actors.
	 */
	protected com.badlogic.gdx.utils.a_2<b_2> normalActors, pressedActors, checkedActors, disabledActors;
	public boolean disabled;
	/**
	 * Starts at -1, so the first draw always applies a state.
	 */
	byte state = -1;

	public boolean toggleOnClick = true;

	public MultiStateButton() {
	}

	@Override
	public boolean acceptLayer(String nameId, Object scene2dActor) {
		return addStateActor(nameId, (b_2) scene2dActor);
	}

	/**
	 * An unknown name returns false and the actor is not added; "selected" is treated the same as
	 * "checked".
	 */
	public boolean addStateActor(final String name, final b_2 actor) {
		if ("normal".equals(name)) {
			if (this.normalActors == null) this.normalActors = new com.badlogic.gdx.utils.a_2<b_2>(true, 4, b_2.class);
			this.normalActors.a(actor);
			return true;
		} else if ("pressed".equals(name)) {
			if (this.pressedActors == null) this.pressedActors = new com.badlogic.gdx.utils.a_2<b_2>(true, 4, b_2.class);
			this.pressedActors.a(actor);
			return true;
		} else if ("checked".equals(name) || "selected".equals(name)) {
			if (this.checkedActors == null) this.checkedActors = new com.badlogic.gdx.utils.a_2<b_2>(true, 4, b_2.class);
			this.checkedActors.a(actor);
			return true;
		} else if ("disabled".equals(name)) {
			if (this.disabledActors == null) this.disabledActors = new com.badlogic.gdx.utils.a_2<b_2>(true, 4, b_2.class);
			this.disabledActors.a(actor);
			return true;
		}
		return false;
	}

	private com.badlogic.gdx.scenes.scene2d.b.f clickListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		@Override
		public final void a(com.badlogic.gdx.scenes.scene2d.k event, float x, float y) {
			// Disabled blocks both the toggle and the sound.
			if (disabled) return;
			if (toggleOnClick) MultiStateButton.this.a(!MultiStateButton.this.u_());
			ButtonTapListener.TAP.playTapSound();
		}

	};

	{
		// This initialiser is textually after clickListener, so the listener is already set when
		// registered.
		a((com.badlogic.gdx.scenes.scene2d.i) clickListener);
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		// Example: disabled and pressed with disabledActors present gives 3. Without
		// disabledActors it gives 1 if pressedActors exist, otherwise 2 or 0.
		int newState = -1;
		if (isDisabled() && disabledActors != null) {
			newState = 3;
		} else if (clickListener.d() && pressedActors != null) {
			newState = 1;
		} else if (u_() && checkedActors != null) {
			newState = 2;
		} else newState = 0;

		if (state != newState) {
			applyState((byte) newState);
			state = (byte) newState;
		}
		super.a(batch, parentAlpha);
	}

	/**
	 * A direct call does not update state, so a later draw reapplies only if its computed index
	 * differs from the stored one.
	 */
	public void applyState (byte newState) {
		com.badlogic.gdx.scenes.scene2d.r.a(newState == 0, normalActors);
		com.badlogic.gdx.scenes.scene2d.r.a(newState == 1, pressedActors);
		com.badlogic.gdx.scenes.scene2d.r.a(newState == 2, checkedActors);
		com.badlogic.gdx.scenes.scene2d.r.a(newState == 3, disabledActors);
	}

	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * Only stored; it takes effect at the next draw.
	 */
	public void setDisabled (final boolean value) {
		this.disabled = value;
	}

	@Override
	public void setSelected(boolean isSelected) {
		a(isSelected);
	}

	@Override
	public boolean isSelected() {
		return u_();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " (" + x() + ") " + hashCode() + " name=" + p_3 +
				" lr:" + G +
					" x="      + s_2 + ", y="      + t_2 +
					", w="      + u_2 + ", h="      + v_2 + "] sX " + y_2 + " sY " + z_2 + " clickCnt " + m_2.b + " PL " + ArrayUtils.lengthOf(F)
				+ " selected=" + u_()
				+ ", disabled="   + disabled
				+ " [up="         +  normalActors
				+ ", down="       +  pressedActors
				+ ", checked="    +  checkedActors
				+ ", disabled="   +  disabledActors
				+ ", state="      + state + "]";
	}
}
