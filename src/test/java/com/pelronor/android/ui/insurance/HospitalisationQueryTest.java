/*
 * Robolectric tests of the hospital-stay screens, run against a StubServer started and stopped
 * around each test. Each screen is built with open and waits for its dialog to close, then a
 * period is picked through pick, rows are read with cell and row taps are followed with tap into
 * the next screen. In pick the month is zero-based: 2024, 2, 4 shows 2024-03-04.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.pick;
import static com.pelronor.android.ui.insurance.TestSupport.cell;
import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelronor.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HospitalisationQueryTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Runs the activity through Robolectric's setup to a resumed, visible state; the caller
		// waits for its request itself.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	/** Taps a row's area and returns the intent of the screen it opens. */
	static Intent tap(Activity activity, ListView list, int row, int area) {
		// getView builds a row apart from the list, and clicking its area runs that row's
		// listener; the returned intent is null when nothing was started.
		list.getAdapter().getView(row, null, list).findViewById(area).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void settledStaysOfAPickedYearOpenTheirDays() throws Exception {
		MedZySubExpActivity activity = open(MedZySubExpActivity.class, menuIntent(server, MedZySubExpActivity.class, "6501000001"));
		waitFor(() -> !activity.progressDialog.isShowing());
		// Row 0's columns 5 and 6 add up to column 4: 2048.50 + 1222.50 = 3271.00.
		pick(activity.findViewById(R.id.mze_ll), activity.progressDialog, 2024, 0, 1);
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals("3271.00", cell(activity.listView, 0, R.id.mze_column_4_items));
		assertEquals("2048.50", cell(activity.listView, 0, R.id.mze_column_5_items));
		assertEquals("1222.50", cell(activity.listView, 0, R.id.mze_column_6_items));
		// The details area of a stay opens its day list, whose second row is 2024-03-03.
		MedZySubExpByDayActivity byDay = open(MedZySubExpByDayActivity.class, tap(activity, activity.listView, 0, R.id.mze_details_item));
		waitFor(() -> !byDay.progressDialog.isShowing());
		assertEquals(3, byDay.listView.getAdapter().getCount());
		assertEquals("2024-03-03", cell(byDay.listView, 1, R.id.mzebd_column_1_items));
		assertEquals("2980.00", cell(byDay.listView, 1, R.id.mzebd_column_3_items));
	}

	@Test
	public void aPickedDayOpensItsCostItems() throws Exception {
		// Builds the day screen's intent directly, adding akc190 and ykc023 to the menu extras,
		// instead of tapping a stay.
		Intent intent = menuIntent(server, MedZySubExpByDayActivity.class, "6501000001");
		intent.putExtra("akc190", "ZY2024000101");
		intent.putExtra("ykc023", "1");
		MedZySubExpByDayActivity activity = open(MedZySubExpByDayActivity.class, intent);
		waitFor(() -> !activity.progressDialog.isShowing());
		pick(activity.findViewById(R.id.mzebd_ll), activity.progressDialog, 2024, 2, 4);
		assertEquals("2024-03-04", activity.monthView.getText().toString());
		assertEquals(1, activity.listView.getAdapter().getCount());
		MedZyDetailsActivity details = open(MedZyDetailsActivity.class, tap(activity, activity.listView, 0, R.id.mzebd_details_item));
		waitFor(() -> !details.loadingDialog.isShowing());
		assertEquals(2, details.resultList.getAdapter().getCount());
		assertEquals("一次性输液器", cell(details.resultList, 1, R.id.mzd_column_1_items));
		assertEquals("16.00", cell(details.resultList, 1, R.id.mzd_column_5_items));
		assertEquals("100%", cell(details.resultList, 1, R.id.mzd_column_6_items));
	}

	@Test
	public void anUnsettledStayOpensItsDetailsAndItsSettlement() throws Exception {
		MedZyUnsubExpActivity activity = open(MedZyUnsubExpActivity.class, menuIntent(server, MedZyUnsubExpActivity.class, "6501000001"));
		waitFor(() -> !activity.progressDialog.isShowing());
		pick(activity.findViewById(R.id.mzue_ll), activity.progressDialog, 2026, 0, 1);
		assertEquals(1, activity.listView.getAdapter().getCount());
		assertEquals("在院", cell(activity.listView, 0, R.id.mzue_column_3_items));
		assertEquals("1105.00", cell(activity.listView, 0, R.id.mzue_column_4_items));
		// One stay row opens two screens: details through mzue_details_item and settlement through
		// mzue_settle_item, both tapped on the same list.
		MedZyDetailsActivity details = open(MedZyDetailsActivity.class, tap(activity, activity.listView, 0, R.id.mzue_details_item));
		waitFor(() -> !details.loadingDialog.isShowing());
		assertEquals(4, details.resultList.getAdapter().getCount());
		MedZySettleActivity settle = open(MedZySettleActivity.class, tap(activity, activity.listView, 0, R.id.mzue_settle_item));
		waitFor(() -> !settle.progressDialog.isShowing());
		// The two payments add up to the total: 164.05 + 940.95 = 1105.00. Row 0, column 4 repeats
		// the 164.05 part.
		assertEquals("未结算住院1次，总费用1105.00元，统筹支付164.05元，个人支付940.95元（起付线800.00元，报销比例85%）",
				settle.msgView.getText().toString());
		assertEquals("164.05", cell(settle.listView, 0, R.id.mzs_column_4_items));
	}

	@Test
	public void aYearWithNoStaysShowsTheEmptyView() throws Exception {
		MedZySubExpActivity activity = open(MedZySubExpActivity.class, menuIntent(server, MedZySubExpActivity.class, "6501000001"));
		waitFor(() -> !activity.progressDialog.isShowing());
		// 2019 has no stays, so the adapter is empty and the empty view shows.
		pick(activity.findViewById(R.id.mze_ll), activity.progressDialog, 2019, 0, 1);
		assertEquals(0, activity.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		Intent intent = menuIntent(server, MedZySettleActivity.class, "6501000001");
		// Replaces any password extra, so the server refuses the settlement request and the screen
		// toasts the server's message.
		intent.putExtra("password", "000000");
		MedZySettleActivity activity = open(MedZySettleActivity.class, intent);
		waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
	}
}
