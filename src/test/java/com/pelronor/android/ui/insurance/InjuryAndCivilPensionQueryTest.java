/*
 * Robolectric tests of four period-based queries, run against a StubServer started and stopped
 * around each test: injury payments, injury treatments, civil-service pension payments and
 * civil-service pension treatments. Each test waits for the screen's first request, picks a period
 * with data and checks rows through cell. It then picks a period without data and checks that the
 * empty layout shows. Two more tests cover the query button with no period picked and an
 * unreachable server.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.pick;
import static com.pelronor.android.ui.insurance.TestSupport.cell;
import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.pelronor.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InjuryAndCivilPensionQueryTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}
	@Test
	public void injuryPaymentsOfAPickedYear() throws Exception {
		InjPaymentActivity activity = Robolectric
				.buildActivity(InjPaymentActivity.class, menuIntent(server, InjPaymentActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.progressDialog.isShowing());
		pick(activity.findViewById(R.id.ipq_ll), activity.progressDialog, 2024, 0, 1);
		// A year pick shows only the year, 2024, in monthText.
		assertEquals("2024", activity.monthText.getText().toString());
		assertEquals(3, activity.listView.getAdapter().getCount());
		// Row 2 is the third of the three rows, 2024-03.
		assertEquals("2024-03", cell(activity.listView, 2, R.id.ipq_column_1_items));
		assertEquals("4800.00", cell(activity.listView, 2, R.id.ipq_column_2_items));
		assertEquals(View.GONE, activity.emptyLayout.getVisibility());
		pick(activity.findViewById(R.id.ipq_ll), activity.progressDialog, 2019, 0, 1);
		assertEquals(0, activity.listView.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
	}

	@Test
	public void injuryTreatmentsOfAPickedMonth() throws Exception {
		InjTreatmentActivity activity = Robolectric
				.buildActivity(InjTreatmentActivity.class, menuIntent(server, InjTreatmentActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.progressDialog.isShowing());
		// Month index 4 is May, shown as 2024-05; index 6 below is July, which has no rows.
		pick(activity.findViewById(R.id.itq_ll_left), activity.progressDialog, 2024, 4, 1);
		assertEquals("2024-05", activity.monthText.getText().toString());
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals("护理费", cell(activity.listView, 1, R.id.itq_column_2_items));
		pick(activity.findViewById(R.id.itq_ll_left), activity.progressDialog, 2024, 6, 1);
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
	}

	@Test
	public void civilServicePaymentsOfAPickedYear() throws Exception {
		JGPensionPaymentActivity activity = Robolectric
				.buildActivity(JGPensionPaymentActivity.class, menuIntent(server, JGPensionPaymentActivity.class, "6502000003")).setup().get();
		waitFor(() -> !activity.progressDialog.isShowing());
		pick(activity.findViewById(R.id.jgppq_ll_left), activity.progressDialog, 2023, 0, 1);
		assertEquals(1, activity.listView.getAdapter().getCount());
		assertEquals("568.00", cell(activity.listView, 0, R.id.jgppq_column_3_items));
		pick(activity.findViewById(R.id.jgppq_ll_left), activity.progressDialog, 2024, 0, 1);
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
	}

	@Test
	public void civilServiceTreatmentsOfAPickedYear() throws Exception {
		JGPensionTreatActivity activity = Robolectric
				.buildActivity(JGPensionTreatActivity.class, menuIntent(server, JGPensionTreatActivity.class, "6501000001")).setup().get();
		// This screen's dialog field is loadingDialog, not progressDialog, so both waits use it.
		waitFor(() -> !activity.loadingDialog.isShowing());
		pick(activity.findViewById(R.id.jgptq_ll), activity.loadingDialog, 2024, 0, 1);
		assertEquals(2, activity.listView.getAdapter().getCount());
		assertEquals("5320.50", cell(activity.listView, 0, R.id.jgptq_column_3_items));
		pick(activity.findViewById(R.id.jgptq_ll), activity.loadingDialog, 2022, 0, 1);
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
	}

	@Test
	public void queryButtonWithAnEmptyPeriodSendsNothing() throws Exception {
		InjPaymentActivity activity = Robolectric
				.buildActivity(InjPaymentActivity.class, menuIntent(server, InjPaymentActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.progressDialog.isShowing());
		// The baseline is taken after the first load, so only requests sent by the button would
		// change the count.
		int sent = server.requests.size();
		activity.findViewById(R.id.ipq_lr_left).performClick();
		assertEquals(sent, server.requests.size());
		assertFalse(activity.progressDialog.isShowing());
	}

	@Test
	public void unreachableServerClosesTheDialogAndTellsTheUser() throws Exception {
		// Stopping the server before the screen is built makes its first request fail. The test
		// checks that the dialog still closes and that the failure toast appears.
		server.stop();
		InjTreatmentActivity activity = Robolectric
				.buildActivity(InjTreatmentActivity.class, menuIntent(server, InjTreatmentActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.progressDialog.isShowing());
		assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
	}
}
