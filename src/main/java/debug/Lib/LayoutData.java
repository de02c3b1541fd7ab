/*
 * Mutable holder for a row's size and padding that ListItem implementations read when binding a
 * row. It starts with zero padding and a size of (0, 40).
 */
package debug.Lib;

import android.graphics.Point;
import android.graphics.Rect;

/** レイアウトデータ */
public final class LayoutData
{
	/** パディング */
	public Rect		padding = new Rect(  0,  0,  0,  0 );
	/** サイズ */
	public Point	size	= new Point(  0, 40 );
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** コピー */
	public void copy( LayoutData data )
	{
		// Writes into the existing Rect and Point instead of replacing them. Holders of this
		// object's padding or size see the new values, and no link to the source object remains.
		Rect	rectA	= padding;
		Point	pointA	= size;
		
		Rect	rectB	= data.padding;
		Point	pointB	= data.size;
		
		// サイズ
		{
			pointA.x = pointB.x;
			pointA.y = pointB.y;
		}
		
		// パディング
		{
			rectA.left		= rectB.left;
			rectA.top		= rectB.top;
			rectA.right		= rectB.right;
			rectA.bottom	= rectB.bottom;
		}
	}
}
