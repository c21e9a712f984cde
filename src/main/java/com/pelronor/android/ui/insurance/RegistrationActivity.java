/*
 * Runs a self-registration screen: a first step with card number, ID and phone inputs and a Next
 * button, followed by question tabs 2, 3.1, 3.2 and 4. Each answer button in those tabs gets a
 * click listener chosen by its tab position. checkRegistration sends the three inputs to the
 * registCheck action, and RegistCheckCallback handles the reply. submitRegistration sends the
 * stored inputs and the four answers to the regist action through RegistCallback. The tabIds,
 * answerIds and answers arrays share one tab order: index 0 is tab 2, 1 is tab 3.1, 2 is tab 3.2
 * and 3 is tab 4.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;

public class RegistrationActivity extends BaseActivity {

	/** 加载框 */
	Dialog loadingDialog;

	/**
	 * 自主注册下一步按钮
	 */
	private Button nextButton;
	/**
	 * 自主注册步骤标签集合
	 */
	LinearLayout tab1Layout, tab2Layout;
	/**
	 * Layouts for tabs 3.1, 3.2 and 4; tabs 3.1 and 3.2 sit at indexes 1 and 2 of tabIds.
	 */
	LinearLayout tab31Layout, tab32Layout, tab4Layout;
	/**
	 * 标签2中答案布局集合
	 */
	TextView tab2Answer1View, tab2Answer2View, tab2Answer3View;
	/**
	 * 标签3.1中答案布局集合
	 */
	private TextView tab31Answer1View, tab31Answer2View;
	/**
	 * 标签3.2中答案布局集合
	 */
	TextView tab32Answer1View, tab32Answer2View, tab32Answer3View;
	/**
	 * 标签4中答案布局集合
	 */
	TextView tab4Answer1View, tab4Answer2View, tab4Answer3View;
	/**
	 * 标签2中答案字符串存储
	 */
	private String tab2Answer = "";
	/**
	 * 标签3.1中答案字符串存储
	 */
	private String tab31Answer = "";
	/**
	 * 标签3.2中答案字符串存储
	 */
	private String tab32Answer = "";
	/**
	 * 标签4中答案字符串存储
	 */
	private String tab4Answer = "";
	/**
	 * Input boxes for card number, ID and phone number, looked up in initViews.
	 */
	EditText cardNumEdit, personIdEdit, phoneNumEdit;
	/**
	 * 卡号,ID和手机号字符串暂时存储
	 */
	String cardNum = "", personId = "", phoneNum = "";
	/**
	 * 各个标签的ID集合
	 */
	int[] tabIds = new int[] { R.id.regist_tab_2, R.id.regist_tab_3_1,
			R.id.regist_tab_3_2, R.id.regist_tab_4 };
	/**
	 * 各个标签中选项按钮的集合
	 */
	int[][] answerIds = new int[][] {
			{ R.id.regist_tab_2_answer_1, R.id.regist_tab_2_answer_2,
					R.id.regist_tab_2_answer_3 },
			{ R.id.regist_tab_3_1_answer_1, R.id.regist_tab_3_1_answer_2 },
			{ R.id.regist_tab_3_2_answer_1, R.id.regist_tab_3_2_answer_2,
					R.id.regist_tab_3_2_answer_3 },
			{ R.id.regist_tab_4_answer_1, R.id.regist_tab_4_answer_2,
					R.id.regist_tab_4_answer_3 } };

	/**
	 * 自主注册答案提交到服务器
	 */
	String[] answers = new String[] { tab2Answer, tab31Answer,
			tab32Answer, tab4Answer };

	/**
	 * 自主注册信息验证
	 * @param cardnum
	 * @param id
	 * @param phonenum
	 */
	final void checkRegistration(String cardnum, String id, String phonenum) {
		// Only the three values passed in are sent here; the cardNum, personId and phoneNum fields
		// are neither read nor changed.
		RequestParams params = new RequestParams();
		params.put("cardnum", cardnum);
		params.put("id", id);
		params.put("phonenum", phonenum);
		// 发起网络请求验证注册信息并处理相关响应
		RequestClient.getInstance(context).request("registCheck",
				params, new RegistCheckCallback(this));
	}

	/**
	 * 自主注册答案提交
	 */
	final void submitRegistration() {
		// Unlike checkRegistration, this reads the cardNum, personId and phoneNum fields, so they
		// must hold the values to register before the call; if left at their initial value, each
		// is sent as an empty string.
		RequestParams params = new RequestParams();
		params.put("cardnum", cardNum);
		params.put("id", personId);
		params.put("phonenum", phoneNum);
		// Slots 0 to 3 of answers map to keys tab_answer_2, tab_answer_3_1, tab_answer_3_2 and
		// tab_answer_4, in the same order as tabIds.
		params.put("tab_answer_2", answers[0]);
		params.put("tab_answer_3_1", answers[1]);
		params.put("tab_answer_3_2", answers[2]);
		params.put("tab_answer_4", answers[3]);
		// 发起提交注册请求提交注册问答并接受服务器响应
		RequestClient.getInstance(context).request("regist",
				params, new RegistCallback(this));
	}

	@Override
	protected Activity initLayout() {
		// 使用自定义标题栏
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 设置自主注册绑定的布局
		setContentView(R.layout.registration);
		// 设置title栏
		// 1.Button的背景图片
		// 2.Button显示的文字
		// 3.Button监听器
		// 4.title显示的文字
		// 5.右侧button背景图片(标示为0，就不显示右则按钮)
		// 6.右侧button文字
		setTitleBar(R.drawable.tb_button_back_select, "", 0, "注册", 0, "");

		return this;
	}

	@Override
	protected void initViews() {
		// findViewById returns null for an id missing from R.layout.registration, and setting a
		// listener on that null field in bindListeners would then fail.
		nextButton = (Button) findViewById(R.id.regist_next_1);
		// ==========================tab布局==========================
		tab1Layout = (LinearLayout) findViewById(R.id.regist_tab_1);
		tab2Layout = (LinearLayout) findViewById(R.id.regist_tab_2);
		tab31Layout = (LinearLayout) findViewById(R.id.regist_tab_3_1);
		tab32Layout = (LinearLayout) findViewById(R.id.regist_tab_3_2);
		tab4Layout = (LinearLayout) findViewById(R.id.regist_tab_4);

		// ==========================答案布局==========================
		tab2Answer1View = (TextView) findViewById(R.id.regist_tab_2_answer_1);
		tab2Answer2View = (TextView) findViewById(R.id.regist_tab_2_answer_2);
		tab2Answer3View = (TextView) findViewById(R.id.regist_tab_2_answer_3);
		tab31Answer1View = (TextView) findViewById(R.id.regist_tab_3_1_answer_1);
		tab31Answer2View = (TextView) findViewById(R.id.regist_tab_3_1_answer_2);
		tab32Answer1View = (TextView) findViewById(R.id.regist_tab_3_2_answer_1);
		tab32Answer2View = (TextView) findViewById(R.id.regist_tab_3_2_answer_2);
		tab32Answer3View = (TextView) findViewById(R.id.regist_tab_3_2_answer_3);
		tab4Answer1View = (TextView) findViewById(R.id.regist_tab_4_answer_1);
		tab4Answer2View = (TextView) findViewById(R.id.regist_tab_4_answer_2);
		tab4Answer3View = (TextView) findViewById(R.id.regist_tab_4_answer_3);

		cardNumEdit = (EditText) findViewById(R.id.regist_cardnum);
		personIdEdit = (EditText) findViewById(R.id.regist_id);
		phoneNumEdit = (EditText) findViewById(R.id.regist_phonenum);
	}

	@Override
	protected void bindListeners() {
		// 点击首页下一布按钮的监听
		nextButton.setOnClickListener(new RegistrationNextStepClickListener(this));
		// 依次遍历每一个标签以及标签中相应的各个选项按钮的点击事件
		for (int i = 0; i < tabIds.length; i++) {
			// Row i of answerIds lists the buttons of tab tabIds[i], so rows differ in length: tab
			// 3.1 has two answers and the others have three.
			for (int j = 0; j < answerIds[i].length; j++) {
				// The last tab (i = 3, tab 4) gets its own listener type, i = 1 (tab 3.1) gets
				// another, and i = 0 and i = 2 share GeneralAnswerClickListener; for example i =
				// 2, j = 1 binds regist_tab_3_2_answer_2 to a GeneralAnswerClickListener holding
				// (2, 1).
				if (i + 1 == tabIds.length) {
					findViewById(answerIds[i][j]).setOnClickListener(
							new Tab4AnswerClickListener(this, i, j));
				} else {
					if (i == 1) {
						findViewById(answerIds[i][j]).setOnClickListener(
								new Tab31AnswerClickListener(this, i, j));
					} else {
						findViewById(answerIds[i][j]).setOnClickListener(
								new GeneralAnswerClickListener(this, i, j));
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The loading dialog is built only after super.onCreate returns, with its own message and
		// a black color resource.
		super.onCreate(savedInstanceState);
		// =======================================创建进度条=======================================

		loadingDialog = createLoadingDialog("正在努力加载...", R.color.col_black);
		// =======================================创建进度条=======================================
	}
}
