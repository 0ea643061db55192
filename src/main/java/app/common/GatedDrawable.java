/*
 * Wraps another drawable and forwards drawing, hotspot, state and visibility calls only while
 * enabled is true; otherwise they do nothing and the boolean calls return false.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import drawable.DrawableWrapper;

public final class GatedDrawable extends DrawableWrapper {

	/**
	 * Starts false, so a new wrapper draws nothing until a caller sets it.
	 */
	public boolean enabled;

	public GatedDrawable(Drawable d) {
		super(d);
	}

	@Override
	public final void draw(Canvas canvas) {
		if (enabled) {
			super.draw(canvas);
		}
	}

	@Override
	public final void setHotspot(float x, float y) {
		if (enabled) {
			super.setHotspot(x, y);
		}
	}

	@Override
	public final void setHotspotBounds(int left, int top, int right, int bottom) {
		if (enabled) {
			super.setHotspotBounds(left, top, right, bottom);
		}
	}

	@Override
	public final boolean setState(int[] stateSet) {
		if (enabled) {
			// goes straight to the wrapped drawable
			return wrapped.setState(stateSet);
		} else {
			return false;
		}
	}

	@Override
	public final boolean setVisible(boolean visible, boolean restart) {
		if (enabled) {
			return super.setVisible(visible, restart);
		} else {
			return false;
		}
	}
}
