/*
 * Debug list page of ten rows; a tap shows the row's text in the selection view and sends the row
 * index to native code.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugTextList;
import debug.Lib.TextListData;

/**
 * 強制Ae(2nd). The row position is the value sent to native code; row 0 is OFF.
 */
public final class DebugAe2nd extends AbstractDebugTextList {
	public DebugAe2nd(Context context) {
		super(context);
		setTitle("[ アプリ専用 ] 強制Ae(2nd)");

		for (int i = 0; i < 10; i++) {
			// Labels trace to "0: OFF", then "1: Ae2nd 1" through "9: Ae2nd 9", so each row's
			// label starts with the value it sends.
			mListView.add(new TextListData(i + ((i == 0) ? ": OFF" : ": Ae2nd " + i)));
		}

		//ボタンが不要
		mFooterViewGroup.setVisibility(View.GONE);
	}

	@Override
	public synchronized void onItemClick(AdapterView parent, View view, int pos, long id) {
		mSelectView.setText(((TextListData) mListView.getItem(pos)).text);
		dispatchData(pos);
	}

	private native void dispatchData(int val);
}
