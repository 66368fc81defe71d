/*
 * Shows the help layout and fills its title with the name of the game chosen on the game screen.
 * The name comes from Constants.mGamesNames, indexed by the static
 * PokerPrimaryActivity.mSelectedGame shifted down by GAME_MODE_MIN.
 */
package com.jalmelio.pokerlibrary.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import com.jalmelio.pokerlibrary.R;
import com.jalmelio.pokerlibrary.utils.Constants;

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity_layout);
		TextView mGameName = (TextView) findViewById(R.id.help_game_name);
		mGameName.setText(Constants.mGamesNames[PokerPrimaryActivity.mSelectedGame
				- Constants.GAME_MODE_MIN]);
	}
}
