/*
 * Overlay TextView that shows 18 labelled statistics fetched from native code as floats. The
 * constructor adds a translucent view to GameMainActivity.smInstance.mViewGroup.
 * reqUpdateDebugText copies the native array into param and updateDebugText formats it into the
 * view, so fresh values need both calls in that order. changeVisible toggles whether any text is
 * shown.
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
public class DebugDispView {
	private TextView mDebugView = null;
	private String mDebugText = "";
	private final int DEBUG_PARAM_MAX = 18;
	private float param[] = new float[DEBUG_PARAM_MAX];
	private boolean isVisible = true;	//表示可否

	public DebugDispView (Activity activity) {
		//デバッグ用テキスト
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();

		mDebugView = new TextView (activity);
		RelativeLayout.LayoutParams logLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);	
		// Margins are fractions of display height: the text area starts 40% down and stops 5%
		// above the bottom.
		logLp.topMargin = (int)(disp.getHeight() * 0.4f);
		logLp.bottomMargin = (int)(disp.getHeight() * 0.05f);
		
		//設定
		mDebugView.setLayoutParams(logLp);
		// Alpha 100 of 255 gives a translucent black backing.
		mDebugView.setBackgroundColor(Color.argb(100, 0, 0, 0));

		GameMainActivity.smInstance.mViewGroup.addView (mDebugView);
	}

	public void changeVisible () {
		isVisible = !isVisible;
	}

	/** 現在、表示中か */
	public boolean isVisible () {
		return isVisible;
	}

	private String getDebugText () {
		// While hidden, null is returned and the view shows no text.
		if (isVisible == false) return null;	//非表示
		String strbuf = "";
	    strbuf += "【確率設定(低確時)】 : 1/" + ((int)param[0]);
	    strbuf += "\n【確率設定(高確時)】 : 1/" + ((int)param[1]);
	    strbuf += "\n【総回転数】 : " + ((int)param[2]);
	    strbuf += "\n【出玉数】 : " + ((int)param[3]);
	    strbuf += "\n【総大当り回数】 : " + ((int)param[4]);
	    strbuf += "\n【大当り間の総回転数】 : " + ((int)param[5]);
	    strbuf += "\n【初当り回数】 : " + ((int)param[6]);
	    // Ratio values use %.0f, which rounds, while counts are cast to int, which truncates:
	    // 312.6 shows as 313 here but would be 312 with a cast.
	    strbuf += "\n【初当り確率】 : 1/" + (String.format("%1$.0f", param[7]));
	    strbuf += "\n【左打発射数】 : " + ((int)param[8]);
	    strbuf += "\n【へそ入賞数】 : " + ((int)param[9]);
	    strbuf += "\n【へそ入賞率】 : 1/" + (String.format("%1$.0f", param[10]));
	    strbuf += "\n【小入賞口(左上左中)入賞数】 : " + ((int)param[11]);
	    strbuf += "\n【小入賞口(左上左中)入賞率】 : 1/" + (String.format("%1$.0f", param[12]));
	    strbuf += "\n【小入賞口(左下)入賞数】 : " + ((int)param[13]);
	    strbuf += "\n【小入賞口(左下)入賞率】 : 1/" + (String.format("%1$.0f", param[14]));
	    strbuf += "\n【小入賞口(右下)入賞数】 : " + ((int)param[15]);
	    strbuf += "\n【小入賞口(右下)入賞率】 : 1/" + (String.format("%1$.0f", param[16]));
	    strbuf += "\n【1000円玉数】 : " + ((int)param[17]);
	    strbuf += "\n";
	    mDebugText = strbuf;
	    return mDebugText;
	}

	/**
	 * デバッグテキストを更新.
	 */
	public void updateDebugText () {
		if (mDebugView != null)
			mDebugView.setText (getDebugText ());
	}

	public void reqUpdateDebugText () {
		// Replaces the array reference with the native result, which must hold at least 18 values
		// for getDebugText to index.
		setDebugParam (JniBridge.nscnGetDebugParameter());
	}

	public void setVisibility(int visible) {

	}

	public void setDebugParam (float[] params){
		param = params;
	}
}
