/*
 * Holds the fixed values for a video poker library: sixteen game ids numbered 1 to 16, three
 * parallel arrays giving each game's id, display name and Android drawable, and one pair of arrays
 * per game with hand names and the payout value for each hand. Position is the only link inside a
 * pair, so element i of a Hand array goes with element i of its Payout array, and the three game
 * arrays line up the same way. All members are static final; the class has no methods and no
 * instance state.
 */
package com.jalmelio.pokerlibrary.utils;

import com.jalmelio.pokerlibrary.R;

/**
 * Members are all static, so callers read them as Constants.NAME without creating an instance.
 */
public class Constants
{
	/**
	 * Shares the value 500 with DEFAULT_SCORE but is a separate constant, so changing one leaves
	 * the other as it is.
	 */
	public static final int DEFAULT_CREDITS = 500;
	/**
	 * Ids run consecutively from 1 to 16 in the same order as mGamesIds, so subtracting
	 * GAME_MODE_MIN from an id gives its index in the game arrays.
	 */
	public static final int GAME_96_JACKS_OR_BETTER = 1;
	public static final int GAME_85_JACKS_OR_BETTER = 2;
	public static final int GAME_TENS_OR_BETTER = 3;
	public static final int GAME_85_BONUS = 4;
	public static final int GAME_BONUS_DELUXE = 5;
	public static final int GAME_107_DOUBLE_BONUS = 6;
	public static final int GAME_95_TRIPLE_BONUS = 7;
	public static final int GAME_SUPER_DOUBLE_BONUS = 8;
	public static final int GAME_ACES_AND_FACES = 9;
	public static final int GAME_SUPER_ACES_POKER = 10;
	public static final int GAME_FULL_PAY_DEUCES = 11;
	public static final int GAME_1610_DEUCES = 12;
	public static final int GAME_LOOSE_DEUCES = 13;
	public static final int GAME_JOKER_POKER = 14;
	public static final int GAME_TWO_PAIR_JOKER_POKER = 15;
	public static final int GAME_DOUBLE_JOKER_POKER = 16;
	/**
	 * Equals the lowest game id; for GAME_DOUBLE_JOKER_POKER, 16 - 1 = 15, the last index of
	 * mGamesIds, mGamesNames and mGamesDrawableIds.
	 */
	public static final int GAME_MODE_MIN = 1;
	public static final int CARD_VISIBILITY_DELAY_FACTOR = 80;
	public static final int BUTTON_ENABLE_DURATION = 650;
	public static final int BLINK_ANIMATION_DURATION = 300;
	public static final int DEFAULT_SCORE = 500;
	/**
	 * SUBMIT_SCORE and DONOT_SUBMIT_SCORE are the two values, 1 and 0, of a single int flag.
	 */
	public static final int SUBMIT_SCORE = 1;
	public static final int DONOT_SUBMIT_SCORE = 0;
	public static final int DAYS_UNTIL_PROMPT = 3;
	public static final int LAUNCHES_UNTIL_PROMPT = 8;
	public static final int AD_BAR_HEIGHT = 52;
	
	public static final int MAX_BET_VALUE = 50;
	
	
	/**
	 * Ids are in ascending order, so mGamesIds[i] equals i + 1. Adding or reordering a game means
	 * changing mGamesNames and mGamesDrawableIds at the same position, or names and images get
	 * paired with the wrong id. Final fixes only the array reference, so writing an element here
	 * or in any table below changes it for every reader.
	 */
	public static final int[] mGamesIds = new int[]{GAME_96_JACKS_OR_BETTER,
		   										 GAME_85_JACKS_OR_BETTER,
		   										 GAME_TENS_OR_BETTER,
		   										 GAME_85_BONUS,
		   										 GAME_BONUS_DELUXE,
		   										 GAME_107_DOUBLE_BONUS,
		   										 GAME_95_TRIPLE_BONUS,
		   										 GAME_SUPER_DOUBLE_BONUS,
		   										 GAME_ACES_AND_FACES,
		   										 GAME_SUPER_ACES_POKER,
		   										 GAME_FULL_PAY_DEUCES,
		   										 GAME_1610_DEUCES,
		   										 GAME_LOOSE_DEUCES,
		   										 GAME_JOKER_POKER,
		   										 GAME_TWO_PAIR_JOKER_POKER,
		   										 GAME_DOUBLE_JOKER_POKER};
		
