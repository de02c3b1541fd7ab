/*
 * Debug dialog that lets the user browse the command files listed in Command/dirList.txt under the
 * app's external files directory, open one, and send its hex values to native code. The
 * constructor reads dirList.txt into DirTxtList and builds the top list. onItemClick then routes
 * taps by ListMode: DirListSet2 handles browsing and CommandModeSet2 handles the opened file. The
 * horizontal button sends the selected row's fields at once through dispatchData. The vertical
 * button walks every row through CommandRun, CommandSet and TimerSet, batching zero-delay rows and
 * waiting the given milliseconds before the others. The browse methods share the depth kept in
 * DirListCnt and NowDir.
 */
package debug.sub;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 強制コマンドダイアログ
 */
public final class DebugCommand extends AbstractDebugList implements View.OnClickListener{

	//リストビューの階層保持
	int ListMode = 0;	//0=Dir 1=Cmd
	/**
	 * Current depth below the top list: each step into a folder or command file adds one and each
	 * "../" removes one. With dirList.txt browsing it also picks which lines are shown, namely
	 * those with DirListCnt+2 colon-separated fields.
	 */
	int DirListCnt = 0;
	/**
	 * Set in initListView to the external files directory plus "/Command"; real command file paths
	 * from dirList.txt are built under it.
	 */
	String RootDir = "";
	/**
	 * Virtual folder path of the current list, with segments joined by "/" and no leading slash;
	 * it is empty at the top level, e.g. "A/B" at depth 2.
	 */
	String NowDir = "";
	String[] RootDirName;

	
	//タイマー用パラメータ保持
	int CommandRunMode = 0;
	/**
	 * Row count of the opened command file, including the leading "../" row.
	 */
	int CommandTxtCnt = 0;
	/**
	 * List index of the next row to send in vertical sending; onClick sets it to 1 so the "../"
	 * row at index 0 is skipped, and CommandSet and TimerSet advance it.
	 */
	int CommandRunCnt = 0;
	
	//テキストファイル一覧保持用
	ArrayList DirTxtList = new ArrayList();
	
	//タイマー用
	Timer mTimer = null;
	/**
	 * The timers run on their own threads and post their work to these handlers, so list reads and
	 * sends happen on the handler's thread; mHandler serves TimerSet and _handler serves
	 * CommandTimerSet.
	 */
	Handler mHandler = new Handler();
	Handler _handler = new Handler();
	Timer _mTimer = null;

	/**
	 * Kept to resolve the external files directory for both dirList.txt and RootDir.
	 */
	Context m_context;
	
	//送信ボタン
	Button mProd;
	Button mProdTimer;
	
	public DebugCommand(Context context) {
		super(context);
		m_context = context;
		
		setTitle("[ アプリ専用 ] 強制コマンド");
		
		//テキストファイル一覧取得
		initListTxtRead();
		
		//リストビューの初期化
		initListView();
		
		//フッター領域にボタン追加
		LinearLayout linea = new LinearLayout(getContext());
		linea.setGravity(Gravity.CENTER);	//センター調整
		mFooterViewGroup.addView(linea);
		mProd = new Button(getContext());
		mProd.setText("横送信");
		mProd.setOnClickListener(this);
		// setWidth is in pixels, so the two buttons sit side by side at 360 px each in the centred
		// footer row.
		mProd.setWidth(360);
		linea.addView(mProd);
		mProdTimer = new Button(getContext());
		mProdTimer.setText("縦送信");
		mProdTimer.setOnClickListener(this);
		mProdTimer.setWidth(360);
		linea.addView(mProdTimer);
		
		//ボタン非表示
		mProd.setVisibility(View.INVISIBLE);
		// Both send buttons stay hidden until a command file is opened in DirListSet or
		// DirListSet2, and the "../" handlers hide them again on leaving it.
		mProdTimer.setVisibility(View.INVISIBLE);
	}

