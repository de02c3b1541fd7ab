/*
 * Builds an on-screen debug panel as a vertical layout with three rows: a top bar with log, MENU,
 * STOP and speed controls that starts hidden, a hidden main area holding the function list and the
 * registered debug layouts, and a row with the 強制入賞 toggle. The panel itself listens to all of its
 * buttons, toggles and list rows, and dispatches on the view ids it assigns. Checking MENU
 * suspends the game's main loop through GameMainActivity and refreshes list-type layouts, and
 * unchecking it resumes the loop. getProcNum turns the speed state into a per-frame update count,
 * and the file helpers work under the app's external files directory.
 */
package debug;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import debug.Lib.AbstractDebugLayout;
import debug.Lib.AbstractDebugList;
import debug.Lib.CustomListView;
import debug.Lib.DebugUtil;
import debug.Lib.TextListData;
import debug.sub.DebugAe1st;
import debug.sub.DebugAe2nd;
import debug.sub.DebugAtari;
import debug.sub.DebugAutoLoger;
import debug.sub.DebugCommand;
import debug.sub.DebugEqualLottery;
import debug.sub.DebugLamp;
import debug.sub.DebugProd;
import debug.sub.DebugProdTest;
import debug.sub.DebugSelect;
import debug.sub.DebugSound;
import debug.sub.DebugYakumono;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.evrevan.ring4.GameMainActivity;

import util.JniBridge;