	/**
	 * Index i names the game whose id is mGamesIds[i]; for example, index 0 pairs "9/6 Jacks or
	 * Better" with GAME_96_JACKS_OR_BETTER.
	 */
	public static final String[] mGamesNames = new String[]{
		   										  "9/6 Jacks or Better",
		   										  "8/5 Jacks or Better",
		   										  "Tens or Better",
		   										  "8/5 Bonus",
		   										  "Bonus Deluxe",
		   										  "10/7 Double Bonus",
		   										  "9/5 Triple Bonus",
		   										  "Super Double Bonus",
		   										  "Aces and Faces",
		   										  "Super Aces Poker",
		   										  "Full Pay Deuces",
		   										  "16/10 Deuces",
		   										  "Loose Deuces",
		   										  "Joker Poker",
		   										  "Two Pair Joker Poker",
		   										  "Double Joker Poker"};
		
	/**
	 * Holds resource ids from the generated Android R class, one image per game in the same order
	 * as mGamesIds; each field must match an existing drawable resource name or the build fails.
	 */
	public static final int[] mGamesDrawableIds =   new int[] {
				R.drawable.nintysixjacksorbetterpoker,
				R.drawable.eightyfivejacksorbetterpoker,
				R.drawable.tensorbetterpoker,
				R.drawable.eightyfivebonuspoker,
				R.drawable.bonusdeluxepoker,
				R.drawable.tensevendoublebonuspoker,
				R.drawable.nintyfivetriplebonuspoker,
				R.drawable.superdoublebonuspoker,
				R.drawable.acesfacespoker,
				R.drawable.superacespoker,
				R.drawable.fullpayducespoker,
				R.drawable.sixteentenducespoker,
				R.drawable.looseducespoker,
				R.drawable.jokerpoker,
				R.drawable.twopairkokerpoker,
				R.drawable.doublejokerpoker	};
	
