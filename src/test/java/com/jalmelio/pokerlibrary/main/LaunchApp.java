/*
 * Opens the game from the package's launch intent, lets the main looper run what the start posted,
 * then draws the window's decor view into a bitmap. The bitmap is written as a PNG. The optional
 * system property named by PokerPrimaryActivity.SELECTED_GAME becomes the intent extra that picks
 * the game.
 */
package com.jalmelio.pokerlibrary.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the game as a launcher does and writes what the screen shows to
 * target/screen.png. Run it with mvn -q test -Dtest=LaunchApp [-Dselectedgame=N].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Without the property the launch intent goes out unchanged, so the activity chooses its
		// game by its own default.
		String selectedGame = System.getProperty(PokerPrimaryActivity.SELECTED_GAME);
		if (selectedGame != null) {
			// A value that is not a whole number makes Integer.parseInt throw
			// NumberFormatException and fails the run.
			intent.putExtra(PokerPrimaryActivity.SELECTED_GAME, Integer.parseInt(selectedGame));
		}
		PokerPrimaryActivity activity = Robolectric.buildActivity(PokerPrimaryActivity.class, intent)
				.setup().get();
		// Idling runs the messages the start posted, so the screen is complete before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and
		// transparency.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream throws if the target directory does not exist; try-with-resources
		// closes the file after compress, which ignores the quality of 100 for PNG.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
