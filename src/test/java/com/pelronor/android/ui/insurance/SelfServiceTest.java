/*
 * Robolectric tests of the self-service query menu and of the retirement-application,
 * remote-medical-record and floor-plan screens, each run against a fresh StubServer that setUp
 * starts and tearDown stops. Screens are built from TestSupport.menuIntent, so they carry a
 * person's session extras from the stub data. The tests wait on each screen's loadingDialog after
 * its startup query and after each save, and they press confirm-dialog buttons through answer().
 * Comparing server.requests.size() before and after an action is how the tests show that nothing
 * was sent.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.cell;
import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelronor.android.util.DateFormatUtil;
import com.pelronor.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SelfServiceTest {
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}
	/** Presses a button of the confirm dialog that is showing. */
	static void answer(int button) {
		// getLatestDialog returns the last dialog that was shown, so answer() must follow directly
		// on the click that opens the confirm dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		// Either button must also close the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuCardsOpenTheirScreensWithTheSessionExtras() {
		SelfServiceActivity activity = Robolectric
				.buildActivity(SelfServiceActivity.class, menuIntent(server, SelfServiceActivity.class, "6501000001")).setup().get();
		// The loop compares card i with targetActivities[i], so the order of this array must match
		// the order of that field.
		int[] cards = { R.id.query_rl_11, R.id.query_rl_12, R.id.query_rl_13 };
		for (int i = 0; i < cards.length; i++) {
			activity.findViewById(cards[i]).performClick();
			// getNextStartedActivity takes the recorded intent off the queue, so each pass sees
			// only the start caused by its own card.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(activity.targetActivities[i].getName(), next.getComponent().getClassName());
			assertEquals("6501000001", next.getStringExtra("aac001"));
			// menuIntent copied yab139 from the person, and this checks that the menu hands it on
			// to the next screen.
			assertEquals("659903", next.getStringExtra("yab139"));
		}
	}

	@Test
	public void retirementApplicationIsRecordedOnceAndRefusedTwice() throws Exception {
		RetireApplicationActivity activity = Robolectric
				.buildActivity(RetireApplicationActivity.class, menuIntent(server, RetireApplicationActivity.class, "6501000001")).setup().get();
		// The screen queries the person's details as it starts, which fills the row read next.
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("张伟", cell(activity.listView, 0, R.id.ra_column_2_items));
		assertEquals("1960-05-12", cell(activity.listView, 0, R.id.ra_column_4_items));
		activity.findViewById(R.id.ra_save).performClick();
		// Answering yes is what sends the save request.
		answer(R.id.confirm_positive);
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("退休申请已提交", ShadowToast.getTextOfLatestToast());
		// find returns the stored record, so a non-null result means the application was recorded.
		assertNotNull(server.data().find("retireApplications", "aac001", "6501000001"));
		// A second save for the same person must be refused with the duplicate message.
		activity.findViewById(R.id.ra_save).performClick();
		answer(R.id.confirm_positive);
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("您已提交过退休申请，请勿重复申请", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void confirmDialogNoButtonSendsNothing() throws Exception {
		RetireApplicationActivity activity = Robolectric
				.buildActivity(RetireApplicationActivity.class, menuIntent(server, RetireApplicationActivity.class, "6501000002")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		// Requests are counted after the startup query, so only what the save might send is
		// compared.
		int sent = server.requests.size();
		activity.findViewById(R.id.ra_save).performClick();
		answer(R.id.confirm_negative);
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void remoteRecordSavedIsListedInItsMonth() throws Exception {
		RemoteMedicalRecordActivity activity = Robolectric
				.buildActivity(RemoteMedicalRecordActivity.class, menuIntent(server, RemoteMedicalRecordActivity.class, "6501000002")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("李娜", cell(activity.listView, 0, R.id.rmr_column_2_items));
		activity.hospitalEdit.setText("上海瑞金医院");
		activity.departEdit.setText("内分泌科");
		activity.reasonEdit.setText("探亲期间就医");
		activity.resultEdit.setText("糖尿病");
		activity.findViewById(R.id.rmr_save).performClick();
		answer(R.id.confirm_positive);
		waitFor(() -> !activity.loadingDialog.isShowing());
		assertEquals("异地就医备案成功", ShadowToast.getTextOfLatestToast());

		// The query screen is built from the intent the record screen started, so it receives the
		// extras that screen passed on.
		activity.findViewById(R.id.rmr_query).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		RemoteMedRecQueryActivity query = Robolectric.buildActivity(RemoteMedRecQueryActivity.class, next).setup().get();
		waitFor(() -> !query.loadingDialog.isShowing());
		// The one row is the record just saved, which falls in the current month.
		assertEquals(1, query.listView.getAdapter().getCount());
		assertEquals("上海瑞金医院", cell(query.listView, 0, R.id.rmrq_column_2_items));
		// The expected month is the one before the current month; for example, any day in March
		// gives February.
		Calendar month = Calendar.getInstance();
		month.set(Calendar.DAY_OF_MONTH, 1);
		month.add(Calendar.MONTH, -1);
		query.findViewById(R.id.rmrq_ll_left).performClick();
		waitFor(() -> !query.loadingDialog.isShowing());
		assertEquals(DateFormatUtil.format(month.getTime(), "yyyy-MM"), query.monthText.getText().toString());
		// The empty layout shows because the only record is in the current month.
		assertEquals(View.VISIBLE, query.emptyLayout.getVisibility());
		// The test expects rmrq_lr to bring back the month that holds the record.
		query.findViewById(R.id.rmrq_lr).performClick();
		waitFor(() -> !query.loadingDialog.isShowing());
		assertEquals(1, query.listView.getAdapter().getCount());
	}

	@Test
	public void remoteRecordWithAnEmptyFieldSendsNothingAndShowsItsHint() throws Exception {
		RemoteMedicalRecordActivity activity = Robolectric
				.buildActivity(RemoteMedicalRecordActivity.class, menuIntent(server, RemoteMedicalRecordActivity.class, "6501000001")).setup().get();
		waitFor(() -> !activity.loadingDialog.isShowing());
		// Requests are counted after the startup query, so an attempted save would show up as a
		// difference.
		int sent = server.requests.size();
		activity.hospitalEdit.setText("北京协和医院");
		activity.reasonEdit.setText("转诊治疗");
		activity.findViewById(R.id.rmr_save).performClick();
		// Both the department and the result are empty, and the toast is departHint, so the
		// department is checked before the result.
		assertEquals(activity.departHint, ShadowToast.getTextOfLatestToast());
		assertEquals(sent, server.requests.size());
	}

	@Test
	public void floorPlanShowsItsImage() {
		// The screen is built without an intent, since it needs no extras and sends nothing to the
		// server.
		FloorPlanActivity activity = Robolectric.buildActivity(FloorPlanActivity.class).setup().get();
		assertNotNull(((ImageView) activity.findViewById(R.id.floor_plan_image)).getDrawable());
	}
}
