/* Stand-in for Millennial Media's SDK: conversion tracking does nothing here. */
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {

	private MMSDK() {
	}

	public static void trackConversion(Context context, String goalId) {
	}
}