	//==================================
	//  リストビューの初期化
	//==================================
    private void initListView() {	
    	// ListMode starts at -1 and becomes 0 only if at least one top-level entry exists, so when
    	// dirList.txt has no usable lines onItemClick ignores every tap.
    	ListMode = -1;
    	DirListCnt = 0;
    	RootDir = m_context.getExternalFilesDir(null).toString() + "/Command";
    	NowDir = "";

    	//ファイルからコマンドの一覧を作成
	    for(int i=0;i<DirTxtList.size();i++){
	    	// Top-level entries are the lines with exactly two colon-separated fields, and the
	    	// first field is shown as is.
	    	String[] BufStr = ((String)DirTxtList.get(i)).split("" + ":", 0);
	    	if(BufStr.length==2){
	        	mListView.add(new TextListData("" + BufStr[0]));
	    		ListMode = 0;
	    	}
	    }
	}
    
	//コマンド階層移動処理
	public void CommandModeSet(int pos) {
		// Filesystem-based counterpart of CommandModeSet2. A normal row is copied into mSelectView
		// for horizontal sending. "../" leaves the file and relists the real directory NowDir, or
		// relists RootDir without a "../" row once the depth falls to zero.
		String AeradyTxt = (String)((TextListData)mListView.getItem(pos)).text;
		if(AeradyTxt.indexOf("../")==-1){
			mSelectView.setText(AeradyTxt);
		}else{
			DirListCnt--;
			if(DirListCnt==0){
				NowDir = RootDir;
				mListView.clear();
		    	File[] file = new File(NowDir).listFiles();
		    	for(int i=0;i<file.length;i++){
		    		String fileName = file[i].getName();
		    		mListView.add(new TextListData("" + fileName));
		    	}
			}else{
				mListView.clear();
	    		mListView.add(new TextListData("../"));
	    		
				//ディレクトリ一覧を作成
		    	File[] file = new File(NowDir).listFiles();
		    	for(int i=0;i<file.length;i++){
		    		String fileName = file[i].getName();
		    		mListView.add(new TextListData("" + fileName));
		    	}
			}
			ListMode = 0;
			
			//選択解除
			mSelectView.setText("");
			
			mProd.setVisibility(View.INVISIBLE);
			mProdTimer.setVisibility(View.INVISIBLE);
		}
	}
	
	//コマンド階層移動処理
	public void CommandModeSet2(int pos) {
		// In an opened command file, tapping a row selects it for horizontal sending; tapping
		// "../" returns to the folder holding the file, rebuilt from dirList.txt.
		String AeradyTxt = (String)((TextListData)mListView.getItem(pos)).text;
		if(AeradyTxt.indexOf("../")==-1){
			mSelectView.setText(AeradyTxt);
		}else{
			// Opening the file raised DirListCnt without adding to NowDir, so after the decrement
			// the first DirListCnt segments rebuild the same folder; e.g. NowDir "A/B" at depth 3
			// goes to depth 2 and stays "A/B".
			String[] nowDirStr = NowDir.split("" + "/", 0);
			DirListCnt--;
			NowDir = "";
	    	for(int j=0;j<(DirListCnt);j++){
	    		if(j==0){
	    			NowDir = nowDirStr[j];
	    		}else{
	    			NowDir = NowDir + "/" + nowDirStr[j];
	    		}
	    	}
	    	
	    	mListView.clear();
	    	// The top level (depth 0) has no "../" row.
	    	if(DirListCnt>0){
	    		mListView.add(new TextListData("../"));
	    	}
	    	
			for(int z=0;z<DirTxtList.size();z++){
		    	String[] BufStr = ((String)DirTxtList.get(z)).split("" + ":", 0);
		    	// Only lines with DirListCnt+2 fields belong to this depth. Their first field's
		    	// leading DirListCnt segments must contain NowDir, and the next segment is shown.
		    	// Nothing removes duplicates, so lines sharing that segment each add a row.
		    	if(BufStr.length==DirListCnt+2){
		    		String[] BufStr2 = ((String)BufStr[0]).split("" + "/", 0);
		    		String FullPath2 = "";
			    	for(int j=0;j<(DirListCnt);j++){
			    		if(j==0){
			    			FullPath2 = BufStr2[j];
			    		}else{
			    			FullPath2 = FullPath2 + "/" + BufStr2[j];
			    		}
			    	}
			    	
			    	if(FullPath2.indexOf(NowDir)!=-1){
			    		mListView.add(new TextListData("" + BufStr2[DirListCnt]));
			    		ListMode = 0;
			    	}
		    	}
			}
			ListMode = 0;
			
			//選択解除
			mSelectView.setText("");
		
			mProd.setVisibility(View.INVISIBLE);
			mProdTimer.setVisibility(View.INVISIBLE);
		}
	}
	
