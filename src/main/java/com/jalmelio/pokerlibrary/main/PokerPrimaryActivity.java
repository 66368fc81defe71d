/*
 * Runs a video poker table for Jacks-or-Better, bonus, deuces-wild and joker pay tables. The first
 * Deal press deals five cards into imgCards, and setCardImage turns each card code into a rank, a
 * suit and a drawable. The second press takes the bet, replaces the cards that are not held, and
 * passes the hand to calculateCredits. That method sorts the ranks and calls the evaluator for the
 * game family, which sets mPaidValue, dims the cards outside the hand and calls showWinnerBar.
 * showWinnerBar either adds the win to credits or starts the double-up flow. The arrays rank,
 * oldRank, suit and mTempSuit carry the hand between these steps, settings and scores live in
 * default SharedPreferences, and a Google Play Games client unlocks achievements and submits the
 * highest win.
 */
package com.jalmelio.pokerlibrary.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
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
import android.widget.ViewSwitcher.ViewFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.jalmelio.pokerlibrary.R;
import com.jalmelio.pokerlibrary.app.PokerApplication;
import com.jalmelio.pokerlibrary.utils.Constants;
import com.millennialmedia.android.MMSDK;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own Play Games connection callback, so onConnected, onConnectionSuspended
 * and onConnectionFailed run on this instance for the client built in onCreate.
 */
public class PokerPrimaryActivity extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {


	/**
	 * APP_LAUNCH is set to true in onDestroy and to false in onStart, and together with
	 * FIRST_LAUNCH it decides whether onStart connects to Play Games. The methods below spell
	 * these keys as string literals, so renaming a key means changing those literals too.
	 */
	public static final String APP_LAUNCH = "app_launch";
	public static final String FIRST_LAUNCH = "first_launch";

	/**
	 * Keys that onPause writes for bet, credits, highest win and the sound flag. onCreate,
	 * resumeBoardValues and onResume read them back under the same literal strings.
	 */
	public static final String BET_VALUE = "BetValue";
	public static final String CREDITS_VALUE = "CreditsValue";
	public static final String HIGHEST_WIN_VALUE = "HighestWinValue";
	public static final String SOUND_FLAG = "mSoundFlag";
	/**
	 * Intent extra names that onCreate reads: a boolean kept in isPrimeVideoPoker and an int game
	 * id kept in mSelectedGame.
	 */
	public static final String PRIME_VIDEOPOKER = "primevideopoker";
	public static final String SELECTED_GAME = "selectedgame";

	/**
	 * Preference flags for unlocked achievements. pushAccomplishments makes no unlock call for a
	 * level whose flag is already stored as true.
	 */
	private static final String NEWBIE_UNLOCKED = "newbie";
	private static final String NOVICE_UNLOCKED = "novice";
	private static final String TALENTED_UNLOCKED = "talented";
	private static final String CONFIDENT_UNLOCKED = "confident";
	private static final String PROFESSIONAL_UNLOCKED = "professional";
	private static final String EXPERT_UNLOCKED = "expert";
	private static final String MASTER_UNLOCKED = "master";
	private static final String LEGEND_UNLOCKED = "legend";

	/**
	 * Request code passed to BaseGameUtils.resolveConnectionFailure. onActivityResult matches it
	 * to release mResolvingConnectionFailure and to connect again after a successful sign-in.
	 */
	private static final int RC_SIGN_IN = 9001;

	/**
	 * Symbols shown beside the four main buttons. showDoubleUp hides them together with the
	 * buttons, and the no handler or a double-up loss shows them again.
	 */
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

	/**
	 * Bet, credits and highest-win views. Their text is parsed back as the working value in many
	 * places, and onPause saves from the text, not from the fields.
	 */
	private TextView mBet;
	private TextView mCredits;
	private TextView mHighestWin;

	/**
	 * Row labels and per-coin payouts of the active pay table, always assigned together in
	 * startGame. Row i shows mSelectedGameHand[i], and in bet column j it shows
	 * mSelectedGamePayout[i] * (j + 1).
	 */
	private String[] mSelectedGameHand;
	private int[] mSelectedGamePayout;
	/**
	 * mPaid shows the last credited or offered win, and mWinnerText the blinking win line.
	 * mYouCouldDoubleUpText and mDoubleUpText carry the double-up prompt.
	 */
	private TextView mPaid;
	private TextView mWinnerText;
	private TextView mYouCouldDoubleUpText;
	private TextView mDoubleUpText;
	/**
	 * The five card slots, index 0 to 4 from left to right. mCard shows the face or the back,
	 * mHoldBar marks a held card, mCardBack is a separate back layer, and mDullCard is an overlay
	 * shown to dim a card outside the winning hand.
	 */
	private ImageView[] mCard = new ImageView[5];
	private ImageView[] mHoldBar = new ImageView[5];
	private ImageView[] mCardBack = new ImageView[5];
	private ImageView[] mDullCard = new ImageView[5];
	/**
	 * Status line under the cards. It is a TextSwitcher whose child views come from the factory
	 * set in makeTextSwitcher.
	 */
	private TextSwitcher mFlashText;

	/**
	 * True while the next Deal press starts a new hand, false while it draws. The flip happens in
	 * the delayed runnables of the Deal handler, not when the button is pressed, so code that runs
	 * in between still sees the old phase.
	 */
	private boolean isDeal = true;
	private boolean mSoundFlag = true;
	/**
	 * mAutoHoldFlag, mDoubleUpFlag, mVibrateFlag and mScreenAwakeFlag mirror checkbox preferences,
	 * and onResume reloads them each time.
	 */
	private boolean mAutoHoldFlag = false;
	private boolean mDoubleUpFlag = false;
	private boolean mVibrateFlag = false;
	/**
	 * True while a double-up hand is on the table and the player has still to pick one of cards 2
	 * to 5. cardClick clears it when the pick is made.
	 */
	private boolean mDoubleUp = false;
	/**
	 * Set by setCardImage when a joker game's hand holds code 53. The joker branches of the hand
	 * checks rely on it, together with the joker sorting last as rank 14.
	 */
	private boolean mJokerPresent = false;
	private boolean mScreenAwakeFlag = false;

	/**
	 * Per slot, whether the next tap holds the card (true) or releases it (false). The Deal
	 * handler sets all five to true, cardClick toggles the tapped slot, and autoHoldCard toggles
	 * it as well.
	 */
	private boolean[] mHoldOnNextTap = new boolean[5];

	/**
	 * Drawable name that setCardImage builds for each slot and resolves with getIdentifier.
	 */
	private String mCardName;
	/**
	 * Theme number from the theme preference. onResume maps 1, 2 and 3 to a background and any
	 * other value to the first one.
	 */
	private int mTheme = 1;
	/**
	 * mAppliedCardbackId starts at the same default as mPrefCardbackId.
	 */
	private int mPrefCardbackId = R.drawable.cardback;
	private int mAppliedCardbackId = R.drawable.cardback;
	private int mBetValue = 1;
	/**
	 * Credits and highest win as loaded in onCreate. During play they are refreshed from the
	 * TextViews before use.
	 */
	private long mCreditsValue = Constants.DEFAULT_CREDITS;
	private int mPaidValue;
	private long mHighestWinValue = Constants.DEFAULT_SCORE;
	/**
	 * Index last drawn from a deck list. setRandomCardForSelectedGame also reuses it as the 1 to 4
	 * layout choice in double-up.
	 */
	private int mRandomNo = 0;
	/**
	 * Double-up ranks worked out in checkDoubleUpWinner. The player's rank 1 is raised to 14, so
	 * an ace picked by the player beats any dealer rank.
	 */
	private int mDealerRank = 0;
	private int mUserRank = 0;
	/**
	 * The double-up pick, counted 2 to 5 as slot index plus one. checkDoubleUpWinner reads
	 * imgCards[mDoubleUpUserCard - 1].
	 */
	private int mDoubleUpUserCard = 0;
	/**
	 * Number of rank-2 cards in the hand. setCardImage counts them only for the deuces games and
	 * resets the count to 0 for every hand, and the wild checks branch on it.
	 */
	private int mDeucesCount = 0;

	/**
	 * One generator serves all deals, including the retry loops of the double-up deal.
	 */
	private Random mRandom;
	private LinearLayout mScoreBoardLayout;
	private SharedPreferences mSharedPrefs;
	/**
	 * Shared editor. Several methods put values into it and commit at different times, so a put
	 * only reaches storage at the next commit.
	 */
	private SharedPreferences.Editor mEditor;
	private Vibrator vibr;

	private Button mSettings;
	private Button mGameInfo;

	private LinearLayout mAdLayout;
	private LinearLayout mMainLayout;
	private AdView adView;

	/**
	 * Text that slides over the bet table for the first-time help, a refused bet change and the
	 * double-up instructions.
	 */
	private TextView mMessageOverBetTableText;
	private TableLayout mBetLayoutLabel;
	private TableLayout mBetLayoutValue;
	private TableRow mBetTableRowLabel;
	private TableRow mBetTableRowValue;
	/**
	 * handleBetBar scrolls this view to keep the selected bet column visible.
	 */
	private HorizontalScrollView mHorizontalScrollView;
	private LinearLayout mBetTableHolder;
	/**
	 * Bet before the latest change, whose column highlight handleBetBar clears.
	 */
	private int mOldBetValue;

	/**
	 * blinkAnimation is one instance shared by every view that blink animates. The other two
	 * animations are loaded when they are needed.
	 */
	private Animation blinkAnimation;
	private Animation mBetChangeNotAllowedAnimation;
	private Animation mFirstTimeHelpTextAnimation;

	/**
	 * Delay for the double-up reveal runnables. It is 0 until the first pick, when cardClick sets
	 * it to 50; nothing sets it back, so later rounds use 50 ms.
	 */
	private int mDoubleUpAnimDuration = 0;

	/**
	 * Working references that displayPayTable reuses while it builds each row.
	 */
	private TextView mRowColLabelText;
	private TextView mRowColValueText;
	private TableRow.LayoutParams mRowTextLayoutParams;
	/**
	 * Counts onResume calls and is reset to 0 by onCreate. onResume uses the count to treat its
	 * first pass differently for the card back layer.
	 */
	private int mResumeCount;

	private String mPrefCardback;

	/**
	 * Card suit constants
	 * 
	 */
	private static final int SUITCLUBS = 0;
	/**
	 * Suits follow from card code ranges: 1-13 clubs, 14-26 diamonds, 27-39 hearts, 40-52 spades,
	 * and 53 is the joker. Rank-2 cards in the deuces games get SUITWILD, which is the largest
	 * code, so it sorts last in mTempSuit; newFlush relies on that order.
	 */
	private static final int SUITDIAMONDS = 1;
	private static final int SUITHEARTS = 2;
	private static final int SUITSPADES = 3;
	private static final int SUITJOKER = 4;
	private static final int SUITWILD = 5;

	/**
	 * Request code for the leaderboard screen. onActivityResult does not handle it.
	 */
	private static final int RC_UNUSED = 5001;

	/**
	 * Vibration duration in milli seconds
	 * 
	 */
	private static final int VIBRATE_TIME_MILLIS = 500;

	/**
	 * rank and suit hold the current hand by slot. calculateCredits and autoHold copy rank to
	 * oldRank and then sort rank in place, so afterwards rank is sorted and oldRank keeps screen
	 * order for dimming and holding. mTempSuit is the sorted copy of suit. setCardImage rebuilds
	 * rank and suit from imgCards on every call.
	 */
	private int[] rank = new int[5];
	private int[] oldRank = new int[5];
	private int[] suit = new int[5];
	private int[] mTempSuit = new int[5];
	/**
	 * imgCards holds the card codes 1 to 53 by slot, imgResourceIds the drawables resolved from
	 * them, and imgCardsHold the slots that survive the draw.
	 */
	private int[] imgCards = new int[5];
	private int[] imgResourceIds = new int[5];
	private boolean[] imgCardsHold = new boolean[5];

	/**
	 * API level, which handleBetBar checks to choose between setBackgroundResource and
	 * setBackground.
	 */
	private int sdk_version;

	/**
	 * Handles taps on the five cards. In normal play a tap toggles the hold of the tapped slot. In
	 * double-up a tap on cards 2 to 5 reveals all cards, records the pick, settles the round
	 * through checkDoubleUpWinner and dims the three cards not picked; the dealer card and the
	 * pick stay bright.
	 */
	View.OnClickListener cardClick = new View.OnClickListener() {
		public void onClick(View v) {

			if (mSoundFlag) {
				playSound(R.raw.click);
			}

			// This block runs before the per-card branch below records mDoubleUpUserCard, and
			// while mDoubleUp is still true. setCardImage therefore leaves only the dealer card
			// face up, and the loop after it turns cards 2 to 5 face up from imgResourceIds.
			if (mDoubleUp) {
				if ((v.getId() == R.id.card2) || (v.getId() == R.id.card3)
						|| (v.getId() == R.id.card4) || (v.getId() == R.id.card5)) {
					for (int i = 1; i < 5; i++) {
						mCard[i].setEnabled(false);
					}
					// imgCardsHold[0] is set and mHoldOnNextTap[0] cleared for the dealer slot.
					// Slots 2 to 5 are disabled so a second tap cannot start another pick.
					mHoldOnNextTap[0] = false;
					imgCardsHold[0] = true;
					setCardImage();

					mDoubleUpAnimDuration = 50;

					for (int i = 1; i < 5; i++) {
						mCard[i].setImageResource(imgResourceIds[i]);
					}

					// After the delay only the enabled state and background of the main buttons
					// change. Their visibility is handled by showDoubleUp, the no handler and the
					// loss branch of checkDoubleUpWinner.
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

			// The Yes handler disables card 1 during double-up, so this branch runs only as a hold
			// toggle in normal play.
			if (v.getId() == R.id.card1) {
				if (mHoldOnNextTap[0]) {
					mHoldBar[0].setVisibility(View.VISIBLE);
					imgCardsHold[0] = true;
					mHoldOnNextTap[0] = !mHoldOnNextTap[0];
				} else {
					mHoldBar[0].setVisibility(View.INVISIBLE);
					imgCardsHold[0] = false;
					mHoldOnNextTap[0] = !mHoldOnNextTap[0];
				}
			} else if (v.getId() == R.id.card2) {
				// During double-up the tap only records the pick and leaves the hold state alone.
				if (mDoubleUp) {
					mDoubleUpUserCard = 2;
				} else {
					if (mHoldOnNextTap[1]) {
						mHoldBar[1].setVisibility(View.VISIBLE);
						imgCardsHold[1] = true;
						mHoldOnNextTap[1] = !mHoldOnNextTap[1];
					} else {
						mHoldBar[1].setVisibility(View.INVISIBLE);
						imgCardsHold[1] = false;
						mHoldOnNextTap[1] = !mHoldOnNextTap[1];
					}
				}
			} else if (v.getId() == R.id.card3) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 3;
				} else {
					if (mHoldOnNextTap[2]) {
						mHoldBar[2].setVisibility(View.VISIBLE);
						imgCardsHold[2] = true;
						mHoldOnNextTap[2] = !mHoldOnNextTap[2];
					} else {
						mHoldBar[2].setVisibility(View.INVISIBLE);
						imgCardsHold[2] = false;
						mHoldOnNextTap[2] = !mHoldOnNextTap[2];
					}
				}
			} else if (v.getId() == R.id.card4) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 4;
				} else {
					if (mHoldOnNextTap[3]) {
						mHoldBar[3].setVisibility(View.VISIBLE);
						imgCardsHold[3] = true;
						mHoldOnNextTap[3] = !mHoldOnNextTap[3];
					} else {
						mHoldBar[3].setVisibility(View.INVISIBLE);
						imgCardsHold[3] = false;
						mHoldOnNextTap[3] = !mHoldOnNextTap[3];
					}
				}
			} else if (v.getId() == R.id.card5) {
				if (mDoubleUp) {
					mDoubleUpUserCard = 5;
				} else {
					if (mHoldOnNextTap[4]) {
						mHoldBar[4].setVisibility(View.VISIBLE);
						imgCardsHold[4] = true;
						mHoldOnNextTap[4] = !mHoldOnNextTap[4];
					} else {
						mHoldBar[4].setVisibility(View.INVISIBLE);
						imgCardsHold[4] = false;
						mHoldOnNextTap[4] = !mHoldOnNextTap[4];
					}
				}
			}

