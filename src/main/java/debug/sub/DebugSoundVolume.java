/*
 * One volume row: a label and an "n/100" readout stacked on the left, taking 1 of 5 width shares,
 * and a seek bar taking the other 4. Every progress change updates the readout and is reported to
 * the owning DebugSound with this row as the source, so one DebugSound can tell its rows apart.
 */
package debug.sub;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import debug.Lib.DebugUtil;

final class DebugSoundVolume extends LinearLayout implements OnSeekBarChangeListener {
	public final TextView mLabel;
	public final TextView mNum;
	public final SeekBar mBar;
	/**
	 * Owner notified of every volume change; fixed at construction.
	 */
	final DebugSound sound;
	
	public DebugSoundVolume(DebugSound sound, Context context) {
		super(context);
		this.sound = sound;
		this.setBackgroundDrawable(DebugUtil.createDrawable());
		this.setPadding(5, 5, 5, 5);
		
		//Width,Heightの設定
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		
		//縦並び
		LinearLayout l2 = new LinearLayout(context);
		l2.setOrientation(VERTICAL);
		l2.setLayoutParams(param);
		addView(l2);
		
		this.mLabel = createTextView();
		l2.addView(this.mLabel);
		
		this.mNum = createTextView();
		// getTextSize returns pixels, so the quarter is set in pixels too.
		this.mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mNum.getTextSize() * 0.25f);
		// Matches the initial progress of 100 set in createSeekBar.
		this.mNum.setText("100/100");
		l2.addView(this.mNum);
		
		//SeekBarを作成
		this.mBar = createSeekBar();
		addView(this.mBar);
		
	}
	
	private SeekBar createSeekBar() {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 4);
		
		//Margineの設定
		param.setMargins(0, 0, 5, 0);
		
		SeekBar bar = new SeekBar(getContext());
		bar.setLayoutParams(param);
		// Set before the listener is attached, so building the row does not call onVolumeChange;
		// with the default maximum of 100 this is full scale.
		bar.setProgress(100);
		bar.setOnSeekBarChangeListener(this);
		
		return bar;
	}
	
	private TextView createTextView() {
		//TextViewインスタンスを作成
		TextView v = new TextView(getContext());
		
		v.setTextColor(Color.BLACK);
		v.setGravity(Gravity.CENTER);
		
		return v;
	}

	@Override
	public synchronized void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so programmatic setProgress calls also reach sound.
		this.mNum.setText(progress + "/100");
		this.sound.onVolumeChange(this, progress);
	}
	
	@Override
	public synchronized void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public synchronized void onStopTrackingTouch(SeekBar seekBar) {
	}
}
