/*
 * Offers an OFF/ON debug list; picking an entry shows its label in the inherited selection view
 * and passes its index to native code.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

public final class DebugEqualLottery extends AbstractDebugList {
	public DebugEqualLottery(Context context) {
		super(context);
		
		setTitle("[ アプリ専用 ] 均等抽選");
		
		String[] names = {
				 " 0: OFF",
				 " 1: ON"
				 };
		
		for(int i=0; i<names.length; i++) {
			mListView.add( new TextListData(names[i]));
		}
	}
	
	private native void dispatchData(int type);

	@Override
	public final synchronized void onItemClick(AdapterView parent, View v,
		int position, long id) {
	
		mSelectView.setText( ((TextListData)mListView.getItem(position)).text );
		// Position 0 sends OFF and 1 sends ON, since the entries were added in that order.
		dispatchData(position);
	
	}
}
