/*
 * Shows three numeric debug values in a semi-transparent black box in the lower part of the
 * screen. The values arrive from native code as a float array. reqUpdateDebugText replaces the
 * array through setDebugParam, and updateDebugText formats it into text and sets it on the view.
 * Visibility is toggled with changeVisible and read with isVisible.
 */
package debug.sub;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.evrevan.ring4.GameMainActivity;

import util.JniBridge;

public class DebugDispViewHandleMax {
	
	// テキスト表示View
	private TextView mDebugView = null;
	private String mDebugText = "";
	
	// デバッグ情報表示項目数
	private final int DEBUG_PARAM_MAX = 3;
	
	/**
	 * Replaced wholesale by setDebugParam; getDebugText reads indexes 0 to 2, so any array set
	 * here needs at least three elements.
	 */
	private float param[] = new float[DEBUG_PARAM_MAX];
	
	private boolean isVisible = true;

	public DebugDispViewHandleMax( Activity activity ) {

		// 画面サイズを求める
		WindowManager w = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = w.getDefaultDisplay();

		// テキスト表示ビュー
		mDebugView = new TextView(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.topMargin = (int)(disp.getHeight() * 0.62f);		// 大体頭からのマージン
		lp.bottomMargin = (int)(disp.getHeight() * 0.03f);	// ナビゲーションバー振り分け
		mDebugView.setLayoutParams(lp);
		mDebugView.setBackgroundColor( Color.argb(100,0,0,0) );


		GameMainActivity.smInstance.mViewGroup.addView(mDebugView);
	}

	private String getDebugText() {
		
		if( isVisible == false ) {
			return null;
		}
	
		// The first two values are cut to int, so 7.9 shows as 7, while the rate is rounded by the
		// format, so 12.6 shows as 1/13.
		mDebugText = 	"【小入賞口入賞数】 : " + (int)param[0] + "\n"
				+ 	"【射出数】                 : " + (int)param[1] + "\n"
				+ 	"【小入賞口入賞率】 : 1/" + String.format("%1$.0f", param[2]) + "\n";
		
		return mDebugText;
	}

	
	
	public void reqUpdateDebugText() {
		setDebugParam(JniBridge.nscnGetDebugHandleMaxParameter());
	}
	

	public void updateDebugText() {
		if( mDebugView != null ) {
			mDebugView.setText( getDebugText() );
		}
	}
	

	public void changeVisible() {
		isVisible = !isVisible;
	}
	// 何もしない
	public void setVisibility(int visibility) 
	{


	}

	public boolean isVisible() {
		return isVisible;
	}
	
	
	public void setDebugParam( float[] _param ) {
		param = _param;
	}
}
