/*
 * Fetches two command strings from native code on each refresh and shows the first as red overlay
 * text of size 10; the second is reachable only through getTateCmd. reqUpdateDebugText must be
 * followed by updateDebugText for the screen to change. After setVisible(false), that update
 * clears the view instead.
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

public class DebugDispViewSubSubCmd {
	
	// テキスト表示View
	private TextView mDebugView = null;
	private String mDebugText = "";
	
	private boolean isVisible = true;
	
	private String	mProdInfo = "";		// 第二層コマンド
	private String	mTateCmd = "";
	
	public DebugDispViewSubSubCmd( Activity activity ) {
		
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

		// Adds the view at construction, so the overlay exists even before any text is fetched.
		GameMainActivity.smInstance.mViewGroup.addView(mDebugView);
	}
	

	private String getDebugText() {
		
		if( isVisible == false ) {
			return null;
		}
	
		return mProdInfo;
	}

	public String getString() {
		return mProdInfo;
	}
	
	/**
	 * Returns the second string from the last refresh, independent of visibility; this class never
	 * draws it.
	 */
	public String getTateCmd() {
		return mTateCmd;
	}
	
	
	

	public void reqUpdateDebugText() {
		// Both strings are replaced in this order on each call, whether or not the overlay is
		// visible.
		mProdInfo = JniBridge.nscnGetDebugViewSubCmd() ;	
		
		mTateCmd = JniBridge.nscnGetDebugViewSubCmdTate() ;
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
