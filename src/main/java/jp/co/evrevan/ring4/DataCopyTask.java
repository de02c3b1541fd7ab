/*
 * Copies the main expansion file from the obb folder on external storage to the same folder under
 * the expansion storage root, then hands over to DataInstallTask. onPreExecute reduces the
 * dashboard to a bare progress bar. doInBackground creates the target folder, checks free space
 * and copies in fixed-size chunks while publishing the chunk count. onPostExecute either starts
 * the install or shows an error with a cancel button. The shared DownloadSystemData carries the
 * failure text in mErrMsg, and its isBackPressed flag stops the copy between chunks.
 */
package jp.co.evrevan.ring4;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import expansion.ExpansionPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class DataCopyTask extends AsyncTask<Object, Integer, Boolean>{
    private DownloadGUI       mGui;
    DownloadSystemData   mData;
    ExpansionFilesActivity    mActivity;
    
    /**
     * Bytes moved per transferTo call and per progress step: 5*1024*1024*4 = 20,971,520.
     */
    private static final long GET_SIZE = 5*1024*1024*4; // 20MB
    /**
     * Source file length in bytes, written by sizeChk and read afterwards in doInBackground to
     * size the progress bar.
     */
    private long dataSize;
    
    /**
     * Creates and runs a fresh task on each call; doInBackground does not use the single Object
     * argument.
     */
    public static void start(DownloadGUI gui,DownloadSystemData data,ExpansionFilesActivity activity)
    {
        (new DataCopyTask(gui,data,activity)).execute(new Object());
    }
    private DataCopyTask(DownloadGUI gui,DownloadSystemData data,ExpansionFilesActivity activity){
        mGui = gui;
        mData = data;
        mActivity   = activity;
    }
    
    @Override
    public void onPreExecute() {
        
        mGui.mDashboard.setVisibility(View.VISIBLE);
        mGui.mStatusText.setText("データをコピーしています");
        mGui.mPB.setVisibility(View.VISIBLE);
        mGui.mPB.setIndeterminate(false);
        mGui.mCellMessage.setVisibility(View.GONE);
        mGui.mPauseButton.setVisibility(View.GONE);
        mGui.mProgressFraction.setVisibility(View.GONE);
        mGui.mProgressPercent.setVisibility(View.GONE);
        mGui.mAverageSpeed.setVisibility(View.GONE);
        mGui.mTimeRemaining.setVisibility(View.GONE);
        mGui.mPauseButton.setVisibility(View.GONE);
        mGui.mCancelButton.setVisibility(View.GONE);
        mGui.mDashboard2.setVisibility(View.GONE);
    }
    
    @Override
    public Boolean doInBackground(Object... args) {
        String srcPath,dstPath;
        String srcFileName;
        
        // Source and target share the same /Android/obb/<package>/ suffix and differ only in their
        // root directory.
        String pkgName = "/Android/obb/"+GameMainActivity.smInstance.getPackageName();
        
        srcFileName = ExpansionPaths.getExpansionFileName(mData.mContext,mData.mIsMain,mData.mFileVersion);
        srcPath    = Environment.getExternalStorageDirectory().getPath() + pkgName + "/";
        dstPath    = ExpansionPaths.getStorageRoot() + pkgName + "/";
        
        // ofobbディレクトリの作成
        try
        {
            File dataDir = new File(dstPath);
            // An existing folder is accepted; only a failed mkdirs on a missing folder counts as
            // an error.
            if(dataDir.exists() == false && dataDir.mkdirs() == false){
                throw new IOException();
            }
        }catch(Exception e){
            mData.mErrMsg = "フォルダの作成に失敗しました。SDカードが正常に認識されているか確認して下さい。";
            return false;
        }
        //sizeチェック
        try
        {
            // sizeChk also records dataSize, so it must run before the progress maximum is
            // computed below; a missing source file throws and gives the same free-space message.
            if(this.sizeChk(srcPath+srcFileName,dstPath) == false){
                mData.mErrMsg = "空き容量が不足しています。SDカードの空き容量を確認して下さい。";
                return false;
            }
        }catch(Exception e){
            mData.mErrMsg = "空き容量が不足しています。SDカードの空き容量を確認して下さい。";
            return false;
        }
        
        // Integer division counts whole chunks, and the +1 covers the partial last one: a 50 MB
        // file gives 52,428,800 / 20,971,520 = 2, so the maximum is 3, and the copy publishes 1, 2
        // and 3.
        int maxCount = (int)(dataSize / GET_SIZE);
        mGui.mPB.setMax(maxCount+1);
        
        try
        {
            copyTransfer( srcPath+srcFileName,dstPath+srcFileName);
        }
        catch(IOException e){
            mData.mErrMsg = "空き容量が不足しています。SDカードの空き容量を確認して下さい。";
            return false;
        }
        return true;
        
    }
    
    @Override
    public void onProgressUpdate(Integer... progress) {
        mGui.mPB.setProgress( progress[0] );
    }
    
    private boolean sizeChk(String srcName,String dstPath) throws IOException{
        StatFs statFs = new StatFs( dstPath );
        // Free bytes on the target volume; casting to long before multiplying keeps the product
        // from overflowing int.
        long dstSize = ( long )statFs.getBlockSize() * statFs.getAvailableBlocks();
        
        FileInputStream srcFile = new FileInputStream(srcName);
        FileChannel  srcChannel = srcFile.getChannel();
        long srcSize = srcChannel.size();
        srcChannel.close();
        
        dataSize = srcSize ;
        // Equal sizes pass, so the check leaves no margin beyond the file itself.
        if( dstSize >= srcSize )
            return true;
        else
            return false;
    }
    
    /**
     * Copies srcName to distName with FileChannel.transferTo, overwriting any existing target, and
     * reports each chunk through publishProgress.
     */
    private void copyTransfer( String srcName, String distName ) throws IOException{
        FileInputStream srcFile  = new FileInputStream(srcName);
        FileOutputStream dstFile;
        try {
            dstFile = new FileOutputStream(distName);
        } catch (IOException e) {
            // Closes the already opened source before rethrowing, so a failed target open does not
            // leave it open.
            srcFile.close();
            throw e;
        }
        FileChannel  srcChannel = srcFile.getChannel();
        FileChannel  dstChannel = dstFile.getChannel();
        try
        {
            long size = srcChannel.size();
            long position = 0;
            int cnt = 0;
            while ( position < size ) {
                // Checked once per chunk, so a Back press stops the copy after at most one more
                // chunk and surfaces as an IOException.
                if( mData.isBackPressed == true ){
                    throw new IOException();
                }
                long count = srcChannel.transferTo(position, GET_SIZE,dstChannel);
                // A zero-byte transfer before reaching the size would otherwise loop forever, so
                // it is treated as a failure.
                if( count == 0 ){
                    throw new IOException();
                }
                position += count;
                cnt++;
                publishProgress(cnt);
            }
        }
        finally
        {
            // Runs on success, cancel and error alike, so both channels are closed before the
            // result reaches onPostExecute.
            srcChannel.close();
            dstChannel.close();
        }
    }
    
    @Override
    public void onPostExecute(Boolean result) {
        
        // Runs on the UI thread; a successful copy chains straight into extraction with the same
        // GUI, data and activity.
        if (result) {
            DataInstallTask.start(mGui, mData,mActivity);
        } else {
            // エラー発生
            if( !mData.isBackPressed ){
                mActivity.showErrDialog("データコピーエラー");
                
                mGui.mDashboard.setVisibility(View.VISIBLE);
                mGui.mCellMessage.setVisibility(View.GONE);
                mGui.mStatusText.setText("データコピー失敗");
                mGui.mPauseButton.setVisibility(View.VISIBLE);
                // The pause button is reused as a cancel button that clears mLockFlg and ends the
                // activity as failed.
                mGui.mPauseButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        mData.mLockFlg = false;
                        mActivity.finishFaild();
                    }
                });
                mGui.mPauseButton.setText(android.R.string.cancel);
            }
        }
    }

}
