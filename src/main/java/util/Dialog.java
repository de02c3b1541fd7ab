/*
 * Builds an Android alert dialog for native code and reports button presses, cancel and dismiss
 * back to it through native methods keyed by an int address. Callers use the public show(...): it
 * sets title, message, buttons and cancelability on the builder, then posts creation and display
 * to the main thread. Each native callback runs while holding the SysMng monitor, so native
 * handlers are serialized with other code that synchronizes on that object.
 */
package util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import debug.LOG;

import jp.co.evrevan.ring4.GameMainActivity;

import mlib.sys.SysMng;

public class Dialog
  implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener
{
  AlertDialog.Builder alertDialogBuilder;

  /**
   * Opaque value handed back unchanged to every native callback so native code can tell which
   * dialog fired.
   */
  int mAddress;

  SysMng mSysMng;

  public Dialog(int address)
  {
    alertDialogBuilder = new AlertDialog.Builder(GameMainActivity.smInstance);
    alertDialogBuilder.setOnCancelListener(this);
    alertDialogBuilder.setCancelable(true);
    mAddress = address;
    mSysMng = GameMainActivity.smInstance.getSysMng();
  }

  private void setCancelable(boolean cancelable)
  {
    alertDialogBuilder.setCancelable(cancelable);
  }

  private void setNegativeButton(String label)
  {
    // A null label leaves the button out of the dialog entirely.
    if (label == null)
      return;
    alertDialogBuilder.setNegativeButton(label, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        synchronized (mSysMng) {
          onNegativeButton(mAddress);
        }
      }
    });
  }

  final native void onNegativeButton(int address);

  private void setPositiveButton(String label)
  {
    if (label == null) {
      LOG.D("test", "label NULL");
      return;
    }
    alertDialogBuilder.setPositiveButton(label, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        synchronized (mSysMng) {
          onPositiveButton(mAddress);
        }
      }
    });
  }

  final native void onPositiveButton(int address);

  private void setText(String title, String message)
  {
    alertDialogBuilder.setTitle(title);
    alertDialogBuilder.setMessage(message);
  }

  private void show() {
    // ダイアログの生成・表示はメインスレッドで行う
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        android.app.Dialog dialog = alertDialogBuilder.create();
        // The dismiss listener is attached to the created dialog; the builder in the constructor
        // only got the cancel listener.
        dialog.setOnDismissListener(Dialog.this);
        // Touching outside never cancels, while the back key still follows the cancelable flag.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
      }
    });
    // show() returns right after posting, so the dialog appears asynchronously on the main thread.
    Thread.yield();
  }

  public void onCancel(DialogInterface dialog)
  {
    synchronized (mSysMng) {
      onCancel(mAddress);
    }
  }

  private native void onCancel(int address);

  public void onDismiss(DialogInterface dialog)
  {
    synchronized (mSysMng) {
      onDismiss(mAddress);
    }
  }

  private native void onDismiss(int address);

  public void show(String title, String message, String positiveLabel, String negativeLabel, boolean cancelable)
  {
    setText(title, message);
    setPositiveButton(positiveLabel);
    setNegativeButton(negativeLabel);
    // Applied last, so it overrides the cancelable=true set in the constructor.
    setCancelable(cancelable);
    show();
  }
}
