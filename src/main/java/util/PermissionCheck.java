/*
 * Runs the storage-permission flow: checks whether WRITE_EXTERNAL_STORAGE is needed and granted,
 * requests it, shows explanation and refusal dialogs whose buttons run ButtonAction codes, and
 * opens the account chooser. State lives in static fields. The first context passed to a dialog
 * method is kept in mInstance and reused by later dialogs and by ButtonAction code 0. Shown
 * dialogs are kept so PermissionDelete can dismiss them. PermissionInit clears these references;
 * PermissionDelete also dismisses the dialogs.
 */
package util;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import debug.LOG;

import jp.co.evrevan.ring4.MyDownloaderService;

public class PermissionCheck
{
    /**
     * Set by UserChk or UserEndChk only while null; later calls with a different context still
     * build dialogs on this one until it is cleared.
     */
    public static Context mInstance = null;
    public static final int ANDROID_OS_API_26 = 26;

    /**
     * Request code for the account chooser result started by reqChooseAccounts.
     */
    public static final int CHOOSE_REQUEST_CODE = 15;

    /**
     * Request code sent with the WRITE_EXTERNAL_STORAGE request; the result comes back under it in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Set to 1 by isExternalStorage when the permission is missing; nothing in this class resets
     * it.
     */
    public static int CheckMode = 0;

    public static AlertDialog UserChckDlg = null;
    public static AlertDialog UserEndChckDlg = null;

    private PermissionCheck()
    {
    }

