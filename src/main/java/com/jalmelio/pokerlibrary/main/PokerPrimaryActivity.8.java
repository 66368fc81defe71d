package com.jalmelio.pokerlibrary.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.TableRow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PokerPrimaryActivity extends Activity
		implements	
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener{
	
    private int mBetValue = 1,mOldBetValue,mPaidValue,sdk_version,mRandomNo = 0;	
    private int[] imgCards = new int[5];    
    private boolean[] imgCardsHold = new boolean[5];
    private TableRow mBetTableRowLabel;
    private TextView mWinnerText;
    private HorizontalScrollView mHorizontalScrollView;
	public static int mSelectedGame = 1;
	private TextSwitcher mFlashText;
    private boolean mDoubleUpFlag = false;
    private boolean mVibrateFlag = false;
    private boolean mDoubleUp = false;
    private Random mRandom;
    private String[] mSelectedGameHand;
    private Vibrator vibr;
    private Animation blinkAnimation;    
    private List<Integer> mMaxCardNumberList = new LinkedList<Integer>();
    private List<Integer> mCopyOfMaxCardNumberList = new LinkedList<Integer>(); 
    private List<Integer> mCopyOfMaxCardNumberListDoubleUp = new LinkedList<Integer>();

    private void setRandomCardForSelectedGame(){
    	try{
    		int numberOfCards = 52;	
    		if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)    		
    			numberOfCards = 53;
    		if (mRandom == null)
    			mRandom = new Random();    		
    		if (mDoubleUp) {
    			if (mCopyOfMaxCardNumberListDoubleUp.size() > 0)
    				mCopyOfMaxCardNumberListDoubleUp.removeAll(mCopyOfMaxCardNumberListDoubleUp);
    			mCopyOfMaxCardNumberListDoubleUp.addAll(mMaxCardNumberList);
    			// On a LinkedList<Integer>, remove(int) removes by position, not by value, so this
    			// drops whatever sits at index 52. It needs at least 53 entries or it throws, and
    			// the catch below swallows that.
    			mCopyOfMaxCardNumberListDoubleUp.remove(52);
    			int mCopyOfMaxCardNumberListDoubleUpSize = mCopyOfMaxCardNumberListDoubleUp.size(); 
    			int mDoubleUpRandomCardNo[] = new int[5];
    			for(int x=0;x<5;x++){   	   		
    				switch (x){
    					case 0:
    	    	    		boolean mFound = false;
    	    	    		while (!mFound){    	    	    			
    	    	    			// mRandomNo is a field that is reused here. After the switch it
    	    	    			// must still hold the index of the accepted draw, because the
    	    	    			// removal below relies on it.
    	    	    			mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListDoubleUpSize);
    	    	    		    int mRandomCardNo = mCopyOfMaxCardNumberListDoubleUp.get(mRandomNo);
    	    	    		    // The rank is (card % 13) + 1, giving 1..13; for example card 17
    	    	    		    // gives 17 % 13 + 1 = 5. The first card must have a rank from 4 to
    	    	    		    // 9, which leaves at least three lower and four higher ranks for
    	    	    		    // the retry loops to find.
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
    	    	    		    // Cards 1 and 2 must rank strictly below card 0. Equal ranks are
    	    	    		    // rejected and redrawn.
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
    	    	    		    // Cards 3 and 4 must rank strictly above card 0.
    	    	    		    if (((mRandomCardNo % 13) + 1 > (mDoubleUpRandomCardNo[0] % 13) + 1)){
    	    	    		    	mFound2 = true;
	    	    		    	    mDoubleUpRandomCardNo[x] = mRandomCardNo;
    	    	    		    }else{
    	    	    		    	mFound2 = false; 	   	    		
    	    	    		    }
    	    	    		}  
        	    	    	break;	
    				}
				    // Removing the accepted card by its index keeps later draws in this deal from
				    // repeating it.
				    mCopyOfMaxCardNumberListDoubleUp.remove(mRandomNo);    	    		 
				    mCopyOfMaxCardNumberListDoubleUpSize = mCopyOfMaxCardNumberListDoubleUp.size();
    			}
    			
    	    	// Resetting to 0 makes the loop below run, so the slot picked is always 1..4. Slot
    	    	// 0 always shows card 0.
    	    	mRandomNo = 0;
            	imgCards[0] = mDoubleUpRandomCardNo[0];
            	while (mRandomNo == 0)
            		mRandomNo = mRandom.nextInt(5); 
            	// Higher card 4 goes into the picked slot. The other three slots get the remaining
            	// two lower cards and one higher card, so any choice shows two lower and two
            	// higher cards.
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
	    		// The deck copy persists across deals and is refilled only when fewer than five
	    		// cards remain.
	    		if (mCopyOfMaxCardNumberList.size() < 5){
	    			mCopyOfMaxCardNumberList.removeAll(mCopyOfMaxCardNumberList);
	    			mCopyOfMaxCardNumberList.addAll(mMaxCardNumberList);
	    			if (numberOfCards == 52){
	    				if (mCopyOfMaxCardNumberList.size() > 52)
	    		            mCopyOfMaxCardNumberList.remove(numberOfCards);	    				
	    			}
				    for (int x=0;x<5;x++){
				    	if (imgCardsHold[x]){
				    		// The int is boxed, so indexOf searches by value. The removal then
				    		// uses the returned position, so held cards are not dealt again.
				    		int index = mCopyOfMaxCardNumberList.indexOf(imgCards[x]);
				    		if (index >= 0)
				    		    mCopyOfMaxCardNumberList.remove(index);
				    	}
				    }
	    		}
	    		// This runs on every deal, not only after a refill. In 52-card games it strips the
	    		// entry at position 52 whenever the copy holds more than 52.
	    		if (numberOfCards == 52){
					if (mCopyOfMaxCardNumberList.size() > 52)
			            mCopyOfMaxCardNumberList.remove(numberOfCards);	    				
				}
			    int mCopyOfMaxCardNumberListSize = mCopyOfMaxCardNumberList.size();
			    // Only slots that are not held are redrawn. Each drawn card leaves the copy, so
			    // the count shrinks by one per draw.
			    for (int x=0;x<5;x++){
			    	if (!imgCardsHold[x]){
			    		mRandomNo = mRandom.nextInt(mCopyOfMaxCardNumberListSize);
			    		imgCards[x] = mCopyOfMaxCardNumberList.get(mRandomNo);
			    	    mCopyOfMaxCardNumberList.remove(mRandomNo);
			    	    mCopyOfMaxCardNumberListSize = mCopyOfMaxCardNumberList.size();
			    	}
			    }
    		}
    	}catch(Exception e){
    		// An empty list makes nextInt throw. Any exception ends up here, and imgCards may be
    		// left partly updated.
    		e.printStackTrace();
    	}
	
    }    
    
    @SuppressLint("NewApi")
	private void handleBetBar(int mBetBarNo){
    	// Bar views use ids (bar + 1) * 15 + j; for example bar 2, column 3 is id 48. More than 15
    	// hands would overlap the next bar's ids.
    	for(int j=0;j<mSelectedGameHand.length;j++){	
			// setBackground exists only from API 16, hence the older call below that level and the
			// NewApi suppression.
			if (sdk_version < 16)
				findViewById((mBetBarNo + 1) * 15 + j).setBackgroundResource(com.jalmelio.pokerlibrary.R.drawable.layered_background);
			else
				findViewById((mBetBarNo + 1) * 15 + j).setBackground(getResources().getDrawable(com.jalmelio.pokerlibrary.R.drawable.layered_background));
			// For bar 1 the block at ids 765 + j is cleared. Other bars clear the block just
			// before their own.
			if (mBetBarNo == 1)
				findViewById(765 + j).setBackgroundColor(0x00000000);
			else				
				findViewById(mBetBarNo * 15 + j).setBackgroundColor(0x00000000);
			if (mOldBetValue > 0)
				findViewById((mOldBetValue + 1) * 15  + j).setBackgroundColor(0x00000000); //Color - transparent
    	}				    	
		// The scroll target follows mBetValue, not the bar number passed in.
		final View view = (View)findViewById((mBetValue + 1) * 15);
		// Posting defers the scroll until after layout, when getLeft and getWidth hold real
		// values.
		mHorizontalScrollView.post(new Runnable() { 
		     @Override
		     public void run() { 
		 		// The offset is centre minus width: left 300, width 100 gives 350 - 100 = 250.
		 		// Bets 1 and 2 scroll back to the start.
		 		if (mBetValue > 2)
					mHorizontalScrollView.smoothScrollTo((view.getLeft()+view.getRight())/2 - view.getWidth(), 0); 
		 		else
		 			mHorizontalScrollView.smoothScrollTo(0, 0); 
		     } 
		}); 			
    }

	private void blink(View view){	
		try{
   		    if (blinkAnimation == null)				
		        setBlinkAnimation();
		    // Clearing first restarts the animation instead of leaving a running one in place.
		    view.clearAnimation();
		    view.startAnimation(blinkAnimation);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void showWinnerBar(final int mWinnerBarNo){
		// Bar 0 means no win, so every row label is cleared at once without delay.
		if (mWinnerBarNo == 0){
			for (int x=0;x<mSelectedGameHand.length;x++){
				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
				mBetTableRowLabel.setBackgroundColor(0x00000000);
				mBetTableRowLabel.clearAnimation();
			}			
		}else{
	        // The win display starts 650 ms later. Row labels use ids 10000 + x, and bar number n
	        // lights row n - 1.
	        mWinnerText.postDelayed(new Runnable() {
	            @Override
	            @SuppressLint("NewApi")
				public void run() {  
		    		for (int x=0;x<mSelectedGameHand.length;x++){
		    			if (mWinnerBarNo == (x + 1)){			

		    				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
		    				blink(mBetTableRowLabel);
		    			}else{
		    				mBetTableRowLabel = (TableRow)findViewById(10000 + x);
		    				mBetTableRowLabel.setBackgroundColor(0x00000000);
		    				mBetTableRowLabel.clearAnimation();
		    			}
		    		}
		    		mWinnerText.setVisibility(View.VISIBLE);
		    		blink(mWinnerText);
			        mWinnerText.setText(getApplicationContext().getResources().getString(com.jalmelio.pokerlibrary.R.string.you_won) + mPaidValue);
				    // The hand name depends on both the bar number and the selected game. A
				    // combination not listed leaves mFlashText showing its previous text.
				    switch (mWinnerBarNo){
				    case 1:
					    mFlashText.setText("You Won : Royal Flush");
					    break;
				    case 2:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 4:
					    case 5:
					    case 6:
					    case 7:
					    case 8:
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Straight Flush");
					    	break;
					    case 11:
					    case 12:
					    case 13:
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Wild Royal Flush");
					    	break;
				    	}
					    break;
				    case 3:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;
					    case 4:
					    case 6:
					    case 7:
					    case 8:
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Four of a Kind(Aces)");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Four Deuces");
					    	break;
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Five of a Kind");
					    	break;
				    	}
					    break;
				    case 4:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case 4:
					    case 6:
					    case 7:	
					    case 10:	
						    mFlashText.setText("You Won : Four of a Kind(2-4)");
					    	break;
					    case 8:
					    case 9:
						    mFlashText.setText("You Won : Four of a Kind(J,Q,K)");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Five of a Kind");
					    	break;
					    case 14:
					    case 15:
					    case 16:
					    	mFlashText.setText("You Won : Straight Flush");
					    	break;
				    	}
					    break;
				    case 5:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case 4:
					    case 6:
					    case 7:		
					    case 10:	
						    mFlashText.setText("You Won : Four of a Kind(5-K)");
					    	break;
					    case 8:
						    mFlashText.setText("You Won : Four of a Kind(2-4)");
					    	break;
					    case 9:
						    mFlashText.setText("You Won : Four of a Kind(2-10)");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Straight Flush");
					    	break;		    	
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;		    	
				    	}
					    break;
				    case 6:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case 8:
						    mFlashText.setText("You Won : Four of a Kind(5-10)");
					    	break;
					    case 7:
					    case 4:
					    case 6:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case 10:
					    case 9:
						    mFlashText.setText("You Won : Full House");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Four of a Kind");
					    	break;	
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Full House");
					    	break;		    	
				    	}
					    break;
				    case 7:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;
					    case 8:
						    mFlashText.setText("You Won : Full House");
					    	break;	
					    case 7:
					    case 4:
					    case 6:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Flush");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Full House");
					    	break;	
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Flush");
					    	break;		    	
					    }
					    break;
				    case 8:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 3:
					    case 5:
						    mFlashText.setText("You Won : Two Pair");
					    	break;
					    case 8:
						    mFlashText.setText("You Won : Flush");
					    	break;		
					    case 7:
					    case 4:
					    case 6:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Flush");
					    	break;	
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Straight");
					    	break;		    	
					    }
					    break;
				    case 9:
				    	switch (mSelectedGame){
					    case 1:
					    case 2:
					    case 5:
						    mFlashText.setText("You Won : Pair - Jacks or Better");
					    	break;
					    case 8:
						    mFlashText.setText("You Won : Straight");
					    	break;	
					    case 3:
						    mFlashText.setText("You Won : Pair - Tens or Better");
					    	break;
					    case 7:
					    case 4:
					    case 6:
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Straight");
					    	break;
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;		    	
					    }
					    break;
				    case 10:
				    	switch (mSelectedGame){
					    case 8:
					    case 11:
					    case 12:
					    case 13:
						    mFlashText.setText("You Won : Three of a Kind");
					    	break;		
					    case 7:
					    case 4:
					    case 6:
					    case 9:
					    case 10:
					    case 14:
					    case 15:
					    case 16:
						    mFlashText.setText("You Won : Two Pair");
					    	break;
					    }
					    break;
				    case 11:
				    	switch (mSelectedGame){
					    case 7:
					    case 4:
					    case 6:
					    case 9:
					    case 10:
						    mFlashText.setText("You Won : Jacks or Better");
					    	break;		
					    case 8:
						    mFlashText.setText("You Won : Two Pair");
					    	break;		
					    case 14:
						    mFlashText.setText("You Won : Kings or Better");
					    	break;		    	
					    }
					    break;
				    case 12:
				    	switch (mSelectedGame){
					    case 8:
						    mFlashText.setText("You Won : Jacks or Better");
					    	break;		    	
					   }
					   break;
				    }				        
			        // vibr must be set whenever mVibrateFlag is on, or this throws inside the
			        // posted task.
			        if (mVibrateFlag)
		                vibr.vibrate(500);		        			    	
		    	    // Exactly one of these follows each win, either the double-up or the board
		    	    // update.
		    	    if (mDoubleUpFlag)
		    	    	showDoubleUp();
		    	    else	
		    	        updateBoardValues();	    	
	            }
	        }, 650);  			
			
		}
    }
	   
}
