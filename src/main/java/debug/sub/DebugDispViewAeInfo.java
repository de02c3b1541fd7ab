/*
 * Overlay TextView that shows a string fetched from native code in small red text.
 * reqUpdateDebugText stores the native string in mProdInfo, and updateDebugText puts it in the
 * view, or empties the view after setVisible(false). getString returns the stored string whatever
 * the visibility.
 */
package debug.sub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.evrevan.ring4.GameMainActivity;

import util.JniBridge;

/**
 * デバッグ情報テキスト表示.
 */
public class DebugDispViewAeInfo {
	private TextView mDebugView = null;
	private String mDebugText = "";
	private boolean isVisible = true;	//表示可否
	private String mProdInfo = "";

	public DebugDispViewAeInfo (Activity activity) {
		//デバッグ用テキスト
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		mDebugView = new TextView (activity);
		RelativeLayout.LayoutParams logLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);	
		// The text area starts 15% down the display and stops 3% above the bottom, over a fully
		// transparent background.
		logLp.topMargin = (int)(disp.getHeight() * 0.15f);
		logLp.bottomMargin = (int)(disp.getHeight() * 0.03f);
		
		//設定
		mDebugView.setLayoutParams(logLp);
		mDebugView.setBackgroundColor(Color.argb(000, 0, 0, 0));
		mDebugView.setTextSize(10.0f);
		mDebugView.setTextColor(Color.RED);
		
		GameMainActivity.smInstance.mViewGroup.addView (mDebugView);
	}

	/** 表示可否を設定 */
	public void setVisible (boolean visible) {
		isVisible = visible;
	}

	private String getDebugText () {
		if (isVisible == false) return null;	//非表示
	    return mProdInfo;
	}

	public String getString(){
		return mProdInfo;
	}
	/**
	 * デバッグテキストを更新.
	 */
	public void updateDebugText () {
		if (mDebugView != null)
			mDebugView.setText (getDebugText ());
	}

	/** ネイティブ側から表示情報を取得 */
	public void reqUpdateDebugText () {
		mProdInfo = JniBridge.nscnGetDebugViewAeInfo();
	}
}
