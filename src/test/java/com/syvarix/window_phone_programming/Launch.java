/*
 * Renders the screen the launcher would open into a PNG for a visual check. It resolves the
 * package's launch intent and drives MainActivity through setup to the resumed, visible state. It
 * then draws the decor view into a bitmap of its laid-out size; NATIVE graphics mode makes that
 * drawing produce real pixels.
 */
package com.syvarix.window_phone_programming;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts MainActivity from the launcher intent, drawn into target/main.png: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syvarix.window_phone_programming");
		View screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, because FileOutputStream does not create
		// directories; the quality of 100 has no effect, because PNG is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main.png"));
	}
}
