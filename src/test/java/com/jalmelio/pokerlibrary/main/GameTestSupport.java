package com.jalmelio.pokerlibrary.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.jalmelio.pokerlibrary.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the real game screen as a player taps it. */
abstract class GameTestSupport {

	static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5};
	static final int[] HOLD_BARS = {R.id.holdbar1, R.id.holdbar2, R.id.holdbar3, R.id.holdbar4, R.id.holdbar5};
	static final int[] DULL_CARDS = {R.id.dullcard1, R.id.dullcard2, R.id.dullcard3, R.id.dullcard4, R.id.dullcard5};

	ActivityController<PokerPrimaryActivity> controller;
	PokerPrimaryActivity activity;

	/** The Play Games stand-in keeps its scores for the process; each test starts with none. */
	@Before
	public void clearLeaderboards() throws ReflectiveOperationException {
		Field scores = Leaderboards.class.getDeclaredField("mBestScores");
		scores.setAccessible(true);
		((Map<?, ?>) scores.get(Games.Leaderboards)).clear();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static Intent launchIntent(int game) {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		if (game > 0) {
			intent.putExtra(PokerPrimaryActivity.SELECTED_GAME, game);
		}
		return intent;
	}

	PokerPrimaryActivity launch(int game) {
		controller = Robolectric.buildActivity(PokerPrimaryActivity.class, launchIntent(game)).setup();
		activity = controller.get();
		settle();
		return activity;
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Taps a view as a player can: it must be shown and enabled. */
	void tap(int id) {
		View view = activity.findViewById(id);
		shadowOf(view).checkedPerformClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The text last set on the flash TextSwitcher. Robolectric's ViewAnimator shadow keeps its own
	 * displayed index, so setText always writes the child that getNextView() returns.
	 */
	String flashText() {
		return ((TextView) ((TextSwitcher) activity.findViewById(R.id.flashtext)).getNextView())
				.getText().toString();
	}

	/** The drawable resource an ImageView shows. */
	int shownImage(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	boolean visible(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@SuppressWarnings("unchecked")
	<T> T field(String name) {
		try {
			Field f = PokerPrimaryActivity.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void setField(String name, Object value) {
		try {
			Field f = PokerPrimaryActivity.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(activity, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	int[] imgCards() {
		return field("imgCards");
	}

	/**
	 * Card code of a card written as rank and suit, e.g. "AS", "TD", "2C", or "JK" for the joker:
	 * 1-13 clubs, 14-26 diamonds, 27-39 hearts, 40-52 spades, rank = code % 13 + 1 (ace 1).
	 */
	static int code(String card) {
		if (card.equals("JK")) {
			return 53;
		}
		int rank = "A23456789TJQK".indexOf(card.charAt(0)) + 1;
		int suit = "CDHS".indexOf(card.charAt(1));
		return suit * 13 + (rank == 1 ? 13 : rank - 1);
	}

	static int[] codes(String hand) {
		String[] cards = hand.split(" ");
		int[] codes = new int[cards.length];
		for (int i = 0; i < cards.length; i++) {
			codes[i] = code(cards[i]);
		}
		return codes;
	}

	void playHand(String hand) {
		playHand(codes(hand));
	}

	/** Deals, holds all five cards, puts the given card codes in the hand and draws. */
	void playHand(int... codes) {
		tap(R.id.deal);
		settle();
		for (int card : CARDS) {
			tap(card);
		}
		System.arraycopy(codes, 0, imgCards(), 0, 5);
		tap(R.id.deal);
		settle();
	}

	/** Leaves exactly these cards in the deck, so that the next deal gives them in some order. */
	void stackDeck(String hand) {
		List<Integer> deck = field("mCopyOfMaxCardNumberList");
		deck.clear();
		for (int code : codes(hand)) {
			deck.add(code);
		}
	}

	/** Plays a hand at the current bet and checks what it pays and the hand named. */
	void assertPays(String hand, int paid, String won) {
		playHand(hand);
		assertEquals(hand, String.valueOf(paid), text(R.id.paid));
		assertEquals(hand, won == null ? "You lost : Try again!" : "You Won : " + won, flashText());
	}

	long credits() {
		return Long.parseLong(text(R.id.credits));
	}
}
