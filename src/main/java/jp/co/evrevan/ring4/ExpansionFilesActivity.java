/*
 * Checks for the main expansion file at startup and, through the background download service,
 * fetches it with a live progress dashboard or copies it with a background task. onCreate fills
 * mData with this activity and a main-thread Handler and builds the dialog builder before
 * initializeDownloadUI and loadExpansionFiles run, because both rely on them. When a download is
 * needed, load starts the service and connects a MessengerClientStub; onServiceConnected then
 * registers this activity, and the service reports back through onDownloadProgress and
 * onDownloadStateChanged. mData is shared with DataCopyTask, and its mLockFlg stays true while a
 * confirmation or error dialog awaits an answer. onStop disconnects the stub and onResume
 * reconnects it.
 */
package jp.co.evrevan.ring4;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Messenger;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import debug.LOG;

import downloader.ClientStub;
import downloader.DownloadClient;
import expansion.ExpansionPaths;
import downloader.MessengerClientStub;
import downloader.RemoteDownloadService;
import downloader.RemoteServiceProxy;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ExpansionFilesActivity extends Activity implements DownloadClient, OnDismissListener{
	
    /**
     * Name of a marker file in the app's private storage: load deletes it before a download
     * starts, finishSucceed creates it, and loadExpansionFiles only checks whether it exists.
     */
    private static String PROGRESS_FILE_NAME = "download";
    DownloadGUI	mGui = new DownloadGUI();
	DownloadSystemData	mData = new DownloadSystemData();
	private int mState;
	RemoteDownloadService	mRemoteService;
    /**
     * Mirrors the pause button label; the pause listener reads it to choose between pausing and
     * continuing.
     */
    boolean	mStatePaused;
	private ClientStub mDownloaderClientStub;
    private AlertDialog.Builder	mAlertDialogBuilder;
    /**
     * True only after onStop has disconnected a live stub, so onResume knows it must reconnect;
     * onResume clears it after reconnecting.
     */
    private	boolean	mConnectFlg = false;
	/**
	 * Assigned only in loadExpansionFiles when a download is needed; load and onResume both use it
	 * to build the client stub.
	 */
	private Class mServiceClass;

    /**
     * ダウンロードステータス表示関係のGUIをセットアップする
     */
    private void initializeDownloadUI() {
        // -1 makes the first setState call update the status text for any state other than -1.
        mState = -1;
        // 各種初期化
        mGui.mPB = findViewById(R.id.progressBar);
        mGui.mStatusText = findViewById(R.id.statusText);
        mGui.mProgressFraction = findViewById(R.id.progressAsFraction);
        mGui.mProgressPercent = findViewById(R.id.progressAsPercentage);
        mGui.mAverageSpeed = findViewById(R.id.progressAverageSpeed);
        mGui.mTimeRemaining = findViewById(R.id.progressTimeRemaining);
        mGui.mDashboard = findViewById(R.id.downloaderDashboard);
        mGui.mCellMessage = findViewById(R.id.approveCellular);
        mGui.mCancelButton = findViewById(R.id.cancelButton);
        mGui.mPauseButton = findViewById(R.id.pauseButton);
        mGui.mWiFiSettingsButton = findViewById(R.id.wifiSettingsButton);
        mGui.mDashboard2 = findViewById(R.id.downloaderDashboard2);
        
        // The label flips at once, before the service confirms; onDownloadStateChanged later
        // resets it from the reported state. mRemoteService is assigned in onServiceConnected.
        mGui.mPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatePaused)
                    mRemoteService.requestContinueDownload();
                else
                    mRemoteService.requestPauseDownload();

                setButtonPausedState(!mStatePaused);
            }
        });

        mGui.mCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ダウンロード中断　タスクへポスト
				mData.mHandler.post(new Runnable() {
					@Override
					public void run() {
						// ダイアログ表示
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mData.mContext);
						alertDialogBuilder.setMessage("ダウンロードを中断しアプリを終了しますか");
				        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The abort request is sent before finish so the service stops the
								// transfer rather than continuing without a client.
								mRemoteService.requestAbortDownload();
								Intent intent = new Intent(); 
						        setResult(RESULT_CANCELED, intent); 
								finish();
							}
						});
				        alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						alertDialogBuilder.show();
					}
				});
			}
		});

        mGui.mWiFiSettingsButton.setOnClickListener(new View.OnClickListener() {           
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });

        Button resumeOnCell = findViewById(R.id.resumeOverCellular);
        resumeOnCell.setOnClickListener(new View.OnClickListener() {            
            @Override
            public void onClick(View v) {
				// モバイル通信でのダウンロードを許可して再開
				mRemoteService.setDownloadFlags(1);
				mRemoteService.requestContinueDownload();
				// Hides the cellular prompt right away; onDownloadStateChanged shows it again if
				// the service reports state 8 or 9.
				mGui.mCellMessage.setVisibility(View.GONE);
            }
        });
    }
	
    /**
     * Deletes the completion marker, builds a PendingIntent that reopens this activity from the
     * download notification, and asks DownloaderService to start mServiceClass. Any nonzero
     * result, including the 2 substituted when the package name is not found, leads to a stub
     * connection, after which onServiceConnected receives the service messenger. With a result of
     * 0, no connection is made.
     */
    final void load(){
		// ダウンロード開始
    	deleteFile(PROGRESS_FILE_NAME);
    	// Build an Intent to start this activity from the Notification
    	Intent notifierIntent = new Intent(this, getClass());
    	notifierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
    	Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifierIntent,
    	PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    	// Start the download service (if required)
		int startResult;
		try {
			startResult = DownloaderService.startDownloadServiceIfRequired(this, pendingIntent, mServiceClass );
		} catch (PackageManager.NameNotFoundException e) {
			LOG.StackTrace(e);
			startResult = 2;
		}  

        // If download has started, initialize this activity to show download progress
		if(startResult != 0){
	    	// ダウンロード用サービスへ接続
			mDownloaderClientStub = new MessengerClientStub(this, mServiceClass);
			mDownloaderClientStub.connect(this);
		}
    }
	
	/**
	 * Picks one of three paths. If the file passes neither fileExists check, it asks the user
	 * before downloading and returns. If the storage root differs from the external storage
	 * directory and the file passes only the check with true, it starts the copy task. Otherwise
	 * it finishes successfully. onCreate ignores the return value, which is false only when the
	 * marker file already existed.
	 */
	private boolean loadExpansionFiles(boolean isMain, int mainFSize, int versionCode, Class serviceClass){
		/**
		 * ダウンロードファイルファイルの存在チェック
		 * 1. 外部ストレージ上に存在するか
		 * 2. 内部ストレージ上に存在するか
		 * 上記の条件を満たさない場合、ダウンロード開始
		 **/
		// 拡張ファイル作成
		String fileName = ExpansionPaths.getExpansionFileName(this, isMain, versionCode);
		ExpansionPaths.prepareExpansionFile(this, fileName);
		// 管理データ設定
		mData.mIsMain = isMain;
		mData.mFileVersion = versionCode;
		// ファイルデータの存在チェック
		if( !ExpansionPaths.fileExists(this, fileName, mainFSize, false)
		&&  !ExpansionPaths.fileExists(this, fileName, mainFSize, true) ){
			// サービス取得
			mServiceClass = serviceClass;
			// 外部ストレージここにもない
			mAlertDialogBuilder.setTitle("確認");
			mAlertDialogBuilder.setMessage("大きなサイズのデータダウンロードが発生します。よろしいですか？");
			mAlertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// タスク停止　解除
					mData.mLockFlg = false;
					// 接続開始
					load();					
				}
			});
			mAlertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// タスク停止　解除
					mData.mLockFlg = false;
					// 終了
					finishFaild();
				}
			});
			// ダイアログ応答待ち受け
		    mAlertDialogBuilder.setCancelable(false); 
		    // タスク停止　設定
			mData.mLockFlg = true;
			// ダイアログ表示
			mAlertDialogBuilder.show(); 
			// 正常リターン
			return true;
		}
		//  内部ストレージにデータが無ければ、コピー開始
		if(!ExpansionPaths.getStorageRoot().equals(Environment.getExternalStorageDirectory().getPath())
		&& !ExpansionPaths.fileExists(this, fileName, mainFSize, false)
		&&  ExpansionPaths.fileExists(this, fileName, mainFSize, true) ){
			// コピー処理　タスク開始
			DataCopyTask.start(mGui, mData, this);
			return true;
		}
		// ダウンロード中断　復旧のチェック
		try {
			// Opening and closing the marker only tests whether it exists. If it is missing, the
			// method finishes and returns true. If it exists, or closing throws IOException,
			// execution falls through to the finish below, which returns false. finishSucceed is
			// called on both paths.
			openFileInput(PROGRESS_FILE_NAME).close();
		} catch (FileNotFoundException e) {
			// 終了
			finishSucceed();
			return true;
		} catch (IOException e) {}
		// マーカーが残っている場合も終了
		finishSucceed();
		return false;
	}
    /**
    * ダウンロードの一時停止ボタンの文字列を変更します
    * @param paused
    */
   final void setButtonPausedState(boolean paused) {
       mStatePaused = paused;
       int stringResourceID = paused ? R.string.text_button_resume :
           R.string.text_button_pause;
       // Label text comes from string resources: the resume text when paused, the pause text
       // otherwise.
       mGui.mPauseButton.setText(stringResourceID);
   }

   /**
    * 最新のステートを表示文字列へ反映する
    * @param newState
    */
   private void setState(int newState) {
       // Skips setText when the service repeats the same state.
       if (mState != newState) {
           mState = newState;
           mGui.mStatusText.setText(ExpansionPaths.getStateText(mState));
       }
   }

   /**
    * エクスパンションファイルのダウンロード、又は関連する処理が失敗したときに、このメソッドを呼び出す。
    * ダイアログの応答待ちが解除されるまで待機した後、アプリ終了する
    */
   public void finishFaild(){
	   // Polls every 10 ms until every pending dialog has cleared mLockFlg; callers such as the NO
	   // button and onDismiss clear it first, so the loop ends at once for them.
	   while(mData.mLockFlg){
			try {
				Thread.sleep(10);
			} catch (Exception e) {
				LOG.StackTrace(e);
			}
	    }
       Intent intent = new Intent(); 
       setResult(RESULT_CANCELED, intent); 
		finish();
	}
	
	/**
	* エクスパンションファイルのダウンロードが完了したときに呼び出す
	*/
	public void finishSucceed(){
		// 完了マーカー　設定
		try {
			// Opening in MODE_PRIVATE creates or empties the marker; an IOException is ignored so
			// the activity still finishes with RESULT_OK.
			openFileOutput(PROGRESS_FILE_NAME, MODE_PRIVATE).close();
		} catch (IOException e) {}
		// 終了
       Intent intent = new Intent(); 
       setResult(RESULT_OK, intent); 
		finish();
	}
	
	// 戻りキー処理
	@Override
	public void onBackPressed() {
		// ダウンロード終了待ち受け
		mData.isBackPressed = true;
		// The stub is disconnected and set to null here, so onStop then skips its disconnect and
		// leaves mConnectFlg false, and onResume does not reconnect.
		if(mDownloaderClientStub != null){
			mDownloaderClientStub.disconnect(this);
		}
		mDownloaderClientStub = null;
		super.onBackPressed();
	}	
	/**
	* onCreate
	*/
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// record CT
		mData.mContext = this;
		mData.mHandler = new Handler();
		// エラーメッセージ用ダイアログビルダー作成
		mAlertDialogBuilder = new AlertDialog.Builder(this);
		// 表示設定
		setContentView(R.layout.exfiles);
		// 各種初期化
        initializeDownloadUI();
		// エクスパンションファイルの確認
		loadExpansionFiles(true, MyDownloaderService.MAIN_FSIZE, MyDownloaderService.latestVerCode, MyDownloaderService.class);
	    // 状態初期化
		mData.isBackPressed = false;
		mData.isOnStop = false;
	}

	@Override
	public void onDestroy() {
		// Sets the same shared flag as a back press, so anything reading mData sees the activity
		// as leaving.
		mData.isBackPressed = true;
		super.onDestroy();
	}

	/**
	 * ダイアログが閉じられた場合、このメソッドが呼ばれる 
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// バックグランドタスク　停止解除
		mData.mLockFlg = false;
		// ダウンロード開始しない 終了
		finishFaild();
	}

	/**
	 * ダウンロードに関わる処理の進行状況を受取、画面に表示する
	 */
	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
		// TextView
        mGui.mAverageSpeed.setText(getString(R.string.kilobytes_per_second,
                String.format("%.2f", progress.mCurrentSpeed * 1000.0F / 1024.0F)));
        mGui.mTimeRemaining.setText(getString(R.string.time_remaining,
                ExpansionPaths.formatTimeRemaining(progress.mTimeRemaining)));
        // ProgressBar
        mGui.mPB.setMax((int) (progress.mOverallTotal >> 8));
        mGui.mPB.setProgress((int) (progress.mOverallProgress >> 8));
        // Integer division truncates, e.g. 1 of 3 bytes shows 33%.
        mGui.mProgressPercent.setText(Long.toString(progress.mOverallProgress * 100 /
        		progress.mOverallTotal) + "%");
        mGui.mProgressFraction.setText(ExpansionPaths.formatProgress(
                progress.mOverallProgress, progress.mOverallTotal));
	}

	/**
	 * ダウンロードの状態変化に応じて、ダウンロードの状態表示画面を更新する 
	 */
	@Override
	public void onDownloadStateChanged(int newState) {
        // Each case sets whether the bar is indeterminate and whether the button shows paused. The
        // dashboard is hidden for states 8, 9, 13, 14, 16 and 17, and the cellular prompt appears
        // only for 8 and 9. State 5 calls finishSucceed and still applies the visibility updates
        // below. Unlisted states show an indeterminate bar in the paused state.
        setState(newState);
        boolean showDashboard = true;
        boolean showCellMessage = false;
        boolean paused;
        boolean indeterminate;
        switch (newState) {
        // 進行中（進捗不定）
        case 1:
        case 2:
        case 3:
        	indeterminate = true;
            paused = false;
            break;
        // ダウンロード中
        case 4:
        	indeterminate = false;
            paused = false;
            break;

        // 一時停止
        case 7:
        case 10:
        case 12:
        	indeterminate = false;
            paused = true;
            break;

        // モバイル通信の許可待ち
        case 8:
        case 9:
            showDashboard = false;
            showCellMessage = true;
        	indeterminate = false;
            paused = true;
            break;

        // 一時停止・失敗（ダッシュボード非表示）
        case 13:
        case 14:
        case 16:
        case 17:
        	indeterminate = false;
            showDashboard = false;
            paused = true;
            break;

            // ダウンロードが正常終了したので、表示を終了して、遷移先のアクティビティへ移動する
        case 5:
        	indeterminate = false;
            paused = false;
            // 正常終了
            finishSucceed();
            break;

        default:
        	// 不明ステータス
        	indeterminate = true;
            paused = true;
            showDashboard = true;
            break;
        }

        int newDashboardVisibility = showDashboard ? View.VISIBLE : View.GONE;
        // Visibility is changed only when it differs from the current value.
        if (mGui.mDashboard.getVisibility() != newDashboardVisibility) {
        	mGui.mDashboard.setVisibility(newDashboardVisibility);
        }

        int cellMessageVisibility = showCellMessage ? View.VISIBLE : View.GONE;
        if (mGui.mCellMessage.getVisibility() != cellMessageVisibility) {
        	mGui.mCellMessage.setVisibility(cellMessageVisibility);
        }

        mGui.mPB.setIndeterminate(indeterminate);
        // Brings the button label and mStatePaused in line with the state the service reported.
        setButtonPausedState(paused);
		
	}

	@Override
	public void onResume() {	
		// ダウンロードサービスへ接続開始(onStopで全接続解除している)
		if(mConnectFlg){
			if(mDownloaderClientStub == null){
	            mDownloaderClientStub = new MessengerClientStub(this, mServiceClass);
			}
			if(mDownloaderClientStub != null ){
	            mDownloaderClientStub.connect(this);
	            mConnectFlg = false;
			}
		}
		mData.isOnStop = false;
		super.onResume();
	}

	@Override
	public void onServiceConnected(Messenger m) {
        // サービス側の接続参照からリモートサービス接続を求める
        mRemoteService = new RemoteServiceProxy(m);
        // ダウンロードの状態表示画面側を描画し、表示処理
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
	}

	/**
	* onStop
	*/
	@Override
	public void onStop() {
		mData.isOnStop = true;
		// mConnectFlg makes this disconnect happen once per stop; the stub is then set to null so
		// onResume builds a new one.
		if(mDownloaderClientStub != null && !mConnectFlg){
			// ダウンロードステータスＵＩの接続解除
			mDownloaderClientStub.disconnect(this);
			mConnectFlg = true;
		}
		mDownloaderClientStub = null;
		super.onStop();
	}
	
	/**
	 * ダイアログエラー表示
	 * @param title
	 */
	public void showErrDialog(String title){
		// Shows nothing while mErrMsg is null. Otherwise the dialog reuses mAlertDialogBuilder
		// with a new title, message and OK button, and mLockFlg is held true until OK is pressed.
		if( mData.mErrMsg != null ){
			mAlertDialogBuilder.setTitle(title);
			mAlertDialogBuilder.setMessage(mData.mErrMsg);
			mAlertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// タスク停止　解除
					mData.mLockFlg = false;
				}
			});
			// ダイアログ設定
		    mAlertDialogBuilder.setCancelable(false); 
		    // タスク停止　設定
			mData.mLockFlg = true;
			// ダイアログ表示
			mAlertDialogBuilder.show(); 
		}
	}
	
}
