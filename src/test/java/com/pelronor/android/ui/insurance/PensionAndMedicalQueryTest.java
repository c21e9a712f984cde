/*
 * Opens the pension and medical query screens for one aac001. open adds an akc087 balance of
 * 2345.60 to the menuIntent extras, and the medical screens show that balance. click presses a
 * control and waits for the given dialog to close. The year step buttons move from the year in the
 * field, one year back or forward, and query the new year. Expected rows come from the StubServer
 * records, which one test extends and another breaks by changing a password.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.cell;
import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.pickDate;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelronor.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PensionAndMedicalQueryTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	<T extends Activity> T open(Class<T> screen, String aac001) {
		Intent intent = menuIntent(server, screen, aac001);
		// Every screen gets this balance; the medical account screens show it after their label.
		intent.putExtra("akc087", "2345.60");
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Clicks a view of the screen and waits for the answer of the request it sends. */
	static void click(View view, Dialog loading) throws Exception {
		view.performClick();
		// Relies on the dialog showing during performClick; a dialog shown later would let the
		// wait end before the answer arrives.
		waitFor(() -> !loading.isShowing());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void pensionPaymentsShowTheAccountAndStepTheYear() throws Exception {
		PensionPaymentActivity activity = open(PensionPaymentActivity.class, "6501000002");
		// Two requests run on start: one fills accountText and yearText, and the other sets the
		// list adapter.
		waitFor(() -> activity.accountText.length() > 0 && activity.listView.getAdapter() != null);
		assertEquals("2", activity.yearText.getText().toString());
		assertEquals("1416.00", activity.accountText.getText().toString());
		activity.monthText.setText("2025");
		// ppq_ll_left steps back one year from the typed 2025, to 2024, and queries it; that year
		// has three rows.
		click(activity.findViewById(R.id.ppq_ll_left), activity.progressDialog);
		assertEquals("2024", activity.monthText.getText().toString());
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals("补缴", cell(activity.listView, 2, R.id.ppq_column_5_items));
		assertEquals(View.GONE, activity.emptyView.getVisibility());
		// ppq_lr steps forward one year, back to 2025, which has no rows, so emptyView shows.
		click(activity.findViewById(R.id.ppq_lr), activity.progressDialog);
		assertEquals("2025", activity.monthText.getText().toString());
		assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
	}

	@Test
	public void pensionTreatmentsShowTheMonthlyPensionAndStepFromAnEmptyYear() throws Exception {
		PensionTreatmentActivity activity = open(PensionTreatmentActivity.class, "6501000001");
		waitFor(() -> activity.salaryText.length() > 0 && activity.listView.getAdapter() != null);
		assertEquals("4012.30", activity.salaryText.getText().toString());
		String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
		// With the year field still empty, ptq_ll steps back from the current year. The expected
		// year and row count are therefore computed from the calendar and the stub's records.
		click(activity.findViewById(R.id.ptq_ll), activity.progressDialog);
		assertEquals(lastYear, activity.monthText.getText().toString());
		assertEquals(server.data().records("pensionTreatments", "6501000001", "period", lastYear).length(),
				activity.listView.getAdapter().getCount());
		activity.monthText.setText("2023");
		click(activity.findViewById(R.id.ptq_lr), activity.progressDialog);
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals("3860.00", cell(activity.listView, 1, R.id.ptq_column_3_items));
	}

	@Test
	public void pensionAdjustmentsAreQueriedAgain() throws Exception {
		PensionTreatmentAdjustActivity activity = open(PensionTreatmentAdjustActivity.class, "6501000001");
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals("152.30", cell(activity.listView, 1, R.id.ptqa_column_3_items));
		// Adds an adjustment to the stub after the first load; querying again shows it as the
		// third and last row.
		server.data().section("pensionAdjustments").put(new JSONObject().put("aac001", "6501000001")
				.put("period", "2026-01").put("before", "4012.30").put("raise", "120.00").put("after", "4132.30"));
		click(activity.findViewById(R.id.ptqa_lr), activity.loadingDialog);
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals("4132.30", cell(activity.listView, 2, R.id.ptqa_column_4_items));
	}

	@Test
	public void medicalPaymentsOfAPickedYear() throws Exception {
		MedPaymentActivity activity = open(MedPaymentActivity.class, "6502000003");
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("医保账户余额：2345.60", text(activity, R.id.mpq_zhye));
		// mpq_ll opens a date picker; pickDate chooses January 2024, and only the year is queried.
		activity.findViewById(R.id.mpq_ll).performClick();
		pickDate(2024, 0, 1);
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("2024", activity.monthText.getText().toString());
		assertEquals(2, activity.resultList.getAdapter().getCount());
		assertEquals("227.20", cell(activity.resultList, 1, R.id.mpq_column_5_items));
		activity.monthText.setText("2025");
		click(activity.findViewById(R.id.mpq_lr), activity.loadingDialog);
		// Typing 2025 and pressing mpq_lr queries that year; its first row carries the status that
		// is still pending.
		assertEquals("未到账", cell(activity.resultList, 0, R.id.mpq_column_6_items));
	}

	@Test
	public void outpatientExpensesOfAPickedMonthAndTheirSum() throws Exception {
		MedMzExpenseActivity activity = open(MedMzExpenseActivity.class, "6501000001");
		waitFor(() -> !activity.loadingDialog.isShowing());
		activity.findViewById(R.id.mme_ll).performClick();
		pickDate(2024, 4, 1);
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("2024-05", activity.monthText.getText().toString());
		assertEquals(2, activity.resultList.getAdapter().getCount());
		assertEquals("康民大药房", cell(activity.resultList, 1, R.id.mme_column_2_items));
		// sumText totals the month's amounts: 175.30 for the two May rows, and 35.00 for June's
		// single row.
		assertEquals("175.30", activity.sumText.getText().toString());
		activity.monthText.setText("2024-06");
		click(activity.findViewById(R.id.mme_lr), activity.loadingDialog);
		assertEquals(1, activity.resultList.getAdapter().getCount());
		assertEquals("35.00", activity.sumText.getText().toString());
	}

	@Test
	public void medicalAccountShowsTheBalanceItWasGiven() throws Exception {
		MedAccountActivity activity = open(MedAccountActivity.class, "6501000001");
		assertEquals("医保账户余额：2345.60", text(activity, R.id.ma_zhye));
	}

	@Test
	public void aFailureFlagShowsItsMessage() throws Exception {
		Intent intent = menuIntent(server, PensionPaymentActivity.class, "6501000002");
		// Changing the stored password after menuIntent took its extras makes both start-up
		// requests fail.
		server.data().find("people", "aac001", "6501000002").put("password", "changed");
		PensionPaymentActivity activity = Robolectric.buildActivity(PensionPaymentActivity.class, intent).setup().get();
		// Two recorded requests and a set adapter show that both start-up answers have arrived;
		// accountText stays empty and emptyView shows.
		waitFor(() -> server.requests.size() == 2 && activity.listView.getAdapter() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", activity.accountText.getText().toString());
		assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
	}
}
