/* Stand-in for Google Play services' Scope: names a sign-in scope a GoogleApiClient asks for. */
package com.google.android.gms.common.api;

public class Scope {
	public Scope(String name) {
	}
}
