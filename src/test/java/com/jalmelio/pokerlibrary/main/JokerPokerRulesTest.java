/*
 * Checks the joker-poker pay tables by playing fixed hands at a bet of one, with the joker written
 * as JK. The joker fills whatever card makes the best hand. The tests compare joker hands with the
 * same hands made naturally, and check the lowest paying pair for each game.
 */
package com.jalmelio.pokerlibrary.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hand rules of calculateJokerPokerCredits, games 14 to 16, at a bet of 1: JK is the joker. */
@RunWith(RobolectricTestRunner.class)
public class JokerPokerRulesTest extends GameTestSupport {

	@Test
	public void jokerPokerPaysJokerHandsAndKingsOrBetter() {
		launch(14);
		assertPays("AS KS QS JS TS", 1250, "Royal Flush");
		// A joker in the royal pays 500, against 1250 for a natural one.
		assertPays("JK KS QS JS TS", 500, "Wild Royal Flush");
		assertPays("JK 9C 9D 9H 9S", 1000, "Five of a Kind");
		assertPays("JK 8H 7H 6H 5H", 250, "Straight Flush");
		assertPays("JK 9C 9D 9H 4S", 100, "Four of a Kind");
		// A natural four of a kind pays the same 100 as one completed by the joker.
		assertPays("9C 9D 9H 9S 4S", 100, "Four of a Kind");
		assertPays("JK 9C 9D 4H 4S", 35, "Full House");
		assertPays("JK 6D 9D JD KD", 25, "Flush");
		assertPays("JK 5D 6S 8H 9C", 15, "Straight");
		assertPays("AC KD QS JH TC", 15, "Straight");
		// The joker fills the jack between A K Q and T, giving a straight to the ace.
		assertPays("JK AC KD QS TH", 15, "Straight");
		assertPays("7C 7D 7S 3S 9H", 10, "Three of a Kind");
		assertPays("9C 9D KH KS 3C", 5, "Two Pair");
		// The joker pairs the king, so the hand reaches Kings or Better.
		assertPays("JK KC 7D 3S 9H", 5, "Kings or Better");
		assertPays("AC AD 7D 3S 9H", 5, "Kings or Better");
		assertPays("QC QD 7D 3S 9H", 0, null);
		// Paired with a queen, the joker makes only queens, which pay nothing.
		assertPays("JK QC 7D 3S 9H", 0, null);
	}

	@Test
	public void twoPairAndDoubleJokerPokerKeepTheirOwnPays() {
		launch(15);
		assertPays("AS KS QS JS TS", 500, "Royal Flush");
		assertPays("JK 9C 9D 9H 9S", 4000, "Five of a Kind");
		assertPays("JK 8H 7H 6H 5H", 500, "Straight Flush");
		assertPays("JK 9C 9D 9H 4S", 80, "Four of a Kind");
		assertPays("JK 9C 9D 4H 4S", 40, "Full House");
		assertPays("JK 5D 6S 8H 9C", 20, "Straight");
		// Game 15 pays nothing for a single pair of kings, joker or not.
		assertPays("JK KC 7D 3S 9H", 0, null);

		launch(16);
		assertPays("JK 9C 9D 9H 9S", 250, "Five of a Kind");
		assertPays("JK 8H 7H 6H 5H", 125, "Straight Flush");
		assertPays("JK 9C 9D 9H 4S", 40, "Four of a Kind");
		assertPays("JK 9C 9D 4H 4S", 25, "Full House");
		assertPays("JK 6D 9D JD KD", 20, "Flush");
		assertPays("9C 9D KH KS 3C", 5, "Two Pair");
	}
}
