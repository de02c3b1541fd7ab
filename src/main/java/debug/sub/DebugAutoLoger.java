/*
 * Debug screen with OFF and ON rows that sets the static debugOutFlg. Because the flag is static,
 * every instance shares it and it can be read without one.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

public class DebugAutoLoger extends AbstractDebugList {
	
	/**
	 * Defaults to false and keeps the last choice while the class stays loaded.
	 */
	public static boolean debugOutFlg;
	
	public DebugAutoLoger(Context context) {
		super(context);

		setTitle("[ アプリ専用 ] 自動ログ出力");
		
		// Calls this class's own private initListView; the superclass's method of the same name is
		// private, so this is a separate method, not an override.
		initListView();
	}

	private void initListView() {
		String[] data_array = {
				" 0: OFF",
				" 1: ON",
		};

		for( int i=0; i < data_array.length; i++ ) {
			mListView.add(new TextListData(data_array[i]));
		}
	}

	@Override
	public synchronized void onItemClick(AdapterView parent, View view, int index, long id) {
		TextListData item;
		item = (TextListData) mListView.getItem(index);
		
		mSelectView.setText(item.text);
		
		// Row 0 turns the flag off; any other position, here only row 1, turns it on.
		if(index == 0) {
			debugOutFlg = false;
		}
		else {
			debugOutFlg = true;
		}
	}
}
