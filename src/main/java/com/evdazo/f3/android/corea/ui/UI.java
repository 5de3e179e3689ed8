/*
 * Base activity for the screens. It binds the shared title bar's title and right button, sets up
 * the image loader once for the whole process, and gives subclasses toast and signed-in checks.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec690087.android.R;

/**
 * 界面基类. Subclasses call setContentView before super.onCreate, so the title bar views are
 * found in their content view.
 */
public class UI extends Activity {

	private TextView tbTitle;
	private Button tbButtonRight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These lookups find views only if the subclass has already set its content view;
		// otherwise both fields stay null.
		tbTitle = (TextView) findViewById(R.id.tb_title);
		tbButtonRight = (Button) findViewById(R.id.tb_btn_right);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// ImageLoader is a process-wide singleton, so only the first screen created initialises it
		// and later onCreate calls skip this step.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
	}

	public void tbSetBarTitleText(String title) {
		tbTitle.setText(title);
	}

	public Button tbGetButtonRight() {
		return tbButtonRight;
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 是否已登录: a stored user id stands for a signed-in user.
	 */
	public boolean isLogin(Context context) {
		// Reads the same userId key that DetailScreen.signIn writes; a missing value comes back as
		// the empty default and counts as signed out.
		return !StringUtil.isNullOrEmpty(new PreferencesManager(context).getUserId(""));
	}
}
