/*
 * Robolectric tests of the registration screen, each run against a fresh StubServer that setUp
 * starts and tearDown stops. The tests fill tab 1 through check(), click through the question
 * tabs, and then read back what the server stored through server.data(). check() waits on the
 * screen's loadingDialog, so it relies on that dialog showing while the check request runs and
 * closing once the answer has been handled.
 */
package com.pelronor.android.ui.insurance;

import static com.pelronor.android.ui.insurance.TestSupport.startServer;
import static com.pelronor.android.ui.insurance.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelronor.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	StubServer server;
	RegistrationActivity activity;

	@Before
	public void setUp() throws Exception {
		// startServer also sets AppConfig.serverUrl to this server, so the activity built on the
		// next line sends its requests here.
		server = startServer();
		// Nothing in the app opens this screen, so it gets no extras.
		activity = Robolectric.buildActivity(RegistrationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Fills tab 1, presses next and waits for the check. */
	void check(String cardNum, String id, String phone) throws Exception {
		activity.cardNumEdit.setText(cardNum);
		activity.personIdEdit.setText(id);
		activity.phoneNumEdit.setText(phone);
		activity.findViewById(R.id.regist_next_1).performClick();
		// waitFor keeps running the main looper until the dialog closes, which marks that the
		// check's answer has been handled; it fails the test after 10 seconds.
		waitFor(() -> !activity.loadingDialog.isShowing());
	}

	/**
	 * Only VISIBLE counts as shown, so GONE and INVISIBLE both read as hidden.
	 */
	boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void answersAllQuestionsAndIsRegistered() throws Exception {
		// This card number, ID number and phone number belong together in the stub data, and they
		// lead to person 6501000002 (see the lookup below).
		check("A65010000021", "650103198507154321", "13899100002");
		assertTrue(!shown(R.id.regist_tab_1) && shown(R.id.regist_tab_2));
		activity.findViewById(R.id.regist_tab_2_answer_3).performClick();
		assertTrue(shown(R.id.regist_tab_3_1));
		activity.findViewById(R.id.regist_tab_3_1_answer_1).performClick();
		assertTrue(!shown(R.id.regist_tab_3_1) && shown(R.id.regist_tab_3_2));
		activity.findViewById(R.id.regist_tab_3_2_answer_2).performClick();
		assertTrue(shown(R.id.regist_tab_4));
		activity.findViewById(R.id.regist_tab_4_answer_1).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		JSONObject registration = server.data().find("registrations", "aac001", "6501000002");
		assertEquals("13899100002", registration.getString("phone"));
		// The clicks were tab 2 answer 3, tab 3_1 answer 1, tab 3_2 answer 2 and tab 4 answer 1.
		// Joined, they give "3,1,2,1", so each stored value is the answer's number counted from 1.
		assertEquals("3,1,2,1", registration.getString("tab_answer_2") + "," + registration.getString("tab_answer_3_1")
				+ "," + registration.getString("tab_answer_3_2") + "," + registration.getString("tab_answer_4"));
	}

	@Test
	public void secondAnswerOfTab31SkipsTab32() throws Exception {
		check("A65010000011", "650102196005121234", "13899100001");
		activity.findViewById(R.id.regist_tab_2_answer_1).performClick();
		activity.findViewById(R.id.regist_tab_3_1_answer_2).performClick();
		// Answer 2 of tab 3_1 hides both tab 3 panels and goes straight to tab 4.
		assertTrue(!shown(R.id.regist_tab_3_1) && !shown(R.id.regist_tab_3_2) && shown(R.id.regist_tab_4));
		activity.findViewById(R.id.regist_tab_4_answer_3).performClick();
		waitFor(() -> activity.isFinishing());
		JSONObject registration = server.data().find("registrations", "aac001", "6501000001");
		assertEquals("2", registration.getString("tab_answer_3_1"));
		// The skipped tab is stored as an empty string, not left out; getString would throw
		// JSONException on a missing key.
		assertEquals("", registration.getString("tab_answer_3_2"));
	}

	@Test
	public void emptyFieldIsNamedAndNothingSent() throws Exception {
		// The ID field is left empty, so the toast must name that field.
		activity.cardNumEdit.setText("A65010000021");
		activity.phoneNumEdit.setText("13899100002");
		activity.findViewById(R.id.regist_next_1).performClick();
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		// No request reached the server, so the empty field stops the check before anything is
		// sent.
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void refusedCheckShowsItsMessage() throws Exception {
		// This pairs the first test's card with the second test's ID number, so the stub refuses
		// the mismatched pair.
		check("A65010000021", "650102196005121234", "13899100002");
		assertEquals("社保卡号与身份证号不符", ShadowToast.getTextOfLatestToast());
		// This is a third person, whom the stub data already holds as registered.
		check("A65020000031", "650203197203036789", "13899200003");
		assertEquals("该人员已注册", ShadowToast.getTextOfLatestToast());
		// After both refusals, tab 1 still shows and tab 2 stays hidden.
		assertTrue(shown(R.id.regist_tab_1) && !shown(R.id.regist_tab_2));
	}
}
