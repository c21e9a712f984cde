/*
 * Helpers shared by the Robolectric tests. They start a server and point AppConfig.serverUrl at
 * it, build intents carrying a person's session extras, drive the date dialog, read list cells,
 * and wait for answers. Every test step that sends a request ends in waitFor, which idles the main
 * looper until a condition on the screen holds.
 */
package com.pelronor.android.ui.insurance;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.android.util.AppConfig;
import com.pelronor.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

/** Starts the stub server for a test and waits for the app's requests to come back. */
public final class TestSupport {
	private TestSupport() {
	}

	/** A stub server with fresh data, which the app is pointed at. */
	public static StubServer startServer() throws IOException {
		StubServer server = StubServer.start();
		// AppConfig.serverUrl is static, so it keeps this address until the next startServer or
		// answering call changes it.
		AppConfig.serverUrl = server.url();
		return server;
	}

	/** A server that answers every request with the same text, as a server under maintenance might; the app is pointed at it. */
	public static HttpServer answering(String text) throws IOException {
		// Port 0 lets the system choose a free port, which is read back below; the server listens
		// only on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// The length header must count bytes, not characters; a three-character Chinese text,
			// for example, is 9 bytes in UTF-8.
			byte[] body = text.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		// The context at "/" matches every path, so any request the app builds on this base gets
		// the same text.
		AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		return server;
	}

	/** An intent for a screen with the extras the query menu passes for that person. */
	public static Intent menuIntent(StubServer server, Class<?> screen, String aac001) {
		JSONObject person = server.data().find("people", "aac001", aac001);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (String key : new String[] { "aac001", "aac002", "aac003", "akc087", "userName", "password", "yab139" }) {
			// optString gives "" for a key the person lacks, so all seven extras are always
			// present.
			intent.putExtra(key, person.optString(key));
		}
		return intent;
	}

	/** Chooses a date in the date dialog that is showing and presses its OK button. */
	public static void pickDate(int year, int month, int day) {
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, as in DatePicker, so January is 0.
		dialog.updateDate(year, month, day);
		// Pressing OK fires the dialog's date listener, which is what starts the screen's query.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Taps a view that opens the date dialog, chooses a date there and waits for the query it sends. */
	public static void pick(View picker, Dialog loading, int year, int month, int day) throws Exception {
		picker.performClick();
		pickDate(year, month, day);
		waitFor(() -> !loading.isShowing());
	}

	/** The text a list's row shows in one of its columns. */
	public static String cell(ListView list, int row, int column) {
		// getView with a null convertView inflates and binds a fresh row, so this works whether or
		// not the list has laid that row out.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(column)).getText().toString();
	}

	/** Runs the main looper until the condition holds, as a request's answer arrives there. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The wait gives up after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// idle runs every task queued on the main looper, including any answer handling that
			// has been posted since the last poll.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws AssertionError, which ends the loop.
				fail("timed out waiting for the screen");
			}
			// The short sleep gives the request thread time to work between polls.
			Thread.sleep(10);
		}
	}
}
