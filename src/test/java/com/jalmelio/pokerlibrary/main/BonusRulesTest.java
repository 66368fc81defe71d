/*
 * Checks the bonus-poker pay tables by launching each game through its intent and playing fixed
 * hands at a bet of one. Each assertPays deals, holds all five cards, swaps in the given cards and
 * draws. It then compares the paid amount and the flashed hand name with the expected ones. The
 * games differ most in how they split four of a kind into rank groups.
 */
package com.jalmelio.pokerlibrary.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hand rules of calculateWinningBar11Credits, games 4 and 6 to 10, at a bet of 1. */
@RunWith(RobolectricTestRunner.class)
public class BonusRulesTest extends GameTestSupport {

	@Test
	public void eightFiveBonusPaysFourOfAKindByRankGroup() {
		launch(4);
		assertPays("AS KS QS JS TS", 1250, "Royal Flush");
		assertPays("9H 8H 7H 6H 5H", 250, "Straight Flush");
		// Four aces pay most, then quads of 2 to 4 at 200, then 5 to K at 125.
		assertPays("AC AD AH AS 9C", 400, "Four of a Kind(Aces)");
		assertPays("3C 3D 3H 3S 9C", 200, "Four of a Kind(2-4)");
		assertPays("KC KD KH KS 9C", 125, "Four of a Kind(5-K)");
		assertPays("4C 4D 4H 9S 9C", 40, "Full House");
		assertPays("2D 6D 9D JD KD", 25, "Flush");
		assertPays("AC KD QS JH TC", 20, "Straight");
		assertPays("QC QD QH 3S 8C", 15, "Three of a Kind");
		assertPays("9C 9D KS KH 3C", 10, "Two Pair");
		assertPays("JC JD 5S 8H 3C", 5, "Jacks or Better");
		// A pair of tens is below Jacks or Better, so nothing is paid and the flash shows the loss
		// message.
		assertPays("TC TD 5S 8H 3C", 0, null);
	}

	@Test
	public void superDoubleBonusSplitsFourOfAKindInFourRows() {
		launch(8);
		assertPays("9H 8H 7H 6H 5H", 400, "Straight Flush");
		assertPays("AC AD AH AS 9C", 800, "Four of a Kind(Aces)");
		assertPays("2C 2D 2H 2S 9C", 400, "Four of a Kind(2-4)");
		assertPays("TC TD TH TS 9C", 250, "Four of a Kind(5-10)");
		assertPays("4C 4D 4H 9S 9C", 40, "Full House");
		assertPays("2D 6D 9D JD KD", 25, "Flush");
		assertPays("AC KD QS JH TC", 20, "Straight");
		assertPays("QC QD QH 3S 8C", 15, "Three of a Kind");
		// In this game Two Pair pays 5, no more than a pair of jacks.
		assertPays("9C 9D KS KH 3C", 5, "Two Pair");
		assertPays("JC JD 5S 8H 3C", 5, "Jacks or Better");
	}

	@Test
	public void acesAndFacesPaysFacesAboveTwoThroughTen() {
		launch(9);
		assertPays("AC AD AH AS 9C", 400, "Four of a Kind(Aces)");
		// Here J, Q and K form their own group, paying between aces and 2 to 10.
		assertPays("KC KD KH KS 9C", 200, "Four of a Kind(J,Q,K)");
		assertPays("TC TD TH TS 9C", 125, "Four of a Kind(2-10)");
		assertPays("9C 9D KS KH 3C", 10, "Two Pair");
	}

	@Test
	public void doubleTripleAndSuperAcesKeepTheirOwnPays() {
		// Each launch builds a fresh activity for the given game, so one test can check three
		// games in turn.
		launch(6);
		assertPays("AC AD AH AS 9C", 800, "Four of a Kind(Aces)");
		assertPays("2C 2D 2H 2S 9C", 400, "Four of a Kind(2-4)");
		assertPays("4C 4D 4H 9S 9C", 50, "Full House");
		assertPays("2D 6D 9D JD KD", 35, "Flush");
		assertPays("AC KD QS JH TC", 25, "Straight");
		assertPays("9C 9D KS KH 3C", 5, "Two Pair");

		launch(7);
		assertPays("9H 8H 7H 6H 5H", 500, "Straight Flush");
		assertPays("AC AD AH AS 9C", 1200, "Four of a Kind(Aces)");
		assertPays("4C 4D 4H 4S 9C", 600, "Four of a Kind(2-4)");
		assertPays("5C 5D 5H 5S 9C", 250, "Four of a Kind(5-K)");
		assertPays("4C 4D 4H 9S 9C", 45, "Full House");

		launch(10);
		assertPays("9H 8H 7H 6H 5H", 300, "Straight Flush");
		assertPays("AC AD AH AS 9C", 2000, "Four of a Kind(Aces)");
		assertPays("3C 3D 3H 3S 9C", 400, "Four of a Kind(2-4)");
	}
}
