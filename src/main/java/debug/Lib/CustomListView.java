/*
 * ListView that owns a CustomAdapter and mirrors its row height and padding in its own LayoutData.
 * clear swaps in a fresh adapter seeded from that copy, so row settings survive clearing while the
 * items are dropped. add appends to the adapter without calling notifyDataSetChanged.
 */
package debug.Lib;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ListView;

//=======================================================================================
// クラス定義
//=======================================================================================
/** リストビュー */
public class CustomListView extends ListView
{
	/** 自前アダプター */
	private CustomAdapter	mAdapter			= null;
	/** レイアウトデータ */
	private LayoutData		mLayoutData	= new LayoutData();
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** コンストラクタ */
	public CustomListView( Context context )
	{
		super( context );
		// Creates the first adapter; without it, add and both setters would dereference a null
		// mAdapter.
		clear();
	}
	
	/** 追加 */
	public void add( ListItem data )
	{
		mAdapter.add( data );
	}
	/** クリア */
	public void clear()
	{
		// Discards the previous adapter and all its items; the new one starts empty.
		mAdapter = new CustomAdapter( getContext() );
		// Seeds the new adapter with the height and padding stored here, which is why both setters
		// also write to mLayoutData.
		mAdapter.setLayoutData( mLayoutData );
		setAdapter( mAdapter );
	}
	/** データ取得 */
	public ListItem getItem( int position )
	{
		// The cast holds because add accepts only ListItem values.
		return( ListItem )mAdapter.getItem( position );
	}
	
	/** アイテム高さ設定 */
	public void setItemHeight( int height )
	{
		// アダプタ処理
		mAdapter.setItemHeight( height );
		
		// リスト保持
		mLayoutData.size.y = height;
	}
	/** アイテムパディング設定 */
	public void setItemPadding( int left, int top, int right, int bottom )
	{
		// アダプタ処理
		mAdapter.setItemPadding( left, top, right, bottom );
		
		// リスト保持
		Rect rect = mLayoutData.padding;
		{
			// Kept here as well as in the adapter so the next clear carries the same padding over.
			rect.left	= left;
			rect.top	= top;
			rect.right	= right;
			rect.bottom	= bottom;
		}
	}
}
