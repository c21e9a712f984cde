/*
 * Shows card-making progress for one insured person as six steps, each with an icon and a text
 * line. The person's name and ID number arrive as intent extras and are shown in the header. They
 * are then sent as the "insuranceCardProgressQuery" request, with a ProgressQueryCallback that
 * holds this activity. showProgress takes a map from step index 0–5 to a "status,description"
 * string and updates only the steps whose keys are present. The status decides the icon: "0" shows
 * an error, any other non-empty value shows done, and an empty value shows not started.
 */
package com.pelronor.android.ui.sbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.RequestClient;
import com.pelronor.net.http.request.RequestParams;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 制卡进度查询activity
 *
 */
public class CardProgressActivity extends BaseActivity{
	private TextView insuranceNameView;
	private TextView insuranceNumberView;
	TextView insuranceAddressView;
	/**
	 * Raw intent extras, kept so the same values both fill the header and become the query
	 * parameters.
	 */
	private String insuranceName;
	private String insuranceNumber;
	private TextView cardMessageView;
	private TextView cardDataView;
	private Button updatePhotoButton;
	private TextView cardBankView;
	private TextView cardCreateView;
	private TextView cardIndividualView;
	private TextView cardStatusView;
	
	LinearLayout progressLayout;
	Dialog loadingDialog;
	
	private ImageView cardMessageImage;
	private ImageView cardDataImage;
	private ImageView cardBankImage;
	private ImageView cardCreateImage;
	private ImageView cardIndividualImage;
	private ImageView cardStatusImage;

	
	/**
	 * 顶部布局
	 */
	@Override
	protected Activity initLayout() {
		// Android requires window features to be requested before setContentView adds content, so
		// this order must stay.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.card_progress_query);
		setTitleBar(R.drawable.tb_button_back_select, "", 0, "制卡进度查询", 0, "");
		return this;
	}

	/**
	 * 绑定UI组件
	 */
	@Override
	protected void initViews() {
		insuranceNameView=(TextView)findViewById(R.id.progress_insurance_name_text);
		insuranceNumberView=(TextView)findViewById(R.id.progress_insurance_number_text);
		insuranceAddressView=(TextView)findViewById(R.id.progress_insurance_address_text);
		//个人信息比对
		cardMessageView = (TextView)findViewById(R.id.progress_cardMessage_tv);
		//照片信息上传
		cardDataView = (TextView)findViewById(R.id.progress_cardData_tv);
		//人行信息比对
		cardBankView = (TextView)findViewById(R.id.progress_cardBank_tv);
		//电子结算卡创建
		cardCreateView = (TextView)findViewById(R.id.progress_cardCreate_tv);
		//银行信息创建
		cardIndividualView = (TextView)findViewById(R.id.progress_cardIndividual_tv);
		// 电子结算卡可以使用
		cardStatusView = (TextView)findViewById(R.id.progress_cardStatus_tv);
		//更新照片按钮
		updatePhotoButton = (Button)findViewById(R.id.progress_update_photo_but);
		//进度条布局
		progressLayout = (LinearLayout)findViewById(R.id.progress_layout);
				
		//个人信息比对
		cardMessageImage = (ImageView)findViewById(R.id.progress_cardMessage_img);
		//照片信息上传
		cardDataImage = (ImageView)findViewById(R.id.progress_cardData_img);
		//人行信息比对
		cardBankImage = (ImageView)findViewById(R.id.progress_cardBank_img);
		//电子结算卡创建
		cardCreateImage = (ImageView)findViewById(R.id.progress_cardCreate_img);
		//银行信息创建
		cardIndividualImage = (ImageView)findViewById(R.id.progress_cardIndividual_img);
		// 电子结算卡可以使用
		cardStatusImage = (ImageView)findViewById(R.id.progress_cardStatus_img);
		
	}