	//テキスト落とし込み
	public void CommandRun(int nowCnt) {
		// One step of vertical sending. If row nowCnt exists and has at least three comma fields,
		// CommandSet sends what it can now and returns a delay, and a nonzero delay hands over to
		// TimerSet. In every other case the buttons are re-enabled, which ends the run.
		if(mListView.getCount()>nowCnt){
			TextListData TeListDta = (TextListData)mListView.getItem(nowCnt);
			String AeradyTxt = (String)TeListDta.text.toString();
			String[] BufStr = AeradyTxt.split("" + ",", 0);
			if(BufStr.length>=3){		
				// Field 0 must be a decimal integer, or parseInt throws NumberFormatException
				// here.
				Integer StartCmnd = Integer.parseInt(BufStr[0]);
				int CommandSp = CommandSet();
				if(CommandSp!=0)TimerSet(CommandSp);
				else {
					mProd.setEnabled(true);
					mProdTimer.setEnabled(true);
				}
			}else {
				mProd.setEnabled(true);
				mProdTimer.setEnabled(true);
			}
		}else {
			mProd.setEnabled(true);
			mProdTimer.setEnabled(true);
		}
	}

	//テキスト落とし込み
	public int CommandSet() {
		// Rows read "delay,hi,lo,...". Starting at CommandRunCnt, rows with delay 0 are collected
		// and CommandRunCnt moves past them. The first row with a nonzero delay stops the scan:
		// the collected values go out in one dispatchData2 call, and that delay is returned with
		// CommandRunCnt still on that row so TimerSet sends it later.
		int maxCnt = mListView.getCount();
		int cntCmndSum = CommandRunCnt;			//現在データ個数
		ArrayList cmndValue = new ArrayList();
		while(cntCmndSum<maxCnt){
			TextListData TeListDta = (TextListData)mListView.getItem(cntCmndSum);
			String AeradyTxt = (String)TeListDta.text.toString();
			String[] BufStr = AeradyTxt.split("" + ",", 0);
			if(BufStr.length>=3){	
				int CmndData = 0;
				
				String StartCmnd = BufStr[0];
				
				String BufData0 = BufStr[1];
				// hi and lo are hex, and a single digit is padded to two, so "1" and "A" give
				// "010A" = 266.
				if(BufData0.length()==1)BufData0 = "0"+BufData0;
				
				String BufData1 = BufStr[2];
				if(BufData1.length()==1)BufData1 = "0"+BufData1;
				
				CmndData = Integer.parseInt(""+BufData0+BufData1,16);
				
				Integer StartCmnd2 = Integer.parseInt(StartCmnd);
				if(StartCmnd2 == 0){
					cmndValue.add(CmndData);
					CommandRunCnt++;
					// When the last row is reached with no nonzero delay, the batch is sent here
					// and the loop ends, returning 0.
					if(CommandRunCnt == maxCnt){
						//送信処理
						int[] cmdValArray = new int[cmndValue.size()];
						for(int j=0;j<cmndValue.size();j++){
							cmdValArray[j] = ((Integer)cmndValue.get(j)).intValue();
						}
						dispatchData2(cmndValue.size(), cmdValArray);
					}
					cntCmndSum++;
				}else{
					if(cmndValue.size()>0){
						//送信処理
						int[] cmdValArray = new int[cmndValue.size()];
						for(int j=0;j<cmndValue.size();j++){
							cmdValArray[j] = ((Integer)cmndValue.get(j)).intValue();
						}
						dispatchData2(cmndValue.size(), cmdValArray);
					}
					// The nonzero delay becomes TimerSet's wait in milliseconds.
					return StartCmnd2;
				}
			}else {
				// A row with fewer than three fields ends the run: the buttons come back and 0 is
				// returned.
				mProd.setEnabled(true);
				mProdTimer.setEnabled(true);
				return 0;
			}
		}
		return 0;
	}
	
