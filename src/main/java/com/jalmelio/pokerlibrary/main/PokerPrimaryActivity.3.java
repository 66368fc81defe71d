package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmelio.pokerlibrary.R;
import com.jalmelio.pokerlibrary.utils.Constants;

import java.util.Arrays;

public class PokerPrimaryActivity extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

    private ImageView mDollarSymbol, mStarSymbol, mInfoSymbol, mSettingsSymbol;
    private Button mDollar, mStar, mDeal, mGameInfo, mSettings, mSound;
    private TextView mBet, mPaid, mCredits, mHighestWin, mWinnerText, mDoubleUpText;
    private TextSwitcher mFlashText;
    private Button mYes, mNo;
    private LinearLayout mMainLayout, mAdLayout;
    private HorizontalScrollView mHorizontalScrollView;
    private ImageView mCard[] = new ImageView[5];
    private ImageView mHoldBar[] = new ImageView[5];
    private ImageView mCardBack[] = new ImageView[5];
    private ImageView mDullCard[] = new ImageView[5];
    private int[] rank = new int[5];
    private int[] oldRank = new int[5];
    private int[] suit = new int[5];
    private int[] mTempSuit = new int[5];
    private TableLayout mBetLayoutLabel, mBetLayoutValue;
    private int mBetValue = 1;
    private long mCreditsValue = 500L, mHighestWinValue = 500L;
    private AdView adView;
    private SharedPreferences mSharedPrefs;
    private SharedPreferences.Editor mEditor;
    public static int mSelectedGame = 1;
    private String[] mSelectedGameHand;
    private int[] mSelectedGamePayout;
    private int mPaidValue;
    private Animation mFirstTimeHelpTextAnimation, blinkAnimation;
    private TextView mMessageOverBetTableText, mYouCouldDoubleUpText;
    private LinearLayout mScoreBoardLayout, mBetTableHolder;

    /**
     * Show help message for first time users
     */
    private void showFirstTimeHelperMessage() {
        mFirstTimeHelpTextAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right_slide_out_left_help_message);
        mFirstTimeHelpTextAnimation.reset();
        mFirstTimeHelpTextAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mMessageOverBetTableText.setText(Html.fromHtml(getResources().getString(R.string.first_time_help_text)));
                mMessageOverBetTableText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMessageOverBetTableText.setVisibility(View.INVISIBLE);
                // set the flag to false so help message will not be displayed again
                mEditor.putBoolean("first_launch", false);
                // commit writes synchronously on the UI thread, so the flag is stored before the
                // method returns.
                mEditor.commit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // Delay the animation for 100 milliseconds; start animation only if it is the first time user launched app
        mMessageOverBetTableText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the runnable fires, not when it is posted. It is cleared
                // only in onAnimationEnd, so if the animation never finishes the help shows again
                // on a later launch.
                if (mSharedPrefs.getBoolean("first_launch", true)) {
                    mMessageOverBetTableText.startAnimation(mFirstTimeHelpTextAnimation);
                }
            }
        }, 100);
    }

    /**
     * Create the blinking animation
     */
    private void setBlinkAnimation() {
        try {
            // The opacity swings between 0.7 and 1 in 300 ms legs, reversing and repeating with no
            // end. It stops only when the animation is cleared or cancelled.
            blinkAnimation = new AlphaAnimation(0.7f, 1f);
            blinkAnimation.setDuration(300);
            blinkAnimation.setStartOffset(200);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the selected game information and display pay table and bet, accordingly
     */
    private void startGame() {
        // mSelectedGame is static, so the choice outlives this activity instance. An unknown id
        // falls back to 9/6 Jacks or Better. The hand and payout arrays must be set before the pay
        // table is drawn and the board is restored.
        switch (mSelectedGame) {
            case 1: // 9/6 Jacks or Better
                mSelectedGameHand = Constants.m96JacksOrBetterHand;
                mSelectedGamePayout = Constants.m96JacksOrBetterPayout;
                break;

            case 2: // 8/5 Jacks or Better
                mSelectedGameHand = Constants.m85JacksOrBetterHand;
                mSelectedGamePayout = Constants.m85JacksOrBetterPayout;
                break;

            case 3: // Tens or Better
                mSelectedGameHand = Constants.mTensOrBetterHand;
                mSelectedGamePayout = Constants.mTensOrBetterPayout;
                break;

            case 4: // 8/5 Bonus
                mSelectedGameHand = Constants.m85BonusHand;
                mSelectedGamePayout = Constants.m85BonusPayout;
                break;

            case 5: // Bonus Deluxe
                mSelectedGameHand = Constants.mBonusDeluxeHand;
                mSelectedGamePayout = Constants.mBonusDeluxePayout;
                break;

            case 6: // Double Bonus
                mSelectedGameHand = Constants.m107DoubleBonusHand;
                mSelectedGamePayout = Constants.m107DoubleBonusPayout;
                break;

            case 7: // Triple Bonus
                mSelectedGameHand = Constants.m95TripleBonusHand;
                mSelectedGamePayout = Constants.m95TripleBonusPayout;
                break;

            case 8: // Super Double Bonus Poker
                mSelectedGameHand = Constants.mSuperDoubleBonusHand;
                mSelectedGamePayout = Constants.mSuperDoubleBonusPayout;
                break;

            case 9: // Aces & Faces Poker
                mSelectedGameHand = Constants.mAcesAndFacesHand;
                mSelectedGamePayout = Constants.mAcesAndFacesPayout;
                break;

            case 10: // Super Aces
                mSelectedGameHand = Constants.mSuperAcesPokerHand;
                mSelectedGamePayout = Constants.mSuperAcesPokerPayout;
                break;

            case 11: // Full Pay Deuces Wild
                mSelectedGameHand = Constants.mFullPayDeucesHand;
                mSelectedGamePayout = Constants.mFullPayDeucesPayout;
                break;

            case 12: // 16/10 Deuces Wild
                mSelectedGameHand = Constants.m1610DeucesHand;
                mSelectedGamePayout = Constants.m1610DeucesPayout;
                break;

            case 13: // Loose Deuces
                mSelectedGameHand = Constants.mLooseDeucesHand;
                mSelectedGamePayout = Constants.mLooseDeucesPayout;
                break;

            case 14: // Joker Poker
                mSelectedGameHand = Constants.mJokerPokerHand;
                mSelectedGamePayout = Constants.mJokerPokerPayout;
                break;

            case 15: // Two Pair Joker Poker
                mSelectedGameHand = Constants.mTwoPairJokerPokerHand;
                mSelectedGamePayout = Constants.mTwoPairJokerPokerPayout;
                break;

            case 16: // Double Joker Poker
                mSelectedGameHand = Constants.mDoubleJokerPokerHand;
                mSelectedGamePayout = Constants.mDoubleJokerPokerPayout;
                break;

            default: // 9/6 Jacks or Better
                mSelectedGameHand = Constants.m96JacksOrBetterHand;
                mSelectedGamePayout = Constants.m96JacksOrBetterPayout;
                break;
        }
        // Display Pay Table
        displayPayTable();
        // Restore the board values
        resumeBoardValues();
    }

    /**
     * Load the ads and display
     */
    private void showAds() {
        try {
            // Create new AdView
            adView = new AdView(PokerPrimaryActivity.this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.admob_mediation_id));
            // Add the AdView to the view hierarchy
            mAdLayout.addView(adView);
            AdRequest adRequest;
            adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get resource IDs
     */
    private void assignResourceIds() {
        mAdLayout = (LinearLayout) findViewById(R.id.adlayout);
        mDollarSymbol = (ImageView) findViewById(R.id.symbols_dollar1);
        mStarSymbol = (ImageView) findViewById(R.id.symbols_star1);
        mInfoSymbol = (ImageView) findViewById(R.id.symbols_info);
        mSettingsSymbol = (ImageView) findViewById(R.id.symbols_settings1);
        mFlashText = makeTextSwitcher(R.id.flashtext);
        mCardBack[0] = (ImageView) findViewById(R.id.cardback1);
        mCardBack[1] = (ImageView) findViewById(R.id.cardback2);
        mCardBack[2] = (ImageView) findViewById(R.id.cardback3);
        mCardBack[3] = (ImageView) findViewById(R.id.cardback4);
        mCardBack[4] = (ImageView) findViewById(R.id.cardback5);
        mCard[0] = (ImageView) findViewById(R.id.card1);
        mCard[1] = (ImageView) findViewById(R.id.card2);
        mCard[2] = (ImageView) findViewById(R.id.card3);
        mCard[3] = (ImageView) findViewById(R.id.card4);
        mCard[4] = (ImageView) findViewById(R.id.card5);
        mDullCard[0] = (ImageView) findViewById(R.id.dullcard1);
        mDullCard[1] = (ImageView) findViewById(R.id.dullcard2);
        mDullCard[2] = (ImageView) findViewById(R.id.dullcard3);
        mDullCard[3] = (ImageView) findViewById(R.id.dullcard4);
        mDullCard[4] = (ImageView) findViewById(R.id.dullcard5);
        mHoldBar[0] = (ImageView) findViewById(R.id.holdbar1);
        mHoldBar[1] = (ImageView) findViewById(R.id.holdbar2);
        mHoldBar[2] = (ImageView) findViewById(R.id.holdbar3);
        mHoldBar[3] = (ImageView) findViewById(R.id.holdbar4);
        mHoldBar[4] = (ImageView) findViewById(R.id.holdbar5);
        // The face, dim and hold images start hidden so that only the card backs show until a
        // deal.
        for (int k = 0; k < 5; k++) {
            mCard[k].setVisibility(View.INVISIBLE);
            mDullCard[k].setVisibility(View.INVISIBLE);
            mHoldBar[k].setVisibility(View.INVISIBLE);
        }
        mBet = (TextView) findViewById(R.id.bet);
        // The TextViews are seeded from the field defaults because resetBoardValues and
        // calculateCredits read the values back from this text.
        mBet.setText(String.valueOf(mBetValue));
        mPaid = (TextView) findViewById(R.id.paid);
        mCredits = (TextView) findViewById(R.id.credits);
        mCredits.setText(String.valueOf(mCreditsValue));
        mHighestWin = (TextView) findViewById(R.id.highestwin);
        mHighestWin.setText(String.valueOf(mHighestWinValue));
        mWinnerText = (TextView) findViewById(R.id.winnertext);
        mWinnerText.setVisibility(View.INVISIBLE);
        mDoubleUpText = (TextView) findViewById(R.id.doubleuptext);
        mDoubleUpText.setVisibility(View.INVISIBLE);
        mDollar = (Button) findViewById(R.id.dollar);
        mDollar.setOnClickListener(buttonClick);
        mStar = (Button) findViewById(R.id.star);
        mStar.setOnClickListener(buttonClick);
        mDeal = (Button) findViewById(R.id.deal);
        mDeal.setOnClickListener(buttonClick);
        mGameInfo = (Button) findViewById(R.id.game_info);
        mGameInfo.setOnClickListener(buttonClick);
        mSettings = (Button) findViewById(R.id.settings);
        mSettings.setOnClickListener(buttonClick);
        mYes = (Button) findViewById(R.id.yes);
        mYes.setVisibility(View.INVISIBLE);
        mYes.setOnClickListener(buttonClick);
        mNo = (Button) findViewById(R.id.no);
        mNo.setVisibility(View.INVISIBLE);
        mNo.setOnClickListener(buttonClick);
        mMainLayout = (LinearLayout) findViewById(R.id.mainlayout);
        mBetLayoutLabel = (TableLayout) findViewById(R.id.betlayoutlabel);
        mBetLayoutValue = (TableLayout) findViewById(R.id.betlayoutvalue);
        mSound = (Button) findViewById(R.id.volume);
        mSound.setOnClickListener(buttonClick);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalscroll);
        mMessageOverBetTableText = (TextView) findViewById(R.id.message_over_bettable);
        mYouCouldDoubleUpText = (TextView) findViewById(R.id.you_could_doubleup_to);
        mScoreBoardLayout = (LinearLayout) findViewById(R.id.scoreboard_layout);
        mBetTableHolder = (LinearLayout) findViewById(R.id.bet_table_holder);
    }

    /**
     * Reset the board initially; When 'DEAL' button is clicked, reset the board
     */
    private void resetBoardValues() {
        mFlashText.setText("");
        // Get the values of bet, credit, and highest win using TextView instance
        mBetValue = Integer.parseInt(mBet.getText().toString());
        // These fields are long, but the text is parsed with Integer.parseInt. The displayed
        // values must stay within int range, or the parse throws.
        mCreditsValue = Integer.parseInt(mCredits.getText().toString());
        mHighestWinValue = Integer.parseInt(mHighestWin.getText().toString());
        // Check whether current credit is greater than highest win
        if (mCreditsValue > mHighestWinValue) {
            mHighestWinValue = mCreditsValue;
            mHighestWin.setText(String.valueOf(mHighestWinValue));
        }
        // The bet is deducted when the deal starts, and any win is added separately later.
        mCreditsValue = mCreditsValue - mBetValue;
        mCredits.setText(String.valueOf(mCreditsValue));
        mPaid.setText(Integer.toString(0));
    }

    /**
     * This method displays notifications
     *
     * @param mAlertTitle   String to set alert title
     * @param mAlertMessage String to set alert message
     */
    protected void showNotification(CharSequence mAlertTitle,
                                    CharSequence mAlertMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mAlertTitle).setMessage(mAlertMessage)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is not cancelable, so this button is the only way to dismiss
                        // it.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        // The window animation must be set before show so that it applies to the opening
        // transition.
        alert.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        alert.show();
    }

    /**
     * Calculate credits depending on the game selected
     *
     * @param selectedGame selected game number
     */
    private void calculateCredits(int selectedGame) {
        // Reset first so that a hand with no win, or a game id that no case below handles, pays 0.
        mPaidValue = 0;
        // The bet is read back from the on-screen text rather than the field, so the text must
        // hold a plain integer or parseInt throws.
        mBetValue = Integer.parseInt(mBet.getText().toString());
        // Copy original rank and suit to temporary rank and temporary suit
        System.arraycopy(rank, 0, oldRank, 0, 5);
        // Sort rank and suit for later rank and suit calculation
        Arrays.sort(rank);
        // Unlike rank, which is sorted in place above, suit is sorted only through a copy. So suit
        // keeps the dealt order, and mTempSuit holds the sorted order for the hand checks.
        System.arraycopy(suit, 0, mTempSuit, 0, 5);
        Arrays.sort(mTempSuit);
        // Game ids are grouped by the evaluator that scores them. An id outside 1 to 16 matches no
        // case, so nothing is evaluated and the payout stays 0.
        switch (selectedGame) {
            case 1: // 9/6 Jacks or Better
            case 2: // 8/5 Jacks or Better
            case 3: // Tens or Better
            case 5: // Bonus Deluxe
                calculateWinningBar9Credits();
                break;

            case 4: // 8/5 Bonus
            case 6: // Double Bonus
            case 7: // Triple Bonus
            case 8: // Super Double Bonus
            case 9: // Aces & Faces
            case 10: // Super Aces
                calculateWinningBar11Credits();
                break;

            case 11: // Full Pay Deuces Wild
            case 12: // 16/10 Deuces Wild
            case 13: // Loose Deuces
                calculateDeucesCredits();
                break;

            case 14: // Joker Poker
            case 15: // Two Pair Joker Poker
            case 16: // Double Joker Poker
                calculateJokerPokerCredits();
                break;
        }
    }

    /**
     * Calculate credits for those games, Jacks or Better, with 9 winning bars
     * Jacks or Better - 9/6,8/5,Tens or Better,Bonus Deluxe
     */
    private void calculateWinningBar9Credits() {
        // Calculate ROYAL FLUSH
        if (royalFlush()) {
            // calculate paid value
            mPaidValue = mBetValue * 1250;
            // Display winner bar
            showWinnerBar(1);
            // Calculate STRAIGHT FLUSH
        } else if (straightFlush()) {
            // Payouts are bet times a per-credit multiplier. For example, a straight flush at bet
            // 3 pays 3 * 250 = 750.
            mPaidValue = mBetValue * 250;
            showWinnerBar(2);
            // Calculate FOUR OF A KIND
        } else if (fourOfAKind()) {
            // Only games 1, 2, 3 and 5 set a value here. Any other id keeps the 0 set in
            // calculateCredits.
            switch (mSelectedGame) {
                case 1: // 9/6 Jacks or Better
                case 2: // 8/5 Jacks or Better
                case 3: // Tens or Better
                    // At bet 5 this pays 625, while Bonus Deluxe pays 2000 for the same hand.
                    mPaidValue = mBetValue * 125;
                    break;
                case 5: // Bonus Deluxe
                    mPaidValue = mBetValue * 400;
                    break;
            }
            // dim the cards that are not part of the hand
            for (int k = 0; k < 5; k++) {
                final int i = k;
                // After Arrays.sort a four of a kind fills positions 0 to 3 or 1 to 4, so rank[1]
                // always holds the quad rank. For example, 5,5,5,5,9 and 2,9,9,9,9 give 5 and 9.
                // oldRank is still in dealt order, so only the kicker's slot is dimmed.
                if (!(oldRank[i] == rank[1])) {
                    // The dimming runs after a 320 ms delay, the same delay used for the losing
                    // message below.
                    mDullCard[i].postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDullCard[i].setVisibility(View.VISIBLE);
                        }
                    }, 320);
                }
            }
            showWinnerBar(3);
            // Calculate FULL HOUSE
        } else if (fullHouse()) {
            switch (mSelectedGame) {
                case 1: // 9/6 Jacks or Better
                    mPaidValue = mBetValue * 45;
                    break;
                case 2: // 8/5 Jacks or Better
                case 5: // Bonus Deluxe
                    mPaidValue = mBetValue * 40;
                    break;
                case 3: // Tens or Better
                    mPaidValue = mBetValue * 30;
                    break;
            }
            showWinnerBar(4);
            // Calculate FLUSH
        } else if (newFlush()) {
            switch (mSelectedGame) {
                case 1: // 9/6 Jacks or Better
                case 5: // Bonus Deluxe
                    mPaidValue = mBetValue * 30;
                    break;
                case 2: // 8/5 Jacks or Better
                    mPaidValue = mBetValue * 25;
                    break;
                case 3: // Tens or Better
                    mPaidValue = mBetValue * 25;
                    break;
            }
            showWinnerBar(5);
            // Calculate STRAIGHT
        } else if (newStraight()) {
            mPaidValue = mBetValue * 20;
            showWinnerBar(6);
            // Calculate THREE OF A KIND
        } else if (threeOfAKind()) {
            mPaidValue = mBetValue * 15;
            // dim the cards that are not part of the hand
            for (int k = 0; k < 5; k++) {
                final int i = k;
                // A sorted three of a kind sits at positions 0 to 2, 1 to 3 or 2 to 4, and rank[2]
                // is inside all three. For example, 3,7,7,7,K gives 7, so only the two odd cards
                // are dimmed.
                if (!(oldRank[i] == rank[2])) {
                    mDullCard[i].postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDullCard[i].setVisibility(View.VISIBLE);
                        }
                    }, 320);
                }
            }
            showWinnerBar(7);
            // Calculate TWO PAIR
        } else if (twoPair()) {
            switch (mSelectedGame) {
                case 1: // 9/6 Jacks or Better
                case 2: // 8/5 Jacks or Better
                case 3: // Tens or Better
                    mPaidValue = mBetValue * 10;
                    break;
                case 5: // Bonus Deluxe
                    mPaidValue = mBetValue * 5;
                    break;
            }
            // dim the cards that are not part of the hand
            for (int k = 0; k < 5; k++) {
                final int i = k;
                // In a sorted two pair the odd card can sit first, middle or last, and in every
                // case rank[1] is the low pair and rank[3] is the high pair. For example,
                // 4,4,8,8,Q, 4,4,8,Q,Q and 2,8,8,Q,Q all work, so only the odd card is dimmed.
                if (!((oldRank[i] == rank[1]) || (oldRank[i] == rank[3]))) {
                    mDullCard[i].postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDullCard[i].setVisibility(View.VISIBLE);
                        }
                    }, 320);
                }
            }
            showWinnerBar(8);
            // Game is lost unless the hand is Jacks or Better (Tens or Better for game 3)
        } else if ((mSelectedGame == 1) || (mSelectedGame == 2)
                || (mSelectedGame == 5) ? !jacksOrBetter()
                : !((mSelectedGame == 3) && tensOrBetter())) {
            // Display 'Try again!'
            mFlashText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is reached only when no paying hand matched and the game's minimum pair
                    // test failed. For game 3 the test is tensOrBetter, and for games 1, 2 and 5
                    // it is jacksOrBetter.
                    mFlashText.setText("You lost : Try again!");
                }
            }, 320);
        }
    }

}
