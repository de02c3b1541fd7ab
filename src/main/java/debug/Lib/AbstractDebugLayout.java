/*
 * Builds the shared frame for the debug screens. The frame is a vertical LinearLayout with a
 * drawable background, 30-pixel side margins and 10-pixel padding. Its first child is a horizontal
 * row holding a return button followed by a title text view. Subclasses add their own children
 * below that row. Callers fill the title with setTitle and attach the button's behaviour with
 * setReturnListener.
 */
package debug.Lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

//=======================================================================================
// クラス定義
//=======================================================================================
/** デバッグレイアウト */
public abstract class AbstractDebugLayout extends LinearLayout
{
	/** 戻るボタン */
	private Button	mReturnButton	= null;
	/** テキストビュー */
	private TextView mTextView		= null;
	
	//=====================================================================================
	// コンストラクタ
	//=====================================================================================
	/** コンストラクタ */
	public AbstractDebugLayout( Context context )
	{
		super( context );
		
		// レイアウト設定
		{
			// FILL_PARENT on both axes lets the panel span the parent's full area; the margins set
			// next then inset it 30 pixels from the left and right edges.
			LayoutParams params = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT );
			
			// マージン設定
			{
				int left	= 30;
				int top		=  0;
				int right	= 30;
				int bottom	=  0;
				params.setMargins( left, top, right, bottom );
			}
			
			setOrientation( LinearLayout.VERTICAL );
			setBackgroundDrawable( DebugUtil.createDrawable() );
			setLayoutParams( params );
			setPadding( 10, 10, 10, 10 );
		}
		
		// A new LinearLayout defaults to horizontal orientation, so the button and title sit side
		// by side. It is added before anything else, so it stays above every view a subclass adds
		// later.
		LinearLayout layout = new LinearLayout( context );
		
		// レイアウト追加
		addView( layout );
		
		// リターンボタン生成
		{
			mReturnButton = new Button( context );
			
			// ボタン画像設定
			{
				mReturnButton.setBackgroundDrawable( DebugUtil.createButtonDrawable() );
				mReturnButton.setGravity( Gravity.CENTER );
				mReturnButton.setTextColor( Color.WHITE );
				mReturnButton.setText( "戻る" );
				// Gives the button a fixed id so it can be looked up in the view tree; any other
				// view in this hierarchy given the same number would collide with it.
				mReturnButton.setId( 0x6FFF0001 );
			}
			
			// レイアウト追加
			layout.addView( mReturnButton );
		}
		
		// テキストビュー生成
		{
			mTextView = new TextView( context );
			
			// テキストビュー配置
			{
				mTextView.setGravity( Gravity.CENTER );
				mTextView.setTextColor( Color.BLACK );
				mTextView.setTypeface( Typeface.create( Typeface.SANS_SERIF, Typeface.BOLD ) );
				// Stretches the glyphs 20 percent wider on top of the bold sans-serif face.
				mTextView.setTextScaleX( 1.2F );
			}
			
			// レイアウト追加
			layout.addView( mTextView );
		}
	}
	
	//=====================================================================================
	// パブリック関数群
	//=====================================================================================
	/** タイトル取得 */
	public CharSequence getTitle()
	{
		// Returns what setTitle last stored, or the empty text a new TextView starts with if
		// setTitle was never called.
		return mTextView.getText();
	}
	/** リターンリスナー設定 */
	public void setReturnListener( View.OnClickListener listener )
	{
		mReturnButton.setOnClickListener( listener );
	}
	/** タイトル設定 */
	public void setTitle( CharSequence sequence )
	{
		mTextView.setText( sequence );
	}
}
