/*
 * Stand-in for Google Play services' ConnectionResult: a failed connection. The stand-in sign-in
 * has no resolution screen, so hasResolution() is false.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public ConnectionResult(int errorCode) {
	}

	public boolean hasResolution() {
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("no resolution");
	}
}
