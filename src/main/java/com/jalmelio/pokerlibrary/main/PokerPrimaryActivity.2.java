package com.jalmelio.pokerlibrary.main;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.millennialmedia.android.MMSDK;
import com.jalmelio.pokerlibrary.R;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Main poker game activity: button click handling, creation of the activity and
 * the selected game.
 */
public class PokerPrimaryActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  /**
   * This is static, so it is shared by every instance and survives recreation of the activity.
   * Both onCreate and setSelectedGame overwrite it.
   */
  public static int mSelectedGame = 1;

  // region - region private members
  private ImageView[] mCard = new ImageView[5];
  private ImageView[] mHoldBar = new ImageView[5];
  private ImageView[] mCardBack = new ImageView[5];
  private ImageView[] mDullCard = new ImageView[5];

  private TextSwitcher mFlashText;
  private TextView mPaid, mWinnerText, mDoubleUpText, mYouCouldDoubleUpText, mCredits, mBet;

  private Button mDollar, mStar, mDeal, mGameInfo, mSettings, mSound;
  private Button mYes, mNo;
  private Random mRandom;
  private LinearLayout mScoreBoardLayout;
  private boolean isDeal = true;
  private boolean mSoundFlag = true;
  private boolean mAutoHoldFlag = false;

  private boolean mDoubleUp = false;
  private boolean[] mHoldBarVisible = new boolean[5];
  private int mBetValue = 1;
  private long mCreditsValue = 500L;
  private long mHighestWinValue = 500L;
  private boolean[] imgCardsHold = new boolean[5];
  private List<Integer> mMaxCardNumberList = new LinkedList<>();
  private List<Integer> mCopyOfMaxCardNumberList = new LinkedList<>();
  private Boolean isPrimeVideoPoker = false;
  private int mTemp, mOldBetValue;
  private TextView mMessageOverBetTableText;
  private LinearLayout mBetTableHolder;
  private ImageView mDollarSymbol, mStarSymbol, mInfoSymbol, mSettingsSymbol;
  private Vibrator vibr;

  private int sdk_version;
  private SharedPreferences mSharedPrefs;

  private SharedPreferences.Editor mEditor;
  // end region

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any exception here is only printed. The activity stays open with whatever setup finished
    // before the failure.
    try {

      setContentView(R.layout.game_activity_layout);

      //Setup Millennial Media conversion tracking.
      MMSDK.trackConversion(this, getResources().getString(R.string.millennial_media_app_id));

      mGoogleApiClient = new GoogleApiClient.Builder(this)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(Plus.API)
          .addScope(Plus.SCOPE_PLUS_LOGIN)
          .addApi(Games.API)
          .addScope(Games.SCOPE_GAMES)
          .build();

      // Passing false applies the XML defaults only the first time, so saved user settings are not
      // overwritten.
      PreferenceManager.setDefaultValues(this, R.xml.settings, false);
      mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
      mEditor = mSharedPrefs.edit();

      if (getIntent() != null) {
        this.isPrimeVideoPoker = getIntent().getBooleanExtra("primevideopoker", false);
        mSelectedGame = getIntent().getIntExtra("selectedgame", 1);
      }

      // The value 1 means no game was chosen, both as the field default and as the intent
      // fallback. It is replaced by the resource id. A non-numeric resource makes Integer.valueOf
      // throw, and the catch below then leaves the rest of onCreate unrun.
      if (mSelectedGame == 1) {
        mSelectedGame = Integer.valueOf(getResources().getString(R.string.poker_game_id));
      }

      // A first run with no saved values starts at 500 credits.
      mCreditsValue = mSharedPrefs.getLong("CreditsValue", 500l);
      mHighestWinValue = mSharedPrefs.getLong("HighestWinValue", 500l);

      setVolumeControlStream(AudioManager.STREAM_MUSIC);

      mRandom = new Random();

      assignResourceIds();
      sdk_version = Build.VERSION.SDK_INT;
      setBlinkAnimation();
      // Fills the list with the 53 values 1 to 53, and a copy is kept beside it. Any change to
      // this range must match whatever draws from these lists.
      for (int i = 1; i <= 53; i++) {
        mMaxCardNumberList.add(i);
      }

      mCopyOfMaxCardNumberList.addAll(mMaxCardNumberList);

      startGame();

      showAds();
      showFirstTimeHelperMessage();

      mTemp = 0;
      vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  View.OnClickListener buttonClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.dollar) {
        if (mSoundFlag) {
          playSound(R.raw.bet);
        }
        // The bet is read back from the displayed text, so the label is the source of truth. A
        // non-numeric label throws.
        mBetValue = Integer.parseInt(mBet.getText().toString());
        mOldBetValue = mBetValue;

        // The bet cycles through 1 to 50. For example, 49 becomes 50 and 50 wraps to 1. Anything
        // out of range also resets to 1.
        if (mBetValue > 0 && mBetValue < 50) {
          mBetValue++;
          mBet.setText(Integer.toString(mBetValue));
          handleBetBar(mBetValue);
        } else {
          if (mBetValue >= 50 || mBetValue <= 0) {
            mBetValue = 1;
            mBet.setText(Integer.toString(mBetValue));
            handleBetBar(mBetValue);
          }
        }

      } else if (v.getId() == R.id.star) {
        if (mSoundFlag) {
          playSound(R.raw.click);
        }
        // This only requests a reconnect and raises the flag. Showing the leaderboard is left to
        // code that checks showLeaderBoard.
        mGoogleApiClient.reconnect();
        showLeaderBoard = true;


      } else if (v.getId() == R.id.deal) {

        // isDeal chooses between the deal and draw phases. It flips only inside the 650 ms delayed
        // runnables. Deal stays disabled until then, so a second tap cannot flip it twice.
        if (isDeal) {
          mDeal.setBackgroundResource(R.drawable.btndisabled);
          mDollar.setEnabled(false);
          mDollar.setBackgroundResource(R.drawable.btndisabled);
          mDeal.setEnabled(false);
          mDoubleUp = false;
          mFlashText.setText("");

          mPaid.setText(Integer.toString(0));
          mWinnerText.clearAnimation();
          mWinnerText.setVisibility(View.INVISIBLE);
          showWinnerBar(0);
          int i = 0;
          for (i = 0; i < 5; i++) {
            mHoldBarVisible[i] = true;
            imgCardsHold[i] = false;
            mHoldBar[i].setVisibility(View.INVISIBLE);
            mDullCard[i].setVisibility(View.INVISIBLE);
          }

          setDealCardImage();

          for (i = 0; i < 5; i++) {
            mCard[i].setVisibility(View.VISIBLE);
            mCardBack[i].setVisibility(View.INVISIBLE);
          }
          setRandomCardForSelectedGame();
          setCardImage();
          mDeal.postDelayed(new Runnable() {
            @Override public void run() {
              mDeal.setBackgroundResource(R.drawable.btn_selector);
              mDeal.setTextColor(Color.argb(255, 247, 232, 150));
              mDeal.setText(getResources().getString(R.string.draw));
              mDeal.setEnabled(true);
              mFlashText.setText(getResources().getString(R.string.touch_cards_to_hold));
              isDeal = !isDeal;
            }
          }, 650);
          // This uses the same 650 ms delay as the runnable above. Auto hold therefore runs after
          // the hold flags were cleared in this branch.
          if (mAutoHoldFlag) {
            mFlashText.postDelayed(new Runnable() {
              @Override public void run() {
                autoHold(mSelectedGame);
              }
            }, 650);

          }

        } else {
          mDoubleUp = false;
          mFlashText.setText(getResources().getString(R.string.bestofluck));

          mBetValue = Integer.parseInt(mBet.getText().toString());
          // The credits are parsed as an int even though the field is a long. A displayed value
          // beyond int range throws here.
          mCreditsValue = Integer.parseInt(mCredits.getText().toString());

          // If 0 < credits < bet, the player is asked to lower the bet and the bet button is
          // re-enabled. If credits <= 0, only the label is reset to 500, and the next tap rereads
          // it. In both cases isDeal is not flipped, so the next Deal tap retries the draw.
          if (mCreditsValue <= 0 || mCreditsValue < mBetValue) {
            if (mCreditsValue > 0 && mCreditsValue < mBetValue) {
              showNotification(getResources().getString(R.string.change_bet),
                  getResources().getString(R.string.insufficient_credit_change_bet));

              mDollar.setEnabled(true);
              mDollar.setBackgroundResource(R.drawable.btn_selector);

            } else {
              showNotification(getResources().getString(R.string.insufficient_credit),
                  getResources().getString(R.string.credit_given));

              mCredits.setText(Integer.toString(500));
            }
          } else {
            resetBoardValues();
            mDeal.setEnabled(false);
            for (int i = 0; i < 5; i++) {
              mCard[i].setEnabled(false);
            }
            setRandomCardForSelectedGame();
            setCardImage();
            mDeal.setBackgroundResource(R.drawable.btndisabled);
            mDeal.postDelayed(new Runnable() {
              @Override public void run() {

                mDeal.setBackgroundResource(R.drawable.btn_selector);
                mDollar.setEnabled(true);
                mDollar.setBackgroundResource(R.drawable.btn_selector);
                mDeal.setText(getResources().getString(R.string.deal));
                mDeal.setEnabled(true);
                isDeal = !isDeal;
              }
            }, 650);

            // This runs right away, before the delayed runnable above re-enables the buttons.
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
        // Only the in-memory flag changes, and every playSound call checks it first.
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
        // Clearing the holds means all five cards are dealt fresh for the double-up round.
        for (int i = 0; i < 5; i++) {
          mHoldBarVisible[i] = true;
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
   * This writes the shared static field, so it affects every instance.
   */
  public void setSelectedGame(int selectedGame) {
    mSelectedGame = selectedGame;
  }

  // region - region GoogleApiClient
  private GoogleApiClient mGoogleApiClient;
  private boolean showLeaderBoard = false;

  // endregion
}
