/*
 * Debug page listing channels 0 to 31 with a volume slider in the footer; a tap remembers the
 * channel and sends the slider's current value for it, and later slider changes resend for that
 * same channel.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

/**
 * 強制サウンド デバッグ画面. 選んだチャンネルへスライダーの音量(0〜100)を送る.
 */
public final class DebugSound extends AbstractDebugList {
	/** チャンネル数 (SndMng のチャンネル 0〜31) */
	private static final int CH_MAX = 32;

	private final DebugSoundVolume mVolume;
	/** 選択中のチャンネル. 未選択は -1 */
	private int mChannel = -1;

	public DebugSound(Context context) {
		super(context);
		setTitle("[ アプリ専用 ] 強制サウンド");

		for (int i = 0; i < CH_MAX; i++) {
			mListView.add(new TextListData(i + ": ch" + i));
		}

		mVolume = new DebugSoundVolume(this, context);
		mVolume.mLabel.setText("VOLUME");
		mFooterViewGroup.addView(mVolume);
	}

	@Override
	public synchronized void onItemClick(AdapterView parent, View view, int position, long id) {
		mSelectView.setText(((TextListData) mListView.getItem(position)).text);
		// The position equals the channel number because the rows were added in order from 0 to
		// 31.
		mChannel = position;
		dispatchData(mChannel, mVolume.mBar.getProgress());
	}

	/** スライダー変更時の処理. チャンネル未選択なら送らない. */
	public synchronized void onVolumeChange(DebugSoundVolume volume, int value) {
		if (mChannel < 0) return;
		dispatchData(mChannel, value);
	}

	private native void dispatchData(int ch, int volume);
}
