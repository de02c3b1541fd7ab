/*
 * Dialog button listener that turns a fixed action code into a storage-permission request, an app
 * quit, or an app-info display when the button is clicked.
 */
package util;

import android.content.DialogInterface;

import jp.co.evrevan.ring4.GameMainActivity;

public final class ButtonAction implements DialogInterface.OnClickListener
{
    public final int action;

    public ButtonAction(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Codes 0 and 1 have their own actions; code 2 and any other value fall through to the
        // app-info call.
        switch( action )
        {
        // 権限リクエスト
        case 0:
            PermissionCheck.reqExternalPremissionDialog( PermissionCheck.mInstance );
            break;
        // 終了処理
        case 1:
            GameMainActivity.quit();
            break;
        // アプリ情報表示
        case 2:
        default:
            GameMainActivity.getInstance().AppPackageName();
            break;
        }
    }
}
