/*
 * Drives the game screen's play jobs by tapping views as a player does. These cover bet changes,
 * deals, holds, draws, the three game families, low credits, auto hold and double up. Hands are
 * forced by overwriting the activity's card array between deal and draw, or by stacking its deck
 * before a deal. Each launch replaces the shared controller and activity. Settle must follow a
 * deal or draw before the next check, so that posted work finishes.
 */
package com.jalmelio.pokerlibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.jalmelio.pokerlibrary.R;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The play jobs of the game screen, each tapped through as a player would. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest extends GameTestSupport {

	/** Whether the pay-table column of this bet is the highlighted one. */
	private boolean highlighted(int bet) {
		// Pay-table column views have ids of (bet + 1) * 15, so bet 1 is view 30 and bet 50 is
		// view 765.
		Drawable background = activity.findViewById((bet + 1) * 15).getBackground();
		if (background instanceof ColorDrawable) {
			// An unhighlighted column carries a plain colour drawable, and it must be fully
			// transparent.
			assertEquals(0, ((ColorDrawable) background).getColor());
			return false;
		}
		// A column counts as highlighted only when its background comes from layered_background.
		return background != null
				&& shadowOf(background).getCreatedFromResId() == R.drawable.layered_background;
	}

	private int drawable(String name) {
		// Resolves a drawable by name; getIdentifier returns 0 when no drawable has that name.
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	@Test
	public void dollarButtonStepsTheBetToFiftyAndBackToOne() {
		launch(2);
		assertTrue(highlighted(1));
		// Each dollar tap raises the bet by one and moves the highlight from the old column to the
		// new one.
		for (int bet = 2; bet <= 50; bet++) {
			tap(R.id.dollar);
			assertEquals(String.valueOf(bet), text(R.id.bet));
			assertTrue(highlighted(bet));
			assertFalse(highlighted(bet - 1));
		}
		// Past 50 the bet wraps back to 1.
		tap(R.id.dollar);
		assertEquals("1", text(R.id.bet));
		assertTrue(highlighted(1));
		assertFalse(highlighted(50));
	}

	@Test
	public void tappingAPayTableColumnBetsOnlyBetweenHands() {
		launch(2);
		// View (5 + 1) * 15 + 3 = 93 lies in bet 5's column, so tapping it sets the bet to 5.
		tap((5 + 1) * 15 + 3);
		assertEquals("5", text(R.id.bet));
		assertTrue(highlighted(5));
		assertFalse(highlighted(1));

		tap(R.id.deal);
		// Once a hand is dealt, a column tap leaves the bet as it was and shows the
		// bet_change_not_allowed message.
		tap((9 + 1) * 15);
		assertEquals("5", text(R.id.bet));
		assertEquals(activity.getString(R.string.bet_change_not_allowed), text(R.id.message_over_bettable));
		settle();
		tap(R.id.deal);
		// This tap comes before settle finishes the draw, so the hand still counts as running and
		// the bet stays at 5.
		tap((7 + 1) * 15);
		assertEquals("5", text(R.id.bet));
		settle();
		// After the draw settles the hand is over, and the same column now sets the bet to 7.
		tap((7 + 1) * 15);
		assertEquals("7", text(R.id.bet));
		assertTrue(highlighted(7));
		assertFalse(highlighted(5));
	}

	@Test
	public void dealShowsFiveFacesFromTheGamesDeck() {
		launch(2);
		// A finished hand first leaves hold bars and dimmed cards on screen, so the next deal must
		// clear them.
		playHand("9C 9D KS KH 3C");
		tap(R.id.deal);
		for (int i = 0; i < 5; i++) {
			assertFalse(visible(HOLD_BARS[i]));
			assertFalse(visible(DULL_CARDS[i]));
		}
		settle();
		// After the deal the button reads Draw and the flash asks the player to hold cards.
		assertEquals(activity.getString(R.string.draw), text(R.id.deal));
		assertEquals(activity.getString(R.string.touch_cards_to_hold), flashText());
		int[] cards = imgCards().clone();
		// The five dealt codes are all different.
		assertEquals(5, Arrays.stream(cards).distinct().count());
		for (int i = 0; i < 5; i++) {
			assertTrue(cards[i] >= 1 && cards[i] <= 52);
			// The face name comes from the code: suit letter at (code - 1) / 13 and rank code % 13
			// + 1. For example code 1 gives c02c and code 13 gives c01c.
			assertEquals(drawable(String.format("%c%02d%c", "cdhs".charAt((cards[i] - 1) / 13),
					cards[i] % 13 + 1, "cdhs".charAt((cards[i] - 1) / 13))), shownImage(CARDS[i]));
		}
	}

	@Test
	public void onlyTheJokerGamesDealTheJoker() {
		for (int game : new int[] {2, 14}) {
			launch(game);
			// A seeded Random makes the 40 deals the same on every run.
			setField("mRandom", new Random(7));
			boolean joker = false;
			for (int deal = 0; deal < 40; deal++) {
				tap(R.id.deal);
				settle();
				for (int card : imgCards()) {
					assertTrue(card >= 1 && card <= 53);
					joker |= card == 53;
				}
			}
			// Across 40 deals the joker, code 53, turns up in game 14 and never in game 2.
			assertEquals(game == 14, joker);
		}
	}

	@Test
	public void aHeldCardStaysThroughTheDrawAndASecondTapReleasesIt() {
		launch(2);
		tap(R.id.deal);
		settle();
		int[] dealt = imgCards().clone();
		tap(R.id.card1);
		assertTrue(visible(R.id.holdbar1));
		// A second tap on the same card clears its hold bar.
		tap(R.id.card1);
		assertFalse(visible(R.id.holdbar1));
		tap(R.id.card2);
		tap(R.id.deal);
		settle();
		// Card 1 was released and is replaced, while the held card 2 keeps its code.
		assertNotEquals(dealt[0], imgCards()[0]);
		assertEquals(dealt[1], imgCards()[1]);
		assertTrue(visible(R.id.holdbar2));
		assertFalse(visible(R.id.holdbar1));
	}

	@Test
	public void jacksOrBetterDrawTakesTheBetAndPaysByTheTable() {
		launch(2);
		// One dollar tap sets the bet to 2; Two Pair pays 10 per credit, so 20 is paid and credits
		// reach 500 - 2 + 20 = 518.
		tap(R.id.dollar);
		playHand("9C 9D KS KH 3C");
		assertEquals("20", text(R.id.paid));
		assertEquals(500 - 2 + 20, credits());
		// The highest win follows the credits, recording 518.
		assertEquals("518", text(R.id.highestwin));
		assertEquals("You Won : Two Pair", flashText());
		assertEquals(activity.getString(R.string.you_won) + 20, text(R.id.winnertext));
		// Pay-table row views have ids 10000 + row; the winning row 7 animates and row 8 below it
		// does not.
		assertNotNull(activity.findViewById(10000 + 7).getAnimation());
		assertNull(activity.findViewById(10000 + 8).getAnimation());
		// The 3C, outside the two pairs, is dimmed, while cards in the paying hand stay bright.
		assertTrue(visible(R.id.dullcard5));
		assertFalse(visible(R.id.dullcard1));

		playHand("TC TD 5S 8H 3C");
		assertEquals("0", text(R.id.paid));
		// A losing hand takes the bet of 2 and pays nothing: 518 - 2.
		assertEquals(518 - 2, credits());
		assertEquals("You lost : Try again!", flashText());
		// The row animation from the previous win is cleared.
		assertNull(activity.findViewById(10000 + 7).getAnimation());
	}

	@Test
	public void bonusDrawPaysFourOfAKindByRankGroupOnTheGamesOwnRow() {
		launch(8);
		// Four kings in game 8 pay 600 at a bet of 1, and row 3 of this game's table animates.
		playHand("KC KD KH KS 9C");
		assertEquals("600", text(R.id.paid));
		assertEquals("You Won : Four of a Kind(J,Q,K)", flashText());
		assertNotNull(activity.findViewById(10000 + 3).getAnimation());
	}

	@Test
	public void deucesDrawShowsWildFacesAndPaysFourDeuces() {
		launch(11);
		// Four deuces pay 1000 in game 11, and each deuce is drawn with its wild face.
		playHand("2C 2D 2H 2S 9C");
		assertEquals("1000", text(R.id.paid));
		assertEquals("You Won : Four Deuces", flashText());
		assertEquals(drawable("c02cwild"), shownImage(R.id.card1));
		assertEquals(drawable("s02swild"), shownImage(R.id.card4));
		assertNotNull(activity.findViewById(10000 + 2).getAnimation());
	}

	@Test
	public void jokerDrawShowsTheJokerAndPaysItWithAPairAsThreeOfAKind() {
		launch(14);
		// The joker turns the pair of sevens into three of a kind, paying 10.
		playHand("JK 7C 7D 3S 9H");
		assertEquals("10", text(R.id.paid));
		assertEquals("You Won : Three of a Kind", flashText());
		assertEquals(drawable("j14j"), shownImage(R.id.card1));
		// The joker stays bright as part of the hand, while the unused 3S is dimmed.
		assertFalse(visible(R.id.dullcard1));
		assertTrue(visible(R.id.dullcard4));
	}

	@Test
	public void drawWithTooFewCreditsAsksForALowerBetOrGivesFiveHundred() {
		// With 3 credits stored and a bet of 5, the draw cannot be paid. A dialog asks for a lower
		// bet, the dollar button stays usable and credits stay at 3.
		prefs().edit().putLong(PokerPrimaryActivity.CREDITS_VALUE, 3)
				.putInt(PokerPrimaryActivity.BET_VALUE, 5).commit();
		launch(2);
		tap(R.id.deal);
		settle();
		tap(R.id.deal);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.change_bet), shadowOf(dialog).getTitle());
		assertTrue(activity.findViewById(R.id.dollar).isEnabled());
		assertEquals(3, credits());
		dialog.dismiss();
		tap(R.id.dollar);
		// The stored bet of 5 steps to 6 with one dollar tap.
		assertEquals("6", text(R.id.bet));

		// At 0 credits the draw instead shows insufficient_credit and the credits are refilled to
		// 500.
		prefs().edit().putLong(PokerPrimaryActivity.CREDITS_VALUE, 0).commit();
		launch(2);
		tap(R.id.deal);
		settle();
		tap(R.id.deal);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.insufficient_credit), shadowOf(dialog).getTitle());
		assertEquals(500, credits());
		dialog.dismiss();
		tap(R.id.deal);
		settle();
		// The next deal takes the bet of 5 from the new 500.
		assertEquals(500 - 5 + Integer.parseInt(text(R.id.paid)), credits());
	}

	/** Deals these five cards with auto hold on and tells which of them are held. */
	private String autoHeld(int game, String hand) {
		launch(game);
		stackDeck(hand);
		tap(R.id.deal);
		settle();
		StringBuilder held = new StringBuilder();
		for (String card : hand.split(" ")) {
			// The deal order is not fixed, so each card's position is found by its code before its
			// hold bar is read.
			int place = Arrays.stream(imgCards()).boxed().collect(java.util.stream.Collectors.toList())
					.indexOf(code(card));
			if (visible(HOLD_BARS[place])) {
				held.append(held.length() > 0 ? " " : "").append(card);
			}
		}
		// Held cards are listed in the order written, not the order dealt.
		return held.toString();
	}

	@Test
	public void autoHoldHoldsTheCardsOfThePayingHand() {
		// The preference key is the one the settings screen uses for auto hold.
		prefs().edit().putBoolean("autohold_checkbox", true).commit();
		assertEquals("JC JD", autoHeld(2, "JC JD 4S 7H 9C"));
		// In the deuces game the deuce is held with the pair of eights as three of a kind.
		assertEquals("2C 8D 8S", autoHeld(11, "2C 8D 8S 4H KC"));
		assertEquals("JK 5C 5D", autoHeld(14, "JK 5C 5D 9S QH"));
		int[] dealt = imgCards().clone();
		tap(R.id.deal);
		settle();
		for (int i = 0; i < 5; i++) {
			// After the auto-held draw in the joker game, only the joker and the fives stay. Fives
			// have code % 13 == 4: 5C is 4 and 5D is 17.
			assertEquals(dealt[i] == 53 || dealt[i] % 13 == 4, dealt[i] == imgCards()[i]);
		}
	}

	@Test
	public void doubleUpNoCollectsTheWin() {
		prefs().edit().putBoolean("doubleup_checkbox", true).commit();
		launch(2);
		playHand("9C 9D KS KH 3C");
		assertTrue(visible(R.id.yes) && visible(R.id.no));
		// With double up on, a win shows Yes and No in place of Deal.
		assertFalse(visible(R.id.deal));
		assertEquals(String.format(activity.getString(R.string.you_could_doubleup), 10, 20),
				text(R.id.you_could_doubleup_to));
		// The win is not yet added: 500 - 1 bet = 499.
		assertEquals(499, credits());
		tap(R.id.no);
		// No collects the 10 won, giving 509.
		assertEquals(509, credits());
		assertEquals("10", text(R.id.paid));
		assertTrue(visible(R.id.deal));
	}

	/** Taps Yes, puts the dealer's card and the picked card in place and picks it. */
	private void doubleUp(String dealer, int place, String picked) {
		tap(R.id.yes);
		assertFalse(visible(R.id.yes) || visible(R.id.no));
		// The first card is the dealer's card, shown face up, while the other four show the back.
		assertNotEquals(R.drawable.cardback, shownImage(R.id.card1));
		for (int i = 1; i < 5; i++) {
			assertEquals(R.drawable.cardback, shownImage(CARDS[i]));
		}
		// The codes are set just before the pick, so the reveal compares exactly these two cards.
		imgCards()[0] = code(dealer);
		imgCards()[place] = code(picked);
		tap(CARDS[place]);
		settle();
		// The expected face name comes from the written card, for example 9D gives d09d.
		assertEquals(drawable(String.format("%c%02d%c", Character.toLowerCase(picked.charAt(1)),
				"A23456789TJQK".indexOf(picked.charAt(0)) + 1, Character.toLowerCase(picked.charAt(1)))),
				shownImage(CARDS[place]));
	}

	@Test
	public void doubleUpDoublesOnAHigherCardKeepsATieAndLosesOnALowerOne() {
		prefs().edit().putBoolean("doubleup_checkbox", true).commit();
		launch(2);
		playHand("9C 9D KS KH 3C");
		// A 9 beats the dealer's 7, so the 10 won doubles to 20 and Yes and No are offered again.
		doubleUp("7C", 1, "9D");
		assertEquals(activity.getString(R.string.you_won) + 20, text(R.id.winnertext));
		assertTrue(visible(R.id.yes) && visible(R.id.no));
		// The picked card's slot stays bright while another slot is dimmed.
		assertTrue(visible(R.id.dullcard3) && !visible(R.id.dullcard2));

		doubleUp("7C", 2, "7D");
		// Equal ranks tie, the 20 is kept and double up can go on.
		assertEquals(activity.getString(R.string.it_is_tie), text(R.id.winnertext));
		assertTrue(visible(R.id.yes));

		doubleUp("7C", 3, "4D");
		// A lower card loses the 20, ends double up and brings Deal back, enabled.
		assertEquals(activity.getString(R.string.you_lost) + 20 + " "
				+ activity.getString(R.string.in_double_up), flashText());
		assertFalse(visible(R.id.yes) || visible(R.id.no));
		assertTrue(visible(R.id.deal) && activity.findViewById(R.id.deal).isEnabled());
		// Nothing is collected, so credits stay at 500 - 1 = 499.
		assertEquals(499, credits());
		tap(R.id.deal);
		settle();
		assertEquals(activity.getString(R.string.draw), text(R.id.deal));
	}
}
