package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;

@SuppressWarnings("unused")
public class PokerPrimaryActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static int mSelectedGame = 1;
    private TextView mCredits;
    private TextView mHighestWin;
    private TextView mPaid;
    private int mPaidValue;
    private ImageView[] mHoldBar = new ImageView[5];
    private ImageView[] mDullCard = new ImageView[5];
    private boolean mJokerPresent = false;
    private boolean[] mHoldBarVisible = new boolean[5];
    private int mBetValue = 1;
    private long mCreditsValue = 500L;
    private long mHighestWinValue = 500L;
    private int mDeucesCount = 0;
    private int[] rank = new int[5];
    private int[] oldRank = new int[5];
    private int[] mTempSuit = new int[5];
    private boolean[] imgCardsHold = new boolean[5];

    // Debug flag
    private boolean mDebugOn = false;

    /**
     * Runs the hand checks from best to worst and holds cards only for the first one that matches.
     * rank is read for the hand's shape, while oldRank is scanned because hold indexes are screen
     * positions.
     */
    private void autoHoldDeuces() {

        // -- Begin auto hold
        if (royalFlush()) {
            if (mDebugOn) Log.d("Ramesh", "royalFlush returned true for auto hold");
            for (int i = 0; i < 5; i++)
                autoHoldCard(i);
        } else if (fourDeuces()) {
            if (mDebugOn) Log.d("Ramesh", "fourDeuces returned true for auto hold");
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
                    for (int i = 0; i < 5; i++) {
                        // In a sorted hand the middle card, rank[2], always belongs to the three
                        // matching naturals. The deuce completes the four.
                        if (oldRank[i] == rank[2] || oldRank[i] == 2)
                            autoHoldCard(i);
                    }
                    break;
                case 2:
                    for (int i = 1; i < 5; i++)
                        if (rank[i] == rank[i - 1])
                            for (int j = 0; j < 5; j++) {
                                if (oldRank[j] == rank[i] || oldRank[j] == 2)
                                    autoHoldCard(j);
                            }
                    break;
                case 3:
                    // Holds every card equal to rank[2] (a deuce here) plus the first other card
                    // in screen order, so exactly one non-matching card is held.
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
                        // Besides the pair and the deuces, the first card in screen order that
                        // matches neither is also held, once.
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
                // Without wild cards the middle sorted card is part of any three of a kind. For
                // example, 3,7,7,7,K gives rank[2] = 7.
                for (int i = 0; i < 5; i++)
                    if (oldRank[i] == rank[2] || oldRank[i] == 2)
                        autoHoldCard(i);
            }
        }
    }

    //##################### WINNING CHECKS ######################

    private boolean royalFlush() {
        return newFlush() && rank[0] == 1 && rank[1] == 10 && rank[2] == 11 && rank[3] == 12 && rank[4] == 13;
    }

    // Wild royal flush
    private boolean wildRoyalFlush() {
        // Games 14-16 use a joker, ranked 14 so it sorts last. Games 11-13 treat deuces as wild.
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)
            return mJokerPresent && (rank[0] == 1 || rank[0] == 10) &&
                    (rank[1] == 10 || rank[1] == 11) && (rank[2] == 11 || rank[2] == 12) &&
                    (rank[3] == 12 || rank[3] == 13) && rank[4] == 14 && newFlush();
        else if (mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)
            return mDeucesCount > 0 && (rank[0] == 1 || rank[0] == 2) &&
                    (rank[1] == 10 || rank[1] == 2) && (rank[2] == 10 || rank[2] == 11 || rank[2] == 2) &&
                    (rank[3] == 10 || rank[3] == 11 || rank[3] == 12 || rank[3] == 2) &&
                    (rank[4] == 10 || rank[4] == 11 || rank[4] == 12 || rank[4] == 13 || rank[4] == 2) &&
                    ((mTempSuit[0] == mTempSuit[1] && mTempSuit[0] == mTempSuit[2] && mTempSuit[0] == mTempSuit[3] && mTempSuit[4] == 5) ||
                            (mTempSuit[0] == mTempSuit[1] && mTempSuit[0] == mTempSuit[2] && mTempSuit[3] == 5 && mTempSuit[4] == 5) ||
                            (mTempSuit[0] == mTempSuit[1] && mTempSuit[2] == 5 && mTempSuit[3] == 5 && mTempSuit[4] == 5) ||
                            (mTempSuit[1] == 5 && mTempSuit[2] == 5 && mTempSuit[3] == 5 && mTempSuit[4] == 5));
        else
            return false;
    }

    private boolean fourDeuces() {
        // Ace ranks 1 and sorts ahead of the deuces, so four deuces show as 1,2,2,2,2 or
        // 2,2,2,2,x.
        return (mDeucesCount > 0) && ((rank[0] == 1 && rank[1] == 2 && rank[2] == 2 && rank[3] == 2 && rank[4] == 2) ||
                (rank[0] == 2 && rank[1] == 2 && rank[2] == 2 && rank[3] == 2));
    }

    private boolean fiveOfAKind() {
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16)
            return mJokerPresent && rank[1] == rank[0] && rank[2] == rank[0] && rank[3] == rank[0] && rank[4] == 14;
        else if (mSelectedGame == 11 || mSelectedGame == 12 || mSelectedGame == 13)
            return mDeucesCount > 0 && (rank[0] == 1 ? (rank[1] == 1
                    && (rank[2] == 1 || rank[2] == 2) && (rank[3] == 1 || rank[3] == 2) && rank[4] == 2)
                    : (rank[0] == 2 && rank[3] == rank[4] && (rank[2] == rank[4] || rank[2] == 2)
                    && (rank[1] == rank[4] || rank[1] == 2)));
        else
            return false;
    }

    private boolean straightFlush() {
        return newFlush() && newStraight();
    }

    private boolean fourOfAKind() {
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16) {
            if (mJokerPresent)
                return rank[1] == rank[2] && rank[4] == 14
                        && (rank[2] == rank[3] || rank[2] == rank[0]);
            else if (rank[1] == rank[2] && rank[2] == rank[3] && (rank[3] == rank[4] || rank[3] == rank[0]))
                return true;
        } else if (mDeucesCount > 0) {
            // With d deuces, only 4 - d naturals need to match. Any hand with three deuces is
            // already four of a kind.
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
        // Four equal sorted cards always occupy rank[1..3] plus either rank[0] or rank[4], so
        // rank[2] is the quad value. For example, 5,9,9,9,9 gives rank[2] = 9.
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
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 1 && rank[2] < 11
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four of a kind, fives through kings
    private boolean fourOfAKindFiveThruK() {
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 4 && rank[2] < 14
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    // Four of a kind, fives through tens
    private boolean fourOfAKindFiveThruTen() {
        return rank[1] == rank[2] && rank[2] == rank[3] && rank[2] > 4 && rank[2] < 11
                && (rank[3] == rank[4] || rank[3] == rank[0]);
    }

    private boolean fullHouse() {
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16) {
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
        // Wild cards sit at the end of mTempSuit, so offSet drops them from the comparison. With
        // two deuces, offSet is 3 and only suits 0..2 are compared.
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
        // The joker allows one gap of 2 among the first four ranks. For example, 5,6,8,9 plus the
        // joker gives diffs 1,2,1 with a sum of 4, a straight. 5,7,9,10 gives a sum of 5 and is
        // rejected.
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16) {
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
            return startLow && sumOfDiff < 5 ? true : false;
        } else if (mDeucesCount > 0) {
            boolean startLow;
            int sumOfDiff = 0;
            int startingPoint;
            // Deuces sort right after an ace, so without an ace the first mDeucesCount entries are
            // the deuces and are skipped.
            if (rank[0] == 1) startingPoint = 0;
            else startingPoint = mDeucesCount;
            startLow = true;
            for (int i = startingPoint; i < rank.length - 1; i++) {
                sumOfDiff += rank[i + 1] - rank[i];
                // A gap may be as wide as the deuces can fill. For example, one deuce with 5,6,8,9
                // gives diffs 1,2,1 with a sum of 4, a straight because the deuce stands for 7.
                if (rank[i + 1] - rank[i] > mDeucesCount + 1 || (rank[i + 1] - rank[i] == 0 && mDeucesCount == 1)) {
                    startLow = false;
                    break;
                }
            }
            return startLow && sumOfDiff < 5 ? true : false;
        } else {
            boolean isStraight = true;
            for (int i = 0; i < rank.length - offSet; i++) {
                if (rank[i + 1] - rank[i] > 1 || rank[i + 1] - rank[i] == 0) {
                    isStraight = false;
                    break;
                }
            }
            // Ace-high straight: the ace sorts first as 1, so A,10,J,Q,K is accepted when 10..K
            // are consecutive.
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

    private boolean threeOfAKind() {
        if (mDeucesCount > 0) {
            switch (mDeucesCount) {
                case 1:
                    // The deuce turns any natural pair into three of a kind.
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
        if (mSelectedGame == 14 || mSelectedGame == 15 || mSelectedGame == 16) {
            if (mJokerPresent) {
                // With the joker, a single natural pair among rank[0..3] counts.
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
        boolean isPaid = false;
        // isPaid stops a second qualifying pair from paying again. The loop still scans the rest
        // of the hand.
        for (int i = 1; i < 5; i++) {
            if (rank[i] == rank[i - 1]) {

                if ((rank[i] == 11 || rank[i] == 12 || rank[i] == 13 || rank[i] == 1) && !isPaid) {
                    // This pair pays 5 times the bet. For example, a bet of 3 pays 15.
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

                    // The winner bar row depends on the game. Games not listed show none.
                    switch (mSelectedGame) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                            showWinnerBar(9);
                            break;
                        case 4:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                            showWinnerBar(11);
                            break;
                        case 8:
                            showWinnerBar(12);
                            break;
                    }

                    isPaid = true;
                }
            }
        }
        return isPaid;
    }

    private boolean kingsOrBetter() {
        boolean isPaid = false;

        if (mJokerPresent) {
            for (int i = 0; i < 5; i++) {
                // With the joker, one king or ace is enough. The joker itself (oldRank 14) is not
                // dimmed.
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
     * The hold flag is set, but mHoldBarVisible is toggled, so a second call on the same index
     * flips it back.
     */
    private void autoHoldCard(int mTemp) {
        mHoldBar[mTemp].setVisibility(View.VISIBLE);
        imgCardsHold[mTemp] = true;
        mHoldBarVisible[mTemp] = !mHoldBarVisible[mTemp];
    }

    private void updateBoardValues() {
        // Credits are read back from the label, so its text must be a plain integer or parseInt
        // throws NumberFormatException.
        mCreditsValue = Integer.parseInt(mCredits.getText().toString());
        mCreditsValue = mCreditsValue + (long) mPaidValue;
        mCredits.setText(String.valueOf(mCreditsValue));
        mHighestWinValue = Integer.parseInt(mHighestWin.getText().toString());
        // The highest value is raised only on a paying hand, and only when credits pass the
        // previous mark.
        if (mPaidValue > 0 && (mCreditsValue > mHighestWinValue)) {
            mHighestWinValue = mCreditsValue;
            mHighestWin.setText(String.valueOf(mHighestWinValue));
        }
        pushAccomplishments();
        mPaid.setText(Integer.toString(mPaidValue));
    }

}
