/*
 * Plays one full hand through the screen: it deals, holds the first and third cards and draws. It
 * then checks that the held card codes survive and that the hold bars show. It also checks that
 * credits move by the bet and the pay, and that every card view shows a face rather than the back.
 */
package com.jalmelio.pokerlibrary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import com.jalmelio.pokerlibrary.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayHandTest extends GameTestSupport {

	@Test
	public void dealHoldTwoAndDrawTakesTheBetAndKeepsTheHeldCards() {
		launch(0);
		// A fresh launch starts with 500 credits and a bet of 1.
		assertEquals(500, credits());
		assertEquals("1", text(R.id.bet));

		tap(R.id.deal);
		settle();
		tap(R.id.card1);
		tap(R.id.card3);
		// The codes are read after the holds and before the draw, so a replaced held card would
		// show as a changed code.
		int first = imgCards()[0];
		int third = imgCards()[2];
		tap(R.id.deal);
		settle();

		assertEquals(first, imgCards()[0]);
		assertEquals(third, imgCards()[2]);
		assertTrue(visible(R.id.holdbar1) && visible(R.id.holdbar3));
		// The one-credit bet is taken and the pay added, for example 500 - 1 + 0 = 499 on a losing
		// hand.
		assertEquals(500 - 1 + Integer.parseInt(text(R.id.paid)), credits());
		for (int i = 0; i < 5; i++) {
			ImageView card = activity.findViewById(CARDS[i]);
			assertTrue(card.isShown());
			int shown = shadowOf(card.getDrawable()).getCreatedFromResId();
			assertNotEquals(0, shown);
			// A drawable id of 0 would mean nothing was set; cardback would mean the face was
			// never turned.
			assertNotEquals(R.drawable.cardback, shown);
		}
	}
}
