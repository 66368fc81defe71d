package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmelio.pokerlibrary.R;

public class PokerPrimaryActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public static int mSelectedGame = 1;

	private TextSwitcher mFlashText;
	private ImageView[] mDullCard = new ImageView[5] ;

	private boolean mJokerPresent = false;

	private boolean mDebugOn = false;

	private int mBetValue = 1;
	private int mPaidValue;
	private int [] rank = new int[5];
	private int [] oldRank = new int[5];



	/**
	 * Sets mPaidValue and the winner bar row for the hand in rank, for games 4 and 6 to 10. Hands
	 * are tested from best to worst and the first match wins, so a royal flush never reaches the
	 * straight flush check.
	 */
	private void calculateWinningBar11Credits() {

		//Royal Flush
		if (royalFlush()) {
			// Every game here pays 1250 per bet unit on a royal flush, so a bet of 5 pays 6250.
			mPaidValue = mBetValue * 1250;
			showWinnerBar(1);


			// Straight Flush
		}else if (straightFlush()) {
			// A game number not listed in a switch leaves mPaidValue unassigned, so it keeps its
			// earlier value.
			switch (mSelectedGame){

				case 4: case 6: case 9:
					mPaidValue = mBetValue * 250;
					break;
				case 7:
					mPaidValue = mBetValue * 500;
					break;
				case 8:
					mPaidValue = mBetValue * 400;
					break;
				case 10:
					mPaidValue = mBetValue * 300;
					break;
				default:
					break;
			}

			showWinnerBar(2);


			//Aces Four of a Kind
		}else if (fourOfAKindAces()) {
			switch (mSelectedGame) {

				case 4:
					mPaidValue = mBetValue * 400;
					break;
				case 6:
					mPaidValue = mBetValue * 800;
					break;
				case 7:
					mPaidValue = mBetValue * 1200;
					break;
				case 8:
					mPaidValue = mBetValue * 800;
					break;
				case 9:
					mPaidValue = mBetValue * 400;
					break;
				case 10:
					mPaidValue = mBetValue * 2000;
					break;
				default:
					break;
			}

			// In a sorted hand, rank[1] is always one of the four, whichever end the odd card is
			// at (3,9,9,9,9 or 9,9,9,9,13). Cards whose dealt rank differs are dimmed after 320
			// ms.
			for (int i = 0; i<5; i++) {
				if (oldRank[i] != rank[1]) {
					// The Runnable can only capture a final copy of the loop index, not i itself.
					final int index = i;
					mDullCard[i].postDelayed(new Runnable(){
						public void run(){
							mDullCard[index].setVisibility(View.VISIBLE);
						}}, 320);
				}
			}
			showWinnerBar(3);

		}else {
			//Four of a Kind, JQK
			if (mSelectedGame == 8 && fourOfAKindJQK()) {
				mPaidValue = mBetValue * 600;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				showWinnerBar(4);
				return;

				// Four of a Kind, 2-3-4
			}else if (mSelectedGame == 8 && fourOfAKind234()) {
				mPaidValue = mBetValue * 400;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				showWinnerBar(5);
				return;

				// Four of a Kind, 5 thru 10
			}else if (mSelectedGame == 8 && fourOfAKindFiveThruTen()) {
				mPaidValue = mBetValue * 250;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				showWinnerBar(6);
				return;

				// Four of a Kind, JQK
			}else if (mSelectedGame == 9 && fourOfAKindJQK()) {
				mPaidValue = mBetValue * 200;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				showWinnerBar(4);
				return;

				// Two thru Ten Four of a Kind
			}else if (mSelectedGame == 9 && fourOfAKindTwoThruTen()) {
				mPaidValue = mBetValue * 125;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				showWinnerBar(5);
				return;


			}else if (mSelectedGame == 4 || mSelectedGame == 6 || mSelectedGame == 7 || mSelectedGame == 10 ) {
				// Four of a Kind, 2-3-4
				if (fourOfAKind234()) {
					switch (mSelectedGame) {

						case 4:
							mPaidValue = mBetValue * 200;
							break;
						case 6:
							mPaidValue = mBetValue * 400;
							break;
						case 7:
							mPaidValue = mBetValue * 600;
							break;


						case 10:
							mPaidValue = mBetValue * 400;
							break;
						default:
							break;
					}

					for (int i = 0; i<5; i++) {
						if (oldRank[i] != rank[1]) {
							final int index = i;
							mDullCard[i].postDelayed(new Runnable(){
								public void run(){
									mDullCard[index].setVisibility(View.VISIBLE);
								}}, 320);
						}
					}
					showWinnerBar(4);
					return;

					// Four of a Kind, 5 thru K
				}else if (fourOfAKindFiveThruK()){
					switch (mSelectedGame){

						case 4:
							mPaidValue = mBetValue * 125;
							break;
						case 6:
							mPaidValue = mBetValue * 250;
							break;
						case 7:
							mPaidValue = mBetValue * 250;
							break;
						case 10:
							mPaidValue = mBetValue * 250;
							break;
						default:
							break;
					}
					for (int i = 0; i<5; i++) {
						if (oldRank[i] != rank[1]) {
							final int index = i;
							mDullCard[i].postDelayed(new Runnable(){
								public void run(){
									mDullCard[index].setVisibility(View.VISIBLE);
								}}, 320);
						}
					}
					showWinnerBar(5);
					return;
				}
			}

			//Full House
			if (fullHouse()) {

				switch (mSelectedGame){

					case 4: case 8: case 9: case 10:
						mPaidValue = mBetValue * 40;
						break;
					case 6:
						mPaidValue = mBetValue * 50;
						break;
					case 7:
						mPaidValue = mBetValue * 45;
						break;
					default:
						break;
				}

				// Game 8 has three four-of-a-kind rows (4 to 6), so each later row sits one lower
				// than in the other games.
				if (mSelectedGame == 8){
					showWinnerBar(7);
				}else{
					showWinnerBar(6);
				}

				// Flush
			}else if(newFlush()) {
				switch (mSelectedGame){

					case 4: case 7: case 8: case 9: case 10:
						mPaidValue = mBetValue * 25;
						break;
					case 6:
						mPaidValue = mBetValue * 35;
						break;
					default:
						break;
				}
				if (mSelectedGame == 8){
					showWinnerBar(8);
				}else{
					showWinnerBar(7);
				}

				//straight
			}else if(newStraight()) {
				switch (mSelectedGame){

					case 4: case 7: case 8: case 9: case 10:
						mPaidValue = mBetValue * 20;
						break;
					case 6:
						mPaidValue = mBetValue * 25;
						break;
					default:
						break;
				}
				if (mSelectedGame == 8){
					showWinnerBar(9);
				}else{
					showWinnerBar(8);
				}

			}else if (threeOfAKind()){
				mPaidValue = mBetValue * 15;

				for (int i = 0; i<5; i++) {
					// rank[2] is always part of the three in a sorted hand, as in 5,5,5,8,12,
					// 2,5,5,5,9 and 2,3,5,5,5.
					if (oldRank[i] != rank[2]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				if (mSelectedGame == 8){
					showWinnerBar(10);
				}else{
					showWinnerBar(9);
				}

			}else if (twoPair()){
				switch (mSelectedGame){

					case 4: case 9:
						mPaidValue = mBetValue * 10;
						break;
					case 6: case 7: case 8: case 10:
						mPaidValue = mBetValue * 5;
						break;
					default:
						break;
				}
				for (int i = 0; i<5; i++) {
					// In a sorted two pair, rank[1] and rank[3] always fall one in each pair, as
					// in 4,4,8,8,11, 4,4,6,8,8 and 2,4,4,8,8.
					if (oldRank[i] != rank[1] && oldRank[i] != rank[3]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				if (mSelectedGame == 8){
					showWinnerBar(11);
				}else{
					showWinnerBar(10);
				}
			}else if(!jacksOrBetter()){
				mFlashText.postDelayed(new Runnable(){
					public void run(){
						mFlashText.setText(getResources().getString(R.string.lost_try_again));
					}}, 320);
			}

		}
	}

	/**
	 * Sets the payout for joker games 14, 15 and 16. The joker has rank 14 and is never dimmed.
	 */
	private void calculateJokerPokerCredits() {
		// Royal Flush
		if (royalFlush()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "royalFlush returned true for credit calcs");
			}
			switch (mSelectedGame){

				case 14: case 16:
					mPaidValue = mBetValue * 1250;
					break;
				case 15:
					mPaidValue = mBetValue * 500;
					break;
				default:
					break;
			}

			showWinnerBar(1);

			//	Wild royal
		} else if (wildRoyalFlush()){
			if(mDebugOn) {
				Log.d("PokerDebug", "wildRoyalFlush returned true for credit calcs");
			}

			mPaidValue = mBetValue * 500;
			showWinnerBar(2);


			//	Five of a Kind
		} else if (fiveOfAKind()){
			if(mDebugOn) {
				Log.d("PokerDebug", "fiveOfAKind returned true for credit calcs");
			}
			switch (mSelectedGame){

				case 14:
					mPaidValue = mBetValue * 1000;
					break;
				case 15:
					mPaidValue = mBetValue * 4000;
					break;
				case 16:
					mPaidValue = mBetValue * 250;
					break;
				default:
					break;
			}

			showWinnerBar(3);

			// Straight Flush
		} else if (straightFlush()){
			if(mDebugOn) {
				Log.d("PokerDebug", "straightFlush returned true for credit calcs");
			}
			switch (mSelectedGame){

				case 14:
					mPaidValue = mBetValue * 250;
					break;
				case 15:
					mPaidValue = mBetValue * 500;
					break;
				case 16:
					mPaidValue = mBetValue * 125;
					break;
				default:
					break;
			}

			showWinnerBar(4);


			//Four of a Kind
		}else if (fourOfAKind()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "fourOfAKind returned true for credit calcs");
			}

			switch (mSelectedGame){

				case 14:
					mPaidValue = mBetValue * 100;
					break;
				case 15:
					mPaidValue = mBetValue * 80;
					break;
				case 16:
					mPaidValue = mBetValue * 40;
					break;
				default:
					break;
			}

			for (int i = 0; i<5; i++) {
				// The joker (14) stays lit because it helps complete the four.
				if (oldRank[i] != rank[1] && oldRank[i] != 14) {
					final int index = i;
					mDullCard[i].postDelayed(new Runnable(){
						public void run(){
							mDullCard[index].setVisibility(View.VISIBLE);
						}}, 320);
				}
			}

			showWinnerBar(5);

			//Full House
		}else if (fullHouse()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "fullHouse returned true for credit calcs");
			}

			switch (mSelectedGame){

				case 14:
					mPaidValue = mBetValue * 35;
					break;
				case 15:
					mPaidValue = mBetValue * 40;
					break;
				case 16:
					mPaidValue = mBetValue * 25;
					break;
				default:
					break;
			}
			showWinnerBar(6);

			//Flush
		}else if(newFlush()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "flush returned true for credit calcs");
			}
			switch (mSelectedGame){

				case 14:	case 15:
					mPaidValue = mBetValue * 25;
					break;
				case 16:
					mPaidValue = mBetValue * 20;
					break;
				default:
					break;
			}

			showWinnerBar(7);

			//straight
		}else if(newStraight()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "straight returned true for credit calcs");
			}
			switch (mSelectedGame){

				case 14:	case 16:
					mPaidValue = mBetValue * 15;
					break;
				case 15:
					mPaidValue = mBetValue * 20;
					break;
				default:
					break;
			}
			showWinnerBar(8);

			//Three  of a Kind & Two Pairs
		}else {
			// Only games 14 to 16 pay three of a kind here. Any other game goes straight to the
			// two pair test.
			if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16){
				// three of a kind
				if(mJokerPresent) {
					// a pair plus the joker (rank 14, sorted last)
					for(int i=1; i<5; i++) {
						// Finds the first adjacent pair, which the joker sorted last turns into
						// three. For 3,7,7,9,14, i is 2, so 3 and 9 are dimmed while 7, 7 and the
						// joker stay lit.
						if(rank[i] == rank[i-1] && rank[4] == 14) {
							mPaidValue = mBetValue * 10;

							for (int j = 0; j<5; j++) {
								if (oldRank[j] != rank[i]  && oldRank[j] != 14) {
									final int index = j;
									mDullCard[j].postDelayed(new Runnable(){
										public void run(){
											mDullCard[index].setVisibility(View.VISIBLE);
										}}, 320);
								}
							}
							showWinnerBar(9);
							return;
						}
					}

				} else {
					// Without a joker, three equal ranks must sit in consecutive places of the
					// sorted hand.
					if (rank[0] == rank[1] && rank[1] == rank[2] ||
							rank[1] == rank[2] && rank[2] == rank[3] ||
							rank[2] == rank[3] && rank[3] == rank[4]) {

						for (int i = 0; i<5; i++) {
							if (oldRank[i] != rank[2]) {
								final int index = i;
								mDullCard[i].postDelayed(new Runnable(){
									public void run(){
										mDullCard[index].setVisibility(View.VISIBLE);
									}}, 320);
							}
						}
						mPaidValue = mBetValue * 10;

						showWinnerBar(9);
						return;
					}
				}
			}
			// two pairs
			if (twoPair()){
				if(mDebugOn) {
					Log.d("PokerDebug", "twoPair returned true for credit calcs");
				}

				mPaidValue = mBetValue * 5;
				for (int i = 0; i<5; i++) {
					// As above, rank[1] and rank[3] mark the two pairs, and the joker is also left
					// lit.
					if (oldRank[i] != rank[1] && oldRank[i] != rank[3]   && oldRank[i] != 14) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}

				showWinnerBar(10);
			}else if (mSelectedGame == 14 && kingsOrBetter()){
				if(mDebugOn) {
					Log.d("PokerDebug", "kingsOrBetter returned true for credit calcs");
				}
			}else {
				mFlashText.postDelayed(new Runnable(){
					public void run(){
						mFlashText.setText("You lost : Try again!");
					}}, 320);
			}
		}
	}

}
