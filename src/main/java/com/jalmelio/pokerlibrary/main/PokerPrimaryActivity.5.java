package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;

public class PokerPrimaryActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    /**
     * Static, so it is shared by every instance. All paytable and hold choices read this field,
     * not an instance value.
     */
    public static int mSelectedGame = 1;
    private ImageView [] mDullCard = new ImageView[5];
    private boolean mJokerPresent = false;
    private int mBetValue = 1;
    private int mPaidValue;
    private int mDeucesCount = 0;
    private TextSwitcher mFlashText;
    /**
     * Sorted ascending once autoHold has run.
     */
    private int[] rank = new int[5];
    /**
     * Dealt order of rank, and the index matches mDullCard and the held-card slots.
     */
    private int[] oldRank = new int[5];
    private int[] suit = new int[5];
    /**
     * Sorted copy of suit, while suit itself stays in dealt order.
     */
    private int[] mTempSuit = new int[5];
    private boolean mDebugOn = false;

    /**
     * Expects rank sorted ascending and oldRank in dealt order, as autoHold leaves them. The first
     * matching check wins, and the chain runs in descending pay order (1250, 1000 or 2500, 125, 75
     * or 80, and so on). Reordering it changes which hand a deal is paid as. Rank 2 is the deuce,
     * and mDeucesCount is the number of deuces in the hand.
     */
    private void calculateDeucesCredits() {

        if (royalFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","royalFlush returned true for credit calcs");
            mPaidValue = 1250 * mBetValue;

            showWinnerBar(1);

        }else if(fourDeuces()){
            if(mDebugOn)
                Log.d("PokerDebug","fourdeuces returned true for credit calcs");
            if (mSelectedGame == 13)
                mPaidValue = 2500 * mBetValue;
            else
                mPaidValue = 1000 * mBetValue;

            // Only the deuces stay lit, and every other slot gets its dull overlay after the same
            // 320 ms delay used throughout.
            for(int k = 0; k < 5; k++){
                // The Runnable can only capture a final local, so the loop index is copied into
                // one per iteration.
                final int i = k;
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
            mPaidValue = 125 * mBetValue;

            showWinnerBar(2);

        }else if(fiveOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","fiveOfAKind returned true for credit calcs");

            // Only games 11, 12 and 13 assign mPaidValue in these switches. Any other game leaves
            // it as it was.
            switch (mSelectedGame){
                case 11:
                case 13:
                    mPaidValue = 75 * mBetValue;
                    break;
                case 12:
                    mPaidValue = 80 * mBetValue;
                    break;
            }

            showWinnerBar(4);

        }else if(straightFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","straightFlush returned true for credit calcs");

            switch (mSelectedGame){
                case 11:
                    mPaidValue = 45 * mBetValue;
                    break;
                case 12:
                    mPaidValue = 50 * mBetValue;
                    break;
                case 13:
                    mPaidValue = 40 * mBetValue;
                    break;
            }

            showWinnerBar(5);

        }else if(fourOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","fourOfAKind returned true for credit calcs");

            switch (mSelectedGame){
                case 11:
                    mPaidValue = 25 * mBetValue;
                    break;
                case 12:
                case 13:
                    mPaidValue = 20 * mBetValue;
                    break;
            }

            boolean [] mTempArray = new boolean[5];
            boolean [] mTemporayBoolArray;

            // A four of a kind with no deuces matches no case here, so no card is dimmed. Four
            // deuces never reach this switch, because fourDeuces is tested first.
            switch (mDeucesCount){
                case 1:
                    mTemporayBoolArray = new boolean[5];
                    // With one deuce, rank[2] always belongs to the natural triple, as in
                    // 2,5,5,5,9 or 1,1,1,2,9. Every card that is neither that rank nor a deuce
                    // gets dimmed.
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
                // The adjacent-equal scan also matches the two deuces themselves. For 2,2,7,7,13
                // it keeps both deuces and both sevens and dims only the 13.
                case 2: //keep the cards of the paired rank and the deuces
                    for(int i=0; i<5;i++)
                        mTempArray[i] = false;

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
                // With three deuces in five sorted values, index 2 is always a deuce (for example
                // 1,2,2,2,13 or 2,2,2,7,13). So this keeps the three deuces plus the first other
                // card in dealt order, and dims the remaining card.
                case 3: //keep the cards with rank[2] and only the first of the rest
                    for(int i=0; i<5;i++)
                        mTempArray[i] = false;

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
                case 11:
                case 13:
                    mPaidValue = 15 * mBetValue;
                    break;
                case 12:
                    mPaidValue = 20 * mBetValue;
                    break;
            }

            showWinnerBar(7);

        }else if(newFlush()){
            if(mDebugOn)
                Log.d("PokerDebug","flush returned true for credit calcs");

            switch (mSelectedGame){
                case 11:
                case 13:
                    mPaidValue = 10 * mBetValue;
                    break;
                case 12:
                    mPaidValue = 15 * mBetValue;
                    break;
            }

            showWinnerBar(8);

        }else if(newStraight()){
            if(mDebugOn)
                Log.d("PokerDebug","straight returned true for credit calcs");

            mPaidValue = 10*mBetValue;

            showWinnerBar(9);

        }else if(threeOfAKind()){
            if(mDebugOn)
                Log.d("PokerDebug","threeOfAKind returned true for credit calcs");

            mPaidValue=5*mBetValue;

            boolean [] mTempArray = new boolean[5];
            int mTempCount1=0;
            if(mDeucesCount > 0){
                switch (mDeucesCount){
                    case 1: //keep the cards of the paired rank and the deuce
                        for(int i=0; i<5;i++)
                            mTempArray[i] = false;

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
                    // With two deuces a three of a kind has no natural pair, so the scan fires on
                    // the deuce pair. mTempCount1 then lets only the first non-deuce card in dealt
                    // order stay lit. For 9,2,5,2,13 the kept slots are 9, 2 and 2.
                    case 2: //keep the cards of the paired rank, the deuces and only the first of the rest
                        for(int i=0; i<5;i++)
                            mTempArray[i] = false;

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
                // With no deuces the triple is natural, so every card whose rank differs from
                // rank[2] is dimmed.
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
            // Same delay as the dimming, so the message appears in step with the other results.
            mFlashText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlashText.setText("You lost : Try again!");
                }
            },320);
        }

    }

    private void autoHold(int selectedGame) {
        // oldRank must be copied before the sort: afterwards rank is ascending, and oldRank keeps
        // the dealt order, so oldRank[i] maps back to card slot i for autoHoldCard and mDullCard.
        System.arraycopy(rank , 0, oldRank, 0 , 5);
        Arrays.sort(rank);
        System.arraycopy(suit , 0, mTempSuit, 0 , 5);
        Arrays.sort(mTempSuit);

        // Games 1-3 and 5, games 4 and 6-10, games 11-13 and games 14-16 each use their own hold
        // rules. Any other value holds nothing.
        switch (selectedGame){
            case 1:
            case 2:
            case 3:
            case 5:
                autoHoldWinningBar9();
                break;
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                autoHoldWinningBar11();
                break;
            case 11:
            case 12:
            case 13:
                autoHoldDeuces();
                break;
            case 14:
            case 15:
            case 16:
                autoHoldJokerPoker();
                break;
        }

    }
    private void autoHoldWinningBar9() {
        if(royalFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(straightFlush()){
            for(int i=0; i<5;i++)
                autoHoldCard(i);
        }else
        if(fourOfAKind()){
            // In a sorted four of a kind, index 1 always belongs to the quad (positions 0-3 or
            // 1-4), so the kicker is not held.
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
            // In any sorted hand holding a triple, index 2 is always inside it (positions 0-2, 1-3
            // or 2-4). So rank[2] names the triple's rank.
            for(int i=0; i<5;i++){
                if(oldRank[i] == rank[2])
                    autoHoldCard(i);
            }
        }else
        if(twoPair()){
            // In a sorted two pair, index 1 and index 3 always fall in different pairs, as in
            // 3,3,7,7,9 or 3,3,7,9,9 or 3,7,7,9,9. Only the odd card is left unheld.
            for(int i=0; i<5;i++){
                if((oldRank[i] == rank[1]) || (oldRank[i] == rank[3]))
                    autoHoldCard(i);
            }
        }else
            if((mSelectedGame == 1) || (mSelectedGame == 2) || (mSelectedGame == 5)){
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
        }else
            if(mSelectedGame == 3){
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
                // Four of a kind is split by rank per game. Each branch returns after holding, so
                // the full house and lower checks run only when no quad variant matched.
                if (mSelectedGame == 8) {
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
                if (mSelectedGame == 9) {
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
                }else if(((mSelectedGame == 10) || (mSelectedGame == 4)) || ((mSelectedGame == 6) || (mSelectedGame == 7))) {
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
                // Reached only when no four-of-a-kind variant for this game matched.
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
                                // Rank 14 is the joker and is held together with the quad.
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
                                        if((mSelectedGame == 14) || (mSelectedGame == 15) || (mSelectedGame == 16)){
                                            if(mJokerPresent){
                                                for(int i=1; i<5;i++){
                                                    if(rank[i] == rank[i-1]){
                                                        // With 14 as the largest rank used, the joker sorts
                                                        // to rank[4]. Holding the first pair plus the joker
                                                        // keeps a three of a kind, and the return skips the
                                                        // two-pair and kings checks below.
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
                                                // The three possible positions of a natural triple
                                                // in a sorted hand all include index 2, so its cards
                                                // are held by that rank.
                                                if(((rank[0] == rank[1]) && (rank[1] == rank[2])) || ((rank[1] == rank[2]) && (rank[2] == rank[3])) || ((rank[2] == rank[3]) && (rank[3] == rank[4]))){
                                                    for(int k=0; k<5; k++){
                                                        if(oldRank[k] == rank[2])
                                                            autoHoldCard(k);
                                                    }
                                                }
                                            }
                                        }
                    // This runs after the block above on every path that did not return, including
                    // a natural three of a kind.
                    if(twoPair()){
                        if(mDebugOn)
                            Log.d("PokerDebug","two pair returned true for auto hold");
                        if(mJokerPresent){
                            for(int i=0; i<5;i++){
                                // With the joker present it is held alongside both pairs.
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
                        if(mSelectedGame == 14){
                            if(mJokerPresent){
                                if(mDebugOn)
                                    Log.d("PokerDebug","checking kings or better with joker for auto hold");
                                for(int i=0; i<5;i++){
                                    // Scanning the sorted hand from index 0, rank 1 comes before
                                    // 13. For 1,5,9,13,14 the ace and the joker are held. The
                                    // break keeps it to one rank.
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
                                // Without a joker, only a natural pair of 13s or 1s qualifies.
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

}
