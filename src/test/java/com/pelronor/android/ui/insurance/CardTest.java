/*
 * Robolectric tests of reporting a social card lost and cancelling that report, run against a
 * StubServer started before and stopped after each test. setUp builds CardActivity from menuIntent
 * with 6501000001. open taps one of the tab's cards, builds the screen from the intent it started
 * and waits for the loading dialog to close. Each test then chooses a row through chooseAndConfirm
 * and checks the toast, the rows read by cards and the card's state held by the server.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.stub.StubServer;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardTest {
	StubServer server;
	CardActivity tab;

	@Before
	public void setUp() throws Exception {
		server = startServer();
		tab = Robolectric.buildActivity(CardActivity.class, menuIntent(server, CardActivity.class, "6501000001")).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the screen of a card of the tab, as the tab's listener starts it, and waits for its list. */
	<T extends Activity> T open(int card, Class<T> screen) throws Exception {
		tab.findViewById(card).performClick();
		Intent next = shadowOf(tab).getNextStartedActivity();
		// Fails at once if the card started a different screen from the one the test expects.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		// Waits until the latest dialog exists and has closed, which these tests take as the
		// screen's list request having finished.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		return activity;
	}

	/** Card numbers shown by a list. */
	static String cards(ListView list, int number) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built fresh through getView instead of read from laid-out children, so rows
			// off screen count too; with no rows the result is empty text.
			shown.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(number)).getText()).append(' ');
		}
		return shown.toString().trim();
	}

	/** Lays the list out, taps a row, and answers the confirm dialog with yes. */
	static void chooseAndConfirm(Activity activity, ListView list, int row, int card, int save) throws Exception {
		// A ListView creates children only once it is measured and laid out, and getChildAt then
		// counts from the first visible row, not from adapter position 0.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		// A negative row skips the tap, so save is pressed with nothing chosen.
		if (row >= 0) {
			list.getChildAt(row).findViewById(card).performClick();
		}
		activity.findViewById(save).performClick();
		// Answers the latest dialog, which is the confirm dialog that save just opened.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
	}

	static String state(StubServer server, String cardnum) {
		// optString gives empty text for a card without a state.
		return server.data().find("socialCards", "cardnum", cardnum).optString("state");
	}

	/**
	 * Round trip on A65010000011: the report sets its state to "2" and empties the report list.
	 * Cancelling sets "1" and leaves A65010000010 on the cancel list, and a freshly opened report
	 * list shows the card again.
	 */
	@Test
	public void reportACardLostThenCancelTheReport() throws Exception {
		CardLossReportActivity report = open(R.id.query_rl_11, CardLossReportActivity.class);
		assertEquals("A65010000011", cards(report.listView, R.id.clr_cardnumber));
		chooseAndConfirm(report, report.listView, 0, R.id.clr_card, R.id.clr_save);
		waitFor(() -> !report.dialog.isShowing());
		assertEquals(report.successMessage, ShadowToast.getTextOfLatestToast());
		assertEquals("", cards(report.listView, R.id.clr_cardnumber));
		assertEquals("2", state(server, "A65010000011"));

		CardLossReportCancleActivity cancel = open(R.id.query_rl_12, CardLossReportCancleActivity.class);
		// The newly reported card now comes first, so row 0 cancels it and not A65010000010.
		assertEquals("A65010000011 A65010000010", cards(cancel.listView, R.id.clrc_cardnumber));
		chooseAndConfirm(cancel, cancel.listView, 0, R.id.clrc_card, R.id.clrc_save);
		waitFor(() -> !cancel.dialog.isShowing());
		assertEquals("A65010000010", cards(cancel.listView, R.id.clrc_cardnumber));
		assertEquals("1", state(server, "A65010000011"));
		assertEquals("A65010000011", cards(open(R.id.query_rl_11, CardLossReportActivity.class).listView, R.id.clr_cardnumber));
	}

	@Test
	public void confirmWithNoCardChosenSendsNothing() throws Exception {
		CardLossReportActivity report = open(R.id.query_rl_11, CardLossReportActivity.class);
		// The request count before the tap is the baseline; if it is unchanged afterwards, nothing
		// was sent.
		int sent = server.requests.size();
		chooseAndConfirm(report, report.listView, -1, R.id.clr_card, R.id.clr_save);
		assertEquals(report.selectCardMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void refusedReportShowsTheServersMessage() throws Exception {
		CardLossReportActivity report = open(R.id.query_rl_11, CardLossReportActivity.class);
		// The state is changed on the server only after the list has loaded, so the screen still
		// offers the card. The server refuses it with its own message, and the list stays as it
		// was.
		server.data().find("socialCards", "cardnum", "A65010000011").put("state", "2");
		chooseAndConfirm(report, report.listView, 0, R.id.clr_card, R.id.clr_save);
		waitFor(() -> !report.dialog.isShowing());
		assertEquals("该卡已挂失", ShadowToast.getTextOfLatestToast());
		assertEquals("A65010000011", cards(report.listView, R.id.clr_cardnumber));
	}

	@Test
	public void aSecondTapUnchoosesTheCard() throws Exception {
		CardLossReportCancleActivity cancel = open(R.id.query_rl_12, CardLossReportCancleActivity.class);
		int sent = server.requests.size();
		cancel.listView.measure(0, 0);
		cancel.listView.layout(0, 0, 480, 800);
		// This first tap chooses the card and the tap inside chooseAndConfirm unchooses it, so
		// save behaves as it does with no choice.
		cancel.listView.getChildAt(0).findViewById(R.id.clrc_card).performClick();
		chooseAndConfirm(cancel, cancel.listView, 0, R.id.clrc_card, R.id.clrc_save);
		assertEquals(cancel.selectCardMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void aScrolledListCancelsTheTappedCard() throws Exception {
		// Adds 18 cards, A65010000020 to A65010000037, with state "2" so that the cancel list is
		// long.
		for (int i = 20; i < 38; i++) {
			server.data().section("socialCards").put(new JSONObject().put("aac001", "6501000001").put("cardnum", "A650100000" + i).put("state", "2"));
		}
		CardLossReportCancleActivity cancel = open(R.id.query_rl_12, CardLossReportCancleActivity.class);
		ListView list = cancel.listView;
		// Selecting row 10 before layout moves the first child away from adapter row 0. The card
		// read from child 0 then checks that the tapped row is cancelled, not the adapter's first
		// row.
		list.setSelection(10);
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		String card = ((TextView) list.getChildAt(0).findViewById(R.id.clrc_cardnumber)).getText().toString();
		chooseAndConfirm(cancel, list, 0, R.id.clrc_card, R.id.clrc_save);
		waitFor(() -> !cancel.dialog.isShowing());
		assertEquals("1", state(server, card));
		// The list ends at 18 rows, and the cancelled card is gone from it.
		assertEquals(18, list.getAdapter().getCount());
		assertTrue(!cards(list, R.id.clrc_cardnumber).contains(card));
	}
}
