/*
 * Checks the pay tables of the deuces-wild games by playing fixed hands at a bet of one and
 * reading the paid amount and the flashed hand name. A deuce can stand for any card, so several
 * hands test one, two and three deuces filling the same rank.
 */
package com.jalmelio.pokerlibrary.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hand rules of calculateDeucesCredits, games 11 to 13, at a bet of 1: deuces are wild. */
@RunWith(RobolectricTestRunner.class)
public class DeucesWildRulesTest extends GameTestSupport {

	@Test
	public void fullPayDeucesPaysWildHandsByItsTable() {
		launch(11);
		assertPays("AS KS QS JS TS", 1250, "Royal Flush");
		// A deuce in place of the ace makes a wild royal, paying 125, a tenth of the natural
		// royal.
		assertPays("2C KS QS JS TS", 125, "Wild Royal Flush");
		assertPays("2C 2D 9H 9S 9C", 75, "Five of a Kind");
		assertPays("2C 8H 7H 6H 5H", 45, "Straight Flush");
		assertPays("2C 9D 9H 9S 4C", 25, "Four of a Kind");
		// Two deuces with a pair, or three deuces with a single card, still count as four of a
		// kind.
		assertPays("2C 2D 9H 9S 4C", 25, "Four of a Kind");
		assertPays("2C 2D 2H 9S 4C", 25, "Four of a Kind");
		assertPays("2C 9D 9H 4S 4C", 15, "Full House");
		assertPays("2C 6D 9D JD KD", 10, "Flush");
		assertPays("2C 5D 6S 8H 9C", 10, "Straight");
		assertPays("2C AD KS QH JC", 10, "Straight");
		// Two deuces fill the jack and ten of A K Q, making a straight to the ace.
		assertPays("2C 2D AS QH KC", 10, "Straight");
		assertPays("2C 9D 9H 4S 6C", 5, "Three of a Kind");
		assertPays("2C 2D 9H 4S 6C", 5, "Three of a Kind");
		assertPays("2C AD KS KH JC", 5, "Three of a Kind");
		// Without a deuce, two pair pays nothing in this game.
		assertPays("9C 9D KH KS 3C", 0, null);
		assertPays("2C 5D 9H JS KC", 0, null);
	}

	@Test
	public void sixteenTenAndLooseDeucesKeepTheirOwnPays() {
		launch(12);
		assertPays("2C 2D 9H 9S 9C", 80, "Five of a Kind");
		assertPays("2C 8H 7H 6H 5H", 50, "Straight Flush");
		assertPays("2C 9D 9H 9S 4C", 20, "Four of a Kind");
		assertPays("2C 9D 9H 4S 4C", 20, "Full House");
		assertPays("2C 6D 9D JD KD", 15, "Flush");

		launch(13);
		// Four deuces pay 2500 in game 13.
		assertPays("2C 2D 2H 2S 9C", 2500, "Four Deuces");
		assertPays("2C 8H 7H 6H 5H", 40, "Straight Flush");
		assertPays("2C 9D 9H 9S 4C", 20, "Four of a Kind");
	}
}
