/*
 * Lays out the speed control as a caption above a row of three buttons. The owner sets their text,
 * ids and listeners.
 */
package debug;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import debug.Lib.DebugUtil;

final class FrameSpeed extends LinearLayout
{
	public final TextView mText;
	public final Button mLeft;
	public final Button mSelect;
	public final Button mRight;

	/**
	 * Creates and adds the children in display order: caption, then left, select and right.
	 */
	public FrameSpeed(Context context)
	{
		super(context);

		setOrientation(LinearLayout.VERTICAL);
		setPadding(3, 3, 3, 3);
		setBackgroundDrawable(DebugUtil.createDrawable());

		mText = new TextView(context);
		addView(mText);

		LinearLayout layout = new LinearLayout(context);
		addView(layout);

		mLeft = new Button(context);
		layout.addView(mLeft);

		mSelect = new Button(context);
		layout.addView(mSelect);

		mRight = new Button(context);
		layout.addView(mRight);
	}
}
