package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmelio.pokerlibrary.R;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PokerPrimaryActivity extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {


	public static final String APP_LAUNCH = "app_launch";
	public static final String FIRST_LAUNCH = "first_launch";

	public static final String BET_VALUE = "BetValue";
	public static final String CREDITS_VALUE = "CreditsValue";
	public static final String HIGHEST_WIN_VALUE = "HighestWinValue";
	public static final String SOUND_FLAG = "mSoundFlag";
	public static final String PRIME_VIDEOPOKER = "primevideopoker";
	public static final String SELECTED_GAME = "selectedgame";

	private static final String NEWBIE_UNLOCKED = "newbie";
	private static final String NOVICE_UNLOCKED = "novice";
	private static final String TALENTED_UNLOCKED = "talented";
	private static final String CONFIDENT_UNLOCKED = "confident";
	private static final String PROFESSIONAL_UNLOCKED = "professional";
	private static final String EXPERT_UNLOCKED = "expert";
	private static final String MASTER_UNLOCKED = "master";
	private static final String LEGEND_UNLOCKED = "legend";

	private static final int RC_SIGN_IN = 9001;

	private ImageView mSettingsSymbol;
	private ImageView mInfoSymbol;
	private ImageView mStarSymbol;
	private ImageView mDollarSymbol;

	private Button mDollar;
	private Button mStar;
	private Button mDeal;
	private Button mYes;
	private Button mNo;
	private Button mSound;

	private TextView mBet;
	private TextView mCredits;
	private TextView mHighestWin;

	private String[] mSelectedGameHand;
	private int[] mSelectedGamePayout;
	private TextView mPaid;
	private TextView mWinnerText;
	private TextView mYouCouldDoubleUpText;
	private TextView mDoubleUpText;
	/**
	 * The card arrays have one slot per position, in the order card1 to card5.
	 */
	private ImageView[] mCard = new ImageView[5];
	private ImageView[] mHoldBar = new ImageView[5];
	private ImageView[] mCardBack = new ImageView[5];
	private ImageView[] mDullCard = new ImageView[5];
	private TextSwitcher mFlashText;

	private boolean isDeal = true;
	private boolean mSoundFlag = true;
	private boolean mAutoHoldFlag = false;
	private boolean mDoubleUpFlag = false;
	private boolean mVibrateFlag = false;
	private boolean mDoubleUp = false;
	private boolean mJokerPresent = false;
	private boolean mScreenAwakeFlag = false;

	/**
	 * Tracks what the next tap on a card will do, not what is shown now. A true value means the
	 * tap shows the hold bar and holds the card, and the flag then flips to false.
	 */
	private boolean[] mHoldBarVisible = new boolean[5];

	private String mCardName;
	private int mTheme = 1;
	/**
	 * mTempPrefCardbackId starts at the same default as mPrefCardbackId.
	 */
	private int mPrefCardbackId = R.drawable.cardback;
	private int mTempPrefCardbackId = R.drawable.cardback;
	private int mBetValue = 1;
	/**
	 * Play starts with 500 credits and a bet of 1, and the highest win starts equal to the
	 * starting credits.
	 */
	private long mCreditsValue = 500;
	private int mPaidValue;
	private long mHighestWinValue = 500;
	private int mRandomNo = 0;
	private int mDealerRank = 0;
	private int mUserRank = 0;
	private int mDoubleUpUserCard = 0;
	private int mDeucesCount = 0;

	private Random mRandom;
	private LinearLayout mScoreBoardLayout;
	private SharedPreferences mSharedPrefs;
	private SharedPreferences.Editor mEditor;
	private Vibrator vibr;

	private Button mSettings;
	private Button mGameInfo;

	private LinearLayout mAdLayout;
	private LinearLayout mMainLayout;
	private AdView adView;

	private TextView mMessageOverBetTableText;
	private TableLayout mBetLayoutLabel;
	private TableLayout mBetLayoutValue;
	private TableRow mBetTableRowLabel;
	private TableRow mBetTableRowValue;
	private HorizontalScrollView mHorizontalScrollView;
	private LinearLayout mBetTableHolder;
	private int mOldBetValue;

	private Animation blinkAnimation;
	private Animation mBetChangeNotAllowedAnimation;
	private Animation mFirstTimeHelpTextAnimation;

	private int mDoubleUpAnimDuration = 0;

	private TextView mRowColLabelText;
	private TextView mRowColValueText;
	private TableRow.LayoutParams mRowTextLayoutParams;
	private int mTemp;

	private String mPrefCardback;

	/**
	 * Card suit constants
	 * 
	 */
	private static final int SUITCLUBS = 0;
	/**
	 * Besides the four suits there are two more values, 4 for a joker and 5 for a wild card.
	 */
	private static final int SUITDIAMONDS = 1;
	private static final int SUITHEARTS = 2;
	private static final int SUITSPADES = 3;
	private static final int SUITJOKER = 4;
	private static final int SUITWILD = 5;

	private static final int RC_UNUSED = 5001;

	/**
	 * Vibration duration in milli seconds
	 * 
	 */
	private static final int VIBRATE_TIME_MILLIS = 500;

	private int[] rank = new int[5];
	private int[] oldRank = new int[5];
	private int[] suit = new int[5];
	private int[] mTempSuit = new int[5];
	private int[] imgCards = new int[5];
	private int[] imgResourceIds = new int[5];
	private boolean[] imgCardsHold = new boolean[5];

	private int sdk_version;

	View.OnClickListener cardClick = new View.OnClickListener() {
		public void onClick(View v) {

			if (mSoundFlag) {
				playSound(R.raw.click);
			}

			if (mDoubleUp) {
				if ((v.getId() == R.id.card2) || (v.getId() == R.id.card3)
						|| (v.getId() == R.id.card4) || (v.getId() == R.id.card5)) {
					// Index 0 is skipped, so only the four other cards are disabled and then shown
					// face up.
					for (int i = 1; i < 5; i++) {
						mCard[i].setEnabled(false);
					}
					// The first card is kept held and its next-tap flag cleared before
					// setCardImage runs.
					mHoldBarVisible[0] = false;
					imgCardsHold[0] = true;
					setCardImage();

					// This 50 ms delay is reused by every runnable posted below. Before the first
					// double up it is 0.
					mDoubleUpAnimDuration = 50;

					for (int i = 1; i < 5; i++) {
						mCard[i].setImageResource(imgResourceIds[i]);
					}

					mDeal.postDelayed(new Runnable() {
						public void run() {
							mDollar.setEnabled(true);
							mStar.setEnabled(true);
							mDeal.setEnabled(true);
							mGameInfo.setEnabled(true);
							mSettings.setEnabled(true);

							mDollar.setBackgroundResource(R.drawable.btn);
							mStar.setBackgroundResource(R.drawable.btn);
							mDeal.setBackgroundResource(R.drawable.btn);
							mGameInfo.setBackgroundResource(R.drawable.btn);
							mSettings.setBackgroundResource(R.drawable.btn);
						}
					}, mDoubleUpAnimDuration);

				}
			}

			if (v.getId() == R.id.card1) {
				// Each card toggles the same way: the bar, the hold flag and the next-tap flag
				// change together, so all three must stay in step.
				if (mHoldBarVisible[0]) {
					mHoldBar[0].setVisibility(View.VISIBLE);
					imgCardsHold[0] = true;
					mHoldBarVisible[0] = !mHoldBarVisible[0];
				} else {
					mHoldBar[0].setVisibility(View.INVISIBLE);
					imgCardsHold[0] = false;
					mHoldBarVisible[0] = !mHoldBarVisible[0];
				}
			} else if (v.getId() == R.id.card2) {
				if (mDoubleUp) {
					// During double up a tap records the chosen card as a 1-based card number (2
					// to 5), not an array index. Holds are left untouched.
					mDoubleUpUserCard = 2;
				} else {
					if (mHoldBarVisible[1]) {
						mHoldBar[1].setVisibility(View.VISIBLE);
						imgCardsHold[1] = true;
						mHoldBarVisible[1] = !mHoldBarVisible[1];
					} else {
						mHoldBar[1].setVisibility(View.INVISIBLE);
						imgCardsHold[1] = false;
						mHoldBarVisible[1] = !mHoldBarVisible[1];
					}
				}
			} else if (v.getId() == R.id.card3) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 3;
				} else {
					if (mHoldBarVisible[2]) {
						mHoldBar[2].setVisibility(View.VISIBLE);
						imgCardsHold[2] = true;
						mHoldBarVisible[2] = !mHoldBarVisible[2];
					} else {
						mHoldBar[2].setVisibility(View.INVISIBLE);
						imgCardsHold[2] = false;
						mHoldBarVisible[2] = !mHoldBarVisible[2];
					}
				}
			} else if (v.getId() == R.id.card4) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 4;
				} else {
					if (mHoldBarVisible[3]) {
						mHoldBar[3].setVisibility(View.VISIBLE);
						imgCardsHold[3] = true;
						mHoldBarVisible[3] = !mHoldBarVisible[3];
					} else {
						mHoldBar[3].setVisibility(View.INVISIBLE);
						imgCardsHold[3] = false;
						mHoldBarVisible[3] = !mHoldBarVisible[3];
					}
				}
			} else if (v.getId() == R.id.card5) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 5;
				} else {
					if (mHoldBarVisible[4]) {
						mHoldBar[4].setVisibility(View.VISIBLE);
						imgCardsHold[4] = true;
						mHoldBarVisible[4] = !mHoldBarVisible[4];
					} else {
						mHoldBar[4].setVisibility(View.INVISIBLE);
						imgCardsHold[4] = false;
						mHoldBarVisible[4] = !mHoldBarVisible[4];
					}
				}
			}

			if (mDoubleUp) {
				// The flag is cleared before scoring the pick, so later taps fall through to
				// ordinary hold toggling.
				mDoubleUp = !mDoubleUp;

				checkDoubleUpWinner();

				// Every card is dimmed except the first card and the chosen one. For example,
				// picking card 3 dims indices 1, 3 and 4, leaving indices 0 and 2 clear.
				switch (mDoubleUpUserCard) {

				case 2:
					mDullCard[0].postDelayed(new Runnable() {
						public void run() {
							mDullCard[2].setVisibility(View.VISIBLE);
							mDullCard[3].setVisibility(View.VISIBLE);
							mDullCard[4].setVisibility(View.VISIBLE);
						}
					}, mDoubleUpAnimDuration);
					break;

				case 3:
					mDullCard[0].postDelayed(new Runnable() {
						public void run() {
							mDullCard[1].setVisibility(View.VISIBLE);
							mDullCard[3].setVisibility(View.VISIBLE);
							mDullCard[4].setVisibility(View.VISIBLE);
						}
					}, mDoubleUpAnimDuration);
					break;

				case 4:
					mDullCard[0].postDelayed(new Runnable() {
						public void run() {
							mDullCard[1].setVisibility(View.VISIBLE);
							mDullCard[2].setVisibility(View.VISIBLE);
							mDullCard[4].setVisibility(View.VISIBLE);
						}
					}, mDoubleUpAnimDuration);
					break;

				case 5:
					mDullCard[0].postDelayed(new Runnable() {
						public void run() {
							mDullCard[1].setVisibility(View.VISIBLE);
							mDullCard[2].setVisibility(View.VISIBLE);
							mDullCard[3].setVisibility(View.VISIBLE);
						}
					}, mDoubleUpAnimDuration);
					break;

				}
			}

		}
	};

	View.OnClickListener betColumnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A bet change is accepted only while mDollar is enabled. Otherwise the "not allowed"
			// message slides over the bet table and is hidden again when the animation ends.
			if(mDollar.isEnabled()){
				// The current bet is kept before it is overwritten by the column's value.
				mOldBetValue = mBetValue;
				// Bet is derived from the tapped column's view id by integer division, so column
				// ids must be spaced 15 apart. For example, id 30 gives bet 1 and id 75 gives bet
				// 4; any id from 75 to 89 also gives 4.
				mBetValue = v.getId() / 15 - 1;
				mBet.setText(Integer.toString(mBetValue));
				handleBetBar(mBetValue);
			} else {
				mBetChangeNotAllowedAnimation = AnimationUtils.loadAnimation(PokerPrimaryActivity.this,
						R.anim.slide_in_right_slide_out_left);
				mBetChangeNotAllowedAnimation.reset();
	
				mBetChangeNotAllowedAnimation
						.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationEnd(Animation animation) {
								mMessageOverBetTableText.setVisibility(View.INVISIBLE);
							}
	
							public void onAnimationRepeat(Animation animation) {
							}
	
							public void onAnimationStart(Animation animation) {
								mMessageOverBetTableText.setText(getResources()
										.getString(R.string.bet_change_not_allowed));
								mMessageOverBetTableText
										.setVisibility(View.VISIBLE);
							}
						});
				mMessageOverBetTableText.startAnimation(mBetChangeNotAllowedAnimation);
			}
		}
	};

	private int mBetTableFlag = 0;
	private boolean mDebugOn = false;

	private List<Integer> mMaxCardNumberList = new LinkedList<Integer>();

	/**
	 * Copy of max card number list
	 * 
	 */
	private List<Integer> mCopyOfMaxCardNumberList = new LinkedList<Integer>();

	/**
	 * Copy of maxcardnumberList for double up
	 * 
	 */
	private List<Integer> mCopyOfMaxCardNumberListDoubleUp = new LinkedList<Integer>();

	private long mPlayGameServiceHighestScore;
	/**
	 * Being static, this value is shared by every instance of the activity and outlives any one of
	 * them while the process runs. The default is 1.
	 */
	public static int mSelectedGame = 1;

	private GoogleApiClient mGoogleApiClient;
	private boolean mResolvingConnectionFailure = false;
	private Boolean isPrimeVideoPoker = false;
	private boolean showLeaderBoard = false;


}