	/**
	 * Implemented in native code: dispatchData takes one value per call, and dispatchData2 takes a
	 * count and an array.
	 */
	private native void dispatchData(int CmndAndData);
    final native void dispatchData2(int sendCnt, int[] Data);
	
	//タイマーセット
	public void CommandTimerSet() {
        // One-shot task with no delay that posts the first CommandRun to _handler, starting at the
        // CommandRunCnt set by onClick.
        _mTimer = new Timer();
        _mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				_handler.post(new Runnable() {
					@Override
					public void run() {
						CommandRun(CommandRunCnt);
					}
				});
			}
		}, 0);
	}
	
	/*
	 * ディレクトリ選択
	 */
	public void DirListSet(int pos) {	
		// Browses real directories. A folder name descends into NowDir/name and lists its files
		// after a "../" row, and a file name is read as a command file. "../" goes up one level by
		// trimming the last path component, or back to RootDir's own listing at depth zero.
		String AeradyTxt = (String)((TextListData)mListView.getItem(pos)).text;
		if(AeradyTxt.indexOf("../")==-1){
			File f = new File(NowDir + "/" + AeradyTxt);
			if(f.isDirectory()){
				NowDir = NowDir + "/" + AeradyTxt;
				
				mListView.clear();
	    		mListView.add(new TextListData("../"));
	    		
				//ディレクトリ一覧を作成
		    	File[] file = new File(NowDir).listFiles();
		    	for(int i=0;i<file.length;i++){
		    		String fileName = file[i].getName();
		    		mListView.add(new TextListData("" + fileName));
		    	}
		    	DirListCnt++;
			}else{
				String FullPath = NowDir + "/" + AeradyTxt;
				if(f.isFile()){
		    		ListMode = 1;
		    		CommandTxtCnt = 0;
		    		
		    		//指定ファイルを開く
		    		mListView.clear();
		    		mListView.add(new TextListData("../"));
		    		CommandTxtCnt++;
			    	try{
			    		// Command files are read as Shift_JIS, one list row per line; a read error
			    		// is only printed, leaving whatever rows were already added.
			    		BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(FullPath),"SJIS"));
			    		String str;
			    		while((str = br.readLine()) != null){
			        				mListView.add(new TextListData("" + str));
			        				CommandTxtCnt++;
			    		}
			    		br.close();
			    	}catch(Exception e){
			    		e.printStackTrace();
			    	}
			    	// Opening a file counts as one more level, so "../" in CommandModeSet returns
			    	// to the folder.
			    	DirListCnt++;
			    	
			    	mProd.setVisibility(View.VISIBLE);
			    	mProdTimer.setVisibility(View.VISIBLE);
				}
			}
		}else {
			DirListCnt--;
			if(DirListCnt==0){
				NowDir = RootDir;
				mListView.clear();
		    	File[] file = new File(NowDir).listFiles();
		    	for(int i=0;i<file.length;i++){
		    		String fileName = file[i].getName();
		    		mListView.add(new TextListData("" + fileName));
		    	}
			}else{
	    		int lastSlash = NowDir.lastIndexOf("" + "/");
	    		NowDir = NowDir.substring(0, lastSlash);
				mListView.clear();
	    		mListView.add(new TextListData("../"));
	    		
				//ディレクトリ一覧を作成
		    	File[] file = new File(NowDir).listFiles();
		    	for(int i=0;i<file.length;i++){
		    		String fileName = file[i].getName();
		    		mListView.add(new TextListData("" + fileName));
		    	}
			}
		}
	}
	
	/*
	 * ディレクトリ選択(dirList.txtの一覧を使用)
	 */
	public void DirListSet2(int pos) {
		// Browses the virtual tree in dirList.txt. A name without ".csv" is a folder and is
		// appended to NowDir, a name with ".csv" opens the real file, and "../" goes up one level.
		String AeradyTxt = (String)((TextListData)mListView.getItem(pos)).text;
		if(AeradyTxt.indexOf("../")==-1){
			if(AeradyTxt.indexOf(".csv")==-1){
				//下の階層へ移動
				DirListCnt++;
				if(NowDir.length()>0){
					NowDir = NowDir + "/" + AeradyTxt;
				}else{
					NowDir = AeradyTxt;
				}
				
				mListView.clear();
				mListView.add(new TextListData("../"));
				
				for(int z=0;z<DirTxtList.size();z++){
			    	String[] BufStr = ((String)DirTxtList.get(z)).split("" + ":", 0);
			    	if(BufStr.length==DirListCnt+2){
			    		String[] BufStr2 = ((String)BufStr[0]).split("" + "/", 0);
			    		String FullPath2 = "";
				    	for(int j=0;j<(DirListCnt);j++){
				    		if(j==0){
				    			FullPath2 = BufStr2[j];
				    		}else{
				    			FullPath2 = FullPath2 + "/" + BufStr2[j];
				    		}
				    	}
				    	
				    	if(FullPath2.indexOf(NowDir)!=-1){
				    		mListView.add(new TextListData("" + BufStr2[DirListCnt]));
				    		ListMode = 0;
				    	}
			    	}
				}
			}else{
				//コマンドファイルを開く
				for(int z=0;z<DirTxtList.size();z++){
			    	String[] BufStr = ((String)DirTxtList.get(z)).split("" + ":", 0);
			    	// A line matches when its first field contains NowDir/name. The real path is
			    	// RootDir followed by the remaining fields joined with "/", so
			    	// "A/b.csv:A:b.csv" at depth 1 gives RootDir/A/b.csv.
			    	String ListPath = NowDir + "/" + AeradyTxt;
			    	if(BufStr[0].indexOf(ListPath)!=-1){
			    		//実ファイルのパスを作成
			    		String FullPath = RootDir;
			    		for(int j=1;j<BufStr.length;j++){
			    			FullPath = FullPath + "/" + BufStr[j];
			    		}
			    		// ListMode 1 routes later taps to CommandModeSet2.
			    		ListMode = 1;
			    		CommandTxtCnt = 0;
			    		
			    		mListView.clear();
			    		mListView.add(new TextListData("../"));
			    		CommandTxtCnt++;
				    	try{
				    		BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(FullPath),"SJIS"));
				    		String str;
				    		while((str = br.readLine()) != null){
				    				mListView.add(new TextListData("" + str));
				    				CommandTxtCnt++;
				    		}
				    		br.close();
				    	}catch(Exception e){
				    		e.printStackTrace();
				    	}
				    	DirListCnt++;
				    	
				    	mProd.setVisibility(View.VISIBLE);
				    	mProdTimer.setVisibility(View.VISIBLE);
			    	}
				}
			}
		}else{
			//上の階層へ戻る
			String[] nowDirStr = NowDir.split("" + "/", 0);
			DirListCnt--;
			NowDir = "";
	    	for(int j=0;j<(DirListCnt);j++){
	    		if(j==0){
	    			NowDir = nowDirStr[j];
	    		}else{
	    			NowDir = NowDir + "/" + nowDirStr[j];
	    		}
	    	}
	    	
	    	mListView.clear();
	    	if(DirListCnt>0){
	    		mListView.add(new TextListData("../"));
	    	}
	    	
			for(int z=0;z<DirTxtList.size();z++){
		    	String[] BufStr = ((String)DirTxtList.get(z)).split("" + ":", 0);
		    	if(BufStr.length==DirListCnt+2){
		    		String[] BufStr2 = ((String)BufStr[0]).split("" + "/", 0);
		    		String FullPath2 = "";
			    	for(int j=0;j<(DirListCnt);j++){
			    		if(j==0){
			    			FullPath2 = BufStr2[j];
			    		}else{
			    			FullPath2 = FullPath2 + "/" + BufStr2[j];
			    		}
			    	}
			    	
			    	if(FullPath2.indexOf(NowDir)!=-1){
			    		mListView.add(new TextListData("" + BufStr2[DirListCnt]));
			    		ListMode = 0;
			    	}
		    	}
			}
		}
	}
	
	//==================================
	//  Command/dirList.txt からテキストファイルの一覧取得
	//==================================
    public void initListTxtRead() {
    	// Each line of dirList.txt is stored as read, in Shift_JIS. If the file is missing or
    	// unreadable, the error is printed and DirTxtList stays empty, so the top list is empty
    	// too.
    	String FullPath = m_context.getExternalFilesDir(null).toString() + "/Command/dirList.txt";
	    try{
    		BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(FullPath),"SJIS"));
    		String str;
    		while((str = br.readLine()) != null){
    				DirTxtList.add(str);
    		}
    		br.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
    
	//送信ボタン
	@Override
	synchronized public void onClick(View arg0) {
		// Horizontal send, only with a command file open. Fields from index 2 of the selected row
		// are each parsed as hex and sent singly with a 5 ms pause, so "0,1,A,FF" sends 0xA and
		// 0xFF. Fields that are not hex are skipped, and the pauses block the calling thread.
		if(arg0==mProd && ListMode==1){
			mProd.setEnabled(false);	//無効化
			mProdTimer.setEnabled(false);	//無効化
			String[] ByteList = mSelectView.getText().toString().split("" + ",", 0);
			if(ByteList.length>=3){
				for(int i=2;i<ByteList.length;i++){
					try{
						//送信処理
						int CmndAndData = Integer.parseInt(ByteList[i], 16);
		    			dispatchData(CmndAndData);
		    			try{
		    				Thread.sleep(5);
		    			}catch(InterruptedException e){
		    				e.printStackTrace();
		    			}
		    		}catch(NumberFormatException e){

		    		}
				}
			}
			mProd.setEnabled(true);	//無効化解除
			mProdTimer.setEnabled(true);	//無効化解除
		}
		if(arg0==mProdTimer && ListMode==1){
			mProd.setEnabled(false);	//無効化
			mProdTimer.setEnabled(false);	//無効化
			// Index 1 skips the "../" row at index 0.
			CommandRunCnt = 1;
			CommandTimerSet();
		}
	}

	//リストからの選択
	@Override
	synchronized public void onItemClick(AdapterView arg0, View arg1, int pos, long arg3) {
		// ListMode -1 (no entries) matches neither case, so taps do nothing.
		switch(ListMode){
		case 0:
			DirListSet2(pos);
		break;
		case 1:
			CommandModeSet2(pos);
		break;
		}
	}
	
	//タイマーセット
    synchronized public void TimerSet(int interval) {
        // After interval ms, posts to mHandler. The row at CommandRunCnt, the one whose delay
        // stopped CommandSet, is sent alone as hi and lo combined. CommandRunCnt then advances and
        // CommandRun continues with the rows after it.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mHandler.post(new Runnable() {
					@Override
					public void run() {	
						TextListData TeListDta = (TextListData)mListView.getItem(CommandRunCnt);
						String AeradyTxt = (String)TeListDta.text.toString();
						String[] BufStr = AeradyTxt.split("" + ",", 0);
						if(BufStr.length>=3){		
							int CmndData = 0;
								
							String StartCmnd = BufStr[0];
							
							String BufData0 = BufStr[1];
							if(BufData0.length()==1)BufData0 = "0"+BufData0;
							
							String BufData1 = BufStr[2];
							if(BufData1.length()==1)BufData1 = "0"+BufData1;
							
							CmndData = Integer.parseInt(""+BufData0+BufData1,16);
							
							Integer StartCmnd2 = Integer.parseInt(StartCmnd);
							
							//送信処理
							int[] cmdValArray = new int[1];
							cmdValArray[0] = CmndData;
							dispatchData2(cmdValArray.length, cmdValArray);
							CommandRunCnt++;
							// For example, with rows "0,1,2", "50,3,4", "0,5,6": CommandSet sends
							// [0x0102] and returns 50, this task sends 0x0304 after 50 ms, and the
							// next CommandSet sends [0x0506] and ends the run.
							CommandRun(CommandRunCnt);
						}else {
							mProd.setEnabled(true);
							mProdTimer.setEnabled(true);
						}
					}
				});
			}
		}, interval);
    }
	
    //テキスト落とし込み
    public void readFileTest(String filePath) {
    	try{
    		// Prints each Shift_JIS line of the given file to standard output; errors are only
    		// printed.
    		BufferedReader br = new BufferedReader( new InputStreamReader(new FileInputStream(filePath),"SJIS"));
    		String str;
    		while((str = br.readLine()) != null){
    				System.out.println(str);
    		}
    		br.close();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
}
