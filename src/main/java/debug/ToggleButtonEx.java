package debug;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import debug.Lib.DebugUtil;

/**
 * Labelled toggle: a label on top of one toggle button. DebugRoot and DebugSelect set the text,
 * the id and the listener.
 */
public final class ToggleButtonEx extends LinearLayout
{
	public final TextView mText;
	public final CompoundButton mToggle;

	public ToggleButtonEx(Context context)
	{
		super(context);

		setOrientation(LinearLayout.VERTICAL);
		setPadding(3, 3, 3, 3);
		setBackgroundDrawable(DebugUtil.createDrawable());

		mText = new TextView(context);
		addView(mText);

		mToggle = new ToggleButton(context);
		addView(mToggle);
	}
}
