/*
 * Extracts the main expansion zip into storage and reports byte progress to
 * ExpansionFilesActivity; the static sInstance keeps a second start from running while a task is
 * alive. onPreExecute resets the dashboard and the cancel flags and deletes older expansion files.
 * doInBackground checks free space against the total uncompressed size and streams each stored
 * entry through a ProgressNotifier. onPostExecute maps the result code to finishSucceed,
 * finishFaild or an error dialog. Cancellation comes from the shared isBackPressed and isOnStop
 * flags, and error text travels in mErrMsg.
 */
package jp.co.evrevan.ring4;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.Toast;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import debug.LOG;

import expansion.ExpansionPaths;

import progress.ProgressNotifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

import zip.ZipArchive;
import zip.ZipEntry2;

public final class DataInstallTask extends AsyncTask<Object, DownloadProgressInfo, Integer> {
	/**
	 * Result codes for onPostExecute; RESULT_CANCEL leaves the activity as it is and only frees
	 * sInstance.
	 */
	private final static int RESULT_SUCCEED = 1;
	private final static int RESULT_FAILD   = 0;
	private final static int RESULT_CANCEL  = -1;
	
	/**
	 * Set by start and cleared at the end of onPostExecute, so a second start while a task is
	 * alive is ignored.
	 */
	private static DataInstallTask sInstance;
	
	private DownloadGUI       mGui;
	DownloadSystemData   mData;
	ExpansionFilesActivity    mActivity;
	
	private DataInstallTask( DownloadGUI gui,DownloadSystemData data,ExpansionFilesActivity activity){
		mGui = gui;
		mData = data;
		mActivity   = activity;
	}

	public static void start(DownloadGUI gui,DownloadSystemData data,ExpansionFilesActivity activity) {
		if ( sInstance == null )
		{
			sInstance = new DataInstallTask( gui, data, activity );
			sInstance.execute( new Object() );
		}
	}

	@Override
	public void onPreExecute() {
		mGui.mDashboard.setVisibility(View.VISIBLE);
		mGui.mCellMessage.setVisibility(View.GONE);
		mGui.mStatusText.setText(R.string.text_verifying_download);
		mGui.mPauseButton.setVisibility(View.GONE);
		mGui.mPB.setIndeterminate(false);
		mGui.mPB.setVisibility(View.VISIBLE);
		mGui.mProgressFraction.setVisibility(View.GONE);
		mGui.mProgressPercent.setVisibility(View.GONE);
		mGui.mAverageSpeed.setVisibility(View.GONE);
		mGui.mTimeRemaining.setVisibility(View.GONE);
		mGui.mPauseButton.setVisibility(View.GONE);
		mGui.mCancelButton.setVisibility(View.GONE);
		mGui.mDashboard2.setVisibility(View.GONE);
		
		// Cleared here so a Back press or error left by an earlier run does not cancel or fail
		// this one.
		mData.isBackPressed = false;
		mData.mErrMsg = null;

		//古いファイルの削除
		String pkgName = "/Android/obb/"+GameMainActivity.smInstance.getPackageName();

		String extPath    = Environment.getExternalStorageDirectory().getPath() + pkgName + "/";
		String intPath    = ExpansionPaths.getStorageRoot() + pkgName + "/";
		try
		{
			// When the storage root is a different directory, the external copies of versions 0 to
			// mFileVersion are deleted, the current one included. The storage-root folder keeps
			// the current version and loses only older ones, and any failure while deleting is
			// ignored.
			if( !ExpansionPaths.getStorageRoot().equals( Environment.getExternalStorageDirectory().getPath() ))
			{
				File extFile = new File(extPath);
				if( extFile.exists() == true ){
					delFiles( extPath, this.mData.mFileVersion + 1 );
				}
			}
			File inFile = new File(intPath);
			if( inFile.exists() == true ){
				delFiles( intPath, this.mData.mFileVersion );
			}
		}catch(Exception e){
			
		}
		
		super.onPreExecute();
	}
	
