/*
 * Saves the application context statically in onCreate, so getContext can return it from code that
 * has no Context; before onCreate runs it returns null.
 */
package com.jalmelio.pokerlibrary.app;

import android.app.Application;
import android.content.Context;

public class PokerApplication extends Application {

	private static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();
	}

	public static Context getContext() {
		return mContext;
	}
}
