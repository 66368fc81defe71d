package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher.ViewFactory;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.leaderboard.Leaderboards.LoadPlayerScoreResult;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.jalmelio.pokerlibrary.R;
import com.jalmelio.pokerlibrary.app.PokerApplication;

public class PokerPrimaryActivity extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener{

	/**
	 * Request codes let onActivityResult tell the sign-in result apart from the leaderboard screen
	 * result.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_LEADERBOARD_UI = 5001;

	private AdView adView; // Google AdMob Banner
	private SharedPreferences mSharedPrefs;
	private SharedPreferences.Editor mEditor;
	private ImageView mSettingsSymbol, mStarSymbol, mDollarSymbol, mInfoSymbol;
	private LinearLayout mMainLayout;
	
	private TextView mWinnerText, mRowColLabelText, mRowColValueText, mDoubleUpText;;
	private TextView mYouCouldDoubleUpText, mCredits, mHighestWin, mPaid, mBet;

	private TextSwitcher mFlashText;

	private ImageView[] mHoldBar = new ImageView[5];
	private ImageView[] mCardBack = new ImageView[5];
	private ImageView[] mDullCard = new ImageView[5];

	private String[] mSelectedGameHand;
	private int[] mSelectedGamePayout;

	private LinearLayout mScoreBoardLayout;

	private TableLayout mBetLayoutLabel, mBetLayoutValue;

	private TableRow mBetTableRowLabel, mBetTableRowValue;

	private TableRow.LayoutParams mRowTextLayoutParams;

	private Button mDeal, mStar, mSound, mSettings, mGameInfo, mDollar;

	private Button mYes, mNo;

	private boolean mSoundFlag = true, mAutoHoldFlag = false, 
	mDoubleUpFlag = false, mVibrateFlag = false, mScreenAwakeFlag = false;

	private boolean[] mHoldBarVisible = new boolean[5];

	private int mTheme = 1, mPrefCardbackId = R.drawable.cardback, 
	mTempPrefCardbackId = R.drawable.cardback, mBetValue = 1, mTemp, mPaidValue;

	/**
	 * Credits and highest win both start at 500 until saved values are restored.
	 */
	private long mCreditsValue = 500, mHighestWinValue = 500;

	private String mPrefCardback;

	// ImgCardsHold - array to hold the information regarding which Images to hold
	private boolean[] imgCardsHold = new boolean[5];

	// Flag - Bet Bar
	private int mBetTableFlag = 0;
	
	// Google Play Games GoogleApiClient
	private GoogleApiClient mGoogleApiClient;

	// boolean variable to avoid error and make only single call to
	// googleplayservice
	private boolean mResolvingConnectionFailure = false;

	// variables used in google play games
	private long mPlayGameServiceHighestScore;

	// boolean variable to be used to show the leaderboards right after signing
	// in to Google Play Games
	private boolean showLeaderBoard = false;

	private void showDoubleUp() {
		// Show yes and no buttons which would have been hidden before
		mYes.setVisibility(0);
		mNo.setVisibility(0);

		// enable yes and no buttons after hidden earlier
		mYes.setEnabled(true);
		mNo.setEnabled(true);

		// hide score board
		mScoreBoardLayout.setVisibility(4);

		// show you can win/double up text which would have been hidden before
		// and blink it
		mYouCouldDoubleUpText.setVisibility(0);
		// This shows the current win and its doubled amount, e.g. 40 and 80.
		mYouCouldDoubleUpText.setText(String.format(getResources().getString(
				R.string.you_could_doubleup), mPaidValue, mPaidValue * 2));

		// blink the text
		blink(mYouCouldDoubleUpText);

		// show play double up text which would have been hidden before and
		// blink it
		mDoubleUpText.setText(getResources().getString(R.string.playdoubleup));
		mDoubleUpText.setVisibility(0);
		blink(mDoubleUpText);

		// Set yes button and no button to the default button background
		mYes.setBackgroundResource(R.drawable.btn);
		mNo.setBackgroundResource(R.drawable.btn);

		// Hide Bet buttons which were shown before
		mDollar.setVisibility(4);
		mStar.setVisibility(4);
		mDeal.setVisibility(4);

		// Hide Game Info and settings buttons which were shown before
		mGameInfo.setVisibility(4);
		mSettings.setVisibility(4);

		// Hide mDollarSymbol which was shown before
		mDollarSymbol.setVisibility(4);
		mStarSymbol.setVisibility(4);
		mInfoSymbol.setVisibility(4);
		mSettingsSymbol.setVisibility(4);
	}

