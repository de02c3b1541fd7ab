package debug.Lib;

import android.content.Context;
import android.view.View;

/** リスト項目 */
public interface ListItem
{
	/** ビュー生成 */
	View createView( Context context );
	/** データ設定 */
	View setupData( View view, LayoutData layoutData );
}
