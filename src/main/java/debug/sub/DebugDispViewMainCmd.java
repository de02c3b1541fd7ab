/*
 * Mirrors native main-command debug text into a red overlay of text size 10 on a transparent
 * background. The overlay covers the screen from 15% of its height down to 3% above the bottom.
 * reqUpdateDebugText fetches the string into mText, and updateDebugText then pushes it to the
 * view, or pushes null while hidden, which leaves the TextView empty.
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

public class DebugDispViewMainCmd {
	
	// テキスト表示View
	private TextView mDebugView = null;
	private String mDebugText = "";
	
	private boolean isVisible = true;
	
	private String	mText = "";
	
	public DebugDispViewMainCmd( Activity activity ) {
		
		// 画面サイズを求める
		WindowManager w = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = w.getDefaultDisplay();

		// テキスト表示ビュー
		mDebugView = new TextView(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		lp.topMargin = (int)(disp.getHeight() * 0.15f);		// 大体頭からのマージン
		lp.bottomMargin = (int)(disp.getHeight() * 0.03f);	// ナビゲーションバー振り分け
		mDebugView.setLayoutParams(lp);
		mDebugView.setBackgroundColor( Color.argb(0,0,0,0) );

		// 文字サイズを固定にする
	    mDebugView.setTextSize(10);

		// 文字色を赤に
	    mDebugView.setTextColor(0xffff0000);

		// Attaches to the activity-wide view group held by GameMainActivity.smInstance, which must
		// already be set.
		GameMainActivity.smInstance.mViewGroup.addView(mDebugView);
	}
	

	private String getDebugText() {
		
		if( isVisible == false ) {
			return null;
		}
		
		return mText;
	}

	/**
	 * Returns the last fetched text whatever the visibility, so callers can read it even while the
	 * overlay is hidden.
	 */
	public String getString() {
		return mText;
	}
	

	public void reqUpdateDebugText() {
		mText = JniBridge.nscnGetDebugViewMainCmd();	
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
