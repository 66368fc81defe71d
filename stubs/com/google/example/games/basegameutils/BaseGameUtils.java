/*
 * Stand-in for the BaseGameUtils helper of the Play Games samples: starts a sign-in resolution
 * where there is one, and otherwise shows the error in a dialog.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {

	private BaseGameUtils() {
	}

	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
			ConnectionResult result, int requestCode, String fallbackErrorMessage) {
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(activity, requestCode);
				return true;
			} catch (IntentSender.SendIntentException e) {
				return false;
			}
		}
		new AlertDialog.Builder(activity).setMessage(fallbackErrorMessage)
				.setNeutralButton(android.R.string.ok, null).show();
		return false;
	}

	public static void showActivityResultError(Activity activity, int requestCode, int actResp,
			int errorTitle, int errorDescription) {
		new AlertDialog.Builder(activity).setTitle(errorTitle).setMessage(errorDescription)
				.setNeutralButton(android.R.string.ok, null).show();
	}
}
