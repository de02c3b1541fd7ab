/*
 * Debug screen listing 21 forced-prize options. Tapping one shows its text in the header label,
 * passes the tapped position to the native dispatchData method, and stores the position through
 * GameMainActivity.setAtariIndex. The row position itself is the value sent, so the array order
 * decides which index each label produces.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

import jp.co.evrevan.ring4.GameMainActivity;

public final class DebugAtari extends AbstractDebugList {
	public DebugAtari(Context context) {
		super(context);
		
		setTitle("[ アプリ専用 ] 強制入賞");
		String[] data_array = {
			" 0: 特図１入賞　 0：通常抽選（強制無し）",
			" 1: 特図１入賞　 1：はずれ",
			" 2: 特図１入賞　 2：大当り(大当りの種類は抽選)",
			" 3: 特図１入賞　 3：大当り1 確変",
			" 4: 特図１入賞　 4：大当り2 時短",
			" 5: 特図１入賞　 5：大当り5 確変",
			" 6: 特図１入賞　 6：大当り6 確変",
			
			" 7: 特図２入賞　 0：通常抽選（強制無し）",
			" 8: 特図２入賞　 1：はずれ",
			" 9: 特図２入賞　 2：大当り(大当りの種類は抽選)",
			"10: 特図２入賞　 3：大当り3 確変",
			"11: 特図２入賞　 4：大当り4 時短",
			"12: 特図２入賞　 5：大当り7 確変",
			"13: 特図２入賞　 6：大当り8 確変",
			
			"14: その他入賞 　EMU_IN_GATE  ：ゲート(通過)",
			"15: その他入賞 　EMU_IN_CN    ：下カウントスイッチ",
			"16: その他入賞 　EMU_IN_V     ：V確領域通過",
			"17: その他入賞 　EMU_IN_OUT   ：排出口通過",
			"18: その他入賞 　EMU_IN_LULC  ：左上入賞口スイッチ",
			"19: その他入賞 　EMU_IN_LD    ：左中入賞口スイッチ",
			"20: その他入賞 　EMU_IN_RD    ：左下入賞口スイッチ",
			
		};
		for( int i=0; i < data_array.length; i++ ) {
			// The one-argument constructor leaves value at 0, so the click handler relies on the
			// row position, not the item's value.
			mListView.add(new TextListData(data_array[i]));
		}
	}

	/**
	 * Declared native: calling it throws UnsatisfiedLinkError unless a loaded native library
	 * provides the implementation.
	 */
	private native void dispatchData(int atariIndex);
	
	@Override
	public synchronized void onItemClick(AdapterView parent, View view, int index, long id) {
		
		TextListData item = (TextListData) mListView.getItem(index);

		mSelectView.setText(item.text);
		
		// index is the row position, 0 to 20, matching the number printed at the start of each
		// label.
		dispatchData(index);	
		
        // アイテムセット
		GameMainActivity.getInstance().setAtariIndex(index);
	}
}
