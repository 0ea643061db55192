/*
 * Abstract Resources subclass built by passing null to its superclass constructor.
 */
package app.common;

import android.content.res.Resources;

public abstract class EmptyResources extends Resources {

	protected EmptyResources() {
		super(null);
	}
}
