/*
 * Stand-in for Google Play Games' Games entry point, which no registry reached here serves.
 * Achievements and leaderboards are kept in memory for the process.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;
import java.util.HashSet;
import java.util.Set;

public final class Games {

	public static final Api API = new Api("Games.API");
	public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

	public static final Leaderboards Leaderboards = new Leaderboards();

	private Games() {
	}

	public static final class Achievements {
		private static final Set<String> sUnlocked = new HashSet<String>();

		private Achievements() {
		}

		public static void unlock(GoogleApiClient client, String achievementId) {
			sUnlocked.add(achievementId);
		}
	}
}