	/**
	 * Nine names listed from Royal Flush down, each paired by index with m96JacksOrBetterPayout.
	 */
	public static final String[] m96JacksOrBetterHand	= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   									   	};
		
	/**
	 * Index 3 pairs "Full House" with 45 and index 4 pairs "Flush" with 30; these are the only two
	 * values that differ from m85JacksOrBetterPayout, which has 40 and 25.
	 */
	public static final int[] m96JacksOrBetterPayout	= new int[]{
				   										1250, 
				   										250, 
				   										125,
				   										45, 
				   										30,
				   										20,
				   										15,
				   										10, 
				   										5
				   									   };
	
	/**
	 * Same nine names as m96JacksOrBetterHand, kept as a separate array, so editing one does not
	 * change the other.
	 */
	public static final String[] m85JacksOrBetterHand	= new String[]{
						   								"Royal Flush",
						   								"Straight Flush",
						   								"Four of a Kind",
						   								"Full House",
						   								"Flush",
						   								"Straight",
						   								"Three of a Kind",
						   								"Two Pair",
						   								"Jacks or Better"
    											};
		
	/**
	 * Differs from the 9/6 table only in Full House (40) and Flush (25).
	 */
	public static final int[] m85JacksOrBetterPayout	= new int[]{
						   								1250, 
						   								250, 
						   								125,
						   								40, 
						   								25,
						   								20,
						   								15,
						   								10, 
						   								5
						   									   };
	
	/**
	 * Differs from the Jacks tables only in the last name, "Tens or Better".
	 */
	public static final String[] mTensOrBetterHand	= new String[]{
			   										"Royal Flush",
			   										"Straight Flush",
			   										"Four of a Kind",
			   										"Full House",
			   										"Flush",
			   										"Straight",
			   										"Three of a Kind",
			   										"Two Pair",
			   										"Tens or Better"
			   									   	};

	/**
	 * Differs from m85JacksOrBetterPayout only at index 3, where Full House pays 30 instead of 40.
	 */
	public static final int[] mTensOrBetterPayout	= new int[]{
			   										1250, 
			   										250, 
			   										125,
			   										30, 
			   										25,
			   										20,
			   										15,
			   										10, 
			   										5
			   									   };

	/**
	 * Splits Four of a Kind into three rank groups, which gives eleven names; code that assumes
	 * the nine-entry Jacks layout would misread every index after 1.
	 */
	public static final String[] m85BonusHand	= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind(Aces)",
				   										"Four of a Kind(2 - 4)",
				   										"Four of a Kind(5 - k)",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   									};
			
	/**
	 * Values are not in descending order: Straight Flush at index 1 pays 250 while Four Aces at
	 * index 2 pays 400, so the highest payout cannot be found by position alone.
	 */
	public static final int[] m85BonusPayout	= new int[]{
				   										1250, 
				   										250, 
				   										400,
				   										200, 
				   										125,
				   										40,
				   										25,
				   										20,
				   										15,
				   										10,
				   										5
				   									};
	
	/**
	 * Uses the nine-entry layout with a single Four of a Kind entry.
	 */
	public static final String[] mBonusDeluxeHand	= new String[]{
		   								"Royal Flush",
		   								"Straight Flush",
		   								"Four of a Kind",
		   								"Full House",
		   								"Flush",
		   								"Straight",
		   								"Three of a Kind",
		   								"Two Pair",
		   								"Jacks or Better"
		};
			
	/**
	 * Four of a Kind at 400 pays more than Straight Flush at 250, and the last two entries, Two
	 * Pair and Jacks or Better, both pay 5.
	 */
	public static final int[] mBonusDeluxePayout=   new int[]{
		   								1250, 
		   								250, 
		   								400,
		   								40, 
		   								30,
		   								20,
		   								15,
		   								5,
		   								5
		};
	
	/**
	 * Same eleven names as m85BonusHand.
	 */
	public static final String[] m107DoubleBonusHand	= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind(Aces)",
				   										"Four of a Kind(2 - 4)",
				   										"Four of a Kind(5 - k)",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   									};
			
	/**
	 * Four Aces at index 2 pays 800, and Two Pair and Jacks or Better share the value 5.
	 */
	public static final int[] m107DoubleBonusPayout	= new int[]{
				   										1250, 
				   										250, 
				   										800,
				   										400, 
				   										250,
				   										50,
				   										35,
				   										25,
				   										15,
				   										5,
				   										5
				   									};
				   									
	/**
	 * Same eleven names and rank groups as m107DoubleBonusHand.
	 */
	public static final String[] m95TripleBonusHand	= new String[]{
				   									"Royal Flush",
				   									"Straight Flush",
				   									"Four of a Kind(Aces)",
				   									"Four of a Kind(2 - 4)",
				   									"Four of a Kind(5 - k)",
				   									"Full House",
				   									"Flush",
				   									"Straight",
				   									"Three of a Kind",
				   									"Two Pair",
				   									"Jacks or Better"
				   										};

	/**
	 * Straight Flush pays 500 and Four Aces 1200, the largest value after Royal Flush's 1250.
	 */
	public static final int[] m95TripleBonusPayout	= new int[]{
				   		   								1250, 
				   		   								500, 
				   		   								1200,
				   		   								600, 
				   		   								250,
				   		   								45,
				   		   								25,
				   		   								20,
				   		   								15,
				   		   								5,
				   		   								5
				   		   	   							};

	/**
	 * Twelve names, the longest table here: Four of a Kind is split into four rank groups, Aces,
	 * J-Q-K, 2-4 and 5-10.
	 */
	public static final String[] mSuperDoubleBonusHand	= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind(Aces)",
				   										"Four of a Kind(J,Q,K)",
				   										"Four of a Kind(2-4)",
				   										"Four of a Kind(5-10)",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   	   									};
		
	/**
	 * Twelve values, one for each of the twelve names; index 3, "Four of a Kind(J,Q,K)", pays 600.
	 */
	public static final int[] mSuperDoubleBonusPayout	= new int[]{
				   		   								1250, 
				   		   								400, 
				   		   								800,
				   		   								600,
				   		   								400,
				   		   								250,
				   		   								40,
				   		   								25,
				   		   								20,
				   		   								15,
				   		   								5,
				   		   								5
			   		   	   								};
						
	/**
	 * Splits Four of a Kind three ways, Aces, J-Q-K and 2-10, for eleven entries.
	 */
	public static final String[] mAcesAndFacesHand		= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind(Aces)",
				   										"Four of a Kind(J,Q,K)",
				   										"Four of a Kind(2-10)",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   	   									};
		
	/**
	 * Values are identical to m85BonusPayout, though the rank groups behind indices 3 and 4
	 * differ.
	 */
	public static final int[] mAcesAndFacesPayout		= new int[]{
				   		   								1250, 
				   		   								250, 
				   		   								400,
				   		   								200, 
				   		   								125,
				   		   								40,
				   		   								25,
				   		   								20,
				   		   								15,
				   		   								10,
				   		   								5
				   		   	   							};

	/**
	 * Uses the same groups as m85BonusHand, but "5-k" is written without spaces, so the string
	 * does not equal that table's "5 - k".
	 */
	public static final String[] mSuperAcesPokerHand		= new String[]{
				   										"Royal Flush",
				   										"Straight Flush",
				   										"Four of a Kind(Aces)",
				   										"Four of a Kind(2 - 4)",
				   										"Four of a Kind(5-k)",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind",
				   										"Two Pair",
				   										"Jacks or Better"
				   	   									};
		
	/**
	 * Four Aces pays 2000, more than Royal Flush's 1250, so index 0 does not hold this table's
	 * highest value.
	 */
	public static final int[] mSuperAcesPokerPayout		= new int[]{
				   		   								1250, 
				   		   								300, 
				   		   								2000,
				   		   								400, 
				   		   								250,
				   		   								40,
				   		   								25,
				   		   								20,
				   		   								15,
				   		   								5,
				   		   								5
				   		   	   							};
	
	
	/**
	 * Wild-card layout of ten names with no Two Pair or high-pair entry. "Wild Royal Flush " has a
	 * trailing space here and in mLooseDeucesHand but not in m1610DeucesHand, so string
	 * comparisons across these tables do not match.
	 */
	public static final String[] mFullPayDeucesHand		=	new String[]{
			   										"Royal Flush",
			   										"Wild Royal Flush ",
			   										"Four Deuces",
			   										"Five of a Kind",
			   										"Straight Flush",
			   										"Four of a Kind",
			   										"Full House",
			   										"Flush",
			   										"Straight",
			   										"Three of a Kind"
			   	   									};
	
	/**
	 * Four Deuces at index 2 pays 1000, and Flush and Straight both pay 10.
	 */
	public static final int[] mFullPayDeucesPayout		= new int[]{
			   		   								1250, 
			   		   								125, 
			   		   								1000,
			   		   								75, 
			   		   								45,
			   		   								25,
			   		   								15,
			   		   								10,
			   		   								10,
			   		   								5
			   		   	   							};
	
	/**
	 * Ten names in the same order as mFullPayDeucesHand.
	 */
	public static final String[] m1610DeucesHand			= new String[]{
			   										"Royal Flush",
			   										"Wild Royal Flush",
			   										"Four Deuces",
			   										"Five of a Kind",
			   										"Straight Flush",
			   										"Four of a Kind",
			   										"Full House",
			   										"Flush",
			   										"Straight",
			   										"Three of a Kind"
			   	   									};
	
	/**
	 * Five of a Kind pays 80 and Straight Flush 50, while Four of a Kind and Full House both pay
	 * 20.
	 */
	public static final int[] m1610DeucesPayout		= new int[]{
			   		   								1250, 
			   		   								125, 
			   		   								1000,
			   		   								80, 
			   		   								50,
			   		   								20,
			   		   								20,
			   		   								15,
			   		   								10,
			   		   								5
			   		   	   							};
	
	/**
	 * Same ten names as mFullPayDeucesHand, trailing space included.
	 */
	public static final String[] mLooseDeucesHand		= new String[]{
				   										"Royal Flush",
				   										"Wild Royal Flush ",
				   										"Four Deuces",
				   										"Five of a Kind",
				   										"Straight Flush",
				   										"Four of a Kind",
				   										"Full House",
				   										"Flush",
				   										"Straight",
				   										"Three of a Kind"
				   	   									};
		
	/**
	 * Four Deuces pays 2500, twice Royal Flush's 1250.
	 */
	public static final int[] mLooseDeucesPayout		= new int[]{
				   		   								1250, 
				   		   								125, 
				   		   								2500,
				   		   								75, 
				   		   								40,
				   		   								20,
				   		   								15,
				   		   								10,
				   		   								10,
				   		   								5
				   		   	   							};
	
		/**
		 * Joker layout of eleven names: Five of a Kind follows Wild Royal Flush, and the lowest
		 * entry is "Kings or Better".
		 */
		public static final String[] mJokerPokerHand		= new String[]{
				  										"Royal Flush",
				  										"Wild Royal Flush",
				  										"Five of a Kind",
				  										"Straight Flush",
				  										"Four of a Kind",
				  										"Full House",
				  										"Flush",
				  										"Straight",
				  										"Three of a Kind",
				  										"Two Pair",
				  										"Kings or Better"
				  	   									};
	  
	/**
	 * Five of a Kind at index 2 pays 1000, more than Wild Royal Flush's 500, and Two Pair and
	 * Kings or Better both pay 5.
	 */
	public static final int[] mJokerPokerPayout		= new int[]{
	  		   								1250, 
	  		   								500, 
	  		   								1000,
	  		   								250, 
	  		   								100,
	  		   								35,
	  		   								25,
	  		   								15,
	  		   								10,
	  		   								5,
	  		   								5
	  		   	   							};
	
	/**
	 * Ten names: the joker layout without "Kings or Better", so Two Pair is last.
	 */
	public static final String[] mTwoPairJokerPokerHand		=	new String[]{
	 			  										"Royal Flush",
	 			  										"Wild Royal Flush",
	 			  										"Five of a Kind",
	 			  										"Straight Flush",
	 			  										"Four of a Kind",
	 			  										"Full House",
	 			  										"Flush",
	 			  										"Straight",
	 			  										"Three of a Kind",
	 			  										"Two Pair"
	 			  	   									};
	 		  
	/**
	 * Royal Flush and Wild Royal Flush both pay 500, while Five of a Kind at index 2 pays 4000,
	 * the highest value in any table in this class.
	 */
	public static final int[] mTwoPairJokerPokerPayout		= new int[]{
	 		   								500, 
	 		   								500, 
	 		   								4000,
	 		   								500, 
	 		   								80,
	 		   								40,
	 		   								25,
	 		   								20,
	 		   								10,
	 		   								5
	 		   	   							};
	
	/**
	 * Same ten names as mTwoPairJokerPokerHand.
	 */
	public static final String[] mDoubleJokerPokerHand		= new String[]{
				  										"Royal Flush",
				  										"Wild Royal Flush",
				  										"Five of a Kind",
				  										"Straight Flush",
				  										"Four of a Kind",
				  										"Full House",
				  										"Flush",
				  										"Straight",
				  										"Three of a Kind",
				  										"Two Pair"
				  	   									};
	  
	/**
	 * Values fall strictly from 1250 at index 0 to 5 at index 9, as in the Jacks and Tens tables.
	 */
	public static final int[] mDoubleJokerPokerPayout		= new int[]{
	  		   								1250, 
	  		   								500, 
	  		   								250,
	  		   								125, 
	  		   								40,
	  		   								25,
	  		   								20,
	  		   								15,
	  		   								10,
	  		   								5
	  		   	   							};
	
	
}
