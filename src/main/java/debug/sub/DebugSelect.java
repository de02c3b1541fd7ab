/*
 * Adds a single toggle to a caller-supplied layout that shows or hides the debug root's top
 * layout. The container is held in a static field, so debugSelectVisible can show or hide it from
 * any thread without an instance, and the layout from the most recently constructed DebugSelect is
 * the one affected.
 */
package debug.sub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;

import debug.DebugRoot;
import debug.ToggleButtonEx;

public final class DebugSelect extends LinearLayout implements OnCheckedChangeListener {
	
	//フィールド
	private DebugRoot mInstance;
	/**
	 * Static, so shared by all instances and replaced by each constructor; null until the first
	 * one is built.
	 */
	static LinearLayout mDebugSelectLayout;				//デバッグセレクトビュー
	
	private ToggleButtonEx mDebugSelectButton=null;		//デバッグオンボタン
	
	//コンストラクタ
	public DebugSelect(Context context,DebugRoot topLayout,LinearLayout selectLayout) {
		super(context);
		
		mInstance = topLayout;
		mDebugSelectLayout = selectLayout;
		
		init();
		
	}
	
	//トグルボタン作成
	private ToggleButtonEx createToggleButton(String text,int id){
		
		ToggleButtonEx ebt = new ToggleButtonEx(getContext());
		
	    ebt.mText.setText(text);
	    //センター
	    ebt.mText.setGravity(Gravity.CENTER);
	    //文字色
	    ebt.mText.setTextColor(Color.BLACK);
	    ebt.mToggle.setId(id);
	    ebt.mToggle.setOnCheckedChangeListener(this);
	    
		return ebt;
	}
	
	//デバッグセレクト表示
	public static void debugSelectVisible(final boolean vis){
		
		// Posting to the main looper lets callers on other threads change visibility, which views
		// only allow on the UI thread.
		Handler hdr = new Handler(Looper.getMainLooper());

		hdr.post(new Runnable() {
			
			@Override
			public void run() {

				// Guards calls made before any DebugSelect has been constructed.
				if(mDebugSelectLayout!=null)
				mDebugSelectLayout.setVisibility((vis)?View.VISIBLE:View.GONE);

			}

		});
	}
	
	//デバッグセレクト初期化処理
	private void init(){
		
		//デバッグセレクトのトグルボタンを作成
		mDebugSelectButton = createToggleButton("デバッグON/OFF", 0x6FFF0007);
		mDebugSelectLayout.addView(mDebugSelectButton);
		
		
	}

	//インターフェース / オーバーライド
	/************************************************************/
	/* インターフェース・オーバーライドの実装
	/************************************************************/

    @Override
	public synchronized void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		//ﾄｸﾞﾙに変更があった場合呼び出し
		//debug基準
		if(buttonView.getId()==0x6FFF0007){
			mInstance.mTopLayout.setVisibility((isChecked)?View.VISIBLE:View.GONE);
		}
		
		try {
			// Pauses the calling thread, which is the UI thread for toggle callbacks, for 50 ms
			// after each change; any exception, including interruption, is ignored.
			Thread.sleep(50);
		} catch (Exception e) {
		}

	}

	

	
	
}
