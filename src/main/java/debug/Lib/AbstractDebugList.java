/*
 * Extends the debug frame into a list screen. Below the title row it stacks a header box holding a
 * selection label, then a list view that takes all remaining height, then an empty footer box. The
 * constructor's call order fixes the on-screen order, and it also meets a dependency: the label
 * goes into the header, so initHeader must run before initSelectView. Subclasses fill mListView
 * and implement onItemClick, which is registered as the list's click handler. update is an empty
 * hook they may override.
 */
package debug.Lib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

//=======================================================================================
// クラス定義
//=======================================================================================
/** デバッグリスト */
public abstract class AbstractDebugList extends AbstractDebugLayout implements AdapterView.OnItemClickListener
{
	/** ヘッダービュー */
	protected LinearLayout	mHeaderViewGroup	= null;
	/** フッタービュー */
	protected LinearLayout	mFooterViewGroup	= null;
	/** 選択ビュー */
	protected TextView		mSelectView			= null;
	/** リストビュー */
	public CustomListView	mListView			= null;
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** コンストラクタ */
	public AbstractDebugList( Context context )
	{
		// The parent constructor has already added the title row, so every view added from here
		// appears beneath it.
		super( context );
		
		// ヘッダービュー初期化
		initHeader();
		// 選択ビュー初期化
		initSelectView();
		// リストビュー初期化
		initListView();
		// フッタービュー初期化
		initFooter();
	}
	
	/** リスト更新 */
	public void update(){};
	
	//=====================================================================================
	// プライベート関数群
	//=====================================================================================
	/** リニアレイアウト作成 */
	private LinearLayout createLinearLayout()
	{
		LinearLayout layout;
		{
			// Header and footer boxes span the full width and size to their contents, with a
			// 10-pixel margin on each side and their own drawable background.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT );
			
			// マージン設定
			{
				int top		= 10;
				int bottom	= 10;
				int left	= 10;
				int right	= 10;
				params.setMargins( left, top, right, bottom );
			}
			
			layout = new LinearLayout( getContext() );
			layout.setOrientation( LinearLayout.VERTICAL );
			layout.setBackgroundDrawable( DebugUtil.createDrawable() );
			layout.setLayoutParams( params );
			layout.setPadding( 10, 5, 10, 5 );
		}
		
		return layout;
	}
	/** フッタービュー初期化 */
	private void initFooter()
	{
		// フッタービュー生成
		mFooterViewGroup = createLinearLayout();
		
		// レイアウト追加
		addView( mFooterViewGroup );
	}
	/** ヘッダービュー初期化 */
	private void initHeader()
	{
		// ヘッダービュー生成
		mHeaderViewGroup = createLinearLayout();
		
		// レイアウト追加
		addView( mHeaderViewGroup );
	}
	/** リストビュー初期化 */
	private void initListView()
	{
		// リストビューレイアウト作成
		LinearLayout.LayoutParams params;
		{
			// Height 0 with weight 1 gives the list all vertical space left after the title row,
			// header and footer are measured. A long list therefore scrolls inside it instead of
			// pushing the footer off screen.
			params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				0,
				1
			);
		}
		
		// リストビュー生成
		mListView = new CustomListView( getContext() );
		
		// リストビュー配置
		{
			mListView.setBackgroundDrawable( DebugUtil.createDrawable() );
			mListView.setScrollingCacheEnabled( false );
			mListView.setPadding( 3, 3, 3, 3 );
			mListView.setLayoutParams( params );
			// Registers this object, so the subclass's onItemClick receives every row tap.
			mListView.setOnItemClickListener( this );
			mListView.setFastScrollEnabled( true );
			// The list view keeps these values and seeds every adapter it creates with them, so
			// each row is 50 pixels tall with 3 pixels of padding.
			mListView.setItemHeight( 50 );
			mListView.setItemPadding( 3, 3, 3, 3 );
		}
		
		// レイアウト追加
		addView( mListView );
	}
	/** 選択ビュー初期化 */
	private void initSelectView()
	{
		// テキストビュー生成
		{
			// mHeaderViewGroup must already exist here. The constructor calls initHeader first;
			// otherwise the addView below throws a NullPointerException.
			mSelectView = new TextView( getContext() );
			mSelectView.setGravity( Gravity.LEFT );
			mSelectView.setTextColor( Color.BLACK );
			
			// レイアウト追加
			mHeaderViewGroup.addView( mSelectView );
		}
	}
}
