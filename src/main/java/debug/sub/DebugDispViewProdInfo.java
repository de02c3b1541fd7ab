/*
 * Fetches three values from native code and shows two of them as a labelled two-line block in a
 * semi-transparent box near the bottom of the screen. reqUpdateDebugText must run before
 * updateDebugText for new values to appear. The third value, a count, is not drawn and is read
 * only through getGameCnt.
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

public class DebugDispViewProdInfo {
	
	// テキスト表示View
	private TextView mDebugView = null;
	private String mDebugText = "";
	
	private boolean isVisible = true;
	
	private String	mProdInfo = "";
	private String	mProdInfo2 = "";
	private int		mProdGameCnt = 0;;
	
	public DebugDispViewProdInfo( Activity activity ) {
		
		// 画面サイズを求める
		WindowManager w = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display disp = w.getDefaultDisplay();

		// テキスト表示ビュー
		mDebugView = new TextView(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The top margin is 80% of display height, e.g. 1536 pixels on a 1920-pixel display,
		// leaving a strip of about 327 pixels above the 3% bottom margin.
		lp.topMargin = (int)(disp.getHeight() * 0.8f);		// 大体頭からのマージン
		lp.bottomMargin = (int)(disp.getHeight() * 0.03f);	// ナビゲーションバー振り分け
		mDebugView.setLayoutParams(lp);
		mDebugView.setBackgroundColor( Color.argb(100,0,0,0) );


		GameMainActivity.smInstance.mViewGroup.addView(mDebugView);
		
	}
	

	private String getDebugText() {
		
		if( isVisible == false ) {
			return null;
		}
	
		mDebugText = 	"【変動Ptn】 : " +mProdInfo + "\n" 
					+	"【変動詳細】: " + mProdInfo2 + "\n";
		

		return mDebugText;
	}

	/**
	 * Builds the same text as getDebugText but ignores visibility and leaves mDebugText untouched.
	 */
	public String getString() {
		return 	"【変動Ptn】 : " +mProdInfo + "\n" 
			+	"【変動詳細】: " + mProdInfo2 + "\n";
	}
	
	public int getGameCnt() {
		return mProdGameCnt;
	}
	
	public void reqUpdateDebugText() {
		mProdInfo = JniBridge.nscnGetDebugViewProdInfo() ;
		mProdInfo2 = JniBridge.nscnGetDebugViewProdInfo2();
		mProdGameCnt = JniBridge.nscnGetDebugViewProdInfo3();
	}
	

	public void updateDebugText() {
		if( mDebugView != null ) {
			mDebugView.setText( getDebugText() );
		}
	}
	


}
