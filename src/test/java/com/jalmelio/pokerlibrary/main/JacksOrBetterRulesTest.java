/*
 * Checks the pay tables of the games that pay a high pair by playing fixed hands at a bet of one.
 * Game 1 is set on the running activity rather than through the launch intent. Games 2, 3 and 5
 * are then checked on the rows where their pays differ.
 */
package com.jalmelio.pokerlibrary.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hand rules of calculateWinningBar9Credits, games 1, 2, 3 and 5, at a bet of 1. */
@RunWith(RobolectricTestRunner.class)
public class JacksOrBetterRulesTest extends GameTestSupport {

	@Test
	public void nineSixJacksOrBetterPaysEachHandOfItsTable() {
		// A launch with game 1 falls back to poker_game_id, so game 1 is chosen after the start.
		launch(0).setSelectedGame(1);
		assertPays("AS KS QS JS TS", 1250, "Royal Flush");
		assertPays("9H 8H 7H 6H 5H", 250, "Straight Flush");
		assertPays("7C 7D 7H 7S 2C", 125, "Four of a Kind");
		assertPays("4C 4D 4H 9S 9C", 45, "Full House");
		assertPays("2D 6D 9D JD KD", 30, "Flush");
		assertPays("AC KD QS JH TC", 20, "Straight");
		// An ace counts low in A 2 3 4 5, so the wheel pays as a straight.
		assertPays("AC 2D 3S 4H 5C", 20, "Straight");
		assertPays("QC QD QH 3S 8C", 15, "Three of a Kind");
		assertPays("9C 9D KS KH 3C", 10, "Two Pair");
		assertPays("AC AD 5S 8H 3C", 5, "Pair - Jacks or Better");
		assertPays("TC TD 5S 8H 3C", 0, null);
		assertPays("2C 5D 9S JH KC", 0, null);
	}

	@Test
	public void eightFiveTensOrBetterAndBonusDeluxeKeepTheirOwnPays() {
		launch(2);
		assertPays("4C 4D 4H 9S 9C", 40, "Full House");
		assertPays("2D 6D 9D JD KD", 25, "Flush");
		assertPays("JC JD 5S 8H 3C", 5, "Pair - Jacks or Better");

		launch(3);
		assertPays("4C 4D 4H 9S 9C", 30, "Full House");
		// Game 3 pays a pair of tens, and a pair of nines still loses.
		assertPays("TC TD 5S 8H 3C", 5, "Pair - Tens or Better");
		assertPays("9C 9D 5S 8H 3C", 0, null);

		launch(5);
		// Game 5 pays 400 for any four of a kind.
		assertPays("7C 7D 7H 7S 2C", 400, "Four of a Kind");
		assertPays("2D 6D 9D JD KD", 30, "Flush");
		assertPays("9C 9D KS KH 3C", 5, "Two Pair");
	}
}
