/*
 * Drives the screen jobs around play from the game screen, each through a launch of the activity.
 * They cover the settings round trip, help, the sound switch and values kept across launches. They
 * also cover choosing a game from the intent, Play Games sign-in and leaderboards, the ad banner
 * and Back. Restarts go through the shared controller, so saved preferences and resumed state are
 * read as on a device.
 */
package com.jalmelio.pokerlibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.jalmelio.pokerlibrary.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings, help, sound, saved state, game choice, Play Games, ads and Back, from the game screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest extends GameTestSupport {

	private int background(int id) {
		// Returns the resource id the view's background drawable was made from.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private String dialogMessage() {
		// Returns the message of the most recently shown alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void settingsOpenFromTheGameAndApplyOnReturn() {
		launch(2);
		tap(R.id.settings);
		// Settings open as a started activity; the recorded intent is used to build that screen
		// here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		for (String key : new String[] {"autohold_checkbox", "doubleup_checkbox", "vibrate_checkbox",
				"screenawake_checkbox"}) {
			CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(key);
			assertFalse(box.isChecked());
			box.setChecked(true);
		}
		((ListPreference) settings.findPreference("theme")).setValue("2");
		((ListPreference) settings.findPreference("cardback")).setValue("cardback2");
		settings.finish();
		// Going through pause, stop, restart and resume makes the game screen read the changed
		// settings as on a return from Settings.
		controller.pause().stop().restart().resume();
		settle();

		// Theme 2 gives the green background, and the chosen card back shows on the card-back
		// views.
		assertEquals(R.drawable.green, background(R.id.mainlayout));
		int cardback2 = activity.getResources().getIdentifier("cardback2", "drawable", activity.getPackageName());
		assertEquals(cardback2, shownImage(R.id.cardback3));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		stackDeck("JC JD 4S 7H 9C");
		tap(R.id.deal);
		// Before settle the dealt card still shows the chosen back.
		assertEquals(cardback2, shownImage(R.id.card5));
		settle();
		for (int i = 0; i < 5; i++) {
			// Auto hold holds the two jacks, whose codes give % 13 == 10: JC is 10 and JD is 23.
			assertEquals(imgCards()[i] % 13 == 10, visible(HOLD_BARS[i]));
		}
		tap(R.id.deal);
		settle();
		assertTrue(visible(R.id.yes));
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The winning draw offers double up and vibrates for 500 ms.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void gameInfoOpensHelpForTheSelectedGameAndBackReturns() {
		launch(8);
		tap(R.id.game_info);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		// Game 8 opens help titled Super Double Bonus.
		assertEquals("Super Double Bonus", ((TextView) help.findViewById(R.id.help_game_name)).getText().toString());
		help.onBackPressed();
		assertTrue(help.isFinishing());
	}

	@Test
	public void volumeButtonSwitchesTheSoundAndTheChoiceIsKept() {
		launch(2);
		assertEquals(R.drawable.volume_on, background(R.id.volume));
		// The volume button switches the sound off and its icon changes.
		tap(R.id.volume);
		assertEquals(R.drawable.volume_off, background(R.id.volume));
		controller.pause();
		// The sound choice is written to preferences by the time the activity pauses.
		assertFalse(prefs().getBoolean(PokerPrimaryActivity.SOUND_FLAG, true));
		controller.stop().destroy();

		launch(2);
		// A new launch restores the sound as off.
		assertEquals(R.drawable.volume_off, background(R.id.volume));
		tap(R.id.volume);
		assertEquals(R.drawable.volume_on, background(R.id.volume));
	}

	@Test
	public void creditsHighestWinAndBetAreKeptAndTheFirstHelpShowsOnce() {
		launch(2);
		// The first launch shows the Press Deal help and marks the first launch as done.
		assertTrue(text(R.id.message_over_bettable).startsWith("Press Deal"));
		assertFalse(prefs().getBoolean(PokerPrimaryActivity.FIRST_LAUNCH, true));
		playHand("9C 9D KS KH 3C");
		tap(R.id.dollar);
		controller.pause().stop().destroy();

		launch(2);
		// Credits, highest win and bet come back from the last run: 500 - 1 + 10 = 509 and bet 2.
		assertEquals(509, credits());
		assertEquals("509", text(R.id.highestwin));
		assertEquals("2", text(R.id.bet));
		// The first-launch help is not shown a second time.
		assertEquals("", text(R.id.message_over_bettable));
	}

	@Test
	public void theLaunchIntentPicksTheGameAndOneFallsBackToPokerGameId() {
		launch(9);
		TableLayout labels = activity.findViewById(R.id.betlayoutlabel);
		// Game 9's table has 11 label rows, with J,Q,K on row 3.
		assertEquals(11, labels.getChildCount());
		assertEquals("Four of a Kind(J,Q,K)",
				((TextView) ((TableRow) labels.getChildAt(3)).getChildAt(0)).getText().toString());
		// Cell ids are row + (bet + 1) * 15, so 3 + 45 = 48 is row 3 at bet 2, paying 200 per
		// credit times 2 = 400.
		assertEquals("400", text(3 + (2 + 1) * 15));

		for (int game : new int[] {0, 1}) {
			launch(game);
			// No extra and game 1 both end on game 16.
			assertEquals(16, PokerPrimaryActivity.mSelectedGame);
			assertEquals(10, ((TableLayout) activity.findViewById(R.id.betlayoutlabel)).getChildCount());
			// Cell 2 + 30 = 32 is row 2 at bet 1, where game 16 pays 250 for Five of a Kind.
			assertEquals("250", text(2 + (1 + 1) * 15));
		}
	}

	@Test
	public void theStarSubmitsUnlocksLoadsTheStoredScoreAndOpensTheLeaderboards() {
		prefs().edit().putLong(PokerPrimaryActivity.HIGHEST_WIN_VALUE, 6000).commit();
		launch(2);
		// A stored highest win of 6000 unlocks newbie and novice at launch, but not confident.
		assertTrue(prefs().getBoolean("newbie", false));
		assertTrue(prefs().getBoolean("novice", false));
		assertFalse(prefs().getBoolean("confident", false));

		String leaderboard = activity.getString(R.string.googleplay_leaderboard);
		long[] stored = new long[1];
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null, leaderboard, 0, 0)
				.setResultCallback(result -> stored[0] = result.getScore().getRawScore());
		settle();
		// The launch has submitted the stored 6000, and it is the current player's loaded score.
		assertEquals(6000, stored[0]);
		Games.Leaderboards.submitScore(null, leaderboard, 30000);
		// The star loads the higher 30000 into the highest win and opens the leaderboards with
		// request code 5001.
		tap(R.id.star);
		settle();
		assertEquals("30000", text(R.id.highestwin));
		ShadowActivity.IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5001, shown.requestCode);
		assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, shown.intent.getAction());
		assertFalse(prefs().getBoolean("confident", false));

		Games.Leaderboards.submitScore(null, leaderboard, 100);
		tap(R.id.star);
		settle();
		// A lower submitted score leaves the highest win at 30000, and this second star tap
		// unlocks confident.
		assertEquals("30000", text(R.id.highestwin));
		assertTrue(prefs().getBoolean("confident", false));
		assertFalse(prefs().getBoolean("talented", false));
	}

	@Test
	public void aFailedSignInKeepsPlayGoingAndTheSignInResultIsHandled() {
		prefs().edit().putLong(PokerPrimaryActivity.HIGHEST_WIN_VALUE, 700).commit();
		// The next connection fails with code 4; the launch shows signin_other_error while play
		// goes on.
		GoogleApiClient.failNextConnection(4);
		launch(2);
		assertEquals(activity.getString(R.string.signin_other_error), dialogMessage());
		// With no connection, the highest win comes from the stored 700.
		assertEquals("700", text(R.id.highestwin));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		playHand("9C 9D KS KH 3C");
		assertEquals(509, credits());

		// Sign-in results arrive with request code 9001: cancelled shows its own message and any
		// other failure shows the general error.
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(activity.getString(R.string.signin_cancelled), dialogMessage());
		activity.onActivityResult(9001, Activity.RESULT_FIRST_USER, null);
		assertEquals(activity.getString(R.string.signin_other_error), dialogMessage());
		GoogleApiClient client = field("mGoogleApiClient");
		assertFalse(client.isConnected());
		// RESULT_OK makes the activity connect the client again.
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		settle();
		assertTrue(client.isConnected());

		client.disconnect();
		// A suspended connection is reconnected by the activity.
		activity.onConnectionSuspended(1);
		settle();
		assertTrue(client.isConnected());
	}

	@Test
	public void theBannerSitsInTheAdLayoutAndBackLeavesTheGame() {
		launch(2);
		LinearLayout ads = activity.findViewById(R.id.adlayout);
		// The banner is the first child of the ad layout.
		assertTrue(ads.getChildAt(0) instanceof AdView);
		activity.onBackPressed();
		// Back finishes the game screen.
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
