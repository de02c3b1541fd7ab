/*
 * Builds one row with a label and a value readout stacked on the left and a seek bar on the right,
 * and forwards each bar change to the owning DebugLamp. The bar runs from 0 to 255. Every change
 * rewrites the readout as progress/255 and then calls lamp.onVolumeChange with this row and the
 * new value.
 */
package debug.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import debug.Lib.DebugUtil;

final class DebugLampVolume extends LinearLayout implements SeekBar.OnSeekBarChangeListener 
{
	public final TextView mLabel;
	public final TextView mNum;
	public final SeekBar mBar;
	
	final DebugLamp lamp;
	
	private TextView createTextView() 
	{
		TextView v = new TextView(this.getContext());
		v.setTextColor(Color.BLACK);
		v.setGravity(Gravity.CENTER);
		return v;
	}
	
	private SeekBar createSeekBar() 
	{
		SeekBar v = new SeekBar(this.getContext());
		
		LayoutParams lp = new LayoutParams(
				0,
				LayoutParams.FILL_PARENT,
				4.0f);
		lp.setMargins(0, 0, 5, 0);
		v.setLayoutParams(lp);
		
		v.setProgress(0);
		v.setMax(255);
		
		v.setOnSeekBarChangeListener(this);
		
		return v;
	}
	
	public DebugLampVolume(DebugLamp lamp, Context context) 
	{
		super(context);
		this.lamp = lamp;
		
		this.setBackgroundDrawable( DebugUtil.createDrawable() );
		this.setPadding(5, 5, 5, 5);
		
		// Zero width with weight 1, against the bar's weight 4, splits the row's width one fifth
		// to the text column and four fifths to the bar.
		LayoutParams lp = new LayoutParams(
				0,
				LayoutParams.FILL_PARENT,
				1.0f);
		
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(lp);
		
		this.addView(layout);
		
		mLabel = createTextView();
		layout.addView(mLabel);
		
		mNum = createTextView();
		mNum.setTextSize(mNum.getTextSize() * 0.25f);
		mNum.setText("255/255");
		layout.addView(mNum);
		
		// Created last, after lamp and mNum are set, because its listener uses both.
		mBar = createSeekBar();
		this.addView(mBar);
	}

	@Override
	public synchronized void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		mNum.setText( progress + "/255" );
		lamp.onVolumeChange(this, progress);
	}

	@Override
	public synchronized void onStartTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	public synchronized void onStopTrackingTouch(SeekBar seekBar) 
	{
	}
}
