/*
 * Covers the message tab, the settings screens and the start of the push service. push writes
 * Message rows straight into the local DbHelper database, the same store that MessageActivity
 * lists and updates. stored reads those rows back so tests can check read flags and deletions.
 * messagesTab builds the tab and waits until its list has loaded. openSetting builds the settings
 * tab for one account, taps a row, and returns the intent so each test can build the screen that
 * row opens.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.menuIntent;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.pelronor.android.ui.WiperSwitch;
import com.pelronor.android.ui.sbt.db.Message;
import com.pelronor.androidpn.client.NotificationBuilder;
import com.pelronor.framework.db.DbHelper;
import com.pelronor.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesAndSettingsTest {
	/**
	 * New server per test; the feedback and password tests read the records it stores.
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

	/** Writes a message into the local database, as the push client does. */
	static void push(String time, String type, String title) throws Exception {
		Message message = new Message();
		message.setMsgTime(time);
		message.setType(type);
		message.setTitle(title);
		message.setMessage(title + "的内容");
		// In this store "1" marks a message unread and "0" read: a row pushed with "1" shows
		// icon_mail, and after it is opened "0" is stored and icon_mail_open shows.
		message.setIsRead("1");
		DbHelper.getInstance(RuntimeEnvironment.getApplication()).database.save(message);
	}

	static List<Message> stored() throws Exception {
		return DbHelper.getInstance(RuntimeEnvironment.getApplication()).database.findAll(Message.class, null, null);
	}

	ActivityController<MessageActivity> messagesTab() throws Exception {
		ActivityController<MessageActivity> tab = Robolectric.buildActivity(MessageActivity.class,
				menuIntent(server, MessageActivity.class, "6501000001")).setup();
		// The list loads asynchronously. A set adapter means the first load has ended, and a
		// closed dialog means no reload is still running.
		waitFor(() -> tab.get().adapter != null && !tab.get().dialog.isShowing());
		return tab;
	}

	static View row(MessageActivity tab, int index) {
		// Builds the row straight from the adapter without a recycled view, so it reflects the
		// adapter's current data.
		return tab.listView.getAdapter().getView(index, null, tab.listView);
	}

	static int icon(View row) {
		// The status icon is identified by the drawable resource its background was created from.
		return shadowOf(row.findViewById(R.id.ml_status).getBackground()).getCreatedFromResId();
	}

	/** Taps a row of the settings tab and returns the screen it starts. */
	Intent openSetting(int rowId) {
		SystemSettingActivity tab = Robolectric.buildActivity(SystemSettingActivity.class,
				menuIntent(server, SystemSettingActivity.class, "6501000001")).setup().get();
		tab.findViewById(rowId).performClick();
		return shadowOf(tab).getNextStartedActivity();
	}

	@Test
	public void messageListedUnreadThenOpenedAndShownRead() throws Exception {
		push("2024-05-01 09:00:00", "1", "养老金已到账");
		ActivityController<MessageActivity> tab = messagesTab();
		View item = row(tab.get(), 0);
		assertEquals(R.drawable.icon_mail, icon(item));
		// The type code "1" is shown as a bracketed label in the row.
		assertEquals("【养老金到账】", ((TextView) item.findViewById(R.id.ml_type)).getText().toString());
		item.performClick();
		Intent opened = shadowOf(tab.get()).getNextStartedActivity();
		assertEquals(MessageDisplayActivity.class.getName(), opened.getComponent().getClassName());
		MessageDisplayActivity display = Robolectric.buildActivity(MessageDisplayActivity.class, opened).setup().get();
		assertEquals("养老金已到账", ((TextView) display.findViewById(R.id.msg_title)).getText().toString());
		display.findViewById(R.id.title_left_button).performClick();
		assertTrue(display.isFinishing());
		// Pausing and resuming makes the tab load again, so the row now reflects the read flag the
		// display screen saved.
		tab.pause().resume();
		waitFor(() -> !tab.get().dialog.isShowing());
		assertEquals(R.drawable.icon_mail_open, icon(row(tab.get(), 0)));
		assertEquals("0", stored().get(0).getIsRead());
	}

	@Test
	public void hospitalMessageOpensWithItsCostItems() throws Exception {
		push("2024-06-01 10:00:00", "3", "住院费用明细");
		ActivityController<MessageActivity> tab = messagesTab();
		row(tab.get(), 0).performClick();
		Intent opened = shadowOf(tab.get()).getNextStartedActivity();
		assertEquals(MessageDisplayHospitalActivity.class.getName(), opened.getComponent().getClassName());
		// A type "3" message opens the hospital screen, which gets userName and loads its cost
		// items from the server.
		assertEquals("zhangwei", opened.getStringExtra("userName"));
		MessageDisplayHospitalActivity display = Robolectric.buildActivity(MessageDisplayHospitalActivity.class, opened).setup().get();
		waitFor(() -> !display.progressDialog.isShowing());
		// Opening this screen also marks the message read in the local database.
		assertEquals("0", stored().get(0).getIsRead());
		assertTrue(display.listView.getAdapter().getCount() > 0);
	}

	@Test
	public void longTapDeletesTheMessage() throws Exception {
		push("2024-05-01 09:00:00", "4", "旧政策");
		push("2024-07-01 09:00:00", "5", "新业务");
		ActivityController<MessageActivity> tab = messagesTab();
		// Newest first: the message pushed with the later time is row 0.
		assertEquals("新业务", ((TextView) row(tab.get(), 0).findViewById(R.id.ml_title)).getText().toString());
		row(tab.get(), 0).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		// Waits for the count to drop to 1 and the dialog to close, so the database check below
		// sees the finished deletion.
		waitFor(() -> tab.get().listView.getAdapter().getCount() == 1 && !tab.get().dialog.isShowing());
		assertEquals("旧政策", stored().get(0).getTitle());
		assertEquals(1, stored().size());
	}

	@Test
	public void switchIsSavedAndShownAgain() throws Exception {
		Intent intent = openSetting(R.id.system_rl_01);
		MsgSettingActivity settings = Robolectric.buildActivity(MsgSettingActivity.class, intent).setup().get();
		WiperSwitch second = (WiperSwitch) settings.findViewById(R.id.msg_switch_02);
		// Switches default to on. The click turns this one off and saves MSGSETTING02 as false; a
		// new screen reads that saved value, while switch 1 keeps its default.
		assertTrue(second.isChecked());
		second.performClick();
		assertFalse(settings.getSettings().getBoolean("MSGSETTING02", true));
		MsgSettingActivity again = Robolectric.buildActivity(MsgSettingActivity.class, intent).setup().get();
		assertFalse(((WiperSwitch) again.findViewById(R.id.msg_switch_02)).isChecked());
		assertTrue(((WiperSwitch) again.findViewById(R.id.msg_switch_01)).isChecked());
	}

	@Test
	public void feedbackIsSentAndStored() throws Exception {
		MeaningActivity meaning = Robolectric.buildActivity(MeaningActivity.class, openSetting(R.id.system_rl_02)).setup().get();
		meaning.findViewById(R.id.meaning_submit).performClick();
		// Sending with an empty field is refused with hintText.
		assertEquals(meaning.hintText, ShadowToast.getTextOfLatestToast());
		meaning.inputText.setText("希望增加缴费提醒");
		meaning.findViewById(R.id.meaning_submit).performClick();
		waitFor(() -> !meaning.loadingDialog.isShowing());
		assertEquals(meaning.successText, ShadowToast.getTextOfLatestToast());
		assertEquals("", meaning.inputText.getText().toString());
		JSONObject stored = server.data().section("feedbacks").getJSONObject(0);
		// The feedback is stored under the aac001 that menuIntent gave, and the input field is
		// cleared after success.
		assertEquals("6501000001 希望增加缴费提醒", stored.getString("aac001") + " " + stored.getString("content"));
	}

	@Test
	public void versionLineShowsTheVersionName() throws Exception {
		AboutSoftwareActivity about = Robolectric.buildActivity(AboutSoftwareActivity.class, openSetting(R.id.system_rl_05)).setup().get();
		// The version line is built from the app's version name, 1.0 here.
		assertEquals("当前版本：1.0", ((TextView) about.findViewById(R.id.about_text_04)).getText().toString());
	}

	void changePassword(PasswordActivity screen, String old, String password, String confirm) throws Exception {
		screen.oldPasswordField.setText(old);
		screen.passwordField.setText(password);
		screen.confirmField.setText(confirm);
		screen.findViewById(R.id.password_save).performClick();
		// If no dialog is showing, for example when a local check rejects the input, the wait ends
		// at once.
		waitFor(() -> !screen.progressDialog.isShowing());
	}

	@Test
	public void passwordChangeNeedsTheRightOldPassword() throws Exception {
		PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, openSetting(R.id.system_rl_06)).setup().get();
		// Too short (3 characters) gives lengthHint, and different confirmation gives
		// mismatchMessage. A wrong old password gives the server's message and leaves the stored
		// password unchanged.
		changePassword(screen, "123456", "abc", "abc");
		assertEquals(screen.lengthHint, ShadowToast.getTextOfLatestToast());
		changePassword(screen, "123456", "abcdef", "abcdeg");
		assertEquals(screen.mismatchMessage, ShadowToast.getTextOfLatestToast());
		changePassword(screen, "000000", "abcdef", "abcdef");
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("123456", server.data().find("people", "userName", "zhangwei").getString("password"));
		changePassword(screen, "123456", "abcdef", "abcdef");
		assertEquals(screen.successMessage, ShadowToast.getTextOfLatestToast());
		assertEquals("abcdef", server.data().find("people", "userName", "zhangwei").getString("password"));
	}

	@Test
	public void connectivityBroadcastStartsThePushService() throws Exception {
		// The test passes once the push service has set SERVICE_RUNNING in the
		// NotificationBuilder.PREFERENCES file after the connectivity broadcast.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences(NotificationBuilder.PREFERENCES, Context.MODE_PRIVATE)
				.getBoolean(NotificationBuilder.SERVICE_RUNNING, false));
	}
}