			// Cleared before checkDoubleUpWinner, so the next tap is treated as normal play.
			if (mDoubleUp) {
				mDoubleUp = !mDoubleUp;

				checkDoubleUpWinner();

				// Dims the three cards among 2 to 5 that were not picked, after the same delay as
				// the result text. Example: a pick of card 3 dims slots 1, 3 and 4, which are
				// cards 2, 4 and 5.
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

	/**
	 * Selects a bet when any pay-table value cell is tapped. Cell ids are row + (bet + 1) * 15, so
	 * id / 15 - 1 gives the bet back while a table has fewer than 15 rows: id 62 is row 2 of the
	 * bet-3 column, and 62 / 15 - 1 = 3. A change is accepted only while the dollar button is
	 * enabled; otherwise a sliding message refuses it.
	 */
	View.OnClickListener betColumnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mDollar.isEnabled()){
				mOldBetValue = mBetValue;
				mBetValue = v.getId() / 15 - 1;
				mBet.setText(Integer.toString(mBetValue));
				handleBetBar(mBetValue);
			} else {
				// The animation is reloaded on each refused tap. Its listener shows the message
				// when the animation starts and hides it when it ends.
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

	/**
	 * Counts displayPayTable calls. A value above 0 means old rows exist and must be removed
	 * before new ones are built.
	 */
	private int mBetTableFlag = 0;
	/**
	 * When true, the evaluators log which hand check matched. Nothing in this class sets it.
	 */
	private boolean mDebugOn = false;

	/**
	 * The whole deck as card codes 1 to 53. onCreate fills it once, and it is the template for
	 * every refill.
	 */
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

	/**
	 * Raw score loaded from the leaderboard. It is used only to raise mHighestWinValue.
	 */
	private long mPlayGameServiceHighestScore;
	/**
	 * Static, so every instance of this activity shares the selected game and the value stays in
	 * the process after the activity ends.
	 */
	public static int mSelectedGame = 1;

	private GoogleApiClient mGoogleApiClient;
	/**
	 * Lets onConnectionFailed start only one sign-in resolution at a time. It is cleared when no
	 * resolution could be started or when onActivityResult sees RC_SIGN_IN.
	 */
	private boolean mResolvingConnectionFailure = false;
	/**
	 * Read from the intent in onCreate. Nothing else in this class reads it.
	 */
	private Boolean isPrimeVideoPoker = false;
	/**
	 * Set by the star button before it reconnects. onConnected opens the leaderboards and clears
	 * it.
	 */
	private boolean showLeaderBoard = false;



  /**
   * Builds the screen, the Play Games client and the game state in a fixed order. Views must be
   * bound by assignResourceIds before startGame fills the pay table and bet bar, and the deck
   * template must exist before any deal. The whole body is one try block, so an exception skips
   * every step after it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {

      setContentView(R.layout.game_activity_layout);

      //Setup Millennial Media conversion tracking.
      MMSDK.trackConversion(this, getResources().getString(R.string.millennial_media_app_id));

      // The client is only built here. onStart connects it when a launch flag is set, and the star
      // button reconnects it.
      mGoogleApiClient = new GoogleApiClient.Builder(this)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(Plus.API)
          .addScope(Plus.SCOPE_PLUS_LOGIN)
          .addApi(Games.API)
          .addScope(Games.SCOPE_GAMES)
          .build();

      // With readAgain false, the defaults from the settings XML are written only the first time
      // this runs, so values the player chose later are not overwritten.
      PreferenceManager.setDefaultValues(this, R.xml.settings, false);
      mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
      mEditor = mSharedPrefs.edit();

      if (getIntent() != null) {
        this.isPrimeVideoPoker = getIntent().getBooleanExtra("primevideopoker", false);
        mSelectedGame = getIntent().getIntExtra("selectedgame", 1);
      }

      // A game id of 1, passed or defaulted, is replaced by the id held in the poker_game_id
      // string resource.
      if (mSelectedGame == 1) {
        mSelectedGame = Integer.valueOf(getResources().getString(R.string.poker_game_id));
      }

      // Saved credits and highest win, or the Constants defaults on first run. assignResourceIds,
      // called below, writes these fields into the TextViews.
      mCreditsValue = mSharedPrefs.getLong("CreditsValue", Constants.DEFAULT_CREDITS);
      mHighestWinValue = mSharedPrefs.getLong("HighestWinValue", Constants.DEFAULT_SCORE);

      // The hardware volume keys then control the music stream, which MediaPlayer instances from
      // playSound use by default.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);

      mRandom = new Random();

      assignResourceIds();
      sdk_version = Build.VERSION.SDK_INT;
      setBlinkAnimation();
      // Card codes 1 to 53 in order, so index 52 holds 53. The 52-card games drop that code by
      // removing index 52.
      for (int i = 1; i <= 53; i++) {
        mMaxCardNumberList.add(i);
      }

      // The working deck starts as a full copy. setRandomCardForSelectedGame removes cards as they
      // are dealt.
      mCopyOfMaxCardNumberList.addAll(mMaxCardNumberList);

      // Needs the views bound by assignResourceIds and the preference values loaded above.
      startGame();

      showAds();
      showFirstTimeHelperMessage();

      mResumeCount = 0;
      vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * One listener for every button, chosen by view id. Dollar steps the bet, star opens the
   * leaderboards through a reconnect, deal runs the deal and draw phases, info and settings open
   * other screens, volume toggles sound, and yes or no accept or decline a double-up.
   */
  View.OnClickListener buttonClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.dollar) {
        if (mSoundFlag) {
          playSound(R.raw.bet);
        }
        // The bet is read back from its TextView. The displayed text is the source of truth for
        // bet, credits and highest win.
        mBetValue = Integer.parseInt(mBet.getText().toString());
        mOldBetValue = mBetValue;

        // Raises the bet by one. At MAX_BET_VALUE, or on a value of 0 or below, it wraps to 1.
        // Example: a bet of MAX_BET_VALUE - 1 becomes MAX_BET_VALUE, and one more press gives 1.
        if (mBetValue > 0 && mBetValue < Constants.MAX_BET_VALUE) {
          mBetValue++;
          mBet.setText(Integer.toString(mBetValue));
          handleBetBar(mBetValue);
        } else {
          if (mBetValue >= Constants.MAX_BET_VALUE || mBetValue <= 0) {
            mBetValue = 1;
            mBet.setText(Integer.toString(mBetValue));
            handleBetBar(mBetValue);
          }
        }

      } else if (v.getId() == R.id.star) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        // A reconnect leads to a fresh onConnected, where showLeaderBoard opens the leaderboard
        // screen.
        mGoogleApiClient.reconnect();
        showLeaderBoard = true;


      } else if (v.getId() == R.id.deal) {

        // Deal phase. It clears the previous result, hides holds and dimming, shows card backs,
        // deals five new cards and reveals them. No credits are taken here; the bet is charged in
        // the draw phase.
        if (isDeal) {
          // Dollar and Deal are disabled until the delayed runnable below, so the bet cannot
          // change and Deal cannot run a second time before isDeal flips.
          mDeal.setBackgroundResource(R.drawable.btndisabled);
          mDollar.setEnabled(false);
          mDollar.setBackgroundResource(R.drawable.btndisabled);
          mDeal.setEnabled(false);
          mDoubleUp = false;
          mFlashText.setText("");

          mPaid.setText(Integer.toString(0));
          mWinnerText.clearAnimation();
          mWinnerText.setVisibility(View.INVISIBLE);
          // Bar 0 clears every pay-table highlight at once.
          showWinnerBar(0);
          int i = 0;
          for (i = 0; i < 5; i++) {
            // Every slot starts unheld, and the next tap on it holds.
            mHoldOnNextTap[i] = true;
            imgCardsHold[i] = false;
            mHoldBar[i].setVisibility(View.INVISIBLE);
            mDullCard[i].setVisibility(View.INVISIBLE);
          }

          // Every card shows the back first. setCardImage then swaps in each face on its own
          // per-slot delay.
          setDealCardImage();

          // The card layer carries the play, and the separate back layer is hidden.
          for (i = 0; i < 5; i++) {
            mCard[i].setVisibility(View.VISIBLE);
            mCardBack[i].setVisibility(View.INVISIBLE);
          }
          // imgCardsHold is all false here, so all five slots take fresh cards from the remaining
          // deck.
          setRandomCardForSelectedGame();
          setCardImage();
          // After BUTTON_ENABLE_DURATION the button reads Draw and isDeal flips to false.
          mDeal.postDelayed(new Runnable() {
            @Override public void run() {
              mDeal.setBackgroundResource(R.drawable.btn_selector);
              mDeal.setTextColor(Color.argb(255, 247, 232, 150));
              mDeal.setText(getResources().getString(R.string.draw));
              mDeal.setEnabled(true);
              mFlashText.setText(getResources().getString(R.string.touch_cards_to_hold));
              isDeal = !isDeal;
            }
          }, Constants.BUTTON_ENABLE_DURATION);
          // Auto-hold waits for the same delay, after setCardImage has filled rank and suit. It
          // sorts rank in place, and the draw later rebuilds rank from imgCards.
          if (mAutoHoldFlag) {
            mFlashText.postDelayed(new Runnable() {
              @Override public void run() {
                autoHold(mSelectedGame);
              }
            }, Constants.BUTTON_ENABLE_DURATION);

          }

        } else {
          // Draw phase. The bet is charged only if the credits cover it. Otherwise the hand stays
          // on the table and isDeal stays false, so the next press tries the draw again.
          mDoubleUp = false;
          mFlashText.setText(getResources().getString(R.string.bestofluck));

          mBetValue = Integer.parseInt(mBet.getText().toString());
          // Credits come from the TextView text, parsed as an int.
          mCreditsValue = Integer.parseInt(mCredits.getText().toString());

          if (mCreditsValue <= 0 || mCreditsValue < mBetValue) {
            // With some credits but fewer than the bet, the player is asked to lower the bet and
            // the dollar button is enabled again. With no credits at all, only the credits text is
            // reset to DEFAULT_CREDITS, and the next draw reads that text.
            if (mCreditsValue > 0 && mCreditsValue < mBetValue) {
              showNotification(getResources().getString(R.string.change_bet),
                  getResources().getString(R.string.insufficient_credit_change_bet));

              mDollar.setEnabled(true);
              mDollar.setBackgroundResource(R.drawable.btn_selector);

            } else {
              showNotification(getResources().getString(R.string.insufficient_credit),
                  getResources().getString(R.string.credit_given));

              mCredits.setText(Integer.toString(Constants.DEFAULT_CREDITS));
            }
          } else {
            // Takes the bet off, replaces the unheld slots, redraws them and evaluates the hand.
            // calculateCredits runs at once while the images reveal on their delays, and the
            // result it shows is delayed as well.
            resetBoardValues();
            // Cards are disabled so holds cannot change while the draw resolves. setCardImage
            // keeps them disabled after each reveal.
            mDeal.setEnabled(false);
            for (int i = 0; i < 5; i++) {
              mCard[i].setEnabled(false);
            }
            setRandomCardForSelectedGame();
            setCardImage();
            mDeal.setBackgroundResource(R.drawable.btndisabled);
            // After BUTTON_ENABLE_DURATION, Deal and dollar come back and isDeal flips to true for
            // the next hand.
            mDeal.postDelayed(new Runnable() {
              @Override public void run() {

                mDeal.setBackgroundResource(R.drawable.btn_selector);
                mDollar.setEnabled(true);
                mDollar.setBackgroundResource(R.drawable.btn_selector);
                mDeal.setText(getResources().getString(R.string.deal));
                mDeal.setEnabled(true);
                isDeal = !isDeal;
              }
            }, Constants.BUTTON_ENABLE_DURATION);

            calculateCredits(mSelectedGame);
          }
        }
      } else if (v.getId() == R.id.game_info) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        startActivity(new Intent(PokerPrimaryActivity.this, HelpActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
      } else if (v.getId() == R.id.volume) {
        // Only the flag and the icon change here. onPause saves the flag under the mSoundFlag key.
        if (mSoundFlag) {
          mSound.setBackgroundResource(R.drawable.volume_off);
          mSoundFlag = false;
        } else {
          mSound.setBackgroundResource(R.drawable.volume_on);
          mSoundFlag = true;
        }

      } else if (v.getId() == R.id.settings) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        startActivity(new Intent(PokerPrimaryActivity.this, SettingsActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
      } else if (v.getId() == R.id.yes) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        mDoubleUp = true;
        mScoreBoardLayout.setVisibility(View.INVISIBLE);
        mYouCouldDoubleUpText.setVisibility(View.VISIBLE);
        mFlashText.setText("");
        mYouCouldDoubleUpText.setText(getResources().getString(R.string.bestofluck));
        blink(mYouCouldDoubleUpText);
        mBetTableHolder.setVisibility(View.INVISIBLE);
        mMessageOverBetTableText.setText(Html.fromHtml(getResources().getString(R.string.double_up_screen_message)));
        mMessageOverBetTableText.setVisibility(View.VISIBLE);
        mWinnerText.clearAnimation();
        mWinnerText.setVisibility(View.INVISIBLE);
        mYes.setVisibility(View.INVISIBLE);
        mNo.setVisibility(View.INVISIBLE);
        mDoubleUpText.setText(getResources().getString(R.string.select_higher_card));
        mDoubleUpText.setVisibility(View.VISIBLE);
        blink(mDoubleUpText);
        // Holds are reset for the new round. cardClick later marks slot 1 as held once a pick is
        // made.
        for (int i = 0; i < 5; i++) {
          mHoldOnNextTap[i] = true;
          imgCardsHold[i] = false;
        }

        showWinnerBar(0);
        setRandomCardForSelectedGame();
        setCardImage();
        // The first card is the dealer's card and cannot be picked
        for (int i = 0; i < 5; i++) {

          if (i == 0) {
            mCard[i].setEnabled(false);
          } else {
            mCard[i].setEnabled(true);
          }

        }

        for (int i = 0; i < 5; i++) {
          mHoldBar[i].setVisibility(View.INVISIBLE);
          mDullCard[i].setVisibility(View.INVISIBLE);

        }

      } else if (v.getId() == R.id.no) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        updateBoardValues();
        mYes.setVisibility(View.INVISIBLE);
        mNo.setVisibility(View.INVISIBLE);
        mDoubleUpText.clearAnimation();
        mDoubleUpText.setVisibility(View.INVISIBLE);
        mDollar.setVisibility(View.VISIBLE);
        mStar.setVisibility(View.VISIBLE);
        mDeal.setVisibility(View.VISIBLE);
        mGameInfo.setVisibility(View.VISIBLE);
        mSettings.setVisibility(View.VISIBLE);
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
    }
  };

  /**
   * Changes the id that the evaluators and the dealer read. The pay table stays as built until
   * startGame or displayPayTable runs again.
   */
  public void setSelectedGame(int selectedGame) {
    mSelectedGame = selectedGame;
  }

    /**
     * Show help message for first time users
     */
    private void showFirstTimeHelperMessage() {
        // The animation starts only if first_launch is still true after the 100 ms delay. The flag
        // is written only when the animation ends, so leaving the screen earlier shows the help
        // again next time; until then onStart also connects on every start, because it checks the
        // same flag.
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
                mEditor.commit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // Delay the animation for 100 milliseconds; start animation only if it is the first time user launched app
        mMessageOverBetTableText.postDelayed(new Runnable() {
            @Override
            public void run() {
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
            // Alpha pulses between 0.7 and 1 and reverses forever after a 200 ms start offset.
            blinkAnimation = new AlphaAnimation(0.7f, 1f);
            blinkAnimation.setDuration(Constants.BLINK_ANIMATION_DURATION);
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
        // Any unknown id falls to the 9/6 tables, so the pay table always gets rows, while
        // calculateCredits pays nothing for an id outside its lists. displayPayTable must run
        // before resumeBoardValues, because handleBetBar there looks the table cells up by id.
        switch (mSelectedGame) {
            case Constants.GAME_96_JACKS_OR_BETTER:
                mSelectedGameHand = Constants.m96JacksOrBetterHand;
                mSelectedGamePayout = Constants.m96JacksOrBetterPayout;
                break;

            case Constants.GAME_85_JACKS_OR_BETTER:
                mSelectedGameHand = Constants.m85JacksOrBetterHand;
                mSelectedGamePayout = Constants.m85JacksOrBetterPayout;
                break;

            case Constants.GAME_TENS_OR_BETTER:
                mSelectedGameHand = Constants.mTensOrBetterHand;
                mSelectedGamePayout = Constants.mTensOrBetterPayout;
                break;

            case Constants.GAME_85_BONUS:
                mSelectedGameHand = Constants.m85BonusHand;
                mSelectedGamePayout = Constants.m85BonusPayout;
                break;

            case Constants.GAME_BONUS_DELUXE:
                mSelectedGameHand = Constants.mBonusDeluxeHand;
                mSelectedGamePayout = Constants.mBonusDeluxePayout;
                break;

            case Constants.GAME_107_DOUBLE_BONUS:
                mSelectedGameHand = Constants.m107DoubleBonusHand;
                mSelectedGamePayout = Constants.m107DoubleBonusPayout;
                break;

            case Constants.GAME_95_TRIPLE_BONUS:
                mSelectedGameHand = Constants.m95TripleBonusHand;
                mSelectedGamePayout = Constants.m95TripleBonusPayout;
                break;

            case Constants.GAME_SUPER_DOUBLE_BONUS:
                mSelectedGameHand = Constants.mSuperDoubleBonusHand;
                mSelectedGamePayout = Constants.mSuperDoubleBonusPayout;
                break;

            case Constants.GAME_ACES_AND_FACES:
                mSelectedGameHand = Constants.mAcesAndFacesHand;
                mSelectedGamePayout = Constants.mAcesAndFacesPayout;
                break;

            case Constants.GAME_SUPER_ACES_POKER:
                mSelectedGameHand = Constants.mSuperAcesPokerHand;
                mSelectedGamePayout = Constants.mSuperAcesPokerPayout;
                break;

            case Constants.GAME_FULL_PAY_DEUCES:
                mSelectedGameHand = Constants.mFullPayDeucesHand;
                mSelectedGamePayout = Constants.mFullPayDeucesPayout;
                break;

            case Constants.GAME_1610_DEUCES:
                mSelectedGameHand = Constants.m1610DeucesHand;
                mSelectedGamePayout = Constants.m1610DeucesPayout;
                break;

            case Constants.GAME_LOOSE_DEUCES:
                mSelectedGameHand = Constants.mLooseDeucesHand;
                mSelectedGamePayout = Constants.mLooseDeucesPayout;
                break;

            case Constants.GAME_JOKER_POKER:
                mSelectedGameHand = Constants.mJokerPokerHand;
                mSelectedGamePayout = Constants.mJokerPokerPayout;
                break;

            case Constants.GAME_TWO_PAIR_JOKER_POKER:
                mSelectedGameHand = Constants.mTwoPairJokerPokerHand;
                mSelectedGamePayout = Constants.mTwoPairJokerPokerPayout;
                break;

            case Constants.GAME_DOUBLE_JOKER_POKER:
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
        // Builds a smart banner in code and adds it to the ad layout. onResume, onPause and
        // onDestroy resume, pause and destroy it through adView. A failure is printed and the game
        // runs without a banner.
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
        // Binds every view and listener. It hides the cards, hold bars, dim overlays, winner text,
        // double-up text and yes/no buttons, so the table starts blank until Deal, and it writes
        // the bet, credits and highest-win fields into their TextViews, which later code parses
        // back.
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
        for (int k = 0; k < 5; k++) {
            mCard[k].setVisibility(View.INVISIBLE);
            mDullCard[k].setVisibility(View.INVISIBLE);
            mHoldBar[k].setVisibility(View.INVISIBLE);
        }
        mBet = (TextView) findViewById(R.id.bet);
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
        // The highest win is raised before the bet is taken off. Example: credits 120, highest 100
        // and bet 5 give highest 120 and credits 115.
        mFlashText.setText("");
        // Get the values of bet, credit, and highest win using TextView instance
        mBetValue = Integer.parseInt(mBet.getText().toString());
        mCreditsValue = Integer.parseInt(mCredits.getText().toString());
        mHighestWinValue = Integer.parseInt(mHighestWin.getText().toString());
        // Check whether current credit is greater than highest win
        if (mCreditsValue > mHighestWinValue) {
            mHighestWinValue = mCreditsValue;
            mHighestWin.setText(String.valueOf(mHighestWinValue));
        }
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
        // Back and outside taps cannot close the dialog, so OK is the only way out. The window
        // animation is set on the created dialog before it is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mAlertTitle).setMessage(mAlertMessage)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        alert.show();
    }

    /**
     * Calculate credits depending on the game selected
     *
     * @param selectedGame selected game number
     */
    private void calculateCredits(int selectedGame) {
        // Resets the win, then builds what every hand check expects: rank sorted ascending with
        // aces as 1 first and jokers as 14 last, oldRank in screen order to map a rank back to its
        // slots, and mTempSuit sorted so wild and joker suits come last.
        mPaidValue = 0;
        mBetValue = Integer.parseInt(mBet.getText().toString());
        // Copy original rank and suit to temporary rank and temporary suit
        System.arraycopy(rank, 0, oldRank, 0, 5);
        // Sort rank and suit for later rank and suit calculation
        Arrays.sort(rank);
        System.arraycopy(suit, 0, mTempSuit, 0, 5);
        Arrays.sort(mTempSuit);
        // Calls the evaluator for the game family, and each evaluator switches on the game again
        // for its multiples. A game outside all four lists leaves mPaidValue at 0 and shows no
        // result.
        switch (selectedGame) {
            case Constants.GAME_96_JACKS_OR_BETTER:
            case Constants.GAME_85_JACKS_OR_BETTER:
            case Constants.GAME_TENS_OR_BETTER:
            case Constants.GAME_BONUS_DELUXE:
                calculateWinningBar9Credits();
                break;

            case Constants.GAME_85_BONUS:
            case Constants.GAME_107_DOUBLE_BONUS:
            case Constants.GAME_95_TRIPLE_BONUS:
            case Constants.GAME_SUPER_DOUBLE_BONUS:
            case Constants.GAME_ACES_AND_FACES:
            case Constants.GAME_SUPER_ACES_POKER:
                calculateWinningBar11Credits();
                break;

            case Constants.GAME_FULL_PAY_DEUCES:
            case Constants.GAME_1610_DEUCES:
            case Constants.GAME_LOOSE_DEUCES:
                calculateDeucesCredits();
                break;

            case Constants.GAME_JOKER_POKER:
            case Constants.GAME_TWO_PAIR_JOKER_POKER:
            case Constants.GAME_DOUBLE_JOKER_POKER:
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
            // Each payout is the bet times a per-coin multiple. Example: bet 4 on a straight flush
            // pays 4 * 250 = 1000.
            mPaidValue = mBetValue * 250;
            showWinnerBar(2);
            // Calculate FOUR OF A KIND
        } else if (fourOfAKind()) {
            switch (mSelectedGame) {
                case Constants.GAME_96_JACKS_OR_BETTER:
                case Constants.GAME_85_JACKS_OR_BETTER:
                case Constants.GAME_TENS_OR_BETTER:
                    mPaidValue = mBetValue * 125;
                    break;
                case Constants.GAME_BONUS_DELUXE:
                    mPaidValue = mBetValue * 400;
                    break;
            }
            // dim the cards that are not part of the hand
            for (int k = 0; k < 5; k++) {
                final int i = k;
                // In a sorted hand any four of a kind covers index 1, whichever end the kicker
                // sits at, so rank[1] names the quad and oldRank finds its slots. Example:
                // 9,9,3,9,9 sorts to 3,9,9,9,9, and the slot holding the 3 is dimmed 320 ms later.
                if (!(oldRank[i] == rank[1])) {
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
                case Constants.GAME_96_JACKS_OR_BETTER:
                    mPaidValue = mBetValue * 45;
                    break;
                case Constants.GAME_85_JACKS_OR_BETTER:
                case Constants.GAME_BONUS_DELUXE:
                    mPaidValue = mBetValue * 40;
                    break;
                case Constants.GAME_TENS_OR_BETTER:
                    mPaidValue = mBetValue * 30;
                    break;
            }
            showWinnerBar(4);
            // Calculate FLUSH
        } else if (newFlush()) {
            switch (mSelectedGame) {
                case Constants.GAME_96_JACKS_OR_BETTER:
                case Constants.GAME_BONUS_DELUXE:
                    mPaidValue = mBetValue * 30;
                    break;
                case Constants.GAME_85_JACKS_OR_BETTER:
                    mPaidValue = mBetValue * 25;
                    break;
                case Constants.GAME_TENS_OR_BETTER:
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
                // Any three equal ranks in a sorted hand cover index 2, so rank[2] names the trip.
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
                case Constants.GAME_96_JACKS_OR_BETTER:
                case Constants.GAME_85_JACKS_OR_BETTER:
                case Constants.GAME_TENS_OR_BETTER:
                    mPaidValue = mBetValue * 10;
                    break;
                case Constants.GAME_BONUS_DELUXE:
                    mPaidValue = mBetValue * 5;
                    break;
            }
            // dim the cards that are not part of the hand
            for (int k = 0; k < 5; k++) {
                final int i = k;
                // In a sorted two pair the pairs always sit at indices 1 and 3, for the patterns
                // aabbc, aabcc and abbcc. Example: 4,4,7,9,9 keeps the 4s and 9s and dims the 7.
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
        } else if ((mSelectedGame == Constants.GAME_96_JACKS_OR_BETTER)
                || (mSelectedGame == Constants.GAME_85_JACKS_OR_BETTER)
                || (mSelectedGame == Constants.GAME_BONUS_DELUXE) ? !jacksOrBetter()
                : !((mSelectedGame == Constants.GAME_TENS_OR_BETTER) && tensOrBetter())) {
            // Display 'Try again!'
            mFlashText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reached only when the pair check in the condition found no paying pair.
                    // jacksOrBetter and tensOrBetter pay and show the bar themselves, and the
                    // condition calls them for those effects.
                    mFlashText.setText("You lost : Try again!");
                }
            }, 320);
        }
    }

	/**
	 * Evaluates the bonus-family tables. Royal, straight flush and four aces come first, then each
	 * game's own four-of-a-kind tiers, each ending in a return, then the shared full house to two
	 * pair checks. Super Double Bonus has one more quad row than the other games, so its bars from
	 * full house down are one higher. A hand below two pair is paid only inside jacksOrBetter.
	 */
	private void calculateWinningBar11Credits() {

		//Royal Flush
		if (royalFlush()) {
			// A royal pays 1250 per coin in every bonus table here. Example: bet 5 pays 6250.
			mPaidValue = mBetValue * 1250;
			showWinnerBar(1);


			// Straight Flush
		}else if (straightFlush()) {
			switch (mSelectedGame){

				case Constants.GAME_85_BONUS:
				case Constants.GAME_107_DOUBLE_BONUS:
				case Constants.GAME_ACES_AND_FACES:
					mPaidValue = mBetValue * 250;
					break;
				case Constants.GAME_95_TRIPLE_BONUS:
					mPaidValue = mBetValue * 500;
					break;
				case Constants.GAME_SUPER_DOUBLE_BONUS:
					mPaidValue = mBetValue * 400;
					break;
				case Constants.GAME_SUPER_ACES_POKER:
					mPaidValue = mBetValue * 300;
					break;
				default:
					break;
			}

			showWinnerBar(2);


			//Aces Four of a Kind
		}else if (fourOfAKindAces()) {
			// Four aces are tested before the tiered quads. Every quad check looks for sorted
			// ranks 1 to 3 being equal, with the fourth card at either end.
			switch (mSelectedGame) {

				case Constants.GAME_85_BONUS:
					mPaidValue = mBetValue * 400;
					break;
				case Constants.GAME_107_DOUBLE_BONUS:
					mPaidValue = mBetValue * 800;
					break;
				case Constants.GAME_95_TRIPLE_BONUS:
					mPaidValue = mBetValue * 1200;
					break;
				case Constants.GAME_SUPER_DOUBLE_BONUS:
					mPaidValue = mBetValue * 800;
					break;
				case Constants.GAME_ACES_AND_FACES:
					mPaidValue = mBetValue * 400;
					break;
				case Constants.GAME_SUPER_ACES_POKER:
					mPaidValue = mBetValue * 2000;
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
			showWinnerBar(3);

		}else {
			//Four of a Kind, JQK
			if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS && fourOfAKindJQK()) {
				// Each tier below dims the kicker, shows its bar and returns, so a quad never
				// reaches the full house checks.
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
			}else if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS && fourOfAKind234()) {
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
			}else if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS && fourOfAKindFiveThruTen()) {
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
			}else if (mSelectedGame == Constants.GAME_ACES_AND_FACES && fourOfAKindJQK()) {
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
			}else if (mSelectedGame == Constants.GAME_ACES_AND_FACES && fourOfAKindTwoThruTen()) {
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


			}else if (mSelectedGame == Constants.GAME_85_BONUS
					|| mSelectedGame == Constants.GAME_107_DOUBLE_BONUS
					|| mSelectedGame == Constants.GAME_95_TRIPLE_BONUS
					|| mSelectedGame == Constants.GAME_SUPER_ACES_POKER ) {
				// Four of a Kind, 2-3-4
				if (fourOfAKind234()) {
					// The four games share the 2-4 and 5-K tiers and differ only in the multiple.
					// Example: bet 2 on four 3s in Triple Bonus pays 2 * 600 = 1200.
					switch (mSelectedGame) {

						case Constants.GAME_85_BONUS:
							mPaidValue = mBetValue * 200;
							break;
						case Constants.GAME_107_DOUBLE_BONUS:
							mPaidValue = mBetValue * 400;
							break;
						case Constants.GAME_95_TRIPLE_BONUS:
							mPaidValue = mBetValue * 600;
							break;


						case Constants.GAME_SUPER_ACES_POKER:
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

						case Constants.GAME_85_BONUS:
							mPaidValue = mBetValue * 125;
							break;
						case Constants.GAME_107_DOUBLE_BONUS:
							mPaidValue = mBetValue * 250;
							break;
						case Constants.GAME_95_TRIPLE_BONUS:
							mPaidValue = mBetValue * 250;
							break;
						case Constants.GAME_SUPER_ACES_POKER:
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

					case Constants.GAME_85_BONUS:
					case Constants.GAME_SUPER_DOUBLE_BONUS:
					case Constants.GAME_ACES_AND_FACES:
					case Constants.GAME_SUPER_ACES_POKER:
						mPaidValue = mBetValue * 40;
						break;
					case Constants.GAME_107_DOUBLE_BONUS:
						mPaidValue = mBetValue * 50;
						break;
					case Constants.GAME_95_TRIPLE_BONUS:
						mPaidValue = mBetValue * 45;
						break;
					default:
						break;
				}

				// Super Double Bonus lists three quad tiers after four aces where the other games
				// list two, so its full house is bar 7 instead of 6.
				if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS){
					showWinnerBar(7);
				}else{
					showWinnerBar(6);
				}

				// Flush
			}else if(newFlush()) {
				switch (mSelectedGame){

					case Constants.GAME_85_BONUS:
					case Constants.GAME_95_TRIPLE_BONUS:
					case Constants.GAME_SUPER_DOUBLE_BONUS:
					case Constants.GAME_ACES_AND_FACES:
					case Constants.GAME_SUPER_ACES_POKER:
						mPaidValue = mBetValue * 25;
						break;
					case Constants.GAME_107_DOUBLE_BONUS:
						mPaidValue = mBetValue * 35;
						break;
					default:
						break;
				}
				if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS){
					showWinnerBar(8);
				}else{
					showWinnerBar(7);
				}

				//straight
			}else if(newStraight()) {
				switch (mSelectedGame){

					case Constants.GAME_85_BONUS:
					case Constants.GAME_95_TRIPLE_BONUS:
					case Constants.GAME_SUPER_DOUBLE_BONUS:
					case Constants.GAME_ACES_AND_FACES:
					case Constants.GAME_SUPER_ACES_POKER:
						mPaidValue = mBetValue * 20;
						break;
					case Constants.GAME_107_DOUBLE_BONUS:
						mPaidValue = mBetValue * 25;
						break;
					default:
						break;
				}
				if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS){
					showWinnerBar(9);
				}else{
					showWinnerBar(8);
				}

			}else if (threeOfAKind()){
				// Three of a kind pays 15 per coin in every bonus game here, and rank[2] names the
				// trip after sorting.
				mPaidValue = mBetValue * 15;

				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[2]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS){
					showWinnerBar(10);
				}else{
					showWinnerBar(9);
				}

			}else if (twoPair()){
				switch (mSelectedGame){

					case Constants.GAME_85_BONUS:
					case Constants.GAME_ACES_AND_FACES:
						mPaidValue = mBetValue * 10;
						break;
					case Constants.GAME_107_DOUBLE_BONUS:
					case Constants.GAME_95_TRIPLE_BONUS:
					case Constants.GAME_SUPER_DOUBLE_BONUS:
					case Constants.GAME_SUPER_ACES_POKER:
						mPaidValue = mBetValue * 5;
						break;
					default:
						break;
				}
				for (int i = 0; i<5; i++) {
					// The pairs sit at sorted indices 1 and 3, and every other slot is dimmed.
					if (oldRank[i] != rank[1] && oldRank[i] != rank[3]) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}
				if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS){
					showWinnerBar(11);
				}else{
					showWinnerBar(10);
				}
			}else if(!jacksOrBetter()){
				mFlashText.postDelayed(new Runnable(){
					public void run(){
						// Posted after 320 ms, the same delay as the dimming, and reached only
						// when jacksOrBetter paid nothing.
						mFlashText.setText(getResources().getString(R.string.lost_try_again));
					}}, 320);
			}

		}
	}

	/**
	 * Evaluates the three joker games. The joker (code 53) is rank 14 and sorts last, so a rank[4]
	 * of 14 means the joker is in the hand. Checks run from natural royal and wild royal down to
	 * straight, then three of a kind and two pair are tested in this method. Only Joker Poker pays
	 * kings or better, inside kingsOrBetter; in the other two games any lower hand loses.
	 */
	private void calculateJokerPokerCredits() {
		// Royal Flush
		if (royalFlush()) {
			if(mDebugOn) {
				Log.d("PokerDebug", "royalFlush returned true for credit calcs");
			}
			// Two Pair Joker Poker pays 500 per coin for a natural royal, the other two games
			// 1250.
			switch (mSelectedGame){

				case Constants.GAME_JOKER_POKER:
				case Constants.GAME_DOUBLE_JOKER_POKER:
					mPaidValue = mBetValue * 1250;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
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

			// A wild royal pays 500 per coin in all three joker games.
			mPaidValue = mBetValue * 500;
			showWinnerBar(2);


			//	Five of a Kind
		} else if (fiveOfAKind()){
			if(mDebugOn) {
				Log.d("PokerDebug", "fiveOfAKind returned true for credit calcs");
			}
			switch (mSelectedGame){

				case Constants.GAME_JOKER_POKER:
					mPaidValue = mBetValue * 1000;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 4000;
					break;
				case Constants.GAME_DOUBLE_JOKER_POKER:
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

				case Constants.GAME_JOKER_POKER:
					mPaidValue = mBetValue * 250;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 500;
					break;
				case Constants.GAME_DOUBLE_JOKER_POKER:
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

				case Constants.GAME_JOKER_POKER:
					mPaidValue = mBetValue * 100;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 80;
					break;
				case Constants.GAME_DOUBLE_JOKER_POKER:
					mPaidValue = mBetValue * 40;
					break;
				default:
					break;
			}

			for (int i = 0; i<5; i++) {
				// Kicker slots are dimmed, while the quad rank and the joker slot (14) stay
				// bright.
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

				case Constants.GAME_JOKER_POKER:
					mPaidValue = mBetValue * 35;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 40;
					break;
				case Constants.GAME_DOUBLE_JOKER_POKER:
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

				case Constants.GAME_JOKER_POKER:
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 25;
					break;
				case Constants.GAME_DOUBLE_JOKER_POKER:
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

				case Constants.GAME_JOKER_POKER:
				case Constants.GAME_DOUBLE_JOKER_POKER:
					mPaidValue = mBetValue * 15;
					break;
				case Constants.GAME_TWO_PAIR_JOKER_POKER:
					mPaidValue = mBetValue * 20;
					break;
				default:
					break;
			}
			showWinnerBar(8);

			//Three  of a Kind & Two Pairs
		}else {
			if (mSelectedGame == Constants.GAME_JOKER_POKER
					|| mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
					|| mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER){
				// three of a kind
				if(mJokerPresent) {
					// a pair plus the joker (rank 14, sorted last)
					for(int i=1; i<5; i++) {
						// Returns on the first adjacent pair once the joker is present. Example:
						// sorted 6,6,9,12,14 matches at i = 1, pays 10 per coin and dims the 9 and
						// the queen.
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
					// Without a joker the trip must fill three adjacent sorted positions, and
					// index 2 always lies inside them.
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

				// Two pair pays 5 per coin in all three games. The pairs sit at sorted indices 1
				// and 3, and the joker slot is never dimmed.
				mPaidValue = mBetValue * 5;
				for (int i = 0; i<5; i++) {
					if (oldRank[i] != rank[1] && oldRank[i] != rank[3]   && oldRank[i] != 14) {
						final int index = i;
						mDullCard[i].postDelayed(new Runnable(){
							public void run(){
								mDullCard[index].setVisibility(View.VISIBLE);
							}}, 320);
					}
				}

				showWinnerBar(10);
			}else if (mSelectedGame == Constants.GAME_JOKER_POKER && kingsOrBetter()){
				// kingsOrBetter has already set mPaidValue, dimmed the other cards and shown bar
				// 11, so this branch only logs.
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

    /**
     * Evaluates the three deuces-wild games, where every rank-2 card is wild, carries SUITWILD and
     * is counted in mDeucesCount. The order matters: natural royal, four deuces, wild royal, five
     * of a kind, straight flush, then four of a kind down to three of a kind. The lower checks
     * assume the stronger hands were already ruled out; for example fourOfAKind returns true for
     * any hand with three deuces.
     */
    private void calculateDeucesCredits() {

        if (royalFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","royalFlush returned true for credit calcs");
            // A natural royal pays 1250 per coin in all three deuces games.
            mPaidValue = 1250 * mBetValue;

            showWinnerBar(1);

        }else if(fourDeuces()){
            if(mDebugOn)
                Log.d("PokerDebug","fourdeuces returned true for credit calcs");
            // Four deuces pay 2500 per coin in Loose Deuces and 1000 in the other two games.
            if (mSelectedGame == Constants.GAME_LOOSE_DEUCES)
                mPaidValue = 2500 * mBetValue;
            else
                mPaidValue = 1000 * mBetValue;

            for(int k = 0; k < 5; k++){
                final int i = k;
                // Only the deuces stay bright, and the fifth card is dimmed whatever it is.
                if(oldRank[i] != 2)
                    mDullCard[i].postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDullCard[i].setVisibility(View.VISIBLE);
                        }
                    }, 320);
            }

            showWinnerBar(3);
        }else if(wildRoyalFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","wildRoyalFlush returned true for credit calcs");
            // The wild royal is tested after four deuces and pays 125 per coin.
            mPaidValue = 125 * mBetValue;

            showWinnerBar(2);

        }else if(fiveOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","fiveOfAKind returned true for credit calcs");

            switch (mSelectedGame){
                case Constants.GAME_FULL_PAY_DEUCES:
                case Constants.GAME_LOOSE_DEUCES:
                    mPaidValue = 75 * mBetValue;
                    break;
                case Constants.GAME_1610_DEUCES:
                    mPaidValue = 80 * mBetValue;
                    break;
            }

            showWinnerBar(4);

        }else if(straightFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","straightFlush returned true for credit calcs");

            switch (mSelectedGame){
                case Constants.GAME_FULL_PAY_DEUCES:
                    mPaidValue = 45 * mBetValue;
                    break;
                case Constants.GAME_1610_DEUCES:
                    mPaidValue = 50 * mBetValue;
                    break;
                case Constants.GAME_LOOSE_DEUCES:
                    mPaidValue = 40 * mBetValue;
                    break;
            }

            showWinnerBar(5);

        }else if(fourOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","fourOfAKind returned true for credit calcs");

            switch (mSelectedGame){
                case Constants.GAME_FULL_PAY_DEUCES:
                    mPaidValue = 25 * mBetValue;
                    break;
                case Constants.GAME_1610_DEUCES:
                case Constants.GAME_LOOSE_DEUCES:
                    mPaidValue = 20 * mBetValue;
                    break;
            }

            // Which slots make up the four depends on how many deuces took part.
            boolean [] mTempArray = new boolean[5];
            boolean [] mTemporayBoolArray;

            switch (mDeucesCount){
                case 1:
                    // One deuce: the natural trip covers sorted index 2, so the trip rank and the
                    // deuce are kept. Example: 2,7,7,7,9 dims only the 9.
                    mTemporayBoolArray = new boolean[5];
                    for(int i=0; i < 5;i++)
                        mTemporayBoolArray[i] = ((oldRank[i] != rank[2]) && (oldRank[i] != 2));
                    for(int i=0; i<5; i++){
                        if(mTemporayBoolArray[i]){
                            final int k = i;
                            mDullCard[k].postDelayed(new Runnable() {
                            @Override
                                public void run() {
                                    mDullCard[k].setVisibility(View.VISIBLE);
                            }
                        },320);
                        }
                    }

                    break;
                case 2: //keep the cards of the paired rank and the deuces
                    for(int i=0; i<5;i++)
                        mTempArray[i] = false;

                    // Two deuces: the deuces are themselves an adjacent equal pair, so the loop
                    // marks them and the natural pair. Example: 2,2,5,5,9 keeps the deuces and the
                    // 5s and dims the 9.
                    for(int i=1; i<5;i++){
                        if(rank[i]== rank[i-1]){
                            for(int j=0; j<5; j++){
                                if(oldRank[j] == rank[i])
                                    mTempArray[j] = true;
                                else if (oldRank[j] == 2)
                                    mTempArray[j] = true;
                            }
                        }
                    }

                    for(int i=0; i<5; i++){
                        if (!mTempArray[i]) {
                            final int k = i;
                            mDullCard[k].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[k].setVisibility(View.VISIBLE);
                                }
                            }, 320);
                        }
                    }

                    break;
                case 3: //keep the cards with rank[2] and only the first of the rest
                    for(int i=0; i<5;i++)
                        mTempArray[i] = false;

                    // Three deuces cover index 2 either way (2,2,2,x,y or 1,2,2,2,x), so rank[2]
                    // is 2, and the first other card in screen order is kept to make four.
                    // Example: screen order 9,2,13,2,2 keeps the 9 and the deuces and dims the
                    // king.
                    int mTempCount1 = 0;
                    for(int k=0; k<5; k++){
                        if(oldRank[k] == rank[2])
                            mTempArray[k] = true;
                        else if(mTempCount1 == 0){
                            mTempArray[k] = true;
                            mTempCount1++;
                        }
                    }

                    for(int i=0; i<5; i++){
                        if (!mTempArray[i]) {
                            final int cardIndex = i;
                            mDullCard[cardIndex].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[cardIndex].setVisibility(View.VISIBLE);
                                }
                            }, 320);
                        }
                    }
                    break;
            }

            showWinnerBar(6);

        }else if(fullHouse()){
            if(mDebugOn)
                Log.d("PokerDebug","fullHouse returned true for credit calcs");

            switch (mSelectedGame){
                case Constants.GAME_FULL_PAY_DEUCES:
                case Constants.GAME_LOOSE_DEUCES:
                    mPaidValue = 15 * mBetValue;
                    break;
                case Constants.GAME_1610_DEUCES:
                    mPaidValue = 20 * mBetValue;
                    break;
            }

            showWinnerBar(7);

        }else if(newFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","flush returned true for credit calcs");

            switch (mSelectedGame){
                case Constants.GAME_FULL_PAY_DEUCES:
                case Constants.GAME_LOOSE_DEUCES:
                    mPaidValue = 10 * mBetValue;
                    break;
                case Constants.GAME_1610_DEUCES:
                    mPaidValue = 15 * mBetValue;
                    break;
            }

            showWinnerBar(8);

        }else if(newStraight()){
            if(mDebugOn)
                Log.d("PokerDebug","straight returned true for credit calcs");

            // A straight pays 10 per coin in all three deuces games.
            mPaidValue = 10*mBetValue;

            showWinnerBar(9);

        }else if(threeOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","threeOfAKind returned true for credit calcs");

            // Three of a kind pays 5 per coin in all three deuces games.
            mPaidValue=5*mBetValue;

            boolean [] mTempArray = new boolean[5];
            int mTempCount1=0;
            if(mDeucesCount > 0){
                switch (mDeucesCount){
                    case 1: //keep the cards of the paired rank and the deuce
                        for(int i=0; i<5;i++)
                            mTempArray[i] = false;

                        // One deuce with a natural pair: the pair rank and the deuce are kept.
                        // Example: 2,4,8,8,11 keeps the 8s and the deuce.
                        for(int i=1; i<5;i++){
                            if(rank[i]== rank[i-1]){
                                for(int j=0; j<5; j++){
                                    if(oldRank[j] == rank[i])
                                        mTempArray[j] = true;
                                    else if (oldRank[j] == 2)
                                        mTempArray[j] = true;
                                }
                            }
                        }

                        for(int i=0; i<5; i++){
                            if(!mTempArray[i]){
                                final int k = i;
                                mDullCard[k].postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDullCard[k].setVisibility(View.VISIBLE);
                                    }
                                },320);

                            }
                        }

                        break;
                    case 2: //keep the cards of the paired rank, the deuces and only the first of the rest
                        for(int i=0; i<5;i++)
                            mTempArray[i] = false;

                        // Two deuces: the deuces are the only adjacent pair, since a second pair
                        // would already have made four of a kind. mTempCount1 is shared across the
                        // outer loop, so only one extra card is kept. Example: screen order
                        // 2,9,5,2,12 keeps both deuces and the 9.
                        mTempCount1 = 0;
                        for(int i=1; i<5;i++){
                            if(rank[i] == rank[i-1]){
                                for(int j=0; j<5; j++){
                                    if((oldRank[j] == rank[i]) || (oldRank[j] == 2))
                                        mTempArray[j] = true;
                                    else{
                                        if(mTempCount1 == 0){
                                            mTempArray[j] = true;
                                            mTempCount1++;
                                        }
                                    }
                                }
                            }
                        }

                        for(int i=0; i<5; i++){
                            if(!mTempArray[i]){
                                final int k = i;
                                mDullCard[k].postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDullCard[k].setVisibility(View.VISIBLE);
                                    }
                                },320);
                            }
                        }
                        break;
                }

            }else{
                // No deuce: a natural trip, named by rank[2].
                for(int k=0; k<5; k++){
                    final int i = k;
                    if(oldRank[i] != rank[2])
                        mDullCard[i].postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDullCard[i].setVisibility(View.VISIBLE);
                            }
                        },320);
                }
            }
            showWinnerBar(10);
        }else{
            // No paying hand. The bet already came off the credits in resetBoardValues.
            mFlashText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlashText.setText("You lost : Try again!");
                }
            },320);
        }

    }

    /**
     * Builds the same sorted arrays as calculateCredits and calls the hold routine for the family,
     * which holds the cards of any paying hand already dealt. autoHoldCard sets hold bars and
     * flags the way a manual tap does. A game outside the four lists holds nothing.
     */
    private void autoHold(int selectedGame) {
        System.arraycopy(rank , 0, oldRank, 0 , 5);
        Arrays.sort(rank);
        System.arraycopy(suit , 0, mTempSuit, 0 , 5);
        Arrays.sort(mTempSuit);

        switch (selectedGame){
            case Constants.GAME_96_JACKS_OR_BETTER:
            case Constants.GAME_85_JACKS_OR_BETTER:
            case Constants.GAME_TENS_OR_BETTER:
            case Constants.GAME_BONUS_DELUXE:
                autoHoldWinningBar9();
                break;
            case Constants.GAME_85_BONUS:
            case Constants.GAME_107_DOUBLE_BONUS:
            case Constants.GAME_95_TRIPLE_BONUS:
            case Constants.GAME_SUPER_DOUBLE_BONUS:
            case Constants.GAME_ACES_AND_FACES:
            case Constants.GAME_SUPER_ACES_POKER:
                autoHoldWinningBar11();
                break;
            case Constants.GAME_FULL_PAY_DEUCES:
            case Constants.GAME_1610_DEUCES:
            case Constants.GAME_LOOSE_DEUCES:
                autoHoldDeuces();
                break;
            case Constants.GAME_JOKER_POKER:
            case Constants.GAME_TWO_PAIR_JOKER_POKER:
            case Constants.GAME_DOUBLE_JOKER_POKER:
                autoHoldJokerPoker();
                break;
        }

    }
    /**
     * Holds a full five-card hand, only the matched ranks of quads, trips and two pair, and below
     * that the first pair in sorted order that pays in this game.
     */
    private void autoHoldWinningBar9() {
        // Complete five-card hands hold every slot.
        if(royalFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(straightFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(fourOfAKind()){
            // Example: 9,9,3,9,9 sorts to 3,9,9,9,9, rank[1] is 9, and every 9 is held while the 3
            // stays free to be replaced.
            for(int i=0; i<5;i++){
                if(oldRank[i] == rank[1])
                    autoHoldCard(i);
            }
        }else
        if(fullHouse()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(newFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(newStraight()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(threeOfAKind()){
            // rank[2] names the trip.
            for(int i=0; i<5;i++){
                if(oldRank[i] == rank[2])
                    autoHoldCard(i);
            }
        }else
        if(twoPair()){
            for(int i=0; i<5;i++){
                if((oldRank[i] == rank[1]) || (oldRank[i] == rank[3]))
                    autoHoldCard(i);
            }
        }else
            if((mSelectedGame == Constants.GAME_96_JACKS_OR_BETTER)
                    || (mSelectedGame == Constants.GAME_85_JACKS_OR_BETTER)
                    || (mSelectedGame == Constants.GAME_BONUS_DELUXE)){
            for(int i=1; i<5;i++){
                if(rank[i] == rank[i-1]){
                    // Jacks, queens, kings and aces (1) qualify; a lower pair is left unheld.
                    if((rank[i] == 11) || (rank[i] == 12) || (rank[i] == 13)|| (rank[i] == 1)){
                        for(int j=0; j<5; j++){
                            if(oldRank[j] == rank[i])
                                autoHoldCard(j);
                        }
                        break;
                    }
                }
            }
        }else
            if(mSelectedGame == Constants.GAME_TENS_OR_BETTER){
                // Tens or Better also holds a pair of tens.
                for(int i=1; i<5;i++){
                    if(rank[i] == rank[i-1]){
                        if((rank[i] == 10) || (rank[i] == 11) || (rank[i] == 12) || (rank[i] == 13)|| (rank[i] == 1)){
                            for(int j=0; j<5; j++){
                                if(oldRank[j] == rank[i])
                                    autoHoldCard(j);
                            }
                            break;
                        }
                    }
                }
            }
    }
    /**
     * Follows calculateWinningBar11Credits: royal, straight flush and four aces first, then the
     * game's quad tiers, each returning once held, then full house down to a pair of jacks or
     * better.
     */
    private void autoHoldWinningBar11() {
        if(royalFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
            if(straightFlush()){
                for(int i=0; i<5;i++)
                    autoHoldCard(i);
            }else
                if(fourOfAKindAces()){
                    for(int i=0; i<5;i++){
                        if(oldRank[i] == rank[1])
                            autoHoldCard(i);
                    }
                }else{
                // Super Double Bonus tiers: J-Q-K, then 2-4, then 5-10. Each holds the quad rank
                // and returns.
                if (mSelectedGame == Constants.GAME_SUPER_DOUBLE_BONUS) {
                    if(fourOfAKindJQK()){
                        for(int i=0; i<5;i++){
                            if(oldRank[i] == rank[1])
                                autoHoldCard(i);
                        }
                        return;
                    }else
                        if (fourOfAKind234()) {
                            for(int i=0; i<5;i++){
                                if(oldRank[i] == rank[1])
                                    autoHoldCard(i);
                            }
                            return;
                        }else
                            if (fourOfAKindFiveThruTen()) {
                                for(int i=0; i<5;i++){
                                    if(oldRank[i] == rank[1])
                                        autoHoldCard(i);
                                }
                                return;
                            }
                } else
                if (mSelectedGame == Constants.GAME_ACES_AND_FACES) {
                    // Aces and Faces splits the remaining quads into J-Q-K and 2 to 10.
                    if(fourOfAKindJQK()){
                        for(int i=0; i<5;i++){
                            if(oldRank[i] == rank[1])
                                autoHoldCard(i);
                        }
                        return;
                    }else
                    if(fourOfAKindTwoThruTen()){
                        for(int i=0; i<5;i++){
                            if(oldRank[i] == rank[1])
                                autoHoldCard(i);
                        }
                        return;
                    }
                }else if(((mSelectedGame == Constants.GAME_SUPER_ACES_POKER)
                        || (mSelectedGame == Constants.GAME_85_BONUS))
                        || ((mSelectedGame == Constants.GAME_107_DOUBLE_BONUS)
                        || (mSelectedGame == Constants.GAME_95_TRIPLE_BONUS))) {
                    // The other four bonus games split quads into 2-4 and 5-K.
                    if(fourOfAKind234()){
                        for(int i=0; i<5;i++){
                            if(oldRank[i] == rank[1])
                                autoHoldCard(i);
                        }
                        return;
                    }else
                    if(fourOfAKindFiveThruK()){
                        for(int i=0; i<5;i++){
                            if(oldRank[i] == rank[1])
                                autoHoldCard(i);
                        }
                        return;
                    }
                }
                // Reached only when no quad was held above.
                if(fullHouse()){
                    for(int i=0; i<5;i++)
                        autoHoldCard(i);
                }else
                    if(newFlush()){
                        for(int i=0; i<5;i++)
                            autoHoldCard(i);
                    }else
                        if(newStraight()){
                            for(int i=0; i<5;i++)
                                autoHoldCard(i);
                        }else
                            if(threeOfAKind()){
                                for(int i=0; i<5;i++){
                                    if(oldRank[i] == rank[2])
                                        autoHoldCard(i);
                                }
                            }else
                                if(twoPair()){
                                    for(int i=0; i<5;i++){
                                        if(oldRank[i] == rank[1] || oldRank[i] == rank[3] )
                                            autoHoldCard(i);
                                    }
                                }else
                                    if(!twoPair()){
                                        // Holds the first pair of jacks, queens, kings or aces in
                                        // sorted order.
                                        for(int i=1; i<5;i++){
                                            if(rank[i] == rank[i-1]){
                                                if((rank[i] == 11) || (rank[i] == 12) || (rank[i] == 13)|| (rank[i] == 1)){
                                                    for(int j=0; j<5; j++){
                                                        if(oldRank[j] == rank[i])
                                                            autoHoldCard(j);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                }
    }

    /**
     * Holds made hands in the same order as calculateJokerPokerCredits. Below a straight, the
     * joker three-of-a-kind hold returns at once. After a natural three-of-a-kind hold, the same
     * block goes on to the two-pair and kings-or-better checks.
     */
    private void autoHoldJokerPoker() {
        if(royalFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","royalFlush returned true for auto hold");
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
            if(wildRoyalFlush()){
                if(mDebugOn)
                    Log.d("PokerDebug","wildRoyalFlush returned true for auto hold");
                for(int i=0; i<5;i++)
                    autoHoldCard(i);
            }else
                if(fiveOfAKind()){
                    if(mDebugOn)
                        Log.d("PokerDebug","fiveOfAKind returned true for auto hold");
                    for(int i=0; i<5;i++)
                        autoHoldCard(i);
                }else
                    if(straightFlush()){
                        if(mDebugOn)
                            Log.d("PokerDebug","straightFlush returned true for auto hold");
                        for(int i=0; i<5;i++)
                            autoHoldCard(i);
                    }else
                        if(fourOfAKind()){
                            if(mDebugOn)
                                Log.d("PokerDebug","fourOfAKind returned true for auto hold");
                            for(int i=0; i<5;i++){
                                // Kickers are left free; the quad rank and the joker (14) are
                                // held.
                                if((oldRank[i] == rank[1]) || (oldRank[i] == 14))
                                    autoHoldCard(i);
                            }
                        }else
                            if(fullHouse()){
                                if(mDebugOn)
                                    Log.d("PokerDebug","fullHouse returned true for auto hold");
                                for(int i=0; i<5;i++)
                                    autoHoldCard(i);
                            }else
                                if(newFlush()){
                                    if(mDebugOn)
                                        Log.d("PokerDebug","flush returned true for auto hold");
                                    for(int i=0; i<5;i++)
                                        autoHoldCard(i);
                                }else
                                    if(newStraight()){
                                        if(mDebugOn)
                                            Log.d("PokerDebug","straight returned true for auto hold");
                                        for(int i=0; i<5;i++)
                                            autoHoldCard(i);
                                    }else{
                                        if((mSelectedGame == Constants.GAME_JOKER_POKER)
                                                || (mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER)
                                                || (mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)){
                                            if(mJokerPresent){
                                                for(int i=1; i<5;i++){
                                                    if(rank[i] == rank[i-1]){
                                                        if(rank[4] == 14){ // Joker present
                                                            for(int j=0; j<5; j++){
                                                                if((oldRank[j] == rank[i]) || (oldRank[j] == 14))
                                                                    autoHoldCard(j);
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }else{
                                                // Natural trip: index 2 lies inside any three
                                                // adjacent equal sorted ranks.
                                                if(((rank[0] == rank[1]) && (rank[1] == rank[2])) || ((rank[1] == rank[2]) && (rank[2] == rank[3])) || ((rank[2] == rank[3]) && (rank[3] == rank[4]))){
                                                    for(int k=0; k<5; k++){
                                                        if(oldRank[k] == rank[2])
                                                            autoHoldCard(k);
                                                    }
                                                }
                                            }
                                        }
                    // Two pair: the pairs at sorted indices 1 and 3 are held, plus the joker when
                    // it is present.
                    if(twoPair()){
                        if(mDebugOn)
                            Log.d("PokerDebug","two pair returned true for auto hold");
                        if(mJokerPresent){
                            for(int i=0; i<5;i++){
                                if((oldRank[i] == rank[1]) || (oldRank[i] == rank[3]) || (oldRank[i] == 14))
                                    autoHoldCard(i);
                            }
                        }else{
                            for(int i=0; i<5;i++){
                                if((oldRank[i] == rank[1]) || (oldRank[i] == rank[3]) )
                                    autoHoldCard(i);
                            }
                        }
                    }else
                        if(mSelectedGame == Constants.GAME_JOKER_POKER){
                            if(mJokerPresent){
                                if(mDebugOn)
                                    Log.d("PokerDebug","checking kings or better with joker for auto hold");
                                for(int i=0; i<5;i++){
                                    // With the joker, a single king or ace makes a paying pair, so
                                    // the first one in sorted order is held with the joker. Aces
                                    // sort first as 1, so an ace is chosen before a king.
                                    if(((rank[i] == 13) || (rank[i] == 1)) && (rank[4] == 14)){
                                        for(int j=0; j<5; j++){
                                            if((oldRank[j] == rank[i]) || (oldRank[j] == 14))
                                                autoHoldCard(j);
                                        }
                                        break;
                                    }
                                }
                            }else{
                                if(mDebugOn)
                                    Log.d("PokerDebug","checking kings or better without joker for auto hold");
                                for(int i=1; i<5;i++){
                                    if(rank[i] == rank[i-1]){
                                        if((rank[i] == 13) || (rank[i] == 1)){
                                            for(int j=0; j<5; j++){
                                                if(oldRank[j] == rank[i])
                                                    autoHoldCard(j);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                                    }
    }

    /**
     * Follows calculateDeucesCredits. Complete hands are held whole, four deuces keeps only the
     * deuces, and four or three of a kind hold the cards picked by mDeucesCount, as in the dimming
     * code.
     */
    private void autoHoldDeuces() {

        // -- Begin auto hold
        if (royalFlush()) {
            if (mDebugOn) Log.d("Ramesh", "royalFlush returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (fourDeuces()) {
            if (mDebugOn) Log.d("Ramesh", "fourDeuces returned true for auto hold");
            // Only the deuces are held, and the fifth card is drawn again.
            for (int i = 0; i < 5; i++) {
                if (oldRank[i] == 2)
                    autoHoldCard(i);
            }
        } else if (wildRoyalFlush()) {
            if (mDebugOn) Log.d("Ramesh", "wildRoyalFlush returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (fiveOfAKind()) {
            if (mDebugOn) Log.d("Ramesh", "fiveOfAKind returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (straightFlush()) {
            if (mDebugOn) Log.d("Ramesh", "straightFlush returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (fourOfAKind()) {
            if (mDebugOn) Log.d("Ramesh", "fourOfAKind returned true for auto hold");
            switch (mDeucesCount) {
                case 1:
                    // One deuce: the trip rank at sorted index 2 and the deuce.
                    for (int i = 0; i < 5; i++) {
                        if (oldRank[i] == rank[2] || oldRank[i] == 2)
                            autoHoldCard(i);
                    }
                    break;
                case 2:
                    // Two deuces: the loop meets the deuce pair and the natural pair and holds
                    // their slots along with every deuce.
                    for (int i = 1; i < 5; i++)
                        if (rank[i] == rank[i - 1])
                            for (int j = 0; j < 5; j++) {
                                if (oldRank[j] == rank[i] || oldRank[j] == 2)
                                    autoHoldCard(j);
                            }
                    break;
                case 3:
                    // Three deuces: they are held (rank[2] is 2) together with the first other
                    // card in screen order.
                    int mTempCount1 = 0;
                    for (int i = 0; i < 5; i++) {
                        if (oldRank[i] == rank[2])
                            autoHoldCard(i);
                        else if (mTempCount1 == 0) {
                            autoHoldCard(i);
                            mTempCount1++;
                        }
                    }
                    break;
            }
        } else if (fullHouse()) {
            if (mDebugOn) Log.d("Ramesh", "fullHouse returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (newFlush()) {
            if (mDebugOn) Log.d("Ramesh", "flush returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (newStraight()) {
            if (mDebugOn) Log.d("Ramesh", "straight returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (threeOfAKind()) {
            if (mDebugOn) Log.d("Ramesh", "threeOfAKind returned true for auto hold");
            if (mDeucesCount > 0) {
                switch (mDeucesCount) {
                    case 1:
                        // One deuce with a natural pair: the pair rank and the deuce.
                        for (int i = 1; i < 5; i++) {
                            if (rank[i] == rank[i - 1]) {
                                for (int j = 0; j < 5; j++) {
                                    if (oldRank[j] == rank[i] || oldRank[j] == 2)
                                        autoHoldCard(j);
                                }
                            }
                        }
                        break;
                    case 2:
                        // Two deuces: the deuces and the first other card in screen order.
                        int mTempCount1 = 0;
                        for (int i = 1; i < 5; i++) {
                            if (rank[i] == rank[i - 1]) {
                                for (int j = 0; j < 5; j++) {
                                    if (oldRank[j] == rank[i] || oldRank[j] == 2)
                                        autoHoldCard(j);
                                    else if (mTempCount1 == 0) {
                                        autoHoldCard(j);
                                        mTempCount1++;
                                    }
                                }
                            }
                        }
                        break;
                }
            } else {
                // Only the trip rank, at sorted index 2, is held.
                for (int i = 0; i < 5; i++)
                    if (oldRank[i] == rank[2] || oldRank[i] == 2)
                        autoHoldCard(i);
            }
        }
    }

    //##################### WINNING CHECKS ######################

    private boolean royalFlush() {
        // Aces sort first, so A,10,J,Q,K reads 1,10,11,12,13. A deuce (2) or a joker (14) breaks
        // this pattern, so only a natural royal passes.
        return newFlush() && rank[0] == 1 && rank[1] == 10 && rank[2] == 11 && rank[3] == 12 && rank[4] == 13;
    }

    // Wild royal flush
    private boolean wildRoyalFlush() {
        // Joker form: each of the four naturals sits in a royal position that allows the rank with
        // or without the missing card, and the joker sorts last as 14; newFlush leaves the joker's
        // suit out. Example: 1,10,11,13,14 lacks the queen and passes. Deuces form: deuces sort
        // between an ace and the tens, so each position also accepts 2, and the suit test allows
        // one to four SUITWILD entries at the end of mTempSuit. Example: 1,2,11,12,13 with suits
        // h,h,h,h,wild.
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)
            return mJokerPresent && (rank[0] == 1 || rank[0] == 10) &&
                    (rank[1] == 10 || rank[1] == 11) && (rank[2] == 11 || rank[2] == 12) &&
                    (rank[3] == 12 || rank[3] == 13) && rank[4] == 14 && newFlush();
        else if (mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
                || mSelectedGame == Constants.GAME_1610_DEUCES
                || mSelectedGame == Constants.GAME_LOOSE_DEUCES)
            return mDeucesCount > 0 && (rank[0] == 1 || rank[0] == 2) &&
                    (rank[1] == 10 || rank[1] == 2) && (rank[2] == 10 || rank[2] == 11 || rank[2] == 2) &&
                    (rank[3] == 10 || rank[3] == 11 || rank[3] == 12 || rank[3] == 2) &&
                    (rank[4] == 10 || rank[4] == 11 || rank[4] == 12 || rank[4] == 13 || rank[4] == 2) &&
                    ((mTempSuit[0] == mTempSuit[1] && mTempSuit[0] == mTempSuit[2] && mTempSuit[0] == mTempSuit[3] && mTempSuit[4] == SUITWILD) ||
                            (mTempSuit[0] == mTempSuit[1] && mTempSuit[0] == mTempSuit[2] && mTempSuit[3] == SUITWILD && mTempSuit[4] == SUITWILD) ||
                            (mTempSuit[0] == mTempSuit[1] && mTempSuit[2] == SUITWILD && mTempSuit[3] == SUITWILD && mTempSuit[4] == SUITWILD) ||
                            (mTempSuit[1] == SUITWILD && mTempSuit[2] == SUITWILD && mTempSuit[3] == SUITWILD && mTempSuit[4] == SUITWILD));
        else
            return false;
    }

    /**
     * Four deuces sort to 2,2,2,2,x, or to 1,2,2,2,2 when the fifth card is an ace.
     */
    private boolean fourDeuces() {
        return (mDeucesCount > 0) && ((rank[0] == 1 && rank[1] == 2 && rank[2] == 2 && rank[3] == 2 && rank[4] == 2) ||
                (rank[0] == 2 && rank[1] == 2 && rank[2] == 2 && rank[3] == 2));
    }

    /**
     * Joker form: four equal naturals, then the joker. Deuces form: if an ace leads, the rest must
     * be aces then deuces ending in a deuce, e.g. 1,1,1,2,2; otherwise deuces lead and the top
     * cards match, e.g. 2,2,8,8,8.
     */
    private boolean fiveOfAKind() {
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)
            return mJokerPresent && rank[1] == rank[0] && rank[2] == rank[0] && rank[3] == rank[0] && rank[4] == 14;
        else if (mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
                || mSelectedGame == Constants.GAME_1610_DEUCES
                || mSelectedGame == Constants.GAME_LOOSE_DEUCES)
            return mDeucesCount > 0 && (rank[0] == 1 ? (rank[1] == 1
                    && (rank[2] == 1 || rank[2] == 2) && (rank[3] == 1 || rank[3] == 2) && rank[4] == 2)
                    : (rank[0] == 2 && rank[3] == rank[4] && (rank[2] == rank[4] || rank[2] == 2)
                    && (rank[1] == rank[4] || rank[1] == 2)));
        else
            return false;
    }

    private boolean straightFlush() {
        // Both checks read the same sorted arrays, so a wild card can fill the straight and the
        // flush at the same time.
        return newFlush() && newStraight();
    }

    /**
     * Joker games: three equal naturals plus the joker, or a natural four when no joker is
     * present. Deuces games: one deuce needs a natural trip; two deuces need two adjacent pairs,
     * one of them the deuces, e.g. 2,2,5,5,9; three deuces always make four. Other games: a
     * natural four covering sorted indices 1 to 3.
     */
    private boolean fourOfAKind() {
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER) {
            if (mJokerPresent)
                return rank[1] == rank[2] && rank[4] == 14
                        && (rank[2] == rank[3] || rank[2] == rank[0]);
            else if (rank[1] == rank[2] && rank[2] == rank[3] && (rank[3] == rank[4] || rank[3] == rank[0]))
                return true;
        } else if (mDeucesCount > 0) {
            switch (mDeucesCount) {
                case 1:
                    if ((rank[0] == rank[1] && rank[1] == rank[2]) ||
                            (rank[1] == rank[2] && rank[2] == rank[3]) ||
                            (rank[2] == rank[3] && rank[3] == rank[4]))
                        return true;
                    break;
                case 2:
                    if ((rank[1] == rank[2] && rank[3] == rank[4]) ||
                            (rank[0] == rank[1] && rank[3] == rank[4]) ||
                            (rank[0] == rank[1] && rank[2] == rank[3]))
                        return true;
                    break;
                case 3:
                    return true;
            }
        } else if (rank[1] == rank[2] && rank[2] == rank[3] && (rank[3] == rank[4] || rank[3] == rank[0])) {
            return true;
        }
        return false;
    }

    // Four aces
    private boolean fourOfAKindAces() {
        // Four aces read 1,1,1,1,x, which the rank[0] alternative covers.
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] == 1 && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four jacks, queens or kings
    private boolean fourOfAKindJQK() {
        return rank[1] == rank[2] && rank[2] == rank[3] && (rank[2] == 11 || rank[2] == 12 || rank[2] == 13)
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four twos, threes or fours
    private boolean fourOfAKind234() {
        return rank[1] == rank[2] && rank[2] == rank[3] && (rank[2] == 2 || rank[2] == 3 || rank[2] == 4)
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four of a kind, twos through tens
    private boolean fourOfAKindTwoThruTen() {
        // The middle rank must be from 2 to 10 inclusive; aces (1) fail the > 1 test.
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 1 && rank[2] < 11
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four of a kind, fives through kings
    private boolean fourOfAKindFiveThruK() {
        // The middle rank must be from 5 to 13, so kings count and aces (1) do not.
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 4 && rank[2] < 14
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four of a kind, fives through tens
    private boolean fourOfAKindFiveThruTen() {
        // The middle rank must be from 5 to 10 inclusive.
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 4 && rank[2] < 11
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    /**
     * Joker form: two natural pairs plus the joker. One deuce: two natural pairs, e.g. 2,5,5,9,9
     * or 1,1,2,9,9. Otherwise a natural trip and pair in either order, e.g. 3,3,9,9,9 or
     * 3,3,3,9,9.
     */
    private boolean fullHouse() {
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER) {
            if (mJokerPresent)
                return rank[0] == rank[1] && rank[2] == rank[3] && rank[4] == 14;
            return (rank[0] == rank[1] && rank[2] == rank[3] && rank[3] == rank[4]) ||
                    (rank[0] == rank[1] && rank[1] == rank[2] && rank[3] == rank[4]);
        } else if (mDeucesCount == 1)
            return (rank[1] == rank[2] && rank[3] == rank[4]) || (rank[0] == rank[1] && rank[3] == rank[4]);
        else
            return (rank[0] == rank[1] && rank[2] == rank[3] && rank[3] == rank[4]) ||
                    (rank[0] == rank[1] && rank[1] == rank[2] && rank[3] == rank[4]);
    }

    // Flush check
    private boolean newFlush() {
        // mTempSuit is sorted ascending and the joker and wild suits have the largest codes, so
        // wild cards sit at the end. offSet is 1 plus the number of wild cards, which limits the
        // loop to adjacent natural suits. Example: one deuce with suits 2,2,2,2,5 compares indices
        // 0 to 3 only, all equal, so the hand is a flush.
        int offSet = 1;
        if (mJokerPresent)
            offSet++;
        else if (mDeucesCount > 0)
            offSet += mDeucesCount;

        for (int i = 0; i < mTempSuit.length - offSet; i++)
            if (mTempSuit[i + 1] - mTempSuit[i] > 0) {
                return false;
            }
        return true;
    }

    // Straight check
    private boolean newStraight() {
        int diff = 1, offSet = 1;
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER) {
            // With the joker, a gap may be up to 2 and the joker slot is left out, but the gaps
            // must still add up to less than 5, so only one hole is filled. Example: 3,4,6,7,14
            // has gaps 1,2,1 adding to 4, a straight; 3,5,7,8,14 adds to 5 and fails.
            if (mJokerPresent) {
                diff++;
                offSet++;
            }
            boolean startLow = true;
            int sumOfDiff = 0;
            for (int i = 0; i < rank.length - offSet; i++) {
                sumOfDiff += rank[i + 1] - rank[i];
                if (rank[i + 1] - rank[i] > diff || rank[i + 1] - rank[i] == 0) {
                    startLow = false;
                    break;
                }
            }
            // Ace-high straight: the ace sorts first as 1, so A,10,J,Q,K, or the ace, the joker and
            // three of 10..K, is accepted when the other cards are distinct and 10 or higher.
            if (!startLow && rank[0] == 1 && rank[1] >= 10) {
                for (int i = 1; i < rank.length - offSet; i++)
                    if (rank[i + 1] - rank[i] == 0)
                        return false;
                return true;
            }
            return startLow && sumOfDiff < 5 ? true : false;
        } else if (mDeucesCount > 0) {
            // Naturals are compared from startingPoint, which skips the leading deuces unless an
            // ace leads. Each gap may be up to mDeucesCount + 1, and the gaps must add up to less
            // than 5. Example with one deuce: 2,5,6,7,9 starts at index 1 with gaps 1,1,2 adding
            // to 4, a straight with the deuce as 8.
            boolean startLow;
            int sumOfDiff = 0;
            int startingPoint;
            if (rank[0] == 1) startingPoint = 0;
            else startingPoint = mDeucesCount;
            startLow = true;
            for (int i = startingPoint; i < rank.length - 1; i++) {
                sumOfDiff += rank[i + 1] - rank[i];
                if (rank[i + 1] - rank[i] > mDeucesCount + 1 || (rank[i + 1] - rank[i] == 0 && mDeucesCount == 1)) {
                    startLow = false;
                    break;
                }
            }
            // Ace-high straight: the ace sorts first as 1, so A,2,J,Q,K is accepted, the deuce
            // standing for 10, when the cards after the deuces are distinct and 10 or higher.
            if (!startLow && rank[0] == 1 && rank[mDeucesCount + 1] >= 10) {
                for (int i = mDeucesCount + 1; i < rank.length - 1; i++)
                    if (rank[i + 1] - rank[i] == 0)
                        return false;
                return true;
            }
            return startLow && sumOfDiff < 5 ? true : false;
        } else {
            // A plain straight needs every gap to be exactly 1. The second pass accepts ace-high:
            // 1,10,11,12,13 fails the first loop at 1 to 10, then passes the check from index 1.
            boolean isStraight = true;
            for (int i = 0; i < rank.length - offSet; i++) {
                if (rank[i + 1] - rank[i] > 1 || rank[i + 1] - rank[i] == 0) {
                    isStraight = false;
                    break;
                }
            }
            if (!isStraight && rank[1] == 10 && rank[0] == 1) {
                isStraight = true;
                for (int i = 1; i < rank.length - offSet; i++) {
                    if (rank[i + 1] - rank[i] > 1 || rank[i + 1] - rank[i] == 0)
                        return false;
                }
            }
            return isStraight;
        }
    }

    /**
     * With one or two deuces, any adjacent equal pair in the sorted ranks is enough; with two
     * deuces the deuces form that pair themselves. Three or more deuces return false here, because
     * fourOfAKind or fourDeuces match those hands earlier.
     */
    private boolean threeOfAKind() {
        if (mDeucesCount > 0) {
            switch (mDeucesCount) {
                case 1:
                    for (int i = 1; i < 5; i++)
                        if (rank[i] == rank[i - 1]) return true;
                    break;
                case 2:
                    for (int i = 1; i < 5; i++)
                        if (rank[i] == rank[i - 1]) return true;
                    break;
            }
            return false;
        } else return (rank[0] == rank[1] && rank[1] == rank[2]) ||
                (rank[1] == rank[2] && rank[2] == rank[3]) ||
                (rank[2] == rank[3] && rank[3] == rank[4]);
    }

    // Check for 2-pair
    private boolean twoPair() {
        // The sorted two-pair patterns are abbcc, aabcc and aabbc. In joker games with the joker
        // present, one natural pair plus the joker in the last slot also matches.
        if (mSelectedGame == Constants.GAME_JOKER_POKER
                || mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
                || mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER) {
            if (mJokerPresent) {
                return (rank[1] == rank[2] && rank[4] == 14) || (rank[2] == rank[3] && rank[4] == 14)
                        || (rank[0] == rank[1] && rank[4] == 14);
            }
            return (rank[1] == rank[2] && rank[3] == rank[4]) || (rank[0] == rank[1] && rank[3] == rank[4])
                    || (rank[0] == rank[1] && rank[2] == rank[3]);
        } else {
            return (rank[1] == rank[2] && rank[3] == rank[4]) || (rank[0] == rank[1] && rank[3] == rank[4])
                    || (rank[0] == rank[1] && rank[2] == rank[3]);
        }
    }

    // Is there a pair of jacks, queens, kings or aces
    private boolean jacksOrBetter() {
        // Pays 5 per coin for the first pair of jacks or better in sorted order, dims the other
        // slots, shows the pair bar for the family and returns whether it paid. isPaid keeps a
        // second pair from paying again. Callers use the return value as a test and rely on the
        // side effects for payment.
        boolean isPaid = false;
        for (int i = 1; i < 5; i++) {
            if (rank[i] == rank[i - 1]) {

                if ((rank[i] == 11 || rank[i] == 12 || rank[i] == 13 || rank[i] == 1) && !isPaid) {
                    mPaidValue = 5 * mBetValue;

                    // Dull the rest of the cards
                    for (int k = 0; k < 5; k++) {
                        final int j = k;
                        if (oldRank[j] != rank[i])
                            mDullCard[j].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[j].setVisibility(View.VISIBLE);
                                }
                            }, 320L);
                    }

                    switch (mSelectedGame) {
                        case Constants.GAME_96_JACKS_OR_BETTER:
                        case Constants.GAME_85_JACKS_OR_BETTER:
                        case Constants.GAME_TENS_OR_BETTER:
                        case Constants.GAME_BONUS_DELUXE:
                            showWinnerBar(9);
                            break;
                        case Constants.GAME_85_BONUS:
                        case Constants.GAME_107_DOUBLE_BONUS:
                        case Constants.GAME_95_TRIPLE_BONUS:
                        case Constants.GAME_ACES_AND_FACES:
                        case Constants.GAME_SUPER_ACES_POKER:
                            showWinnerBar(11);
                            break;
                        case Constants.GAME_SUPER_DOUBLE_BONUS:
                            showWinnerBar(12);
                            break;
                    }

                    isPaid = true;
                }
            }
        }
        return isPaid;
    }

    /**
     * With the joker, any king or ace pairs with it, and aces sort first, so an ace is chosen
     * before a king. Without the joker a natural pair of kings or aces is needed. Both cases pay 5
     * per coin and show bar 11.
     */
    private boolean kingsOrBetter() {
        boolean isPaid = false;

        if (mJokerPresent) {
            for (int i = 0; i < 5; i++) {
                if ((rank[i] == 13 || rank[i] == 1) && rank[4] == 14 && !isPaid) {
                    mPaidValue = 5 * mBetValue;

                    // Dull the rest of the cards
                    for (int k = 0; k < 5; k++) {
                        final int j = k;
                        if (oldRank[j] != rank[i] && oldRank[j] != 14)
                            mDullCard[j].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[j].setVisibility(View.VISIBLE);
                                }
                            }, 320L);
                    }
                    showWinnerBar(11);
                    isPaid = true;
                    break;
                }
            }
        } else {
            for (int i = 1; i < 5; i++) {
                if (rank[i] == rank[i - 1]
                        && (rank[i] == 13 || rank[i] == 1) && !isPaid) {
                    mPaidValue = 5 * mBetValue;

                    // Dull the rest of the cards
                    for (int k = 0; k < 5; k++) {
                        final int j = k;
                        if (oldRank[j] != rank[i])
                            mDullCard[j].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[j].setVisibility(View.VISIBLE);
                                }
                            }, 320L);
                    }
                    showWinnerBar(11);
                    isPaid = true;
                    break;
                }
            }
        }
        return isPaid;
    }

    /**
     * Works like jacksOrBetter with tens added. Only Tens or Better calls it, so the bar is 9.
     */
    private boolean tensOrBetter() {
        boolean isPaid = false;
        for (int i = 1; i < 5; i++) {
            if (rank[i] == rank[i - 1]) {

                // Check for Tens or better pairs and payout
                if ((rank[i] == 10 || rank[i] == 11 || rank[i] == 12 || rank[i] == 13 || rank[i] == 1)
                        && !isPaid) {
                    mPaidValue = 5 * mBetValue;

                    // Dull the rest of the cards
                    for (int k = 0; k < 5; k++) {
                        final int j = k;
                        if (oldRank[j] != rank[i])
                            mDullCard[j].postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDullCard[j].setVisibility(View.VISIBLE);
                                }
                            }, 320L);
                    }
                    showWinnerBar(9);
                    isPaid = true;
                    break;
                }
            }
        }
        return isPaid;
    }

    /**
     * The hold flag is set, but mHoldOnNextTap is toggled, so a second call on the same index
     * flips it back.
     */
    private void autoHoldCard(int cardIndex) {
        mHoldBar[cardIndex].setVisibility(View.VISIBLE);
        imgCardsHold[cardIndex] = true;
        mHoldOnNextTap[cardIndex] = !mHoldOnNextTap[cardIndex];
    }

    /**
     * Adds mPaidValue to the credits text and raises the highest win only when a paying hand lifts
     * credits above it. It then pushes achievements and shows the paid amount. Example: credits
     * 95, paid 25 and highest 100 give credits 120 and highest 120.
     */
    private void updateBoardValues() {
        mCreditsValue = Integer.parseInt(mCredits.getText().toString());
        mCreditsValue = mCreditsValue + mPaidValue;
        mCredits.setText(String.valueOf(mCreditsValue));
        mHighestWinValue = Integer.parseInt(mHighestWin.getText().toString());
        if (mPaidValue > 0 && (mCreditsValue > mHighestWinValue)) {
            mHighestWinValue = mCreditsValue;
            mHighestWin.setText(String.valueOf(mHighestWinValue));
        }
        pushAccomplishments();
        mPaid.setText(Integer.toString(mPaidValue));
    }

	/**
	 * Compares the dealer card in slot 1 with the picked card by rank, worked out from card codes
	 * as (code % 13) + 1, so an ace is 1. A higher pick doubles mPaidValue and offers another
	 * round, and a tie keeps the amount and offers another round. A lower pick loses the stake and
	 * brings back the normal screen. Each result appears after mDoubleUpAnimDuration. Example:
	 * dealer code 7 is rank 8 and a pick of code 48 is rank 10, so a win of 50 becomes 100.
	 */
	private void checkDoubleUpWinner() {
		if((mSelectedGame == Constants.GAME_JOKER_POKER
				|| mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
				|| mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)){
			if(imgCards[0] == 53){
				mDealerRank = 1;
			} else {
				mDealerRank = (imgCards[0] % 13) + 1;
			}
		}else if((mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
				|| mSelectedGame == Constants.GAME_1610_DEUCES
				|| mSelectedGame == Constants.GAME_LOOSE_DEUCES)){
			int mTempDealerRank = (imgCards[0] % 13)	+ 1;
			if (mTempDealerRank == 2) {
				mDealerRank = 1;
			} else {
				mDealerRank = mTempDealerRank;
			}
		}else{
			mDealerRank = (imgCards[0] % 13) + 1;
		}


		if((mSelectedGame == Constants.GAME_JOKER_POKER
				|| mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
				|| mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)){
			if(imgCards[mDoubleUpUserCard - 1] == 53){
				mUserRank = 1;
			} else {
				mUserRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
			}
		}else if((mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
				|| mSelectedGame == Constants.GAME_1610_DEUCES
				|| mSelectedGame == Constants.GAME_LOOSE_DEUCES)){
			int mTempUserRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
			if (mTempUserRank == 2) {
				mUserRank = 1;
			} else {
				mUserRank = mTempUserRank;
			}
		}else{
			mUserRank = (imgCards[mDoubleUpUserCard - 1] % 13) + 1;
		}
		// The player's rank 1 is raised to 14, above any dealer rank.
		if(mUserRank == 1){
			mUserRank = 14;
		}

		// On a win the doubled amount is shown and offered again through showDoubleUp; it is not
		// added to credits yet.
		if (mUserRank > mDealerRank) {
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
						vibr.vibrate(VIBRATE_TIME_MILLIS);

					showDoubleUp();

				}
			}, mDoubleUpAnimDuration);
		} else if (mUserRank == mDealerRank) {
			// On a tie mPaidValue is unchanged and the offer repeats.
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
						vibr.vibrate(VIBRATE_TIME_MILLIS);

					showDoubleUp();

				}
			}, mDoubleUpAnimDuration);
		} else {
			// On a loss the stake is cleared and the normal controls, score board and bet table
			// come back.
			mWinnerText.postDelayed(new Runnable() {

				public void run() {
					mWinnerText.clearAnimation();
					mWinnerText.setVisibility(View.INVISIBLE);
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

					// The message is set before mPaidValue is cleared, so it shows the amount
					// lost.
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

	/**
	 * Puts the preferred card back on both the card layer and the back layer of every slot.
	 */
	private void setDealCardImage() {

		for (int i = 0; i < 5; i++) {	
			mCard[i].setImageResource(mPrefCardbackId);
			mCardBack[i].setImageResource(mPrefCardbackId);

		}

	}

	/**
	 * Turns each card code into a rank, a suit, a drawable name and a resource id, and counts
	 * deuces. It then shows the hand for the current phase. A new deal reveals the cards one by
	 * one and makes them tappable, and a double-up deal shows only slot 1. A draw turns every card
	 * to its back and then reveals each one with taps disabled and hold bars restored.
	 */
	private void setCardImage() {


		// Cleared before the loop so it reflects only this hand.
		mJokerPresent = false;
		for (int i = 0; i < 5; i++) {
			if((mSelectedGame == Constants.GAME_JOKER_POKER
					|| mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
					|| mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)){
				if(imgCards[i] == 53){
					rank[i] = 14;
					mJokerPresent = true;
				} else {
					// Example: code 17 gives 17 % 13 + 1 = 5 and lies in 14-26, so it is the five
					// of diamonds, drawable d05d. Codes 13, 26, 39 and 52 give rank 1, the aces.
					rank[i] = (imgCards[i] % 13) + 1;
				}
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					suit[i] = SUITCLUBS;
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					suit[i] = SUITDIAMONDS;
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					suit[i] = SUITHEARTS;
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					suit[i] = SUITSPADES;
				} else if (imgCards[i] == 53){
					suit[i] = SUITJOKER;
				}

			}else if((mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
					|| mSelectedGame == Constants.GAME_1610_DEUCES
					|| mSelectedGame == Constants.GAME_LOOSE_DEUCES)){

				// In the deuces games a rank-2 card gets SUITWILD instead of its own suit, so
				// newFlush treats it as wild. Its own suit is used only in the range test that
				// names its wild drawable.
				rank[i] = (imgCards[i] % 13) + 1;
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					if (rank[i] == 2) {
						suit[i] = SUITWILD;
					} else {
						suit[i] = SUITCLUBS;
					}
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					if (rank[i] == 2) {
						suit[i] = SUITWILD;
					} else {
						suit[i] = SUITDIAMONDS;
					}
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					if (rank[i] == 2) {
						suit[i] = SUITWILD;
					} else {
						suit[i] = SUITHEARTS;
					}
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					if (rank[i] == 2) {
						suit[i] = SUITWILD;
					} else {
						suit[i] = SUITSPADES;
					}
				}
			}else{
				rank[i] = (imgCards[i] % 13) + 1;
				if (imgCards[i] >= 1 && imgCards[i] <= 13) {
					suit[i] = SUITCLUBS;
				} else if (imgCards[i] >= 14 && imgCards[i] <= 26) {
					suit[i] = SUITDIAMONDS;
				} else if (imgCards[i] >= 27 && imgCards[i] <= 39) {
					suit[i] = SUITHEARTS;
				} else if (imgCards[i] >= 40 && imgCards[i] <= 52) {
					suit[i] = SUITSPADES;
				} 
			}
		}
		// Reset on every call so a previous hand's count never carries into the checks.
		mDeucesCount = 0;
		if ((mSelectedGame == Constants.GAME_FULL_PAY_DEUCES
				|| mSelectedGame == Constants.GAME_1610_DEUCES
				|| mSelectedGame == Constants.GAME_LOOSE_DEUCES)) {
			for (int i = 0; i < 5; i++) {
				if (rank[i] == 2) {
					mDeucesCount++;
				}
			}
		}


		for (int i = 0; i < 5; i++) {
			switch (suit[i]) {
			case SUITCLUBS:
				if (rank[i] < 10) {
					// Ranks below 10 are zero-padded, so a name is a letter, two digits and a
					// letter: rank 1 of clubs is c01c and rank 12 of spades is s12s.
					mCardName = "c0" + rank[i] + "c";	
				} else {
					mCardName = "c" + rank[i] + "c";
				}	
				break;
			case SUITDIAMONDS:
				if (rank[i] < 10) {
					mCardName = "d0" + rank[i] + "d";
				} else {
					mCardName = "d" + rank[i] + "d";
				}		
				break;
			case SUITHEARTS:
				if (rank[i] < 10) {
					mCardName = "h0" + rank[i] + "h";
				} else {
					mCardName = "h" + rank[i] + "h";
				}	
				break;
			case SUITSPADES:
				if (rank[i] < 10) {
					mCardName = "s0" + rank[i] + "s";
				} else {
					mCardName = "s" + rank[i] + "s";
				}		
				break;
			case SUITJOKER:
				mCardName = "j" + rank[i] + "j";	
				break;
			// Only rank-2 cards get SUITWILD, so the rank here is always padded: code 27 becomes
			// h02hwild.
			case SUITWILD:	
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
			// getIdentifier returns 0 when no drawable has that name.
			imgResourceIds[i] = getResources().getIdentifier(mCardName,"drawable", PokerApplication.getContext().getPackageName());
		}

		if(isDeal) {
			if(mDoubleUp) {
				for (int i = 0; i < 5; i++) {
					// Double-up deal: only the dealer card in slot 1 is face up, and the others
					// show the back until cardClick reveals them.
					if(i == 0){
						mCard[i].setImageResource(imgResourceIds[i]); 
					}else{
						mCard[i].setImageResource(mPrefCardbackId);
					}
				}

			} else{
				for (int i = 0; i < 5; i++) {
					final int k = i;
					// Slot k appears after k * CARD_VISIBILITY_DELAY_FACTOR ms, so the cards
					// reveal left to right. The listener is attached here, so a card can be tapped
					// only after its reveal.
					mCard[i].postDelayed(new Runnable() {
						public void run() {
							mCard[k].setImageResource(imgResourceIds[k]); 
							mCard[k].setEnabled(true);
							mCard[k].setOnClickListener(cardClick);
						}
					}, k * Constants.CARD_VISIBILITY_DELAY_FACTOR);
				}
			}
		} else{
			// Draw: every slot turns to its back first, held ones included. Each reveal then shows
			// the card and disables it, so holds cannot change after the draw.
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
						// Held slots get back the hold bar that was hidden a moment earlier with
						// all the others.
						if (imgCardsHold[k]) {
							mHoldBar[k].setVisibility(View.VISIBLE);
						}
					}
				}, k * Constants.CARD_VISIBILITY_DELAY_FACTOR);
			}	
		}
	}

    /**
     * Fills imgCards. In double-up it builds a fresh 52-card list and deals a dealer card of rank
     * 4 to 9 with two lower and two higher cards. Otherwise it draws without replacement from
     * mCopyOfMaxCardNumberList for every slot that is not held. That list carries over from hand
     * to hand and is refilled only when fewer than five cards remain.
     */
    private void setRandomCardForSelectedGame(){
    	try{
    		// 52 cards by default and 53 for the joker games, which keep code 53 in the deck.
    		int numberOfCards = 52;	
    		if (mSelectedGame == Constants.GAME_JOKER_POKER
    				|| mSelectedGame == Constants.GAME_TWO_PAIR_JOKER_POKER
    				|| mSelectedGame == Constants.GAME_DOUBLE_JOKER_POKER)
    			numberOfCards = 53;
    		if (mRandom == null)
    			mRandom = new Random();    		
    		if (mDoubleUp) {
    			if (mCopyOfMaxCardNumberListDoubleUp.size() > 0)
    				mCopyOfMaxCardNumberListDoubleUp.removeAll(mCopyOfMaxCardNumberListDoubleUp);
    			mCopyOfMaxCardNumberListDoubleUp.addAll(mMaxCardNumberList);
    			// remove(int) removes by index, and index 52 holds 53, so the joker is never dealt
    			// in double-up.
    			mCopyOfMaxCardNumberListDoubleUp.remove(52);
    			int mCopyOfMaxCardNumberListDoubleUpSize = mCopyOfMaxCardNumberListDoubleUp.size(); 
    			int mDoubleUpRandomCardNo[] = new int[5];
    			for(int x=0;x<5;x++){   	   		
    				switch (x){
    					case 0:
    	    	    		boolean mFound = false;
    	    	    		while (!mFound){    	    	    			
    	    	    			mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListDoubleUpSize);
    	    	    		    int mRandomCardNo = mCopyOfMaxCardNumberListDoubleUp.get(mRandomNo);
    	    	    		    // The dealer card is limited to ranks 4 to 9 so that both lower
    	    	    		    // and higher cards exist. Ranks here are raw, with an ace counted
    	    	    		    // as 1.
    	    	    		    if (((mRandomCardNo % 13) + 1 > 3) && ((mRandomCardNo % 13) + 1 < 10)){
    	    	    		    	mFound = true;
	    	    		    	    mDoubleUpRandomCardNo[x] = mRandomCardNo;
    	    	    		    }else{
    	    	    		    	mFound = false; 	   	    		
    	    	    		    }
    	    	    		}  
        	    	    	break;
    					case 1:
    					case 2:
    	    	    		boolean mFound1 = false;
    	    	    		while (!mFound1){    	    	    			
    	    	    			mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListDoubleUpSize);
    	    	    		    int mRandomCardNo = mCopyOfMaxCardNumberListDoubleUp.get(mRandomNo);
    	    	    		    // Cards 1 and 2 must rank below the dealer card and cards 3 and 4
    	    	    		    // above it; a rejected draw simply tries again.
    	    	    		    if (((mRandomCardNo % 13) + 1 < (mDoubleUpRandomCardNo[0] % 13) + 1)){
    	    	    		    	mFound1 = true;
	    	    		    	    mDoubleUpRandomCardNo[x] = mRandomCardNo;
    	    	    		    }else{
    	    	    		    	mFound1 = false; 	   	    		
    	    	    		    }
    	    	    		}  
        	    	    	break;
        	    	    case 3:
        	    	    case 4:
    	    	    		boolean mFound2 = false;
    	    	    		while (!mFound2){    	    	    			
    	    	    			mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListDoubleUpSize);
    	    	    		    int mRandomCardNo = mCopyOfMaxCardNumberListDoubleUp.get(mRandomNo);
    	    	    		    if (((mRandomCardNo % 13) + 1 > (mDoubleUpRandomCardNo[0] % 13) + 1)){
    	    	    		    	mFound2 = true;
	    	    		    	    mDoubleUpRandomCardNo[x] = mRandomCardNo;
    	    	    		    }else{
    	    	    		    	mFound2 = false; 	   	    		
    	    	    		    }
    	    	    		}  
        	    	    	break;	
    				}
				    // mRandomNo still holds the index of the card just accepted, so this removes
				    // it and later slots cannot repeat it.
				    mCopyOfMaxCardNumberListDoubleUp.remove(mRandomNo);    	    		 
				    mCopyOfMaxCardNumberListDoubleUpSize = mCopyOfMaxCardNumberListDoubleUp.size();
    			}
    			
    	    	mRandomNo = 0;
            	// Slot 1 always gets the dealer card.
            	imgCards[0] = mDoubleUpRandomCardNo[0];
            	// A value from 1 to 4 picks one of four fixed layouts, and each places two lower
            	// and two higher cards in slots 2 to 5. Example: 2 gives lower, higher, higher,
            	// lower.
            	while (mRandomNo == 0)
            		mRandomNo = mRandom.nextInt(5); 
            	switch (mRandomNo){
            	case 1:
            		imgCards[1] = mDoubleUpRandomCardNo[4];
                	imgCards[2] = mDoubleUpRandomCardNo[1];
                	imgCards[3] = mDoubleUpRandomCardNo[2];
                	imgCards[4] = mDoubleUpRandomCardNo[3];
            	    break;
            	case 2:            	
            		imgCards[2] = mDoubleUpRandomCardNo[4];
                	imgCards[1] = mDoubleUpRandomCardNo[1];
                	imgCards[3] = mDoubleUpRandomCardNo[3];
                	imgCards[4] = mDoubleUpRandomCardNo[2];
            	    break;
            	case 3: 
            		imgCards[3] = mDoubleUpRandomCardNo[4];
                	imgCards[1] = mDoubleUpRandomCardNo[1];
                	imgCards[2] = mDoubleUpRandomCardNo[3];
                	imgCards[4] = mDoubleUpRandomCardNo[2];
            	    break;
            	case 4: 
            		imgCards[4] = mDoubleUpRandomCardNo[4];
                	imgCards[1] = mDoubleUpRandomCardNo[3];
                	imgCards[2] = mDoubleUpRandomCardNo[2];
                	imgCards[3] = mDoubleUpRandomCardNo[1];
            	    break;
				}
    		}else{
	    		// Refilling when fewer than five cards remain keeps enough cards for a draw that
	    		// replaces the whole hand.
	    		if (mCopyOfMaxCardNumberList.size() < 5){
	    			mCopyOfMaxCardNumberList.removeAll(mCopyOfMaxCardNumberList);
	    			mCopyOfMaxCardNumberList.addAll(mMaxCardNumberList);
	    			if (numberOfCards == 52){
	    				if (mCopyOfMaxCardNumberList.size() > 52)
	    		            mCopyOfMaxCardNumberList.remove(numberOfCards);	    				
	    			}
				    for (int x=0;x<5;x++){
				    	// The int is boxed, so indexOf searches by value. The removal then uses the
				    	// returned position, so no card of the hand on the table, held or discarded,
				    	// is dealt again.
				    	int index = mCopyOfMaxCardNumberList.indexOf(imgCards[x]);
				    	if (index >= 0)
				    	    mCopyOfMaxCardNumberList.remove(index);
				    }
	    		}
	    		// Until the first refill the list still holds code 53. For a 52-card game the size
	    		// check removes it once, at index 52.
	    		if (numberOfCards == 52){
					if (mCopyOfMaxCardNumberList.size() > 52)
			            mCopyOfMaxCardNumberList.remove(numberOfCards);	    				
				}
			    int mCopyOfMaxCardNumberListSize = mCopyOfMaxCardNumberList.size();
			    for (int x=0;x<5;x++){
			    	if (!imgCardsHold[x]){
			    		// Held slots keep their codes. Each draw removes the chosen card, and the
			    		// bound shrinks with the list. Example: 47 cards left and three unheld
			    		// slots leave 44.
			    		mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListSize);
			    		imgCards[x] = mCopyOfMaxCardNumberList.get(mRandomNo);
			    	    mCopyOfMaxCardNumberList.remove(mRandomNo);
			    	    mCopyOfMaxCardNumberListSize = mCopyOfMaxCardNumberList.size();
			    	}
			    }
    		}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	
    }    
    
    /**
     * Highlights the pay-table column for mBetBarNo and clears its neighbours. Value cell ids are
     * row + (bet + 1) * 15, so bet 3 highlights ids from 60 up and clears the bet-2 column from 45
     * up and the previous bet's column. For bet 1 it clears the column starting at 765 instead,
     * which is bet 765 / 15 - 1 = 50 under the same scheme.
     */
    @SuppressLint("NewApi")
	private void handleBetBar(int mBetBarNo){
    	for(int j=0;j<mSelectedGameHand.length;j++){	
			// setBackground exists only from Jelly Bean on, so older devices use the resource
			// setter.
			if (sdk_version < Build.VERSION_CODES.JELLY_BEAN)
				findViewById((mBetBarNo + 1) * 15 + j).setBackgroundResource(com.jalmelio.pokerlibrary.R.drawable.layered_background);
			else
				findViewById((mBetBarNo + 1) * 15 + j).setBackground(getResources().getDrawable(com.jalmelio.pokerlibrary.R.drawable.layered_background));
			if (mBetBarNo == 1)
				findViewById(765 + j).setBackgroundColor(Color.TRANSPARENT);
			else				
				findViewById(mBetBarNo * 15 + j).setBackgroundColor(Color.TRANSPARENT);
			if (mOldBetValue > 0)
				findViewById((mOldBetValue + 1) * 15  + j).setBackgroundColor(Color.TRANSPARENT);
    	}				    	
		// The scroll is posted so it runs once the views have positions. Bets 1 and 2 keep the
		// table at the left edge.
		final View view = findViewById((mBetValue + 1) * 15);
		mHorizontalScrollView.post(new Runnable() { 
		     @Override
		     public void run() { 
		 		if (mBetValue > 2)
					mHorizontalScrollView.smoothScrollTo((view.getLeft()+view.getRight())/2 - view.getWidth(), 0); 
		 		else
		 			mHorizontalScrollView.smoothScrollTo(0, 0); 
		     } 
		}); 			
    }

	/**
	 * clearAnimation comes first so a view that is already blinking starts again. The animation is
	 * built here if it does not exist yet.
	 */
	private void blink(View view){	
		try{
   		    if (blinkAnimation == null)				
		        setBlinkAnimation();
		    view.clearAnimation();
		    view.startAnimation(blinkAnimation);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Bar numbers are 1-based pay-table rows, and label row ids are 10000 + row. Bar 0 clears all
	 * highlights at once. Any other bar shows after 650 ms: its row blinks, the win amount and
	 * hand name appear, the phone vibrates if enabled, and the win is then either added to credits
	 * by updateBoardValues or kept for double-up by showDoubleUp.
	 */
	private void showWinnerBar(final int mWinnerBarNo){
		if (mWinnerBarNo == 0){
			for (int x=0;x<mSelectedGameHand.length;x++){
				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
				mBetTableRowLabel.setBackgroundColor(Color.TRANSPARENT);
				mBetTableRowLabel.clearAnimation();
			}			
		}else{
	        mWinnerText.postDelayed(new Runnable() {
	            @Override
	            @SuppressLint("NewApi")
				public void run() {  
		    		// The winning row blinks and every other row loses its highlight.
		    		for (int x=0;x<mSelectedGameHand.length;x++){
		    			if (mWinnerBarNo == (x + 1)){			

		    				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
		    				blink(mBetTableRowLabel);
		    			}else{
		    				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
		    				mBetTableRowLabel.setBackgroundColor(Color.TRANSPARENT);
		    				mBetTableRowLabel.clearAnimation();
		    			}
		    		}
		    		mWinnerText.setVisibility(View.VISIBLE);
		    		blink(mWinnerText);
			        // The amount shown is mPaidValue as it stands when the runnable runs, after
			        // the evaluator has set it.
			        mWinnerText.setText(getApplicationContext().getResources().getString(com.jalmelio.pokerlibrary.R.string.you_won) + mPaidValue);
				    // The hand name depends on both the bar number and the game, so it must match
				    // the bar the evaluator passed. For example, bar 4 is Full House in Jacks or
				    // Better but Five of a Kind in the deuces games.
				    switch (mWinnerBarNo){
				    case 1:
					    mFlashText.setText("You Won : Royal Flush");
					    break;
				    case 2:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_BONUS_DELUXE:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Straight Flush");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Wild Royal Flush");
					    	break;
				    	}
					    break;
				    case 3:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Four of a Kind(Aces)");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Four Deuces");
					    	break;
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Five of a Kind");
					    	break;
				    	}
					    break;
				    case 4:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Four of a Kind(2-4)");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
						    mFlashText.setText("You Won : Four of a Kind(J,Q,K)");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Five of a Kind");
					    	break;
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
					    	mFlashText.setText("You Won : Straight Flush");
					    	break;
				    	}
					    break;
				    case 5:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Four of a Kind(5-K)");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Four of a Kind(2-4)");
					    	break;
					    case Constants.GAME_ACES_AND_FACES:
						    mFlashText.setText("You Won : Four of a Kind(2-10)");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Straight Flush");
					    	break;		    	
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;		    	
				    	}
					    break;
				    case 6:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Four of a Kind(5-10)");
					    	break;
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case Constants.GAME_SUPER_ACES_POKER:
					    case Constants.GAME_ACES_AND_FACES:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;	
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Full House");
					    	break;		    	
				    	}
					    break;
				    case 7:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Full House");
					    	break;	
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Full House");
					    	break;	
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Flush");
					    	break;		    	
					    }
					    break;
				    case 8:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_TENS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Two Pair");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Flush");
					    	break;		
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Flush");
					    	break;	
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Straight");
					    	break;		    	
					    }
					    break;
				    case 9:
				    	switch (mSelectedGame){
					    case Constants.GAME_96_JACKS_OR_BETTER:
					    case Constants.GAME_85_JACKS_OR_BETTER:
					    case Constants.GAME_BONUS_DELUXE:
						    mFlashText.setText("You Won : Pair - Jacks or Better");
					    	break;
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Straight");
					    	break;	
					    case Constants.GAME_TENS_OR_BETTER:
						    mFlashText.setText("You Won : Pair - Tens or Better");
					    	break;
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;		    	
					    }
					    break;
				    case 10:
				    	switch (mSelectedGame){
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
					    case Constants.GAME_FULL_PAY_DEUCES:
					    case Constants.GAME_1610_DEUCES:
					    case Constants.GAME_LOOSE_DEUCES:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;		
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
					    case Constants.GAME_JOKER_POKER:
					    case Constants.GAME_TWO_PAIR_JOKER_POKER:
					    case Constants.GAME_DOUBLE_JOKER_POKER:
						    mFlashText.setText("You Won : Two Pair");
					    	break;
					    }
					    break;
				    case 11:
				    	switch (mSelectedGame){
					    case Constants.GAME_95_TRIPLE_BONUS:
					    case Constants.GAME_85_BONUS:
					    case Constants.GAME_107_DOUBLE_BONUS:
					    case Constants.GAME_ACES_AND_FACES:
					    case Constants.GAME_SUPER_ACES_POKER:
						    mFlashText.setText("You Won : Jacks or Better");
					    	break;		
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Two Pair");
					    	break;		
					    case Constants.GAME_JOKER_POKER:
						    mFlashText.setText("You Won : Kings or Better");
					    	break;		    	
					    }
					    break;
				    case 12:
				    	switch (mSelectedGame){
					    case Constants.GAME_SUPER_DOUBLE_BONUS:
						    mFlashText.setText("You Won : Jacks or Better");
					    	break;		    	
					   }
					   break;
				    }				        
			        // After the labels the phone may vibrate. Then showDoubleUp keeps the win out
			        // of credits when the double-up option is on, and updateBoardValues adds it
			        // otherwise.
			        if (mVibrateFlag)
		                vibr.vibrate(VIBRATE_TIME_MILLIS);		        			    	
		    	    if (mDoubleUpFlag)
		    	    	showDoubleUp();
		    	    else	
		    	        updateBoardValues();	    	
	            }
	        }, 650);  			
			
		}
    }

	/**
	 * Replaces the normal controls with the double-up offer. The win stays in mPaidValue and
	 * reaches credits only when No is pressed. Example: a win of 40 offers 40 now or 80 on a
	 * correct pick.
	 */
	private void showDoubleUp() {
		// Show yes and no buttons which would have been hidden before
		mYes.setVisibility(View.VISIBLE);
		mNo.setVisibility(View.VISIBLE);

		// enable yes and no buttons after hidden earlier
		mYes.setEnabled(true);
		mNo.setEnabled(true);

		// hide score board
		mScoreBoardLayout.setVisibility(View.INVISIBLE);

		// show you can win/double up text which would have been hidden before
		// and blink it
		mYouCouldDoubleUpText.setVisibility(View.VISIBLE);
		mYouCouldDoubleUpText.setText(String.format(getResources().getString(
				R.string.you_could_doubleup), mPaidValue, mPaidValue * 2));

		// blink the text
		blink(mYouCouldDoubleUpText);

		// show play double up text which would have been hidden before and
		// blink it
		mDoubleUpText.setText(getResources().getString(R.string.playdoubleup));
		mDoubleUpText.setVisibility(View.VISIBLE);
		blink(mDoubleUpText);

		// Set yes button and no button to the default button background
		mYes.setBackgroundResource(R.drawable.btn);
		mNo.setBackgroundResource(R.drawable.btn);

		// Hide Bet buttons which were shown before
		mDollar.setVisibility(View.INVISIBLE);
		mStar.setVisibility(View.INVISIBLE);
		mDeal.setVisibility(View.INVISIBLE);

		// Hide Game Info and settings buttons which were shown before
		mGameInfo.setVisibility(View.INVISIBLE);
		mSettings.setVisibility(View.INVISIBLE);

		// Hide mDollarSymbol which was shown before
		mDollarSymbol.setVisibility(View.INVISIBLE);
		mStarSymbol.setVisibility(View.INVISIBLE);
		mInfoSymbol.setVisibility(View.INVISIBLE);
		mSettingsSymbol.setVisibility(View.INVISIBLE);
	}

	/**
	 * playing relevant sounds using mediaplayer
	 */
	private void playSound(int soundId) {
		// Creates a new MediaPlayer for each sound and releases it when playback completes.
		// MediaPlayer.create returns null when it cannot prepare the resource, and then nothing
		// plays.
		try {
			if (mSoundFlag) {
				MediaPlayer mMediaPlayer = MediaPlayer.create(getBaseContext(),
						soundId);
				if (mMediaPlayer != null) {
					mMediaPlayer.start();
					mMediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the preferences again on every return, so changes made in the settings screen take
	 * effect: sound, auto-hold, double-up, vibration, keep-screen-on, theme and card back. The
	 * theme is stored as a string and parsed to an int here.
	 */
	@Override
	public void onResume() {

		// Resume the Google AdMob banner
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

		// sound On or Off
		mSoundFlag = (mSharedPrefs.getBoolean("mSoundFlag", true));
		if (mSoundFlag)
			mSound.setBackgroundResource(R.drawable.volume_on);
		else
			mSound.setBackgroundResource(R.drawable.volume_off);

		// Read options from SharedPreferences
		mAutoHoldFlag = mSharedPrefs.getBoolean("autohold_checkbox", false);
		mDoubleUpFlag = mSharedPrefs.getBoolean("doubleup_checkbox", false);
		mVibrateFlag = mSharedPrefs.getBoolean("vibrate_checkbox", false);
		mScreenAwakeFlag = mSharedPrefs.getBoolean("screenawake_checkbox",
				false);

		// FLAG_KEEP_SCREEN_ON is added or cleared to match the preference on every resume.
		if (mScreenAwakeFlag)
			PokerPrimaryActivity.this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			PokerPrimaryActivity.this.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Update Theme and CardBack for Deal cards
		mTheme = Integer.parseInt(mSharedPrefs.getString("theme", "1"));
		mPrefCardback = mSharedPrefs.getString("cardback", "cardback");
		// getIdentifier returns 0 when the saved name matches no drawable.
		mPrefCardbackId = getResources().getIdentifier(mPrefCardback,
				"drawable",
				PokerApplication.getContext().getPackageName());

		// On the first resume the card backs are always set; on later ones they are redrawn only
		// when the chosen card back differs from the last one applied.
		mResumeCount++;

		// Cardback
		if (mResumeCount == 1) {
			mAppliedCardbackId = mPrefCardbackId;
			for (int i = 0; i < 5; i++)
				mCardBack[i].setImageResource(mPrefCardbackId);
		} else {
			if (mAppliedCardbackId != mPrefCardbackId) {
				for (int i = 0; i < 5; i++)
					mCardBack[i].setImageResource(mPrefCardbackId);
				mAppliedCardbackId = mPrefCardbackId;
			}
		}

		// Theme
		switch (mTheme) {
		case 1:
			mMainLayout.setBackgroundResource(R.drawable.chocolate);
			break;

		case 2:
			mMainLayout.setBackgroundResource(R.drawable.green);
			break;

		case 3:
			mMainLayout.setBackgroundResource(R.drawable.blue);
			break;
		default:
			mMainLayout.setBackgroundResource(R.drawable.chocolate);
			break;
		}

		if (mDollar.isEnabled())
			mDollar.setBackgroundResource(R.drawable.btn_selector);
		else
			mDollar.setBackgroundResource(R.drawable.btndisabled);

		if (mGameInfo.isEnabled())
			mGameInfo.setBackgroundResource(R.drawable.btn_selector);
		else
			mGameInfo.setBackgroundResource(R.drawable.btndisabled);

		mStar.setBackgroundResource(R.drawable.btn_selector);
		mDeal.setBackgroundResource(R.drawable.btn_selector);

		mGameInfo.setBackgroundResource(R.drawable.btn_selector);
		mSettings.setBackgroundResource(R.drawable.btn_selector);

		mYes.setBackgroundResource(R.drawable.btn_selector);
		mNo.setBackgroundResource(R.drawable.btn_selector);

		mDoubleUpText.setTextColor(getResources().getColor(R.color.chocolate));
	}

	/*
	 * onPause - Saves the sound flag, the Highest Win, Credits and Bet values
	 * in SharedPreferences.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		// Values are parsed from the TextViews, so the next launch restores whatever the board
		// showed.
		mEditor.putBoolean("mSoundFlag", mSoundFlag);
		// Saving latest Highest Win value and Credits value to show next time
		// till it gets overwritten
		mEditor.putLong("HighestWinValue",
				Long.parseLong(mHighestWin.getText().toString()));
		mEditor.putLong("CreditsValue",
				Long.parseLong(mCredits.getText().toString()));

		mEditor.putInt("BetValue", Integer.parseInt(mBet.getText().toString()));
		// commit writes synchronously, so the values are stored when onPause returns.
		mEditor.commit();
	}

	/*
	 * makeTextSwitcher - Create a TextSwitcher whose views are inflated from
	 * the text_view layout
	 */
	private TextSwitcher makeTextSwitcher(int mFlashTextId) {
		// The factory creates the children the switcher needs, and setText switches between them,
		// so setFactory must run before any setText.
		TextSwitcher flash_text = (TextSwitcher) findViewById(mFlashTextId);
		flash_text.setVisibility(View.VISIBLE);
		flash_text.setFactory(new ViewFactory() {

			@Override
			public View makeView() {

				LayoutInflater inflater = LayoutInflater
						.from(PokerPrimaryActivity.this);
				return inflater.inflate(R.layout.text_view, null);
			}
		});
		return flash_text;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * displayPayTable - Create Pay Table using dynamic table layout
	 */
	public void displayPayTable() {
		// used to avoid pay table cell duplication when user changes game
		// variation
		if (mBetTableFlag > 0) {
			mBetTableRowLabel.removeAllViews();
			mBetLayoutLabel.removeAllViews();
			mBetLayoutValue.removeAllViews();
		}
		mBetTableFlag++;

		// Builds one label row (id 10000 + i) and one value row (id 20000 + i) for each hand. Each
		// value cell shows payout times bet and gets id i + (bet + 1) * 15, which handleBetBar and
		// betColumnClick decode. These ids stay distinct only while a table has fewer than 15
		// rows.
		for (int j, i = 0; i < mSelectedGameHand.length; i++) {
			mBetTableRowLabel = new TableRow(this);
			mBetTableRowLabel.setId(i + 10000);
			mBetTableRowLabel.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mBetTableRowValue = new TableRow(this);
			mBetTableRowValue.setId(i + 20000);
			mBetTableRowValue.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			mRowColLabelText = new TextView(this);
			mRowColLabelText.setLayoutParams(new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// column
			mRowColLabelText.setText(mSelectedGameHand[i]);
			mRowColLabelText.setGravity(Gravity.LEFT);
			// Tables with more than 10 rows use the second text style for both labels and values.
			if (mSelectedGameHand.length <= 10)
				mRowColLabelText.setTextAppearance(this, R.style.tableTextStyle1);
			else
				mRowColLabelText.setTextAppearance(this, R.style.tableTextStyle2);
			mBetTableRowLabel.addView(mRowColLabelText);

			// For interval space between every row column
			int mSpacing = (int) ((3 * getResources().getDisplayMetrics().density) + 0.5f);
			mRowTextLayoutParams = new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mRowTextLayoutParams.setMargins(mSpacing, 0, mSpacing, 0);

			// One value cell for each bet from 1 to MAX_BET_VALUE.
			for (j = 0; j < Constants.MAX_BET_VALUE; j++) {
				mRowColValueText = new TextView(this);
				mRowColValueText.setId(i + (j + 1 + 1) * 15);
				mRowColValueText.setLayoutParams(mRowTextLayoutParams);
				// row
				mRowColValueText.setText(String.valueOf(mSelectedGamePayout[i]
						* (j + 1)));
				mRowColValueText.setGravity(Gravity.CENTER);
				mRowColValueText.setPadding(mSpacing, 0, mSpacing, 0);
				mRowColValueText.setOnClickListener(betColumnClick);
				if (mSelectedGameHand.length <= 10)
					mRowColValueText.setTextAppearance(this,
							R.style.tableTextStyle1);
				else
					mRowColValueText.setTextAppearance(this,
							R.style.tableTextStyle2);
				mBetTableRowValue.addView(mRowColValueText);
			}
			mBetLayoutLabel.addView(mBetTableRowLabel);
			mBetLayoutValue.addView(mBetTableRowValue);
		}

		// The method ends with a blank board: card backs, no holds, no dimming, zero paid and the
		// deal prompt.
		setDealCardImage();

		// mHoldOnNextTap is false here. The Deal handler sets every slot to true before play, so
		// the first tap holds.
		for (int i = 0; i < 5; i++) {
			mHoldOnNextTap[i] = false;
			imgCardsHold[i] = false;
			mHoldBar[i].setVisibility(View.INVISIBLE);
			mDullCard[i].setVisibility(View.INVISIBLE);
		}

		mPaid.setText(Integer.toString(0));
		mWinnerText.clearAnimation();
		mWinnerText.setVisibility(View.INVISIBLE);
		mFlashText.setText(PokerPrimaryActivity.this.getResources().getString(
				R.string.press_deal_to_play));

	}
	

	/**
	 * Restores the saved bet, 1 by default, and shows credits and highest win from the fields
	 * loaded in onCreate. handleBetBar needs the cells that displayPayTable built. mOldBetValue is
	 * still 0 on the first call, so no previous column is cleared.
	 */
	private void resumeBoardValues() {
		mBetValue = mSharedPrefs.getInt("BetValue", 1);
		mCredits.setText(String.valueOf(mCreditsValue));
		mHighestWin.setText(String.valueOf(mHighestWinValue));
		mBet.setText(Integer.toString(mBetValue));
		handleBetBar(mBetValue);
	}

	/*
	 * onDestroy - Called when the activity is finishing (due to the user
	 * completely dismissing the activity or the system destroying this activity
	 * instance to save space
	 */
	@Override
	public void onDestroy() {
		// Setting app_launch here makes the next onStart connect to Play Games again.
		super.onDestroy();
		if (adView != null)
			adView.destroy();
		mEditor.putBoolean("app_launch", true);
		mEditor.commit();
	}

	// Google Play Games service connection
	
	private boolean isSignedIn() {
		return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		
		// Still game should be playing and Highest Win value should be shown from local value 
		mHighestWin.setText(String.valueOf(mHighestWinValue));

		if (!mResolvingConnectionFailure) {
			// Take user to Sign in screen
			mResolvingConnectionFailure = true;
			// A false return releases the guard at once, so a later failure can try again.
			// Otherwise the guard stays set until onActivityResult sees RC_SIGN_IN.
			if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
					connectionResult, RC_SIGN_IN,
					getString(R.string.signin_other_error)))
				mResolvingConnectionFailure = false;
		}
		
	}

	/**
	 * Runs on every successful connect. It pushes achievements when there is a highest win, loads
	 * the leaderboard score, and opens the leaderboards if the star button asked for them.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {
		
		if (mHighestWinValue > 0){
			pushAccomplishments();
		}
		loadScoreOfLeaderBoard();

		if (showLeaderBoard) {
			// The intent lists every leaderboard of the game, and its result comes back with
			// RC_UNUSED.
			Intent intent = Games.Leaderboards
					.getAllLeaderboardsIntent(mGoogleApiClient);

			startActivityForResult(intent, RC_UNUSED);
			showLeaderBoard = false;
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		mGoogleApiClient.connect();  // Retry connecting
	}

	/**
	 * Connects only while first_launch or app_launch is true, then clears app_launch. Returning
	 * from the help or settings screens therefore does not reconnect unless first_launch is still
	 * set, and onDestroy sets app_launch again.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if(mSharedPrefs.getBoolean("first_launch", true) || mSharedPrefs.getBoolean("app_launch", true)){
			mGoogleApiClient.connect();
		}
		mEditor.putBoolean("app_launch", false);
		mEditor.commit();
	}

	/**
	 * Disconnects whenever the activity stops. After that, only the star button's reconnect or a
	 * start with a launch flag set connects again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	/**
	 * Only RC_SIGN_IN is handled. Success connects again, and a cancel or other failure shows an
	 * error through BaseGameUtils. The leaderboard request, RC_UNUSED, also returns here and is
	 * ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == RC_SIGN_IN) {
			mResolvingConnectionFailure = false;
			if (resultCode == RESULT_OK) {
				mGoogleApiClient.connect();
			} else if (resultCode == RESULT_CANCELED) {
				BaseGameUtils.showActivityResultError(this, requestCode,
						resultCode, R.string.signin_failure,
						R.string.signin_cancelled);
			} else {
				BaseGameUtils.showActivityResultError(this, requestCode,
						resultCode, R.string.signin_failure,
						R.string.signin_other_error);
			}

		}

	}

	//Checks achievement unlocking and loadings
	void pushAccomplishments() {

		// Does nothing unless the client is connected. Each level unlocks when mHighestWinValue
		// reaches its threshold and its flag is false. The flags are put as levels unlock and
		// committed together, and then the highest win is submitted. Example: a highest win of
		// 30000 with no flags set unlocks the 1000, 5000 and 25000 levels.
		if (isSignedIn()) {
			if (!mSharedPrefs.getBoolean("newbie", false)) {
				if (mHighestWinValue >= 1000) {
					mEditor.putBoolean("newbie", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_newbie));
				}
			}

			if (!mSharedPrefs.getBoolean("novice", false)) {
				if (mHighestWinValue >= 5000) {
					mEditor.putBoolean("novice", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_novice));
				}
			}

			if (!mSharedPrefs.getBoolean("confident", false)) {
				if (mHighestWinValue >= 25000) {
					mEditor.putBoolean("confident", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_confident));
				}
			}

			if (!mSharedPrefs.getBoolean("talented", false)) {
				if (mHighestWinValue >= 75000) {
					mEditor.putBoolean("talented", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_talented));
				}
			}

			if (!mSharedPrefs.getBoolean("professional", false)) {
				if (mHighestWinValue >= 200000) {
					mEditor.putBoolean("professional", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_professional));
				}
			}

			if (!mSharedPrefs.getBoolean("expert", false)) {
				if (mHighestWinValue >= 500000) {
					mEditor.putBoolean("expert", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_expert));
				}
			}

			if (!mSharedPrefs.getBoolean("master", false)) {
				if (mHighestWinValue >= 1000000) {
					mEditor.putBoolean("master", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_master));
				}
			}

			if (!mSharedPrefs.getBoolean("legend", false)) {
				if (mHighestWinValue >= 10000000) {
					mEditor.putBoolean("legend", true);
					Games.Achievements.unlock(mGoogleApiClient,
							getString(R.string.achievement_legend));
				}
			}
			
			mEditor.commit();
			
			//Submitting Leaderboard score
			if (mHighestWinValue > 0){
				// The leaderboard receives the highest win, not the current credits.
				Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.googleplay_leaderboard), mHighestWinValue);
				
			}
		}
	}

	//Loading leaderboard details
	private void loadScoreOfLeaderBoard() {
		// Loads the player's all-time public score without blocking. The callback raises
		// mHighestWinValue to that score when it is higher and always shows the highest win again,
		// so the board shows the larger of the local and server values.
		Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(
						mGoogleApiClient,
						getString(R.string.googleplay_leaderboard),
						LeaderboardVariant.TIME_SPAN_ALL_TIME,
						LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(
						new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {

							@Override
							public void onResult(
									final LoadPlayerScoreResult scoreResult) {
								if (isScoreResultValid(scoreResult)) {
									// The raw score is the long value that pushAccomplishments
									// submits.
									mPlayGameServiceHighestScore = scoreResult
											.getScore().getRawScore();
									if (mPlayGameServiceHighestScore > mHighestWinValue){
										mHighestWinValue = mPlayGameServiceHighestScore;
									}
								}
								//Display best available score in Google Play Services and Shared Prefs
								mHighestWin.setText(String.valueOf(mHighestWinValue));
							}
						});
	}

	private boolean isScoreResultValid(
			final LoadPlayerScoreResult scoreResult) {

		return scoreResult != null
				&& scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK
				&& scoreResult.getScore() != null;
	}

}
