/*
 * Drives the login screen and the tabbed main screen under Robolectric against a StubServer that
 * is started before each test and stopped after it, so server data changed in one test never
 * reaches the next. The fill, logIn and answer helpers enter the form and send it. They then wait
 * until the server has seen a loginCheck request and the loading dialog has closed, and return the
 * intent the login started. open checks that intent's target class and builds that activity from
 * it. The tests follow the user through sign-up, password recovery, phone binding, tab switching,
 * logout, exit and the Uighur-language area lists, and check both the screens and the records the
 * server kept.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.answering;
import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.ui.UpdateDialog;
import com.pelronor.android.util.AppConfig;
import com.pelronor.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginAndMainTest {
	/**
	 * Stub backend: requests collects the request names the app sent, and data() holds the records
	 * that tests read and edit.
	 */
	StubServer server;
	/**
	 * Built fresh in setUp; logIn and answer also accept other LoginActivity instances, such as
	 * one restarted after password recovery.
	 */
	LoginActivity login;

	@Before
	public void setUp() throws Exception {
		server = startServer();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// Stopping after every test lets the next setUp start a new server with unchanged data.
		server.stop();
	}

	/** Fills the login screen and picks the area from its list. */
	static void fill(LoginActivity screen, String user, String password, int area) {
		// area is an index into the choice list that clicking userCity opens, so 0 picks the first
		// entry of that list.
		screen.userNameInput.setText(user);
		screen.passwordInput.setText(password);
		screen.findViewById(R.id.userCity).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(area);
	}

	/** Logs in with Enter on the password field; the screen the login opens, or null. */
	Intent logIn(LoginActivity screen, String user, String password, int area) throws Exception {
		// Cleared first so that the loginCheck wait in answer can only match this attempt, not a
		// request left over from an earlier login in the same test.
		server.requests.clear();
		fill(screen, user, password, area);
		// Sends the form with Enter on the password field rather than the login button, so that
		// key path is covered as well.
		screen.passwordInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		return answer(screen);
	}

	/**
	 * Both conditions are needed: the request is recorded before its answer is handled, and the
	 * dialog closes only after that. getNextStartedActivity returns null when the login stayed on
	 * the screen.
	 */
	Intent answer(LoginActivity screen) throws Exception {
		waitFor(() -> server.requests.contains("loginCheck") && !screen.loadingDialog.isShowing());
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The screen an intent opens, started with that intent. */
	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		// Fails with both class names when the login led to a different screen, and with a
		// NullPointerException when no screen was started at all.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/**
	 * The main screen keeps its tab activities in the LocalActivityManager under their index as a
	 * string id, so 0 is the user tab and 1 is the query tab.
	 */
	static Activity tab(MainActivity main, int index) {
		return main.getLocalActivityManager().getActivity(String.valueOf(index));
	}

	MainActivity mainOf(String user, String password, int area) throws Exception {
		return open(logIn(login, user, password, area), MainActivity.class);
	}

	@Test
	public void loginOpensMainScreenWithThePersonOnTheUserTab() throws Exception {
		// The user tab fills name, unit, balance and user name from the server's person record.
		Activity user = tab(mainOf("zhangwei", "123456", 0), 0);
		assertEquals("张伟", text(user, R.id.user_name));
		assertEquals("乌鲁木齐市建筑公司", text(user, R.id.user_cbdw));
		assertEquals("2345.60", text(user, R.id.user_zhye));
		assertEquals("zhangwei", text(user, R.id.user_username));
	}

	@Test
	public void wrongPasswordOrAreaShowsTheServersMessage() throws Exception {
		// A wrong password starts no screen and toasts the message the server returned.
		assertNull(logIn(login, "zhangwei", "000000", 0));
		assertEquals("用户名、密码或参保地区不正确", ShadowToast.getTextOfLatestToast());
		// The right password with area index 3 is refused as well, and the password field is
		// cleared after the failure.
		assertNull(logIn(login, "zhangwei", "123456", 3));
		assertEquals("", login.passwordInput.getText().toString());
	}

	@Test
	public void emptyUserNameIsAskedForAndNothingSent() {
		// Only the user name is left empty: the prompt is toasted and the request list stays
		// empty, so this check runs before any request is sent.
		login.passwordInput.setText("123456");
		login.findViewById(R.id.btnLogin).performClick();
		assertEquals(login.userNamePrompt, ShadowToast.getTextOfLatestToast());
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void newerVersionAsksAndContinueLogsIn() throws Exception {
		// The app reports version 1.0 (see versionLineShowsTheVersionName), so raising the first
		// appVersions entry to 1.1 with a remark makes the update offer appear before the login is
		// sent.
		server.data().section("appVersions").getJSONObject(0).put("bbh", "1.1").put("tsxx", "修复若干问题");
		fill(login, "wangqiang", "111111", 3);
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		assertEquals("修复若干问题", dialogText(R.id.update_remark));
		// Continue closes the offer and sends the login; answer then waits for loginCheck as
		// usual.
		ShadowDialog.getLatestDialog().findViewById(R.id.update_continue).performClick();
		Intent next = answer(login);
		// The area picked at index 3 reaches the main screen as the yab139 extra.
		assertEquals("652300", next.getStringExtra("yab139"));
		assertEquals("王强", text(tab(open(next, MainActivity.class), 0), R.id.user_name));
	}

	@Test
	public void phoneIsBoundThenTheNextLoginOpensMainScreen() throws Exception {
		// For this account the login leads to CollectActivity instead of the main screen.
		CollectActivity collect = open(logIn(login, "lina", "654321", 0), CollectActivity.class);
		collect.phoneInput.setText("13899100002");
		// The first click reveals verCodeInput. The second click sends the binding with that field
		// as it is, and the screen finishes and opens MainActivity.
		collect.collectButton.performClick();
		assertEquals(View.VISIBLE, collect.verCodeInput.getVisibility());
		collect.collectButton.performClick();
		waitFor(() -> collect.isFinishing());
		assertEquals("李娜", text(tab(open(shadowOf(collect).getNextStartedActivity(), MainActivity.class), 0), R.id.user_name));
		// The phone is saved on the server record, so logging in again below goes straight to
		// MainActivity.
		assertEquals("13899100002", server.data().find("people", "userName", "lina").getString("phone"));
		open(logIn(login, "lina", "654321", 0), MainActivity.class);
	}

	@Test
	public void recoveredPasswordLogsIn() throws Exception {
		// Recovery has two steps: findpsd_next_1 has the server check the identity fields, and on
		// success tab2 shows the new-password fields.
		login.findViewById(R.id.login_findpsd).performClick();
		FindpsdActivity find = open(shadowOf(login).getNextStartedActivity(), FindpsdActivity.class);
		find.cardNumEdit.setText("A65010000011");
		find.idEdit.setText("650102196005121234");
		// idLengthText counts the characters of the entered ID number; this one has 18.
		assertEquals("18位", find.idLengthText.getText().toString());
		find.phoneEdit.setText("13899100001");
		find.usernameEdit.setText("zhangwei");
		find.findViewById(R.id.findpsd_next_1).performClick();
		waitFor(() -> find.tab2.getVisibility() == View.VISIBLE);
		find.passwordEdit.setText("abc123");
		find.passwordConfirmEdit.setText("abc123");
		find.findViewById(R.id.findpsd_save).performClick();
		waitFor(() -> find.isFinishing());
		// Saving writes the new password on the server and starts a new LoginActivity, which
		// accepts that password.
		assertEquals("abc123", server.data().find("people", "userName", "zhangwei").getString("password"));
		LoginActivity again = open(shadowOf(find).getNextStartedActivity(), LoginActivity.class);
		open(logIn(again, "zhangwei", "abc123", 0), MainActivity.class);
	}

	@Test
	public void signedUpAccountLogsIn() throws Exception {
		login.findViewById(R.id.login_regist).performClick();
		MobileProtocolActivity protocol = open(shadowOf(login).getNextStartedActivity(), MobileProtocolActivity.class);
		// Checkbox and submit button stay disabled while the countdown runs; setting countdown to
		// 0 lets the screen's timer enable the checkbox without the full wait.
		assertTrue(!protocol.readCheckBox.isEnabled() && !protocol.submitButton.isEnabled());
		protocol.countdown = 0;
		waitFor(() -> protocol.readCheckBox.isEnabled());
		protocol.readCheckBox.performClick();
		protocol.submitButton.performClick();
		assertTrue(protocol.isFinishing());
		RegistActivity regist = open(shadowOf(protocol).getNextStartedActivity(), RegistActivity.class);
		regist.cardNumEdit.setText("A65020000041");
		regist.idEdit.setText("650204199001012345");
		// centerText opens the area choice list, and index 3 matches the area used for this
		// account's login below.
		regist.centerText.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		regist.findViewById(R.id.regist_next_1).performClick();
		waitFor(() -> regist.tab2Layout.getVisibility() == View.VISIBLE);
		regist.usernameEdit.setText("zhao");
		regist.findViewById(R.id.regist_next_2).performClick();
		// A four-letter user name is rejected with usernameLengthHint, and the seven-letter name
		// that follows is accepted.
		assertEquals(regist.usernameLengthHint, ShadowToast.getTextOfLatestToast());
		regist.usernameEdit.setText("zhaomin");
		regist.findViewById(R.id.regist_next_2).performClick();
		regist.passwordEdit.setText("zm1234");
		regist.confirmPasswordEdit.setText("zm1234");
		regist.phoneEdit.setText("13899200004");
		regist.findViewById(R.id.regist_save).performClick();
		waitFor(() -> regist.isFinishing());
		assertEquals(regist.successText, ShadowToast.getTextOfLatestToast());
		// The account created here logs in at once with area index 3.
		assertEquals("赵敏", text(tab(mainOf("zhaomin", "zm1234", 3), 0), R.id.user_name));
	}

	@Test
	public void tabsSwitchAndTheQueryTabOpensAQuery() throws Exception {
		MainActivity main = mainOf("zhangwei", "123456", 0);
		// Selecting the second menu item shows its selection marker, hides the first one, and
		// shows the query screen at tab index 1.
		main.findViewById(R.id.main_menu2).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_selected2).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_menu_selected1).getVisibility());
		QueryActivity query = (QueryActivity) tab(main, 1);
		assertEquals(View.VISIBLE, query.findViewById(R.id.query_rl_06).getVisibility());
		// The first child list is folded away with a bottom margin of -183; clicking its header
		// query_rl_01 sets the margin to 0 to unfold it.
		LinearLayout.LayoutParams list = (LinearLayout.LayoutParams) query.childLayouts[0].getLayoutParams();
		assertEquals(-183, list.bottomMargin);
		query.findViewById(R.id.query_rl_01).performClick();
		assertEquals(0, list.bottomMargin);
		query.findViewById(R.id.query_child_pension_02).performClick();
		Intent next = shadowOf(query).getNextStartedActivity();
		assertEquals(PensionTreatmentActivity.class.getName(), next.getComponent().getClassName());
		// The query screen passes the account's aac001, userName and yab139 on to the detail
		// screen it opens.
		assertEquals("6501000001 zhangwei 659903", next.getStringExtra("aac001") + " "
				+ next.getStringExtra("userName") + " " + next.getStringExtra("yab139"));
		// Runs the main looper's work that is due within three seconds; the pager must still show
		// page 1 afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, main.viewPager.getCurrentItem());
		// Menu ids and tab indexes differ: main_menu6 shows the tab at index 4, which is a
		// CardActivity.
		main.findViewById(R.id.main_menu6).performClick();
		assertTrue(tab(main, 4) instanceof CardActivity);
	}

	@Test
	public void logoutGoesBackToLogin() throws Exception {
		MainActivity main = mainOf("zhangwei", "123456", 0);
		Activity user = tab(main, 0);
		// Logout asks for confirmation. The positive button starts LoginActivity from the user tab
		// and finishes MainActivity.
		user.findViewById(R.id.user_logout).performClick();
		assertEquals("确认注销吗？", dialogText(R.id.confirm_message));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		MainActivity main = mainOf("zhangwei", "123456", 0);
		// The first back press is cancelled with the negative button and the screen stays. The
		// second is confirmed and finishes it.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_negative).performClick();
		assertTrue(!main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确认退出应用程序吗？", dialogText(R.id.confirm_message));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void uighurAreaListsEndWithTheLastAreaAndTheQueryTabOpens() throws Exception {
		// Both accounts are moved to area 654300, so that the last entry of each Uighur-language
		// list, picked below, matches their records.
		server.data().find("people", "userName", "wangqiang").put("yab139", "654300");
		server.data().find("people", "aac003", "赵敏").put("yab139", "654300");
		// AppConfig.language is static and shared with every other test, so finally always
		// restores chinese.
		AppConfig.language = "uighur";
		try {
			// Built after the language switch so that its cityNames hold the Uighur list; the
			// login field from setUp was built in Chinese.
			LoginActivity uighur = Robolectric.buildActivity(LoginActivity.class).setup().get();
			MainActivity main = open(logIn(uighur, "wangqiang", "111111", uighur.cityNames.length - 1), MainActivity.class);
			main.findViewById(R.id.main_menu2).performClick();
			assertTrue(tab(main, 1) instanceof QueryActivity);
			RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
			regist.cardNumEdit.setText("A65020000041");
			regist.idEdit.setText("650204199001012345");
			regist.centerText.performClick();
			// RegistActivity's centerNames is picked at its last index as well; tab2 appears only
			// when the server accepts the identity and area.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(regist.centerNames.length - 1);
			regist.findViewById(R.id.regist_next_1).performClick();
			waitFor(() -> regist.tab2Layout.getVisibility() == View.VISIBLE);
		} finally {
			AppConfig.language = "chinese";
		}
	}

	@Test
	public void answerThatIsNoListClosesTheDialogAndTellsTheUser() throws Exception {
		// Both screens are first brought to a state where their next click sends a request, while
		// the normal stub still answers.
		CollectActivity collect = open(logIn(login, "lina", "654321", 0), CollectActivity.class);
		login.findViewById(R.id.login_findpsd).performClick();
		FindpsdActivity find = open(shadowOf(login).getNextStartedActivity(), FindpsdActivity.class);
		find.cardNumEdit.setText("A65010000011");
		find.idEdit.setText("650102196005121234");
		find.phoneEdit.setText("13899100001");
		find.usernameEdit.setText("zhangwei");
		find.findViewById(R.id.findpsd_next_1).performClick();
		waitFor(() -> find.tab2.getVisibility() == View.VISIBLE);
		// From here on the screens get this text from answering instead of a list. Each one must
		// close its dialog and toast its own error message.
		HttpServer maintenance = answering("系统维护中");
		try {
			collect.phoneInput.setText("13899100002");
			collect.collectButton.performClick();
			collect.collectButton.performClick();
			waitFor(() -> !collect.loadingDialog.isShowing());
			assertEquals("绑定错误!", ShadowToast.getTextOfLatestToast());
			find.passwordEdit.setText("abc123");
			find.passwordConfirmEdit.setText("abc123");
			find.findViewById(R.id.findpsd_save).performClick();
			waitFor(() -> !find.progressDialog.isShowing());
			assertEquals("修改密码错误!", ShadowToast.getTextOfLatestToast());
			find.findViewById(R.id.findpsd_next_1).performClick();
			waitFor(() -> !find.progressDialog.isShowing());
			assertEquals("验证错误!", ShadowToast.getTextOfLatestToast());
		} finally {
			// stop(0) closes the extra server at once without waiting for open exchanges.
			maintenance.stop(0);
		}
	}
}
