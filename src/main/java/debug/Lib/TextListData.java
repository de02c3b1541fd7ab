/*
 * List row made of a text and an integer value, implementing ListItem so CustomAdapter can create
 * and bind its view. createView returns a bare black-text TextView. setupData fills in the text,
 * the height from LayoutData.size.y, the padding, and a background colour chosen by the selectable
 * flag. Only selectable can change after construction, and a change shows the next time the row is
 * bound.
 */
package debug.Lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

//=======================================================================================
// クラス定義
//=======================================================================================
/** テキストリストデータ */
public final class TextListData implements ListItem
{
	/** テキスト */
	public final CharSequence	text;
	/** 値 */
	public final int		value;
	/** 選択可能 */
	private boolean			selectable	= true;

	/** コンストラクタ */
	public TextListData( CharSequence sequence, int i )
	{
		text	= sequence;
		value	= i;
	}
	/** コンストラクタ */
	public TextListData( CharSequence sequence )
	{
		text	= sequence;
		// With this form value is 0, the same as passing 0 explicitly.
		value	= 0;
	}
	
	/** ビュー生成 */
	//-------------------------------------------------------------------------------------
	public View createView( Context context )
	{
		TextView result = new TextView( context );
		
		// テキストビュー配置
		{
			result.setTextColor( Color.BLACK );
		}
		
		return result;
	}
	/** 選択可否 */
	//-------------------------------------------------------------------------------------
	public boolean getSelectable()
	{
		return selectable;
	}
	/** データ設定 */
	//-------------------------------------------------------------------------------------
	public View setupData( View result, LayoutData layoutData )
	{
		Rect padding = layoutData.padding;
		
		// テキストビュー配置
		{
			// The cast expects a TextView, either made by createView or recycled from another such
			// row; any other view type throws ClassCastException.
			TextView textView = ( TextView )result;
			textView.setText( text );
			// setHeight fixes the height in pixels: 40 with the default LayoutData, 50 under
			// CustomListView's setting.
			textView.setHeight( layoutData.size.y );
			textView.setPadding( padding.left, padding.top, padding.right, padding.bottom );
		}
		
		// 選択可否
		if( selectable )
		{
			// The flag only picks the background colour; nothing here blocks clicks on an
			// unselectable row.
			result.setBackgroundColor( DebugUtil.ITEM_COLOR_NORMAL );
		}
		else
		{
			result.setBackgroundColor( DebugUtil.ITEM_COLOR_OFF );
		}
		
		return result;
	}
	/** 選択可否 */
	//-------------------------------------------------------------------------------------
	public void setSelectable( boolean flg )
	{
		selectable = flg;
	}
}
