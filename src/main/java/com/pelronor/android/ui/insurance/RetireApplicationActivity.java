/*
 * Runs the retirement application screen. On create it swaps in Uighur strings when that language
 * is set, builds a loading dialog and requests the person's information for the aac001 extra.
 * RetirePersonInfoCallback handles that reply. submitRetire sends the same identifying fields to
 * the retireApplicate action, with RetireSubmitCallback handling the reply, and the save button
 * gets a RetireSaveClickListener. Both requests take yab139, userName and password from the
 * starting Intent. StockListItem builds one six-column row.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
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

public class RetireApplicationActivity extends BaseActivity {

	private Button saveButton = null;

	ListView listView = null;
	RetireAdapter adapter = null;

	Dialog loadingDialog = null;

	/**
	 * These texts default to Chinese; onCreate replaces all five with Uighur resources when that
	 * language is set.
	 */
	private String title = "退休人员申请";
	String promptTitle = "提示";
	String applyQuestion = "是否确认申请退休？";
	String confirmText = "确认";
	String cancelText = "取消";
	
	/**
	 * 个人信息查询
	 * @param aac001
	 */
	protected void queryPersonInfo(String aac001){
		// This uses the same personInfoQuery action as the off-site filing screen, but the reply
		// goes to RetirePersonInfoCallback.
		RequestParams params = new RequestParams();
		params.put("aac001", aac001);
		
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		// 发送个人信息查询请求
		RequestClient.getInstance(context).request("personInfoQuery",
				params, new RetirePersonInfoCallback(this));
	}
	
	/**
	 * 退休人员申请提交
	 * @param aac001
	 */
	protected void submitRetire(String aac001){
		// The parameters are identical to queryPersonInfo; only the action name retireApplicate
		// and the callback differ.
		RequestParams params = new RequestParams();
		params.put("aac001", aac001);
		
		params.put("yab139", getIntent().getStringExtra("yab139"));
		params.put("userName", getIntent().getStringExtra("userName"));
		params.put("password", getIntent().getStringExtra("password"));
		// 发送退休人员申请提交请求
		RequestClient.getInstance(context).request("retireApplicate",
				params, new RetireSubmitCallback(this));
	}
	
	@Override
	protected Activity initLayout() {
		//使用自定义标题栏
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        //设置退休人员申请绑定的布局
        if ("uighur".equals(AppConfig.language)) {
			// The layout is chosen by AppConfig.language; both variants must contain the ra_save
			// and ra_listview ids that initViews looks up, or those fields end up null.
			setContentView(R.layout.retireapplication_w);
		} else {
			setContentView(R.layout.retireapplication);
		}
        //设置title栏                     
        //1.Button的背景图片   2.Button显示的文字   3.Button监听器
        //4.title显示的文字                      
        //5.右侧button背景图片(标示为0，就不显示右则按钮)  6.右侧button文字  
		setTitleBar(R.drawable.tb_button_back_select, "", 0, title, 0, "");
		return this;
	}

	/**
	 * 绑定所有控件符
	 */         
	@Override
	protected void initViews() {
		saveButton = (Button) findViewById(R.id.ra_save);
		//绑定附表布局
		listView = (ListView) findViewById(R.id.ra_listview);
		// Only the save button gets the Uighur font.
		if ("uighur".equals(AppConfig.language)) {
			Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/UKIJTzTr.ttf");
			saveButton.setTypeface(tf);
		}
	}
	
	/**
	 * 绑定一些事件
	 */
	@Override
	protected void bindListeners() {
		saveButton.setOnClickListener(new RetireSaveClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The five texts are replaced before super.onCreate runs, so they are ready for anything
		// called inside it, including initLayout's use of title if it runs there.
		if ("uighur".equals(AppConfig.language)) {
			title = getString(R.string.retireapp_w);
			promptTitle = getString(R.string.prompt_w);
			applyQuestion = getString(R.string.isretireapp_w);
			confirmText = getString(R.string.confirm_w);
			cancelText = getString(R.string.cancle_w);
		}
		super.onCreate(savedInstanceState);
		//=======================================创建进度条=======================================
		loadingDialog = createLoadingDialog();
        //=======================================创建进度条=======================================
		
		queryPersonInfo(getIntent().getStringExtra("aac001"));
	}

	/**
	 * 将查询到的个人信息展示在listview中
	 */
	static class StockListItem extends LinearLayout {

	    final RetireApplicationActivity activity;

	    /**
	     * Inflates ralist_item with this view as root and fills columns 1 to 6 in argument order.
	     */
	    public  StockListItem(RetireApplicationActivity activity, int index,
	    		final Context context,
	    		String column1, String column2, 
	    		String column3, String column4, 
	    		String column5, String column6) {
	        super(context);
	        this.activity = activity;
        
	        final LayoutInflater inflater = LayoutInflater.from(context);
	        final View view = inflater.inflate(R.layout.ralist_item, this);
        
	        ((TextView) view.findViewById(R.id.ra_column_1_items)).setText(column1);
	        ((TextView) view.findViewById(R.id.ra_column_2_items)).setText(column2);
	        ((TextView) view.findViewById(R.id.ra_column_3_items)).setText(column3);
	        ((TextView) view.findViewById(R.id.ra_column_4_items)).setText(column4);
	        ((TextView) view.findViewById(R.id.ra_column_5_items)).setText(column5);
	        ((TextView) view.findViewById(R.id.ra_column_6_items)).setText(column6);
	    }
	}
}
