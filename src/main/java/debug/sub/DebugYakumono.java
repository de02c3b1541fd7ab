/*
 * Debug list of three fixed display modes; clicking a row shows its text and immediately passes
 * the row position, 0 to 2, to native code, and the footer buttons are hidden.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

public final class DebugYakumono extends AbstractDebugList {
	public DebugYakumono(Context context) {
		super(context);
		setTitle("[ アプリ専用 ] 強制役物");
		//ここでリストビューのアイテムをセット
		String[] exeArray = {
			"  0：役物表示切替：表示",
			"  1：役物表示切替：半透明",
			"  2：役物表示切替：非表示",
		};
		
		for (int i = 0; i < exeArray.length; i++) {
			this.mListView.add(new TextListData(exeArray[i]));
		}
		
		//ボタンが不要
		this.mFooterViewGroup.setVisibility(View.GONE);
	}

	@Override
	public final synchronized void onItemClick(AdapterView parent, View view, int pos, long id) {
		//選択項目を画面表示
		this.mSelectView.setText(((TextListData)this.mListView.getItem(pos)).text);


		// pos is the row index, which equals the leading number in each label.
		dispatchData(pos);
	}
	
	//JNIメソッド
	//プロダクションへデータを引き渡して実行
	private native void dispatchData(int val);
}
