/*
 * Adapter behind the custom list and spinner. It keeps ListItem objects in insertion order and
 * asks each item to build and fill its own row view. A single LayoutData holds the row height and
 * padding passed to every setupData call, so changing it affects rows bound afterwards. Adding
 * does not notify observers; callers that need a refresh call notifyDataSetChanged themselves.
 */
package debug.Lib;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

//=======================================================================================
// クラス定義
//=======================================================================================
/** 自作アダプター */
public final class CustomAdapter extends BaseAdapter
{
	/** コンテキスト */
	private Context	mContext	= null;
	/** データ */
	private ArrayList mData		= new ArrayList();
	/** レイアウトデータ */
	private LayoutData	mLayoutData	= new LayoutData();
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** コンストラクタ */
	public CustomAdapter( Context context )
	{
		// Used only to create a row view when no recycled one is supplied.
		mContext = context;
	}
	
	/** 追加 */
	public void add( ListItem data )
	{
		mData.add( data );
	}
	/** 総数取得 */
	public int getCount()
	{
		return mData.size();
	}
	/** ドロップダウンビュー取得 */
	public View getDropDownView( int position, View convertView, ViewGroup parent )
	{
		// A position outside 0 to getCount()-1 throws IndexOutOfBoundsException from the
		// ArrayList.
		ListItem data = ( ListItem )mData.get( position );
		// A recycled view is passed to setupData unchanged, so every item type in one adapter must
		// accept views created by the others.
		return data.setupData(
			( convertView == null )? data.createView( mContext ) : convertView,
			mLayoutData
		);
	}
	/** アイテム取得 */
	public Object getItem( int Position )
	{
		return mData.get( Position );
	}
	/** アイテムID取得 */
	public long getItemId( int position )
	{
		// The position doubles as the id, so an item's id changes if items before it are removed
		// or the adapter is replaced.
		return position;
	}
	/** ビュー取得 */
	public View getView( int position, View viewConvert, ViewGroup viewGroup )
	{
		ListItem data = ( ListItem )mData.get( position );
		return data.setupData(
			( viewConvert == null )? data.createView( mContext ) : viewConvert,
			mLayoutData
		);
	}
	
	/** アイテム高さ設定 */
	public void setItemHeight( int height )
	{
		// Changes only size.y; size.x keeps its previous value.
		mLayoutData.size.y = height;
	}
	/** アイテムパディング設定 */
	public void setItemPadding( int left, int top, int right, int bottom )
	{
		Rect rect = mLayoutData.padding;
		{
			rect.left	= left;
			rect.top	= top;
			rect.right	= right;
			rect.bottom	= bottom;
		}
	}
	/** レイアウトデータ設定 */
	public void setLayoutData( LayoutData layoutData )
	{
		// Copies field by field into the adapter's own LayoutData, so later changes to the
		// argument do not reach this adapter.
		mLayoutData.copy( layoutData );
	}
}
