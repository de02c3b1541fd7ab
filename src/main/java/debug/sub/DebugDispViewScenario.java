/*
 * Pulls four debug strings from native code in one refresh but displays only the scenario string,
 * as red text of size 10 over a transparent background. The other three strings are held for
 * callers through their getters. Each reqUpdateDebugText overwrites all four, so after it returns
 * they come from the same refresh. updateDebugText then shows the scenario string, or clears the
 * view when hidden.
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

public class DebugDispViewScenario {
	
	// テキスト表示View
	private TextView mDebugView = null;
	private String mDebugText = "";
	
	private boolean isVisible = true;
	
	private String	mProdInfo = "";
	private String	mMiniValInfo = "";
	private String	mSchedulerInfo = "";
	private String	mFlowInfo = "";
	
	
	
	public DebugDispViewScenario( Activity activity ) {
		
		// 画面サイズを求める
		WindowManager w = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = w.getDefaultDisplay();

		// テキスト表示ビュー
		mDebugView = new TextView(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Same placement as the other overlays, with the top at 15% of display height and a 3%
		// bottom margin, e.g. 288 and 57 on a 1920-pixel display.
		lp.topMargin = (int)(disp.getHeight() * 0.15f);
		lp.bottomMargin = (int)(disp.getHeight() * 0.03f);
		mDebugView.setLayoutParams(lp);
		mDebugView.setBackgroundColor( Color.argb(0,0,0,0) );
		// 文字サイズを固定にする
	    mDebugView.setTextSize(10);
	    // 文字色を赤に
	    mDebugView.setTextColor(0xffff0000);

		GameMainActivity.smInstance.mViewGroup.addView(mDebugView);
		
	}
	

	private String getDebugText() {
		
		if( isVisible == false ) {
			return null;
		}

		return mProdInfo;
	}

	public String getProdString() {
		return mProdInfo;
	}
	
	public String getMiniValString() {
		return mMiniValInfo;
	}
	
	public String getSchedulerString() {
		return mSchedulerInfo ;
	}
	
	public String getFlowString() {
		return mFlowInfo;
	}
	
	/**
	 * The four native calls run in this order on every refresh, even when the overlay is hidden.
	 */
	public void reqUpdateDebugText() {
		mProdInfo = JniBridge.nscnGetDebugViewScenario() ;
		mMiniValInfo = JniBridge.nscnGetDebugViewMiniVal();
		mSchedulerInfo = JniBridge.nscnGetDebugViewScheduler();
		mFlowInfo = JniBridge.nscnGetDebugViewFlow();
	}
	

	public void updateDebugText() {
		if( mDebugView != null ) {
			mDebugView.setText( getDebugText() );
		}
	}
	

	public void setVisible(boolean _bIsVisible) {
		isVisible = _bIsVisible;
	}
}