/**
* @brief デバッグ機能の実装
*/
public final class DebugRoot extends LinearLayout implements
		CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemClickListener,
		View.OnClickListener
{
	/**
	* @brief 検証のON/OFF設定
	*/
	public static final boolean VALIDATE = false;

	/**
	* @brief 通常時のコマ数
	*/
	private static final int BASE_SPEED = 8;

	/**
	* @brief ×1設定のインデックス
	*/
	private static final int BASE_SPEED_INDEX = 3;

	/**
	* @brief スピードボタンの色（OFF）
	*/
	private static final int SPEED_OFF = 0;
	/**
	 * White background for the select button while mSpeedState is SPEED_OFF; SPEED_OFF and
	 * SPEED_ON are the two values mSpeedState takes.
	 */
	private static final int SPEED_OFF_COLOR = Color.argb(255, 255, 255, 255);

	/**
	* @brief スピードボタンの色（ON）
	*/
	private static final int SPEED_ON = 1;
	private static final int SPEED_ON_COLOR = Color.argb(255, 100, 100, 255);

	/**
	 * Each value counts eighths of an update per frame, since BASE_SPEED is 8: 1/8 gives 1, x1
	 * gives 8 and x8 gives 64. Indices run 0..6, and BASE_SPEED_INDEX 3 points at x1.
	 */
	private static final SpeedData[] SPEED_TBL =
	{
		new SpeedData(BASE_SPEED / 8, "1/8"),
		new SpeedData(BASE_SPEED / 4, "1/4"),
		new SpeedData(BASE_SPEED / 2, "1/2"),
		new SpeedData(BASE_SPEED / 1, " x1"),
		new SpeedData(BASE_SPEED * 2, " x2"),
		new SpeedData(BASE_SPEED * 4, " x4"),
		new SpeedData(BASE_SPEED * 8, " x8"),
	};

	/**
	* @brief 上段のボタン類を配置するベースレイアウト.
	*/
	public LinearLayout mTopLayout = null;

	/**
	* @brief メニューと各機能レイアウトを配置するレイアウト.
	*/
	private LinearLayout mMainLayout = null;

	/**
	* @brief リスト形式で画面に表示するDebug機能を表示するリストViewクラス.
	*/
	private LinearLayout mMenu = null;
	/**
	 * Rows are added in mDebugList order, so a row position is also an index into mDebugList in
	 * onItemClick.
	 */
	private CustomListView mListView = null;

	/**
	* @brief 各機能レイアウトをListで管理
	*/
	private ArrayList mDebugList = new ArrayList();

	private ToggleButtonEx mRotButton = null;

	/**
	* @brief STOP（一時停止）ボタン
	*/
	private ToggleButtonEx mPauseButton = null;

	/**
	* @brief 強制入賞ボタン
	*/
	private ToggleButtonEx mAtariButton = null;

	/**
	* @brief 強制入賞パターン索引
	*/
	private int mAtariIndex = -1;

	/**
	* @brief スピードの変化を行うボタン制御クラス
	*/
	private FrameSpeed mFrameSpeed = null;

	/**
	* @brief スピードの制御状態を保持する変数.
	*/
	private int mSpeedState = SPEED_OFF;

	/**
	* @brief スピード変化量を保持する変数.
	*/
	private int mSpeed = BASE_SPEED_INDEX;

	/**
	* @brief フレーム数のカウンタ.
	*/
	private int mFrameCounter = 0;

	/**
	* @brief デバグ用サブメニュー選択部
	*/
	private DebugSelect mDebugSelect = null;

	/**
	* @brief 強制入賞ボタンと各機能ボタンを配置するLayout.
	*/
	private LinearLayout mDebugSelectLayout = null;

	/**
	* @brief スピード割合
	*/
	public int mDebugSpeedValue = BASE_SPEED_INDEX;

	/**
	* @brief Listの表示、非表示を管理する上段の開閉スイッチ
	*/
	private ToggleButtonEx mMainButton = null;

	/**
	* @brief debugログをテキスト出力するためのボタン
	*/
	private Button mDebugButton = null;

	/**
	* @brief ログ表示用インデックス.
	*/
	public int mDebugInfoNo = 0;

	/**
	* @brief ログ出力フラグ.
	*/
	public boolean mDebugOutFlg = false;

	/**
	* @brief ログ表示用インデックスの切替ボタン
	*/
	private Button mDebugButton2 = null;

	/**
	* @brief 自動プレイ時のアウト回数
	*/
	public int mDebugAutoOutCnt = 0;

	/**
	* @brief ゲームカウンタ
	*/
	public int mDebugGameCnt = 0;

	/**
	* @brief コンストラクタ
	* @param [in] context コンテキスト
	*/
	public DebugRoot(Context context)
	{
		// init needs getContext(), which only works once the LinearLayout constructor has run.
		super(context);

		init();
	}

	/**
	* @brief スピード変化ボタンのUI生成.
	*/
	private FrameSpeed createFrameSpeed()
	{
		// The three buttons get ids 0x6FFF0004..0x6FFF0006, which onClick switches on to step
		// down, toggle and step up.
		FrameSpeed view = new FrameSpeed(getContext());

		// スピード表示を中央寄せに.
		view.mText.setText("スロー/早送り");
		view.mText.setGravity(Gravity.CENTER);
		view.mText.setTextColor(Color.BLACK);

		view.mLeft.setText("<<");
		view.mLeft.setOnClickListener(this);
		view.mLeft.setId(0x6FFF0004);

		// Starts as "[x1]" and white because mSpeed starts at BASE_SPEED_INDEX and mSpeedState at
		// SPEED_OFF. updateSpeed later replaces the label with the bare table text.
		view.mSelect.setText("[x1]");
		view.mSelect.setBackgroundColor(SPEED_OFF_COLOR);
		view.mSelect.setOnClickListener(this);
		view.mSelect.setId(0x6FFF0005);

		view.mRight.setText(">>");
		view.mRight.setOnClickListener(this);
		view.mRight.setId(0x6FFF0006);

		return view;
	}

	/**
	* @brief DebugListメニューのUI生成.
	*/
	private LinearLayout createMenu()
	{
		// Must run after mDebugList is filled, because titles are copied into the list only once,
		// here.
		LayoutParams layoutParams = new LayoutParams(
			LayoutParams.FILL_PARENT,
			LayoutParams.WRAP_CONTENT);

		// 左右にマージンを設定.
		layoutParams.setMargins(30, 0, 30, 0);

		LinearLayout view = new LinearLayout(getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		view.setBackgroundDrawable(DebugUtil.createDrawable());
		view.setLayoutParams(layoutParams);
		view.setPadding(10, 10, 10, 10);

		// メニュー名を表示.
		TextView text = new TextView(getContext());
	
		text.setText("機能選択");
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.BLACK);

		view.addView(text);

		// メニューリスト.
		mListView = new CustomListView(getContext());
		mListView.setBackgroundDrawable(DebugUtil.createDrawable());
		mListView.setScrollingCacheEnabled(false);
		mListView.setPadding(3, 3, 3, 3);
		mListView.setOnItemClickListener(this);
		mListView.setItemHeight(50);
		mListView.setItemPadding(3, 3, 3, 3);

		for (int index = 0; index < mDebugList.size(); index++)
		{
			AbstractDebugLayout layout = (AbstractDebugLayout)mDebugList.get(index);

			mListView.add(new TextListData(layout.getTitle()));
		}

		view.addView(mListView);

		return view;
	}

	/**
	* @brief トグルボタンのUI生成.
	*/
	private ToggleButtonEx createToggleButton(String text, int id)
	{
		// The id goes on the inner mToggle because onCheckedChanged switches on the id of the
		// CompoundButton that fired.
		ToggleButtonEx view = new ToggleButtonEx(getContext());

		view.mText.setText(text);
		view.mText.setGravity(Gravity.CENTER);
		view.mText.setTextColor(Color.BLACK);

		view.mToggle.setId(id);
		view.mToggle.setOnCheckedChangeListener(this);

		return view;
	}

	/**
	* @brief ゲーム固有のActivityを取得.
	* @return ゲームActivityインスタンス
	*/
	public static GameMainActivity getActivity()
	{
		// Returns the static instance held by GameMainActivity, which onCheckedChanged uses to
		// suspend and resume the main loop.
		return GameMainActivity.smInstance;
	}

	/**
	* @brief DebugPage内UIの生成.
	*/
	private void init()
	{
		Context context = getContext();

		setOrientation(LinearLayout.VERTICAL);

		// 上段のベースとなるレイアウト生成.
		mTopLayout = new LinearLayout(context);
		mTopLayout.setGravity(Gravity.RIGHT);

		addView(mTopLayout);

		// テキスト生成ボタン
		mDebugButton = new Button(context);
		mDebugButton.setText("LogToText");
		mDebugButton.setOnClickListener(this);
		mDebugButton.setId(0x6FFF0008);
		mTopLayout.addView(mDebugButton);

		// ログ表示切替ボタン
		mDebugButton2 = new Button(context);
		mDebugButton2.setText("Chg");
		mDebugButton2.setOnClickListener(this);
		mDebugButton2.setId(0x6FFF0009);
		mTopLayout.addView(mDebugButton2);

		// メニューボタンの生成.
		ToggleButtonEx mainButton = mMainButton =
			createToggleButton("MENU", 0x6FFF0002);
		mTopLayout.addView(mainButton);

		// 一時停止ボタンの生成.
		ToggleButtonEx pauseButton = mPauseButton =
			createToggleButton("STOP", 0x6FFF0003);

		mTopLayout.addView(pauseButton);

		// スピード変更.
		FrameSpeed freamSpeed = mFrameSpeed = createFrameSpeed();

		mTopLayout.addView(freamSpeed);

		// メニューと各機能用のレイアウトを配置.
		// 必要時だけ表示を切りかえる.
		mMainLayout = new LinearLayout(context);
		// Shown only while the MENU toggle is checked.
		mMainLayout.setVisibility(View.GONE);
		addView(mMainLayout);

		// 上段レイアウトは非表示にする.
		mTopLayout.setVisibility(View.GONE);

		// 強制入賞と各機能ボタン用領域.
		mDebugSelectLayout = new LinearLayout(context);
		mDebugSelectLayout.setGravity(Gravity.LEFT);
		// This row stays visible even while the top bar and main area are hidden.
		addView(mDebugSelectLayout);

		// デバグメニュー選択部.
		mDebugSelect = new DebugSelect(context, this, mDebugSelectLayout);

		// 強制入賞ボタンの生成.
		ToggleButtonEx atariButton = mAtariButton =
			createToggleButton("強制入賞", 0x6FFF0010);

		mDebugSelectLayout.addView(atariButton);

		// ここにオブジェクトを登録してMenuで選択可能にする.
		mDebugList.add(new DebugAtari(context));			//強制入賞.
		mDebugList.add(new DebugProd(context));				//演出.
		mDebugList.add(new DebugAe1st(context));			//Ae1st.
		mDebugList.add(new DebugAe2nd(context));			//Ae2nd.
		mDebugList.add(new DebugLamp(context));				//Lamp.
		mDebugList.add(new DebugYakumono(context));			//Yakumono.
		mDebugList.add(new DebugSound(context));			//Sound.
		mDebugList.add(new DebugProdTest(context));			//ProdTest.
		mDebugList.add(new DebugCommand(context));			//Command.
		mDebugList.add(new DebugEqualLottery(context));		//等分抽選.
		mDebugList.add(new DebugAutoLoger(context));		//オートプレイログ.

		// 登録された各種機能Debugクラスを配置する.
		for(int index = 0; index < mDebugList.size(); index++)
		{
			// Registration order above sets both the menu row order and the position-to-layout
			// mapping used by onItemClick. Each layout's return action is routed back to onClick.
			AbstractDebugLayout layout = (AbstractDebugLayout)mDebugList.get(index);

			mMainLayout.addView(layout);

			// 生成直後は全て非表示
			layout.setVisibility(View.GONE);

			// 戻るボタンのリスナーを設定.
			layout.setReturnListener(this);
		}

		// ListはMainLayout上の上段に配置.
		mMenu = createMenu();

		// The menu is added last, after every function layout, and is the only child left visible.
		mMainLayout.addView(mMenu);

		// Listは生成時から可視状態にする.
		mMenu.setVisibility(VISIBLE);
	}

	/**
	* @brief メニューが開いているか.
	*/
	public boolean isOpen()
	{
		// Reports whether the MENU toggle is checked, which is also when the main loop is
		// suspended.
		return mMainButton.mToggle.isChecked();
	}

	/**
	* @brief 一時停止中か.
	*/
	public boolean isPause()
	{
		return mPauseButton.mToggle.isChecked();
	}

	/**
	* @brief スピード変更が有効か.
	*/
	public boolean isSpeed()
	{
		return mSpeedState == SPEED_ON;
	}

	/**
	* @brief 現在のスピード設定で1フレームに処理する回数を取得.
	*/
	public int getProcNum()
	{
		// While speed control is off, one update runs per frame whatever mSpeed holds.
		if (mSpeedState == SPEED_OFF) {
			return 1;
		}

		SpeedData data = SPEED_TBL[mSpeed];

		int result = 0;
		int num = data.value;

		//1未満の処理.
		if (BASE_SPEED > num) {
			// Slow speeds accumulate eighths and release one update when the counter reaches 8.
			// For 1/4 (value 2), successive frames return 0, 0, 0, 1; for 1/8 (value 1), one frame
			// in eight returns 1.
			mFrameCounter += num;

			if (BASE_SPEED <= mFrameCounter) {
				mFrameCounter = 0;
				result = 1;
			}

			return result;
		}

		//1以上の処理.
		if (BASE_SPEED < num) {
			// Fast speeds run whole multiples: x2 (value 16) gives 2 and x8 (value 64) gives 8. x1
			// (value 8) falls to the else branch and gives 1.
			result = (num / BASE_SPEED);
		} else {
			result = 1;
		}

		return result;
	}

	/**
	* @brief 強制入賞の番号を設定.
	*/
	public void setAtariIndex(int index)
	{
		// The stored index is what the 強制入賞 toggle sends to native code; it starts at -1.
		mAtariIndex = index;
	}

	/**
	* @brief コンポーネントのチェック状態が変化した時の処理関数.
	*/
	@Override
	synchronized public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Synchronized on this panel, together with onClick and onItemClick, so the handlers never
		// run concurrently. The handler fires on both check and uncheck.
		switch (buttonView.getId()) {

			// メニューボタンの場合.
			// チェック状態に合わせてMenuの表示状態を変化させる.
			case 0x6FFF0002:
				mMainLayout.setVisibility(isChecked ? VISIBLE : GONE);

				//表示、非表示に応じて処理を停止、再開させる.
				if (isChecked)
				{
					// メインスレッドを止めることで処理が走らないようにする.
					getActivity().mainSuspend();
					// After the loop is suspended, each layout that is an AbstractDebugList
					// refreshes its list so it shows current state.
					for (int index = 0; index < mDebugList.size(); index++)
					{
						if (mDebugList.get(index) instanceof AbstractDebugList)
						{
							AbstractDebugList debug = (AbstractDebugList)mDebugList.get(index);

							//リスト更新.
							if( debug != null )
							{
								debug.update();
							}
						}
					}
				} else {
					getActivity().mainResume();
				}

 				break;

			// Sends mAtariIndex to native code on every state change, whether the toggle is
			// checked or unchecked.
			case 0x6FFF0010:
				// 強制入賞ボタン.
				JniBridge.nscnSetDebugAtari(mAtariIndex);
				break;
		}

		// Every toggle change ends with a 50 ms sleep on the calling thread, and the monitor is
		// held during it.
		try {
			Thread.sleep(50);
		} catch (Exception e) {}
	}

	/**
	* @brief ボタンタップ時の処理.
	*/
	@Override
	synchronized public void onClick(View v)
	{
		switch (v.getId())
		{
			// スピードを減らす.
			case 0x6FFF0004:
				// Stepping down wraps in updateSpeed, so from 1/8 (index 0) it goes to x8 (index
				// 6). mSpeed and the label change even while speed is off, but mDebugSpeedValue
				// follows mSpeed only while it is on.
				updateSpeed(mSpeed - 1);
				
				if( mSpeedState == SPEED_ON )
				{
					mDebugSpeedValue = mSpeed;
				}
				else
				{
					mDebugSpeedValue = BASE_SPEED_INDEX;
				}
				break;

			// リスト表示に戻る場合はvisibilityを切替え.
			case 0x6FFF0001:
				// 0x6FFF0001 is not assigned in this file. The layouts' return listener is this
				// panel, so this case hides every function layout and shows the menu again.
				mMenu.setVisibility(VISIBLE);
				for (int index = 0; index < mDebugList.size(); index++)
				{
					((AbstractDebugLayout)mDebugList.get(index)).setVisibility(GONE);
				}
				break;

			// スピード変更ON.
			case 0x6FFF0005:
				// Turning speed on keeps the chosen index. Turning it off also resets mSpeed and
				// the label to x1.
				if (mSpeedState == SPEED_OFF) {
					mSpeedState = SPEED_ON;
					mFrameSpeed.mSelect.setBackgroundColor(SPEED_ON_COLOR);
					mDebugSpeedValue = mSpeed;
				} else {
					mSpeedState = SPEED_OFF;
					mFrameSpeed.mSelect.setBackgroundColor(SPEED_OFF_COLOR);
					updateSpeed(BASE_SPEED_INDEX);
					mDebugSpeedValue = BASE_SPEED_INDEX;
				}
				break;

			// スピードを上げる.
			case 0x6FFF0006:
				// Stepping up from x8 (index 6) wraps to 1/8 (index 0).
				updateSpeed(mSpeed + 1);

				if( mSpeedState == SPEED_ON )
				{
					mDebugSpeedValue = mSpeed;
				}
				else
				{
					mDebugSpeedValue = BASE_SPEED_INDEX;
				}
				break;

			// デバグログテキスト化.
			case 0x6FFF0008:
				// Only raises the public flag; the log itself is not written here.
				mDebugOutFlg = true;
				break;

			// ログ表示用インデックスの切替.
			case 0x6FFF0009:
				// Cycles through 0..7, so pressing at 7 returns to 0.
				mDebugInfoNo = (mDebugInfoNo + 1) % 8;
				break;
		}
	}

	/**
	* @brief スピード更新関数.
	* @param [in] speed スピードテーブルの索引
	*/
	private void updateSpeed(int speed)
	{
		// Only ±1 steps arrive here, so an out-of-range index wraps to the opposite end of
		// SPEED_TBL.
		mSpeed = speed;
		if (mSpeed < 0) {
			mSpeed = SPEED_TBL.length - 1;
		} else if (SPEED_TBL.length <= mSpeed) {
			mSpeed = 0;
		}

		// Shows the table label, for example " x2", replacing the initial "[x1]".
		mFrameSpeed.mSelect.setText(SPEED_TBL[mSpeed].text);
	}

	/**
	* @brief リストがタップされた場合の処理.
	*/
	@Override
	synchronized public void onItemClick(
		AdapterView parent, View view, int position, long id)
	{
		// 選択不可が指定されている項目は無視する.
		TextListData data = (TextListData)mListView.getItem(position);

		// The position indexes mListView; rows that are not selectable are ignored and leave the
		// menu open.
		if(!data.getSelectable()) return;

		// リストの非表示化.
		mMenu.setVisibility(GONE);

		// 選択された機能Layoutの表示.
		AbstractDebugLayout layout = (AbstractDebugLayout)mDebugList.get(position);

		// Uses the row position as an mDebugList index, which relies on createMenu having added
		// rows in list order.
		layout.setVisibility(VISIBLE);
	}

	/**
	* @brief ログテキスト出力.
	*/
	public void outputLogFile( String filePath, String text )
	{
		// The base path is the external storage root plus /Android/data/<package>/files/ plus
		// filePath. That directory is created first.
		String pas = getContext().getPackageName();					//パッケージ名.
		String filePass = Environment.getExternalStorageDirectory().getPath();

		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd_HHmmss" );

		filePass += "/Android/data/" + pas + "/files/" + filePath;

		try
		{
			File logDir = new File( filePass + "/" );
			// mkdirs signals failure by returning false rather than throwing; the catch only
			// covers thrown exceptions.
			logDir.mkdirs();
		}

		catch( Exception e )
		{
			System.out.println( e );
			return;
		}

		StringBuilder sb = new StringBuilder();
		sb.append( filePass );									//ファイル保存パス.

		// The yyyyMMdd_HHmmss stamp is appended directly to the directory string with no
		// separator. A filePath ending in a slash therefore puts the file inside the created
		// directory, and two calls in the same second target the same name.
		String fName = sdf.format( now );						//現在日時をファイル名にする.
		sb.append( fName );
		sb.append( ".txt" );									//拡張子を付ける.
		filePass = sb.toString();

		//ファイルパスのログだし確認.
		System.out.println( "path:" + filePass );

		try
		{
			File outFile = new File(filePass);
			// FileWriter replaces any existing file.
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(outFile)));
			pw.println( text );
			pw.close();
		}

		catch(IOException e)
		{
			// Write failures are printed and swallowed; the caller gets no signal.
			System.out.println( e );
		}
	}

	/**
	* @brief 既存のデバグログを削除する.
	*/
	public void deleteLogFile( String filePath )
	{
		// Uses the same base path as outputLogFile and removes either a single file or a whole
		// directory tree.
		String pas = getContext().getPackageName();					//パッケージ名.
		String filePass = Environment.getExternalStorageDirectory().getPath();

		filePass += "/Android/data/" + pas + "/files/" + filePath;

		File delFile = new File( filePass );
		directoryDelete( delFile );
	}

	/**
	* @brief フォルダ削除.
	*/
	public void directoryDelete( File dir )
	{
		//フォルダ、ファイルの存在チェック.
		if( !dir.exists() )
		{
			// A missing path is a no-op.
			return;
		}

		//ファイル削除.
		if( dir.isFile() )
		{
			dir.delete();
		}
		//ディレクトリの場合.
		else if( dir.isDirectory() )
		{
			// Children are removed first because File.delete does not remove a non-empty
			// directory.
			File[] listFiles = dir.listFiles();

			//再帰的に削除.
			for( int i = 0; i < listFiles.length; i++ )
			{
				directoryDelete( listFiles[i] );
			}

			dir.delete();

		}
	}

	/**
	* @brief セーブファイルのコピー
	*/
	public void saveFileMove( String fileName )
	{
		// Copies a fixed set of save files from the root of the files directory into the subfolder
		// fileName. Each file is handled separately, so a missing source or an unopenable
		// destination is logged and the loop moves on to the next file.
		String pas = getContext().getPackageName();					//パッケージ名.
		String exPass = Environment.getExternalStorageDirectory().getPath();

		//// セーブファイルの取得.
		//保存ファイル名.
		int size = 11;
		String[] files = { "MainData.bin" , "UserData.bin", "EtcData.bin",
							"GameData.bin", "MainCmgBuffer.bin", "SsData.bin",
							"SubData.bin", "VersionData.bin", "SCBData.bin",
							"GakkyokuData.bin", "MenuData.bin" };

		String inFilePas = exPass + "/Android/data/" + pas + "/files/";					//ファイル保存パス.
		String outFilePas = exPass + "/Android/data/" + pas + "/files/" + fileName + "/";
		File srcFile;
		File destFile;

		// The bound size must equal the length of files, which is 11.
		for( int i = 0; i < size; i++ )
		{
			//読み込み、出力ファイル.
			srcFile = new File( inFilePas + files[i] );
			destFile = new File( outFilePas + files[i] );

			//チャンネル.
			FileChannel inChannel;
			FileChannel outChannel;

			//ストリーム.
			FileInputStream inStream = null;
			FileOutputStream outStream = null;

			try
			{
				inStream = new FileInputStream( srcFile );
				outStream = new FileOutputStream( destFile );

				//チャンネルの取得.
				inChannel = inStream.getChannel();
				outChannel = outStream.getChannel();

				//出力.
				inChannel.transferTo( 0, inChannel.size(), outChannel );

				//チャンネル切断.
				outChannel.close();
				inChannel.close();

			} catch( IOException e )
			{
				e.printStackTrace();
			} finally
			{
				// Also closes what stays open when the output cannot be opened or the transfer throws.
				try
				{
					// Closing the streams also closes their channels, including when the copy
					// stopped partway.
					if( inStream != null ) inStream.close();
					if( outStream != null ) outStream.close();
				} catch( IOException e ) {}
			}

		}

	}

	/**
	 * Holds one speed step: value in eighths of an update per frame, and the label shown on the
	 * select button.
	 */
	private static final class SpeedData
	{
		public final int value;
		public final String text;

		public SpeedData(int value, String text)
		{
			this.value = value;
			this.text = text;
		}
	}

	/**
	* @brief ポーズフラグ設定.
	*/
	public native void SetPauseFlag( boolean isPause );

	/**
	* @brief ポーズフラグ参照.
	*/
	public native boolean GetPauseFlag();

	/**
	* @brief リプレイフラグ設定.
	*/
	public native void SetReplayFlag( boolean active );

	/**
	* @brief ルートフラグ設定.
	*/
	public native void SetRootFlag( boolean active );


	/**
	* @brief スピード参照フラグ設定.
	*/
	native public void SetSpeedFlag( boolean active );

	/**
	* @brief スピード参照値設定.
	*/
	native public void SetSpeedValue( int speed_value );
}
