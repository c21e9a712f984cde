/*
 * Opens the maternity and unemployment payment and treatment query screens for one aac001 using
 * menuIntent extras, and checks the lists they fill from a fresh StubServer. Each screen queries
 * once on start. The tests wait for its loading dialog to close, then choose a period with pick,
 * or type one and press the query button. cell reads single columns by row. The last test changes
 * the password extra to check that the server's failure message is toasted and the list is left
 * empty.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.pick;
import static com.pelronor.android.ui.insurance.TestSupport.cell;
import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class MaternityAndUnemploymentQueryTest {
	/**
	 * Started before and stopped after each test, so records never carry over between tests.
	 */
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
	public void maternityPaymentsOfAPickedYear() throws Exception {
		MatPaymentActivity activity = Robolectric
				.buildActivity(MatPaymentActivity.class, menuIntent(server, MatPaymentActivity.class, "6501000002")).setup().get();
		// The start-up query must finish first, or it could overlap the query that the pick below
		// starts.
		waitFor(() -> !activity.loadingDialog.isShowing());
		// pick takes a year, a zero-based month and a day. Year screens show only the year, so
		// 2024, 0, 1 shows as 2024.
		pick(activity.findViewById(R.id.matpq_ll_left), activity.loadingDialog, 2024, 0, 1);
		assertEquals("2024", activity.monthText.getText().toString());
		assertEquals(2, activity.resultList.getAdapter().getCount());
		// Row indexes count from 0, so this is the second of the two payment rows.
		assertEquals("30.40", cell(activity.resultList, 1, R.id.matpq_column_3_items));
		assertEquals(View.GONE, activity.emptyView.getVisibility());
	}

	@Test
	public void maternityTreatmentsOfAPickedMonthAndTheQueryButton() throws Exception {
		MatTreatmentActivity activity = Robolectric
				.buildActivity(MatTreatmentActivity.class, menuIntent(server, MatTreatmentActivity.class, "6501000002")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		// The month is zero-based, as in Calendar, so month 2 shows as 2024-03.
		pick(activity.findViewById(R.id.mattq_ll_left), activity.loadingDialog, 2024, 2, 1);
		assertEquals("2024-03", activity.monthText.getText().toString());
		assertEquals(2, activity.resultList.getAdapter().getCount());
		assertEquals("生育医疗费", cell(activity.resultList, 1, R.id.mattq_column_2_items));
		// Typing a period and pressing mattq_lr queries that month without the picker; 2024-06 has
		// one row.
		activity.monthText.setText("2024-06");
		activity.findViewById(R.id.mattq_lr).performClick();
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals(1, activity.resultList.getAdapter().getCount());
		assertEquals("计划生育医疗费", cell(activity.resultList, 0, R.id.mattq_column_2_items));
	}

	@Test
	public void unemploymentPaymentsOfAPickedYear() throws Exception {
		UnePaymentActivity activity = Robolectric
				.buildActivity(UnePaymentActivity.class, menuIntent(server, UnePaymentActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		pick(activity.findViewById(R.id.upq_ll_left), activity.loadingDialog, 2024, 0, 1);
		assertEquals("2024", activity.monthView.getText().toString());
		assertEquals(2, activity.listView.getAdapter().getCount());
		// Column 4 of the first row holds the amount checked for this account.
		assertEquals("45.00", cell(activity.listView, 0, R.id.upq_column_4_items));
	}

	@Test
	public void unemploymentTreatmentsOfTheYearInTheField() throws Exception {
		UneTreatmentActivity activity = Robolectric
				.buildActivity(UneTreatmentActivity.class, menuIntent(server, UneTreatmentActivity.class, "6502000003")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		activity.monthView.setText("2024");
		// The typed year is queried as it is; 2024 has three rows for this account.
		activity.findViewById(R.id.utq_lr).performClick();
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals(3, activity.listView.getAdapter().getCount());
		assertEquals("医疗补助金", cell(activity.listView, 2, R.id.utq_column_2_items));
		assertEquals(View.GONE, activity.emptyView.getVisibility());
	}

	@Test
	public void failureFlagShowsTheServersMessage() throws Exception {
		// Replaces the password that menuIntent set, so the server refuses the start-up query.
		Intent intent = menuIntent(server, UneTreatmentActivity.class, "6502000003").putExtra("password", "000000");
		UneTreatmentActivity activity = Robolectric.buildActivity(UneTreatmentActivity.class, intent).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// The adapter is still set after the failure but holds no rows.
		assertEquals(0, activity.listView.getAdapter().getCount());
	}
}