	/**
	 * playing relevant sounds using mediaplayer
	 */
	private void playSound(int soundId) {
		try {
			// A new MediaPlayer is created per sound and released when playback completes.
			// create() can return null, in which case nothing plays.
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

		if (mScreenAwakeFlag)
			PokerPrimaryActivity.this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Update Theme and CardBack for Deal cards
		mTheme = Integer.parseInt(mSharedPrefs.getString("theme", "1"));
		mPrefCardback = mSharedPrefs.getString("cardback", "cardback");
		// getIdentifier returns 0 when no drawable has the stored name.
		mPrefCardbackId = getResources().getIdentifier(mPrefCardback,
				"drawable",
				PokerApplication.getContext().getPackageName());

		// mTemp counts resumes. On the first resume the card backs are always set; on later ones
		// they are redrawn only when the chosen card back differs from the last one applied.
		mTemp++;

		// Cardback
		if (mTemp == 1) {
			mTempPrefCardbackId = mPrefCardbackId;
			for (int i = 0; i < 5; i++)
				mCardBack[i].setImageResource(mPrefCardbackId);
		} else {
			if (mTempPrefCardbackId != mPrefCardbackId) {
				for (int i = 0; i < 5; i++)
					mCardBack[i].setImageResource(mPrefCardbackId);
				mTempPrefCardbackId = mPrefCardbackId;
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
		mEditor.putBoolean("mSoundFlag", mSoundFlag);
		// Saving latest Highest Win value and Credits value to show next time
		// till it gets overwritten
		mEditor.putLong("HighestWinValue",
				Long.parseLong(mHighestWin.getText().toString()));
		mEditor.putLong("CreditsValue",
				Long.parseLong(mCredits.getText().toString()));

		mEditor.putInt("BetValue", Integer.parseInt(mBet.getText().toString()));
		// commit() writes synchronously, so the values are on disk before the activity can be
		// killed after pausing.
		mEditor.commit();
	}

	/*
	 * makeTextSwitcher - Create a TextSwitcher whose views are inflated from
	 * the text_view layout
	 */
	private TextSwitcher makeTextSwitcher(int mFlashTextId) {
		TextSwitcher flash_text = (TextSwitcher) findViewById(mFlashTextId);
		flash_text.setVisibility(0);
		flash_text.setFactory(new ViewFactory() {

			@Override
			public View makeView() {

				LayoutInflater inflater = LayoutInflater
						.from(PokerPrimaryActivity.this);
				// Inflating with a null parent means the root layout params in text_view are not
				// applied. The factory is called for each view the switcher needs.
				TextView myText = (TextView) inflater.inflate(
						R.layout.text_view, null);
				return myText;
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

		for (int j, i = 0; i < mSelectedGameHand.length; i++) {
			mBetTableRowLabel = new TableRow(this);
			// Label rows use ids from 10000 and value rows use ids from 20000, keeping the two
			// sets apart.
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
			// Tables of up to 10 hands use the larger text style, and longer tables use the
			// compact one.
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

			// Each hand row gets 50 value cells. Cell j shows the base payout times (j + 1), e.g.
			// payout 250 in cell 4 shows 1250.
			for (j = 0; j < 50; j++) {
				mRowColValueText = new TextView(this);
				// Cell ids follow i + (j + 2) * 15, e.g. hand 0 with cell 0 gives 30, and hand 3
				// with cell 1 gives 48.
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

		setDealCardImage();

		// A redrawn pay table starts a fresh hand, so all holds, hold bars and dimmed cards are
		// reset.
		for (int i = 0; i < 5; i++) {
			mHoldBarVisible[i] = false;
			imgCardsHold[i] = false;
			mHoldBar[i].setVisibility(4);
			mDullCard[i].setVisibility(4);
		}

		mPaid.setText(Integer.toString(0));
		mWinnerText.clearAnimation();
		mWinnerText.setVisibility(4);
		mFlashText.setText(PokerPrimaryActivity.this.getResources().getString(
				R.string.press_deal_to_play));

	}
	

	private void resumeBoardValues() {
		mBetValue = mSharedPrefs.getInt("BetValue", 1);
		// The text of these three views is saved with parseLong/parseInt, so it must always stay a
		// plain integer, or a NumberFormatException is thrown while pausing.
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
		super.onDestroy();
		if (adView != null)
			adView.destroy();
		// Setting this re-arms the automatic Play Games connection for the next onStart.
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

		// This guard lets only one sign-in resolution run at a time. It is cleared again when
		// resolution cannot start, or when the RC_SIGN_IN result arrives.
		if (!mResolvingConnectionFailure) {
			// Take user to Sign in screen
			mResolvingConnectionFailure = true;
			if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient,
					connectionResult, RC_SIGN_IN,
					getString(R.string.signin_other_error)))
				mResolvingConnectionFailure = false;
		}
		
	}

	@Override
	public void onConnected(Bundle arg0) {
		
		// Achievements and the leaderboard score are pushed before the server score is loaded, so
		// the submitted value is the local one.
		if (mHighestWinValue > 0){
			pushAccomplishments();
		}
		loadScoreOfLeaderBoard();

		// This is a one-shot request: the flag is cleared once the leaderboard screen has been
		// launched.
		if (showLeaderBoard) {
			Intent intent = Games.Leaderboards
					.getAllLeaderboardsIntent(mGoogleApiClient);

			startActivityForResult(intent, RC_LEADERBOARD_UI);
			showLeaderBoard = false;
		}
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		// Reconnects straight away after a suspension.
		mGoogleApiClient.connect();  // Retry connecting
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The client connects automatically only while "app_launch" is true. It is cleared right
		// after and set again in onDestroy, so this happens once per activity instance, not on
		// every restart.
		if(mSharedPrefs.getBoolean("first_launch", true) || mSharedPrefs.getBoolean("app_launch", true)){
			mGoogleApiClient.connect();
		}
		mEditor.putBoolean("app_launch", false);
		mEditor.commit();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Disconnecting here does not guarantee a reconnect on the next onStart, because that only
		// happens while "app_launch" is true.
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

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

		if (isSignedIn()) {
			// Each achievement is marked in preferences before it is unlocked, so every threshold
			// is sent at most once per install. Thresholds rise from 1000 to 10000000.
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
			
			// One commit covers every achievement flag set above.
			mEditor.commit();
			
			//Submitting Leaderboard score
			if (mHighestWinValue > 0){
				Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.googleplay_leaderboard), mHighestWinValue);
				
			}
		}
	}

	//Loading leaderboard details
	private void loadScoreOfLeaderBoard() {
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
									mPlayGameServiceHighestScore = scoreResult
											.getScore().getRawScore();
									// The highest win only ever rises here. A lower server score
									// never replaces the local value.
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

		// Checks run in this order so getStatus() and getScore() are never called on a null
		// result.
		return scoreResult != null
				&& scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK
				&& scoreResult.getScore() != null;
	}
	
}
