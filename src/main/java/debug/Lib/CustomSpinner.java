/*
 * Spinner that owns a CustomAdapter of ListItem entries, with add and clear notifying the adapter
 * after each change. It keeps no LayoutData of its own, so each adapter it creates uses
 * LayoutData's defaults: 40-pixel rows and no padding.
 */
package debug.Lib;

import android.content.Context;
import android.widget.Spinner;

//=======================================================================================
// クラス定義
//=======================================================================================
/** スピナー */
public class CustomSpinner extends Spinner
{
	/** 自前アダプター */
	private CustomAdapter	mAdapter	= null;
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** コンストラクタ */
	public CustomSpinner( Context context )
	{
		super( context );
		clear();
	}
	
	/** 追加 */
	public void add( ListItem data )
	{
		mAdapter.add( data );
		mAdapter.notifyDataSetChanged();
	}
	/** クリア */
	public void clear()
	{
		// Replaces the adapter outright, dropping every previous entry.
		mAdapter = new CustomAdapter( getContext() );
		setAdapter( mAdapter );
		mAdapter.notifyDataSetChanged();
	}
	/** その位置のデータ取得 */
	public ListItem getItemAtPosition( int position )
	{
		// Reads from the adapter held in mAdapter, which clear has also installed as the spinner's
		// adapter.
		return ( ListItem )mAdapter.getItem( position );
	}
}
