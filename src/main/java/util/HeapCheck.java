/*
 * Tracks peak native heap use for debug logging. When a startup check finds negative free native
 * heap, it posts an instance to the main thread to show an out-of-memory dialog. Pressing OK on
 * that dialog finishes the activity. Instances are created only by execution(...), and run()
 * builds the dialog from the stored activity.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import debug.LOG;

/**
 * メモリ不足時にダイアログ表示するクラス
 */
public final class HeapCheck extends Thread
        implements DialogInterface.OnClickListener {

    public static final long APPLI_MAX_HEAP = 0L;

	private static final String TITLE = "メモリ不足";
	private static final String MESSAGE
	= "アプリ実行に必要なメモリが不足しています。他のアプリを終了させてから再度起動してください。";

	// 最大使用量
	private static long smMaxHeapSize = 0L;

	private Activity mActivity;

	/**
	 * Ｍａｘメモリ量ダンプ
	 */
	public static void dumpMaxHeapSize()
	{
        {
            LOG.D("MemoryCheck", "#########################");
            LOG.D("MemoryCheck", "dumpMaxHeapSize : "+smMaxHeapSize );
            LOG.D("MemoryCheck", "#########################");
        }
	}

	/**
	 * メモリ不足で起動したかどうかチェック
	 * @param activity		Activityクラス
	 * @return				チェック結果(true=ＯＫ/false=メモリ不足)
	 */
	public static boolean execution(Activity activity) {
        // Returns false at once; the dialog is shown later, when the main thread runs the posted
        // instance.
        if (0 > Debug.getNativeHeapFreeSize()) {
            new Handler(Looper.getMainLooper()).post(new HeapCheck(activity));
            return false;
        }
    	return true;
	}

	/**
	 * Ｍａｘメモリ量記録
	 */
	public static void recordMaxHeapSize() {
		// Keeps the largest allocated native heap size seen so far, sampled only when callers
		// invoke this method.
		smMaxHeapSize = Math.max(smMaxHeapSize, Debug.getNativeHeapAllocatedSize());
	}

	private HeapCheck (Activity activity) {
		mActivity = activity;
	}

	/**
	 * ダイアログボタン押下時コールバック
	 */
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive "OK" button is registered, so pressing it ends the activity.
        mActivity.finish();
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(TITLE);
        builder.setMessage(MESSAGE);
        builder.setPositiveButton("OK", this);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