	/**
	 * 绑定事件
	 */
	@Override
	protected void bindListeners() {
		//更新照片按钮
		updatePhotoButton.setOnClickListener(new UpdatePhotoClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is only created here; this method never shows it.
		loadingDialog = createLoadingDialog();
		
		// "aac003" is the name and "aac002" the ID number, matching the parameters of
		// queryCardProgress.
		insuranceName = this.getIntent().getStringExtra("aac003");
		insuranceNumber = this.getIntent().getStringExtra("aac002");
		
		// These views must already be bound by initViews, so these lines stay after
		// super.onCreate.
		insuranceNameView.setText(insuranceName);
		insuranceNumberView.setText(insuranceNumber);
		
		// The request goes out once per activity creation, with whatever extras were present,
		// including null ones.
		queryCardProgress(insuranceName,insuranceNumber);
	}
	
	/**
	 * 制卡进度查询请求
	 * @param aac003 姓名
	 * @param aac002 身份证号
	 */
	private void queryCardProgress(String aac003, String aac002) {
		// The parameter keys reuse the intent extra keys, so the same codes identify name and ID
		// on both sides.
		RequestParams params=new RequestParams();
		params.put("aac002", aac002);
		params.put("aac003", aac003);
		RequestClient.getInstance(context).request("insuranceCardProgressQuery", params,new ProgressQueryCallback(this));
	}
	
	/**
	 * 显示进度状态
	 * @param progressMap 步骤序号到"状态,说明"的映射
	 */
	void showProgress(HashMap progressMap){
		// HashMap iteration order does not matter, because each key updates only its own step's
		// views.
		for (Iterator iter =  progressMap.keySet().iterator();iter.hasNext();) {
			// Keys must be Integer objects: any other key type throws ClassCastException, a null
			// key throws on unboxing, and keys outside 0–5 fall to default and are ignored.
			switch ((Integer) iter.next()) {
			case 0:
				// get(0) autoboxes to Integer 0, which matches the Integer keys, and a null value
				// would throw at split.
				String value = (String) progressMap.get(0);
				// A limit of -1 keeps empty fields, so ",尚未开始" gives ["", "尚未开始"] with length 2
				// and reaches the not-started branch rather than being dropped.
				String[] progress1 = value.split(",", -1);
				// A value with no comma, such as "1", splits to length 1 and leaves this step's
				// views unchanged.
				if(progress1.length > 1){
					if(!("".equals(progress1[0]))&& progress1[0] != null){
						// Only the exact status "0" is an error, so "1,通过" takes the normal branch
						// and shows "通过".
						if("0".equals(progress1[0])){
							cardMessageImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error));
							cardMessageView.setTextColor(getResources().getColor(R.color.col_red));
							cardMessageView.setText(progress1[1]);
						}else{//状态正常
							// The normal branch sets no text colour, so the text keeps the colour
							// it already has.
							cardMessageImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_end));
							cardMessageView.setText(progress1[1]);
						}
					}else{// 尚未开始
						cardMessageImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_start));
						cardMessageView.setTextColor(getResources().getColor(R.color.col_red));
						cardMessageView.setText(progress1[1]);
					}
				}
				break;
			case 1:
				String value2 = (String) progressMap.get(1);
				String[] progress2 = value2.split(",", -1);
				// The step-1 description has one fixed sentence removed before display; all other
				// text is shown unchanged.
				if(progress2.length > 1 && progress2[1].contains("或单击该页面右上角的“上传照片”按钮，上传您的电子版照片")){
					// Replacing with "" leaves any text before and after the sentence joined
					// together.
					progress2[1] = progress2[1].replace("或单击该页面右上角的“上传照片”按钮，上传您的电子版照片","");
				}
				if(progress2.length > 1){
					if(!("".equals(progress2[0])) && progress2[0] != null){
						if("0".equals(progress2[0])){
							cardDataImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error));
							cardDataView.setTextColor(getResources().getColor(R.color.col_red));
							cardDataView.setText(progress2[1]);
						}
						else{//状态正常
							cardDataImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_end));
							cardDataView.setText(progress2[1]);
						}
					}else{// 尚未开始
						cardDataImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_start));
						cardDataView.setTextColor(getResources().getColor(R.color.col_red));
						cardDataView.setText(progress2[1]);
					}
				}
				break;
			case 2:
				String value3 = (String) progressMap.get(2);
				String[] progress3 = value3.split(",", -1);
				if(progress3.length > 1){
					if(!("".equals(progress3[0]))&& progress3[0] != null){
						if("0".equals(progress3[0])){
							cardBankImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error));
							cardBankView.setTextColor(getResources().getColor(R.color.col_red));
							cardBankView.setText(progress3[1]);
						}else{//状态正常
							cardBankImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_end));
							cardBankView.setText(progress3[1]);
						}
					}else{// 尚未开始
						cardBankImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_start));
						cardBankView.setTextColor(getResources().getColor(R.color.col_red));
						cardBankView.setText(progress3[1]);
					}
				}
				break;
			case 3:
				String value4 = (String) progressMap.get(3);
				String[] progress4 = value4.split(",", -1);
				if(progress4.length > 1){
					if(!("".equals(progress4[0]))&& progress4[0] != null){
						if("0".equals(progress4[0])){
							cardCreateImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error));
							cardCreateView.setTextColor(getResources().getColor(R.color.col_red));
							cardCreateView.setText(progress4[1]);
						}else{//状态正常
							cardCreateImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_end));
							cardCreateView.setText(progress4[1]);
						}
					}else{// 尚未开始
						cardCreateImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_start));
						cardCreateView.setTextColor(getResources().getColor(R.color.col_red));
						cardCreateView.setText(progress4[1]);
					}
				}
				break;
			case 4:
				String value5 = (String) progressMap.get(4);
				String[] progress5 = value5.split(",", -1);
				if(progress5.length > 1){
					if(!("".equals(progress5[0])) && progress5[0] != null){
						if("0".equals(progress5[0])){
							cardIndividualImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error));
							cardIndividualView.setTextColor(getResources().getColor(R.color.col_red));
							cardIndividualView.setText(progress5[1]);
						}else{//状态正常
							cardIndividualImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_end));
							cardIndividualView.setText(progress5[1]);
						}
					}else{// 尚未开始
						cardIndividualImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_start));
						cardIndividualView.setTextColor(getResources().getColor(R.color.col_red));
						cardIndividualView.setText(progress5[1]);
					}
				}
				break;
			// Step 5 is the final step, so it uses completion-style icons instead of the per-step
			// ones.
			case 5:
				String value6 = (String) progressMap.get(5);
				String[] progress6 = value6.split(",", -1);
				if(progress6.length > 1){
					if(!("".equals(progress6[0]))&& progress6[0] != null){
						if("0".equals(progress6[0])){
							cardStatusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_error_complete));
							cardStatusView.setTextColor(getResources().getColor(R.color.col_red));
							cardStatusView.setText(progress6[1]);
						}else{//状态正常
							cardStatusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_complete));
							// Unlike steps 0–4, the normal branch here also turns the text red, so
							// all three outcomes of this step use red text.
							cardStatusView.setTextColor(getResources().getColor(R.color.col_red));
							cardStatusView.setText(progress6[1]);
						}
					}else{// 尚未开始
						cardStatusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.progress_no_complete));
						cardStatusView.setTextColor(getResources().getColor(R.color.col_red));
						cardStatusView.setText(progress6[1]);
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