	/**
	 * Deletes main expansion files numbered 0 to filenum-1 under deletepath; filenum 3 deletes
	 * versions 0, 1 and 2, and missing files are skipped.
	 */
	private void delFiles( String deletepath, int filenum )
	{
		for( int i=0; i<filenum; i++ )
		{
			String storename = ExpansionPaths.getExpansionFileName( mData.mContext, true, i );
			File delFile = new File( deletepath + storename );
			if( delFile.exists() == true )
					delFile.delete();
		}
	}
	
	@Override
	public Integer doInBackground( Object... arg0 )
	{
		String fileName = ExpansionPaths.getExpansionFileName(this.mData.mContext,this.mData.mIsMain,this.mData.mFileVersion );
    	String zipPath = ExpansionPaths.getFilePath( this.mData.mContext, fileName );
    	
		// 256 KB read buffer reused for every entry.
		byte[] buf = new  byte[256*1024];
		ZipEntry2 ze = null;
		try
		{
			ZipArchive za = new ZipArchive( zipPath );
			
			Collection<ZipEntry2> ei = za.entries.values();
	        ZipEntry2[] entries = ei.toArray( new ZipEntry2[ei.size()] );
	        
	        // Sum of all uncompressed entry sizes; it is both the free-space requirement and the
	        // 100% mark of the progress.
	        long totalUnZipSize = 0;
	        for( ZipEntry2 entry : entries )
	        {
	        	totalUnZipSize += entry.uncompressedLength;
	        }

	        String pkgName = "/Android/obb/"+GameMainActivity.smInstance.getPackageName();

	        // Check For Room
			String intPath    = ExpansionPaths.getStorageRoot() + pkgName + "/";

			StatFs statFs = new StatFs( intPath );
			// Casting each factor to long before multiplying avoids int overflow on large volumes.
			long    remain  = (( long )statFs.getAvailableBlocks() * ( long )statFs.getBlockSize());
			if ( remain < totalUnZipSize )
			{
				mData.mErrMsg = "空き容量が不足しています。内部ストレージもしくはSDカードの空き容量を確認して下さい。";
				return RESULT_FAILD;

			}
			long leftUnZipSize = totalUnZipSize;
			for( ZipEntry2 entry : entries )
    		{
				ze = entry;
				String fileName2 = entry.fileName;
				
				// Entries whose offset is -1 are skipped without writing, yet their size stays in
				// the total, so progress then ends below the total.
				if( -1 != entry.offset )
				{
					File file;
					InputStream is;
					ProgressNotifier progressor = null;

					file = entry.archive.file;
					is = za.getInputStream( fileName2 );
					progressor = new ProgressNotifier(mActivity);
					// The progressor is opened with the entry's name after its last slash and the
					// length of the archive file itself.
					progressor.open( GetFileName( fileName2 ), (int)file.length() );
					// mErrMsg takes progressor.message as it is after open, keeping an error of an
					// earlier entry. If it is non-null, onPostExecute ends as failed even on success.
					if( progressor.message != null ) mData.mErrMsg = progressor.message;

					while(true)
					{
						int n;
						// At the end of an entry both streams are closed, and a close error on the
						// output is ignored so the next entry still runs.
						if( ( n = is.read( buf ) ) == -1 )
						{
							is.close();
							OutputStream out = progressor.outputStream;
							if ( out != null )
							{
								try
								{
									out.close();
								}
								catch( IOException ce )
								{
								}
								progressor.outputStream = null;
							}
							break;
						}
						// A Back press throws a plain Exception, which the generic catch below
						// turns into RESULT_FAILD; onPostExecute then skips the dialog because
						// isBackPressed is set.
						if( mData.isBackPressed == true )
						{
							is.close();
							progressor.outputStream.close();
							throw new Exception();
						}
						// An onStop request closes the streams and returns RESULT_CANCEL, so
						// onPostExecute shows nothing.
						if ( mData.isOnStop )
						{
							is.close();
							OutputStream out = progressor.outputStream;
							if ( out != null )
							{
								try
								{
									out.close();
								}
								catch( IOException ce )
								{
								}
								progressor.outputStream = null;
							}
							return RESULT_CANCEL;
						}
						
						// Write errors do not stop extraction. They are recorded in
						// progressor.message and mErrMsg, so the install ends as failed.
						try
						{
							progressor.outputStream.write( buf, 0, n );
						}
						catch( IOException ie )
						{
							mData.mErrMsg = progressor.message = "ファイル書き込み中にエラーが発生しました";
						}

						// Progress counts bytes read from the archive; with a 100-byte total and
						// 30 bytes read so far, the info carries 100 and 30.
						leftUnZipSize -= n;

						publishProgress(new DownloadProgressInfo( totalUnZipSize, totalUnZipSize - leftUnZipSize, 0, 0 ) );
					}
				}
    		}
		}
        catch ( IOException ie )
        {
        	LOG.StackTrace( ie );
        	// For a failure after an entry was reached, mErrMsg gets the entry and archive sizes;
        	// ze is still null if the archive itself failed to open.
        	if ( ze != null )
        	{
        		this.mData.mErrMsg = "EXRES " + "filename:" + ze.fileName + ",uncompressedlength:" + ze.uncompressedLength + ",compressedlength:"+ze.compressedLength +
        				"zipfilename:" + ze.archive.zipFileName + ",uncompressedlength:" + ze.archive.file.length();
        	}
        	return RESULT_FAILD;
        }
        catch ( Exception e )
        {
        	LOG.StackTrace( e );

			return RESULT_FAILD;
        }
		return RESULT_SUCCEED;
	}

	
	/**
	 * Scans from the end for the last '/' and returns what follows it; "data/a.bin" gives "a.bin",
	 * and a name with no slash gives null.
	 */
	private String GetFileName( String str )
	{
		for ( int i = 1; i <= str.length(); i++ )
		{
			String strTmp = str.substring( str.length() - i, str.length() - i + 1 );
			if ( strTmp.equals( "/" ) )
			{
				return str.substring( str.length() - i + 1, str.length() );
			}
		}
		return null;
	}
	
