/*
 * The start (see README): runs the app under Robolectric the way Android starts it. It starts the
 * stub server, resolves the launcher activity from the manifest's MAIN/LAUNCHER intent through the
 * package manager, starts it, draws its window into a picture, saves that as PNG under target/ and
 * prints the path. Its name is not a test's, so `mvn test` does not run it.
 */
package com.pelronor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelronor.android.ui.insurance.TestSupport;
import com.pelronor.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		StubServer server = TestSupport.startServer();
		// setPackage limits the resolution to this app's own launcher activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity returns null when the manifest declares no MAIN/LAUNCHER activity, and
		// this line would then throw NullPointerException.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo;
		// An explicit component makes the built activity receive the same intent Android would
		// start it with.
		launcher.setClassName(info.packageName, info.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).setup().get();
		// This runs the main-looper tasks that are pending once before drawing; it does not wait
		// for requests to be answered.
		shadowOf(Looper.getMainLooper()).idle();
		View window = activity.getWindow().getDecorView();
		// NATIVE graphics mode is what makes draw() produce real pixels in this bitmap.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The file is named after the class's simple name, for example "MainActivity.png";
		// FileOutputStream throws if target/ does not exist.
		File file = new File("target", info.name.substring(info.name.lastIndexOf('.') + 1) + ".png").getAbsoluteFile();
		try (OutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Launcher screen saved: " + file);
		server.stop();
	}
}