    /**
     * ストレージ権限未完了時
     * @param context
     */
    public static boolean UserChk(Context context)
    {
        if (mInstance == null)
        {
            mInstance = context;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
        builder.setTitle("アプリに権限を許可する");
        builder.setMessage("このアプリを起動するには端末のストレージにアクセスする権限が必要となります。");
        builder.setCancelable(false);
        // OK runs ButtonAction code 0, which requests the permission with mInstance. That context
        // is cast to Activity there, so it must be one.
        builder.setPositiveButton("OK", new ButtonAction(0));

        UserChckDlg = builder.create();
        UserChckDlg.show();

        // Returns true whatever the user does; the result says nothing about the choice.
        return true;
    }

    /**
     * ストレージ権限拒否時
     * @param context
     */
    public static boolean UserEndChk(Context context)
    {
        if (mInstance == null)
        {
            mInstance = context;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mInstance);
        builder.setTitle("アプリに権限がありません");
        builder.setMessage("権限が無いためアプリを終了します。ストレージへのアクセス権限を付与される場合は、アプリ情報の「権限」より設定してください。");
        builder.setCancelable(false);
        // The positive button quits the app through code 1; the negative button shows app info
        // through code 2.
        builder.setPositiveButton("終了する", new ButtonAction(1));
        builder.setNegativeButton("アプリ情報へ", new ButtonAction(2));

        UserEndChckDlg = builder.create();
        UserEndChckDlg.show();

        return true;

    }

    /**
     * 権限確認結果確認
     * -
     * - @param grantResult : 権限状態(onRequestPermissionsResult()の引数)
     * - @return 権限はOKな場合はtrue
     */
    public static boolean checkGrantResults(int ... grantResult) {
        boolean ret = true;
        // An empty array throws instead of returning true; onRequestPermissionsResult can deliver
        // empty results when a request is interrupted.
        if (grantResult.length == 0) {
            throw new IllegalArgumentException("grantResults is empty") ;
        }
        // Every entry must be granted; for example, {GRANTED, DENIED} gives false.
        for (int gr : grantResult) {
            // Check if request is granted or not
            if (gr != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 権限確認(ストレージアクセス)
     * @param context
     * @return true 権限OK
     *          false: 権限ＮＧ
     */
    public static boolean isExternalStorage(Context context)
    {
    	boolean	rt;
    	int		android_os_api;

    	android_os_api = android.os.Build.VERSION.SDK_INT;

		// API 33 and above, and API below 23, report granted without a check, so a real check runs
		// only on API 23 to 32.
		if (Build.VERSION_CODES.TIRAMISU <= android_os_api)
		{
			//権限あり
			rt = true;
		}
		else if (Build.VERSION_CODES.M > android_os_api)
		{
			//権限あり
			rt = true;
		}
		else if ( ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			== PackageManager.PERMISSION_GRANTED )
		{
			//権限あり
			rt = true;
		}
		else
		{
			//権限なし
			CheckMode = 1;
			rt = false;
		}
    	return rt;
    }

    /**
     * 権限確認（アクセス先指定無）
     * -　@param context
     * -　@return true 権限OK
     *         false: 権限ＮＧ
     */
    public static boolean isSelfPermissions(Context context, String...permissions)
    {
        boolean rt = true;  // 判定結果初期値
        // 各権限の許可状態を確認
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // android api 23 以上で確認
            for (String permission : permissions)
            {
                // Stops at the first denied permission. Below API 23 the loop is skipped, and an
                // empty permissions list also gives true.
                if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(permission))
                {
                    // 「権限なし」判定
                    rt = false;
                    break;
                }
            }
        }
        return rt;
    }

    /**
     * 権限リクエスト(ストレージアクセス)
     * -
     * - @param context
     */
    public static void reqExternalPremissionDialog(Context context)
    {
    	LOG.I("reqExternalPremissionDialog", "A");
        // パーミッションの許可を求めるダイアログを表示
        int android_os_api = android.os.Build.VERSION.SDK_INT;
		if (android_os_api >= Build.VERSION_CODES.M)
        {
			LOG.I("reqExternalPremissionDialog", "B");

			// Only API 23 to 32 sends a request; elsewhere the method just logs and returns, and
			// no result callback follows.
			if( android_os_api >= Build.VERSION_CODES.TIRAMISU)
			{	// android api 33　以上
				LOG.I("usespermission", "androidversion13" );
				// 権限のリクエストは行わない
	        } else {
				// android api 32 以下
				LOG.I("usespermission", "androidversion12" );
				// 権限のリクエスト
				ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_CODE);
	        }
        }

        return;
    }

    /**
     * アカウント選択画面表示
     */
    public static void reqChooseAccounts(Context context) {
        // Created only to read its public key, which goes into newChooseAccountIntent's
        // auth-token-type argument.
        MyDownloaderService myDownloaderService = new MyDownloaderService();
        // Limits the chooser to accounts of the "com.google" type.
        String[] SCOPE = new String[] {"com.google"};

        AccountManager.get(context);

        // The chooser result returns to the activity under CHOOSE_REQUEST_CODE; context is cast to
        // Activity, so it must be one.
        Intent intent= AccountManager.newChooseAccountIntent(null, null,
                SCOPE,
                false,
                "このアプリを起動する為に、購入したアカウントで認証を行う必要がございます。\nこのアプリを購入したアカウントを選択してください。",
                myDownloaderService.getPublicKey(),
                null,
                null);
    	((Activity)context).startActivityForResult(intent, PermissionCheck.CHOOSE_REQUEST_CODE);
    }

    /**
     * 権限解除時のエラー用ダイアログを削除する
     */
    public static void PermissionDelete()
    {
    	// Clearing mInstance lets the next dialog call adopt a fresh context.
    	if( PermissionCheck.mInstance != null)
    	{
    		PermissionCheck.mInstance = null;
    	}

    	if( PermissionCheck.UserChckDlg != null)
    	{
    		// Each dialog is dismissed before its reference is dropped so it does not stay on
    		// screen; a second call then finds nothing to dismiss.
    		PermissionCheck.UserChckDlg.dismiss();
    		PermissionCheck.UserChckDlg = null;
    	}

    	if( PermissionCheck.UserEndChckDlg != null)
    	{
    		PermissionCheck.UserEndChckDlg.dismiss();
    		PermissionCheck.UserEndChckDlg = null;
    	}
    }

    /**
     * 権限系の変数を初期化する
     */
    public static void PermissionInit()
    {
    	// Only drops the references, so any dialog already showing stays visible, unlike
    	// PermissionDelete.
    	PermissionCheck.mInstance = null;
    	PermissionCheck.UserChckDlg = null;
    	PermissionCheck.UserEndChckDlg = null;
    }
}
