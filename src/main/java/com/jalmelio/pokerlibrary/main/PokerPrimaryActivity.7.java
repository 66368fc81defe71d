package com.jalmelio.pokerlibrary.main;
import android.app.Activity;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmelio.pokerlibrary.R;
import com.jalmelio.pokerlibrary.app.PokerApplication;

public class PokerPrimaryActivity extends Activity implements
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private ImageView[] mCard = new ImageView[5];
	private ImageView[] mHoldBar = new ImageView[5];
	private ImageView[] mCardBack = new ImageView[5];

	private String mCardName;
	public static int mSelectedGame = 1;

	private Vibrator vibr;

	private Button mDollar, mStar, mDeal, mGameInfo, mSettings, mYes, mNo;

	private ImageView mDollarSymbol, mStarSymbol, mInfoSymbol,
	mSettingsSymbol;

	private TextSwitcher mFlashText;
	private TextView mWinnerText, mDoubleUpText;
	private int mPaidValue;

	private int mPrefCardbackId = R.drawable.cardback;

	private int mDealerRank = 0;
	private int mUserRank = 0;
	private int mDoubleUpUserCard = 0;
	private int mDeucesCount = 0;
	private int mDoubleUpAnimDuration = 0;


	private int[] rank = new int[5];
	private int[] suit = new int[5];
	private int[] imgCards = new int[5];
	private int[] imgResourceIds = new int[5];
	private boolean[] imgCardsHold = new boolean[5];

	private LinearLayout mScoreBoardLayout;
	private TextView mYouCouldDoubleUpText;

	private LinearLayout mBetTableHolder;
	private TextView mMessageOverBetTableText;

	private boolean isDeal = true;
	private boolean  mVibrateFlag = false;


	private boolean mDoubleUp = false;
	private boolean mJokerPresent = false;


	/**
	 * Compares the dealer's card (slot 0) with the card the user picked in double-up.
	 * mDoubleUpUserCard is 1-based, so it must be 1 to 5; 0 would index imgCards[-1] and throw.
	 */
	private void checkDoubleUpWinner() {
		if((mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)){
			if(imgCards[0] == 53){
				mDealerRank = 1;
			} else {
				mDealerRank = (imgCards[0] % 13) + 1;
			}
		}else if((mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)){
			// In games 11 to 13 a deuce counts as 1 here, the same value as an ace.
			int mTempDealerRank = (imgCards[0] % 13)	+ 1;
			if (mTempDealerRank == 2) {
				mDealerRank = 1;
			} else {
				mDealerRank = mTempDealerRank;
			}
		}else{
			mDealerRank = (imgCards[0] % 13) + 1;
		}


		if((mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)){
			if(imgCards[mDoubleUpUserCard - 1] == 53){
				mUserRank = 1;
			} else {
				mUserRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
			}
		}else if((mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)){
			int mTempUserRankRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
			if (mTempUserRankRank == 2) {
				mUserRank = 1;
			} else {
				mUserRank = mTempUserRankRank;
			}
		}else{
			mUserRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
		}
		// Only the user's 1 is raised to 14; a dealer rank of 1 stays the lowest value. So a user
		// ace, joker or wild deuce beats any dealer card, while a dealer one loses to every user
		// card of rank 2 or above.
		if(mUserRank == 1){
			mUserRank = 14;
		}

		if (mUserRank > mDealerRank) {
			// The win is doubled at once, before the delayed UI update, so the runnable and
			// anything reading mPaidValue during the delay see the doubled amount.
			mPaidValue = mPaidValue * 2;
			mWinnerText.postDelayed(new Runnable() {

				public void run() {
					mWinnerText.setVisibility(View.VISIBLE);
					blink(mWinnerText);
					mWinnerText
					.setText(getApplicationContext()
							.getResources()
							.getString(
									R.string.you_won)
									+ mPaidValue);

					mFlashText
					.setText(getApplicationContext()
							.getResources()
							.getString(
									R.string.double_up_winnings)
									+ mPaidValue);
					mYouCouldDoubleUpText
					.setText(String
							.format(getResources()
									.getString(
											R.string.you_could_doubleup),
											Integer.valueOf(mPaidValue),
											Integer.valueOf(mPaidValue * 2)));

					if(mVibrateFlag)
						vibr.vibrate(500);

					showDoubleUp();

				}
			}, mDoubleUpAnimDuration);
		} else if (mUserRank == mDealerRank) {
			mWinnerText.postDelayed(new Runnable() {

				public void run() {
					mWinnerText.setVisibility(View.VISIBLE);
					blink(mWinnerText);
					mWinnerText
					.setText(getApplicationContext()
							.getResources()
							.getString(
									R.string.it_is_tie));

					mFlashText
					.setText(getApplicationContext()
							.getResources()
							.getString(
									R.string.double_up_winnings)
									+ mPaidValue);
					mYouCouldDoubleUpText
					.setText(String
							.format(getResources()
									.getString(
											R.string.you_could_doubleup),
											Integer.valueOf(mPaidValue),
											Integer.valueOf(mPaidValue * 2)));

					if(mVibrateFlag)
						vibr.vibrate(500);

					showDoubleUp();

				}
			}, mDoubleUpAnimDuration);
		} else {
			mWinnerText.postDelayed(new Runnable() {

				public void run() {
					mWinnerText.clearAnimation();
					mWinnerText.setVisibility(View.INVISIBLE);
					// The loss message must be built before mPaidValue is cleared below, or it
					// would report zero. Until this runnable fires, mPaidValue still holds the
					// lost amount.
					mFlashText
					.setText(getApplicationContext()
							.getResources()
							.getString(
									R.string.you_lost)
									+ mPaidValue
									+ " "
									+ getApplicationContext()
									.getResources()
									.getString(
											R.string.in_double_up));

					mPaidValue = 0;
					mYes.setVisibility(View.INVISIBLE);
					mNo.setVisibility(View.INVISIBLE);
					mDoubleUpText.clearAnimation();
					mDoubleUpText.setVisibility(View.INVISIBLE);

					mDollar.setVisibility(View.VISIBLE);
					mDollar.setEnabled(true);
					mStar.setVisibility(View.VISIBLE);
					mStar.setEnabled(true);
					mDeal.setVisibility(View.VISIBLE);
					mDeal.setEnabled(true);
					mGameInfo.setVisibility(View.VISIBLE);
					mGameInfo.setEnabled(true);
					mSettings.setVisibility(View.VISIBLE);
					mSettings.setEnabled(true);

					mDollarSymbol.setVisibility(View.VISIBLE);
					mStarSymbol.setVisibility(View.VISIBLE);
					mInfoSymbol.setVisibility(View.VISIBLE);
					mSettingsSymbol.setVisibility(View.VISIBLE);

					mScoreBoardLayout.setVisibility(View.VISIBLE);

					mYouCouldDoubleUpText.clearAnimation();
					mYouCouldDoubleUpText.setVisibility(View.INVISIBLE);
					mBetTableHolder.setVisibility(View.VISIBLE);

					mMessageOverBetTableText.setVisibility(View.INVISIBLE);

				}
			}, mDoubleUpAnimDuration);
		}
	}

	private void setDealCardImage() {

		for (int i = 0; i < 5; i++) {	
			mCard[i].setImageResource(mPrefCardbackId);
			mCardBack[i].setImageResource(mPrefCardbackId);

		}

	}

	private void setCardImage() {


		// Card codes are 1 to 52 in blocks of 13 per suit, plus 53 for the joker in games 14 to
		// 16. Rank is (code % 13) + 1, for example 40 gives rank 2 and suit 3, and 13 gives rank
		// 1. A code outside these ranges leaves suit[i] from the previous call.
		mJokerPresent = false;
		for (int i = 0; i < 5; i++) {
			if((mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)){
				if(imgCards[i] == 53){
					// The joker takes rank 14 and suit 4, so it loads drawable "j14j".
					rank[i] = 14;
					mJokerPresent = true;
				} else {
					rank[i] = (imgCards[i] % 13) + 1;
				}
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					suit[i] =  0;
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					suit[i] =  1;
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					suit[i] =  2;
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					suit[i] =  3;
				} else if (imgCards[i] == 53){
					suit[i] =  4;
				}

			}else if((mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)){

				rank[i] = (imgCards[i] % 13) + 1;
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					if (rank[i] == 2) {
						// Suit 5 marks a wild deuce. Its name always has rank 2, so the fixed "0"
						// pad in case 5 gives names like "c02cwild".
						suit[i] =  5;
					} else {
						suit[i] =  0;
					}
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					if (rank[i] == 2) {
						suit[i] =  5;
					} else {
						suit[i] =  1;
					}
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					if (rank[i] == 2) {
						suit[i] =  5;
					} else {
						suit[i] =  2;
					}
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					if (rank[i] == 2) {
						suit[i] =  5;
					} else {
						suit[i] =  3;
					}
				}
			}else{
				rank[i] = (imgCards[i] % 13) + 1;
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					suit[i] =  0;
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					suit[i] =  1;
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					suit[i] =  2;
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					suit[i] =  3;
				} 
			}
		}
		mDeucesCount = 0;
		if ((mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)) {
			for (int i = 0; i < 5; i++) {
				if (rank[i] == 2) {
					mDeucesCount++;
				}
			}
		}


		for (int i = 0; i < 5; i++) {
			switch (suit[i]) {
			case 0:
				// Names are suit letter, two-digit rank, suit letter: clubs rank 7 gives "c07c"
				// and spades rank 13 gives "s13s".
				if (rank[i] < 10) {
					mCardName = "c0" + rank[i] + "c";	
				} else {
					mCardName = "c" + rank[i] + "c";
				}	
				break;
			case 1:
				if (rank[i] < 10) {
					mCardName = "d0" + rank[i] + "d";
				} else {
					mCardName = "d" + rank[i] + "d";
				}		
				break;
			case 2:
				if (rank[i] < 10) {
					mCardName = "h0" + rank[i] + "h";
				} else {
					mCardName = "h" + rank[i] + "h";
				}	
				break;
			case 3:
				if (rank[i] < 10) {
					mCardName = "s0" + rank[i] + "s";
				} else {
					mCardName = "s" + rank[i] + "s";
				}		
				break;
			case 4:
				mCardName = "j" + rank[i] + "j";	
				break;
			case 5:	
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					mCardName = "c0" + rank[i] + "cwild";
				}else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					mCardName = "d0" + rank[i] + "dwild";
				}else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					mCardName = "h0" + rank[i] + "hwild";
				}else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					mCardName = "s0" + rank[i] + "swild";
				}
				break;
			}
			// getIdentifier returns 0 when no drawable has this name.
			imgResourceIds[i] = getResources().getIdentifier(mCardName,"drawable", PokerApplication.getContext().getPackageName());
		}

		if(isDeal) {
			// In double-up only the dealer's card in slot 0 is shown face up. The others stay face
			// down until the user picks one.
			if(mDoubleUp) {
				for (int i = 0; i < 5; i++) {
					if(i == 0){
						mCard[i].setImageResource(imgResourceIds[i]); 
					}else{
						mCard[i].setImageResource(mPrefCardbackId);
					}
				}

			} else{
				for (int i = 0; i < 5; i++) {
					// A final copy is needed because the anonymous Runnable captures k. The delay
					// of k * 80 ms reveals the cards left to right, from 0 ms to 320 ms.
					final int k = i;
					mCard[i].postDelayed(new Runnable() {
						public void run() {
							mCard[k].setImageResource(imgResourceIds[k]); 
							mCard[k].setEnabled(true);
							mCard[k].setOnClickListener(cardClick);
						}
					}, k * 80);
				}
			}
		} else{
			// After the draw, every card is turned face down and hold bars are hidden first. Then
			// each card is revealed disabled, and its bar comes back only if it was held.
			for (int i = 0; i < 5; i++) {
				mCard[i].setImageResource(mPrefCardbackId);
				mHoldBar[i].setVisibility(View.INVISIBLE);
			}

			for (int i = 0; i < 5; i++) {
				final int k = i;
				mCard[i].postDelayed(new Runnable() {
					public void run() {
						mCard[k].setImageResource(imgResourceIds[k]); 
						mCard[k].setEnabled(false);
						if (imgCardsHold[k]) {
							mHoldBar[k].setVisibility(View.VISIBLE);
						}
					}
				}, k * 80);
			}	
		}
	}

}
