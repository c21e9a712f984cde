/*
 * Runs the off-site medical filing screen: it shows the person's information in a list and can
 * save a new filing. On create it swaps in Uighur strings when that language is set and builds a
 * loading dialog. It then requests person information for the aac001 extra through the
 * personInfoQuery action, and PersonInfoCallback handles the reply. saveRecord sends the hospital,
 * department, reason and diagnosis, plus the yab139, userName and password extras, to the
 * remoteRecord action, with SaveRecordCallback handling the reply. StockListItem builds one
 * six-column row of the list.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.net.http.request.RequestParams;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.android.util.AppConfig;

/**
 * 自助服务 --> 异地就医备案（查询、申请）
 */
public class RemoteMedicalRecordActivity extends BaseActivity {

	private Button saveButton = null, queryButton = null;

	/**
	 * These texts default to Chinese; onCreate overwrites all nine with Uighur resources when that
	 * language is set.
	 */
	private String title = "异地就医备案";
	String hospitalHint = "请输入就医医院全称";
	String departHint = "请输入就诊科室名称";
	String reasonHint = "请输入异地就医原因";
	String resultHint = "请输入医院诊断结果";
	String promptTitle = "提示";
	String applyQuestion = "是否申请异地就医备案？";
	String confirmText = "确认";
	String cancelText = "取消";

	ListView listView = null;
	MedicalRecordAdapter adapter = null;

	Dialog loadingDialog = null;

	EditText resultEdit = null, reasonEdit = null, departEdit = null, 
			hospitalEdit = null;

	@Override
	protected Activity initLayout() {
		// 使用自定义标题栏
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 设置异地就医备案绑定的布局
		if ("uighur".equals(AppConfig.language)) {
			// Both layout variants must define the rmr_* ids looked up in initViews.
			setContentView(R.layout.remotemedicalrecord_w);
		} else {
			setContentView(R.layout.remotemedicalrecord);
		}
		// 设置title栏
		// 1.Button的背景图片
		// 2.Button显示的文字
		// 3.Button监听器
		// 4.title显示的文字
		// 5.右侧button背景图片(标示为0，就不显示右则按钮)
		// 6.右侧button文字
		setTitleBar(R.drawable.tb_button_back_select, "", 0,
				title, 0, "");
		return this;
	}

	/**
	 * aac001 comes from the caller, while yab139, userName and password come from the starting
	 * Intent, so that Intent must carry them; the form values go under the keys hosname, depname,
	 * reason and result.
	 */
	protected void saveRecord(String aac001, String hosName, String depName, String reason, String result) {
		RequestParams params = new RequestParams();
		
		params.put("aac001", aac001);
		params.put("hosname", hosName);
		params.put("depname", depName);
		params.put("reason", reason);
		params.put("result", result);
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));

		// 发送保存请求
		RequestClient.getInstance(context).request("remoteRecord",
				params, new SaveRecordCallback(this));
	}

	/**
	 * Sends only the identifying fields, with no form values, to personInfoQuery;
	 * PersonInfoCallback receives the reply.
	 */
	protected void queryPersonInfo(String aac001) {
		RequestParams params = new RequestParams();
		
		params.put("aac001", aac001);
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));

		// 发送个人信息查询请求
		RequestClient.getInstance(context).request("personInfoQuery",
				params, new PersonInfoCallback(this));
	}

	/**
	 * 绑定所有控件符
	 */
	@Override
	protected void initViews() {
		saveButton = (Button) findViewById(R.id.rmr_save);
		queryButton = (Button) findViewById(R.id.rmr_query);
		// 绑定附表布局
		listView = (ListView) findViewById(R.id.rmr_listview);

		resultEdit = (EditText) findViewById(R.id.rmr_result);// 医院诊断结果
		reasonEdit = (EditText) findViewById(R.id.rmr_reason);// 异地就医原因
		departEdit = (EditText) findViewById(R.id.rmr_depName);// 就诊科室名称
		hospitalEdit = (EditText) findViewById(R.id.rmr_hosName);// 就医医院全称

		// In Uighur mode one font loaded from assets is set on both buttons and all four edit
		// boxes; the list keeps its default font.
		if ("uighur".equals(AppConfig.language)) {
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			saveButton.setTypeface(tf);
			queryButton.setTypeface(tf);

			resultEdit.setTypeface(tf);
			reasonEdit.setTypeface(tf);
			departEdit.setTypeface(tf);
			hospitalEdit.setTypeface(tf);
		}
	}

	/**
	 * 绑定一些事件
	 */
	@Override
	protected void bindListeners() {
		// Both listeners receive this activity, whose package-private fields, such as the edit
		// boxes and prompt texts, are reachable from the same package.
		saveButton.setOnClickListener(new RecordSaveClickListener(this));
		queryButton.setOnClickListener(new QueryClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All Uighur strings are assigned before super.onCreate, so they are in place for anything
		// called inside it, including initLayout reading title if it runs there.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.remotemed_w);
			hospitalHint = getString(R.string.remotemedhospital_w);
			departHint = getString(R.string.remotemeddepart_w);
			reasonHint = getString(R.string.remotemedreason_w);
			resultHint =  getString(R.string.remotemedresult_w);
			promptTitle = getString(R.string.prompt_w);
			applyQuestion = getString(R.string.isapplyremote_w);
			confirmText = getString(R.string.confirm_w);
			cancelText = getString(R.string.cancle_w);
		}
		super.onCreate(savedInstanceState);
		// =======================================创建进度条=======================================
		loadingDialog = createLoadingDialog();
		// =======================================创建进度条=======================================

		queryPersonInfo(getIntent().getStringExtra("aac001"));
	}

	/**
	 * 将查询到的个人信息展示在listview中
	 */
	static class StockListItem extends LinearLayout {

	    final RemoteMedicalRecordActivity activity;

	    /**
	     * Inflates rmrlist_item into this LinearLayout as root and sets columns 1 to 6 in argument
	     * order; the activity reference is kept in a final field.
	     */
	    public  StockListItem(RemoteMedicalRecordActivity activity, int index,
	    		final Context context,
	    		String column1, String column2, 
	    		String column3, String column4, 
	    		String column5, String column6) {
	        super(context);
	        this.activity = activity;
        
	        final LayoutInflater inflater = LayoutInflater.from(context);
	        final View view = inflater.inflate(R.layout.rmrlist_item, this);
        
	        ((TextView) view.findViewById(R.id.rmr_column_1_items)).setText(column1);
	        ((TextView) view.findViewById(R.id.rmr_column_2_items)).setText(column2);
	        ((TextView) view.findViewById(R.id.rmr_column_3_items)).setText(column3);
	        ((TextView) view.findViewById(R.id.rmr_column_4_items)).setText(column4);
	        ((TextView) view.findViewById(R.id.rmr_column_5_items)).setText(column5);
	        ((TextView) view.findViewById(R.id.rmr_column_6_items)).setText(column6);
	    }
	}
}