	@Override
    public void onPostExecute(Integer result) {
        // A run that finished but recorded an error message, such as a write failure, still ends
        // as failed, after a toast shows the message.
        if (result==RESULT_SUCCEED) {
        	if( mData.mErrMsg != null ){
        		Toast.makeText(
        				mData.mContext,
        				mData.mErrMsg,
        				Toast.LENGTH_LONG).show();
        		mActivity.finishFaild();
        	}else{
        		mActivity.finishSucceed();
        	}
        } else if( result==RESULT_FAILD) {
        	// エラー発生
        	if( !mData.isBackPressed ){
        		mActivity.showErrDialog("インストールエラー");
        		mGui.mDashboard.setVisibility(View.VISIBLE);
        		mGui.mCellMessage.setVisibility(View.GONE);
        		mGui.mStatusText.setText(R.string.text_validation_failed);
        		mGui.mPauseButton.setVisibility(View.VISIBLE);
        		mGui.mPauseButton.setOnClickListener(new View.OnClickListener()
        		{
        			@Override
        			public void onClick(View v) {
        				mData.mLockFlg = false;
        				mActivity.finishFaild();
        			}
        		});
        		mGui.mPauseButton.setText(android.R.string.cancel);
        	} else {
        		mActivity.finishFaild();
        	}
        }
        // Cleared for every result, so start can launch a new install afterwards.
        sInstance = null;

        
		super.onPostExecute( result );
	}

	@Override
	public void onProgressUpdate(DownloadProgressInfo... progress)
	{
		super.onProgressUpdate( progress );
		// Each progress update is forwarded to the activity.
		mActivity.onDownloadProgress(progress[0]);
	}
}
