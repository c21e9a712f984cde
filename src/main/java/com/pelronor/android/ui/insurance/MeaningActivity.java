/*
 * Feedback entry screen with a text box and a submit button whose clicks go to a
 * MeaningSubmitClickListener holding this activity. Nothing is sent when it opens. onCreate
 * localizes the title, hint and success strings for Uyghur, lets BaseActivity build the views, and
 * creates the loading dialog.
 */
package com.pelronor.android.ui.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.AppConfig;

public class MeaningActivity extends BaseActivity
{
	/**
	 * Package-visible, so code in this package that is given the activity can read the typed text.
	 */
	EditText inputText = null;
	private Button submitButton = null;

	Dialog loadingDialog = null;
	
	private String titleText = "意见反馈";
	String hintText = "请输入你的问题、意见和建议!";
	String successText = "问题提交成功,感谢你对我们工作的支持,谢谢!";

	@Override
	protected Activity initLayout()
	{
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		if("uighur".equals(AppConfig.language)) {
			setContentView(R.layout.meaning_w);
		}else {
			setContentView(R.layout.meaning);
		}
		setTitleBar(R.drawable.tb_button_back_select, "", 0, titleText,0,"");
		return this;
	}

	@Override
	protected void initViews()
	{
		inputText = (EditText)findViewById(R.id.meaning_text);
		submitButton = (Button)findViewById(R.id.meaning_submit); 
		
		// Both the input and the button take the Uyghur font, and the asset is loaded on each
		// initViews run.
		if("uighur".equals(AppConfig.language)){ 
			Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/UKIJTzTr.ttf"); 
			inputText.setTypeface(typeFace);
			submitButton.setTypeface(typeFace);
		} 
	}

	@Override
	protected void bindListeners()
	{
		submitButton.setOnClickListener(new MeaningSubmitClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// All three strings are replaced together, so the title and both messages end up in the
		// same language.
		if("uighur".equals(AppConfig.language)){
			titleText=this.getString(R.string.opinion_w);
			hintText = this.getString(R.string.meaningnotice_w);
			successText = this.getString(R.string.questionsubmitsuccess_w);
		}
		
		super.onCreate(savedInstanceState);
		loadingDialog = createLoadingDialog();
	}
}
