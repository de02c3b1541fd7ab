/*
 * Builds a dialog reporting a failed page load whose OK button only dismisses it; it uses
 * GameMainActivity.smInstance as its context, so that static must be set first.
 */
package jp.co.evrevan.ring4;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AlertFragment extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final AlertDialog.Builder alert = new AlertDialog.Builder( GameMainActivity.smInstance );
		alert.setTitle("インターネット接続エラー")
			 .setMessage("ページの読み込みに失敗しました");
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which){
			}
		});
		return alert.create();
	}
}
