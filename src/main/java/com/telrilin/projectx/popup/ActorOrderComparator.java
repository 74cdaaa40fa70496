package com.telrilin.projectx.popup;

import com.badlogic.gdx.scenes.scene2d.b_2;

import java.util.Comparator;

// orders visible actors by descending width; hidden ones count as zero width
final class ActorOrderComparator implements Comparator<b_2>
{
	final HogStartPopup popup;

	ActorOrderComparator(final HogStartPopup popup) {
		this.popup = popup;
	}

	@Override
	public final int compare(final b_2 a, final b_2 b) {
		final float left = a.n() ? a.u_2 : 0.0f;
		// Widths are cast to int, so differences under 1 compare as equal; 120.7 against 120.2
		// gives 0.
		return (int)((b.n() ? b.u_2 : 0.0f) - left);
	}

}
