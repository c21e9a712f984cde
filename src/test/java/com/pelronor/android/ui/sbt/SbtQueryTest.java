/*
 * Robolectric tests of the card-progress and MedEdjy screens, each built with the extras of person
 * 6501000001 or 6501000002 against a fresh StubServer. The tests read texts and text colours off
 * the views once the startup query's loading dialog has closed. One test edits the server's
 * in-memory data before it builds the screen, so the startup query is answered with the edited
 * step.
 */
package com.pelronor.android.ui.sbt;

import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import com.pelronor.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SbtQueryTest {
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
	public void cardProgressShowsDoneErrorAndNotStartedSteps() throws Exception {
		CardProgressActivity activity = Robolectric
				.buildActivity(CardProgressActivity.class, menuIntent(server, CardProgressActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		// Red marks error steps and not-started steps, and the done step must show some other
		// colour.
		int red = activity.getResources().getColor(R.color.col_red);
		TextView done = (TextView) activity.findViewById(R.id.progress_cardMessage_tv);
		TextView error = (TextView) activity.findViewById(R.id.progress_cardData_tv);
		TextView notStarted = (TextView) activity.findViewById(R.id.progress_cardBank_tv);
		assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
		assertEquals("乌鲁木齐市天山区社保卡服务网点", activity.insuranceAddressView.getText().toString());
		assertEquals("个人信息比对通过", done.getText().toString());
		assertNotEquals(red, done.getCurrentTextColor());
		assertEquals("照片不合格，请到社保经办机构重新采集照片", error.getText().toString());
		assertEquals(red, error.getCurrentTextColor());
		assertEquals("尚未开始", notStarted.getText().toString());
		assertEquals(red, notStarted.getCurrentTextColor());
		// The update-photo button stays hidden even though the photo step shows an error.
		assertEquals(View.GONE, activity.findViewById(R.id.progress_update_photo_but).getVisibility());
	}

	@Test
	public void aStepWithoutTextIsShownWithItsState() throws Exception {
		// This empties the text of step 1, the second step, which the screen shows in
		// progress_cardData_tv.
		server.data().find("cardProgress", "aac001", "6501000001").getJSONArray("steps").getJSONObject(1).put("text", "");
		CardProgressActivity activity = Robolectric
				.buildActivity(CardProgressActivity.class, menuIntent(server, CardProgressActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		TextView photo = (TextView) activity.findViewById(R.id.progress_cardData_tv);
		assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
		// A step with empty text stays empty, but it is still coloured red by its state.
		assertEquals("", photo.getText().toString());
		assertEquals(activity.getResources().getColor(R.color.col_red), photo.getCurrentTextColor());
		// The status step after it is still expected to read as not started.
		assertEquals("尚未开始", ((TextView) activity.findViewById(R.id.progress_cardStatus_tv)).getText().toString());
	}

	@Test
	public void resettlementRecordsAndBalance() throws Exception {
		MedEdjyActivity activity = Robolectric
				.buildActivity(MedEdjyActivity.class, menuIntent(server, MedEdjyActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		// The balance is shown with two decimals.
		assertEquals("3256.80", activity.balanceView.getText().toString());
		assertEquals(2, activity.resultListView.getAdapter().getCount());
		// Row 1 is the second of the two records.
		View row = activity.resultListView.getAdapter().getView(1, null, activity.resultListView);
		assertEquals("海南省人民医院", ((TextView) row.findViewById(R.id.myd_column_3_items)).getText().toString());
		assertEquals(View.GONE, activity.emptyLayout.getVisibility());

		// Person 6501000002 has no records, so the empty layout must show instead.
		MedEdjyActivity none = Robolectric
				.buildActivity(MedEdjyActivity.class, menuIntent(server, MedEdjyActivity.class, "6501000002")).setup().get();
		waitFor(() -> !none.loadingDialog.isShowing());
		assertEquals(View.VISIBLE, none.emptyLayout.getVisibility());
	}
}
