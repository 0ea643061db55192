/*
 * Runnable that carries its arguments in generic fields and picks its behaviour from kind when
 * run, so each constructor fixes what the fields hold. Kind 1 logs and completes the wakeful
 * intent only when the service callback's stopSelfResult returns true for startId; otherwise it
 * does nothing.
 */
package app.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Kind 0 applies a typeface to a text view; kind 1 finishes a wakeful
 * measurement service request.
 */
public final class DispatchTask implements Runnable {

	public final int kind;

	/**
	 * Holds the TextHelper owner in kind 0 and the wakeful Intent in kind 1.
	 */
	public final Object intent;

	public final Object target;

	public final Object data;

	/**
	 * In kind 0 this is the style passed to setTypeface; in kind 1 it is the start id.
	 */
	public final int startId;

	public DispatchTask(TextHelper owner, TextView target, Typeface data, int startId) {
		this.kind = 0;
		this.intent = owner;
		this.target = target;
		this.data = data;
		this.startId = startId;
	}

	public DispatchTask(appservice.MeasurementServiceHelper target, int startId, measurement.MeasurementLogger data, Intent intent) {
		this.kind = 1;
		this.target = target;
		this.startId = startId;
		this.data = data;
		this.intent = intent;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		case 0:
			((TextView) this.target).setTypeface((Typeface) this.data, this.startId);
			break;
		// Any kind other than 0 takes this branch; the constructors only set 0 or 1.
		default:
			appservice.MeasurementServiceHelper service = (appservice.MeasurementServiceHelper) this.target;
			int id = this.startId;
			measurement.MeasurementLogger logger = (measurement.MeasurementLogger) this.data;
			Intent wakeIntent = (Intent) this.intent;
			measurement.ServiceCallback delegate = (measurement.ServiceCallback) service.callback;
			if (delegate.stopSelfResult(id)) {
				logger.verbose.logValue("Local AppMeasurementService processed last upload request. StartId", id);
				service.logger().verbose.log("Completed wakeful intent.");
				delegate.completeWakefulIntent(wakeIntent);
			}
			break;
		}
	}
}
