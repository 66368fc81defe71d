/*
 * Stand-in for Google Play services' GoogleApiClient, which no registry reached here serves.
 * connect() signs in a local player and reports onConnected on the main thread; a test may make
 * the next connection fail with failNextConnection.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private static ConnectionResult sNextFailure;

	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mConnected;

	private GoogleApiClient(Builder builder) {
		mCallbacks = builder.mCallbacks;
		mFailedListener = builder.mFailedListener;
	}

	/** Makes the next connect() of any client fail with the given error and no resolution. */
	public static void failNextConnection(int errorCode) {
		sNextFailure = new ConnectionResult(errorCode);
	}

	public void connect() {
		final ConnectionResult failure = sNextFailure;
		sNextFailure = null;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (failure != null) {
					mConnected = false;
					mFailedListener.onConnectionFailed(failure);
				} else {
					mConnected = true;
					mCallbacks.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		mConnected = false;
	}

	public void reconnect() {
		disconnect();
		connect();
	}

	public boolean isConnected() {
		return mConnected;
	}

	public static class Builder {
		private ConnectionCallbacks mCallbacks;
		private OnConnectionFailedListener mFailedListener;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mFailedListener = listener;
			return this;
		}

		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
