/*
 * Fixed colours and backgrounds for the debug screens; each create method builds a new Drawable on
 * every call, so no two views share one instance's state.
 */
package debug.Lib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/** デバッグ画面の背景と色 */
public final class DebugUtil
{
	/** 選択可能な項目の背景色 (黒文字) */
	public static final int ITEM_COLOR_NORMAL	= Color.argb( 255, 255, 255, 255 );
	/** 選択不可の項目の背景色 (黒文字) */
	public static final int ITEM_COLOR_OFF		= Color.argb( 255, 150, 150, 150 );

	/** 枠の背景 (黒文字) */
	public static Drawable createDrawable()
	{
		return new ColorDrawable( Color.argb( 255, 210, 210, 210 ) );
	}
	/** ボタンの背景 (白文字, 押下中は色が変わる) */
	public static Drawable createButtonDrawable()
	{
		StateListDrawable drawable = new StateListDrawable();
		// The pressed state goes first because a StateListDrawable uses the first state set that
		// matches.
		drawable.addState( new int[] { android.R.attr.state_pressed }, new ColorDrawable( Color.argb( 255, 0, 0, 160 ) ) );
		// The empty state set matches every state, so it is the default whenever the button is not
		// pressed.
		drawable.addState( new int[0], new ColorDrawable( Color.argb( 255, 60, 60, 60 ) ) );
		return drawable;
	}
}
