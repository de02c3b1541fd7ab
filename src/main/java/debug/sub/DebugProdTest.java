/*
 * Debug list screen that lets a tester pick one entry from a fixed table of production names and
 * send it, with a sub-number, to native code. The constructor allocates the per-selector arrays,
 * then fills the list and builds a footer with a ←/→ counter and a confirm button. Selecting a
 * list row records its index and resets the counter to zero. The arrows only change the counter,
 * and only the confirm button calls dispatchData with the stored index and the current counter.
 */
package debug.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

public class DebugProdTest extends AbstractDebugList implements OnClickListener{

	/**
	 * Index of the only selector; every array in this class is sized by PRODSELECTMAX, so this
	 * index must stay below it.
	 */
	private final static int PRODSELECTPRODPTN = 0;		//演出選択
	private final static int PRODSELECTMAX = 1;			//最大演出数

	/**
	 * Caption for each selector, indexed by the same constants; it becomes the first line of the
	 * counter label.
	 */
	private final static String[] ListTbl =					//ｻﾌﾞ項目名<>
	{
		"PRODPTN",
		};

	private Button mDownPage[] = null;
	private Button mUpPage[] = null;
	private TextView mPageText[] = null;
	/**
	 * Counter shown between the arrows, one per selector, and sent as the sub value on confirm.
	 */
	private int mPage[] = null;
	/**
	 * Index of the last clicked list row, which matches the position in ITEM_TEXT_TBL because rows
	 * are added in table order; it stays 0 until a row is clicked.
	 */
	private int mProdNo = 0;
	private Button mProd = null;

	/**
	 * Row texts; each row is shown as its index, a colon and this text, e.g. index 1 appears as
	 * "1:AT01", and that index is what dispatchData later receives.
	 */
	public String[] ITEM_TEXT_TBL =
	{
		"NOT",
		"AT01",
		"AT02",
		"AT03",
		"DM01",
		"eye_catch",
		"HT01",
		"HT01_ROULETTE,//EVENTLIST_HT01_ルーレット",
		"JY01",
		"KRY01",
		"KRY50",
		"KRY52",
		"KRY53",
		"KRY54",
		"KRY55",
		"KRY60",
		"KRY61",
		"KRY62",
		"KRY63",
		"KRY64",
		"KRY70",
		"KRY72",
		"KRY73",
		"KRY74",
		"KRY75",
		"KRY71,//EVENTLIST_KRY7１",
		"KRY81",
		"KRY82",
		"KRY83",
		"KRY86",
		"KY01",
		"KY02",
		"KY03",
		"KY04",
		"KY05",
		"KY09",
		"KY10",
		"KY100",
		"KY101",
		"KY11",
		"KY12",
		"KY13",
		"KY20",
		"KY21",
		"KY23",
		"KY24",
		"KY25",
		"KY30",
		"KY31",
		"KY32",
		"KY33",
		"KY34",
		"KY35",
		"KY36",
		"KY37",
		"KY38",
		"KY39",
		"KY3x",
		"KY50",
		"KY51",
		"KY52",
		"KY53",
		"KY54",
		"KY55",
		"KY56",
		"KY60",
		"KY61",
		"KY62",
		"KY63",
		"KY64",
		"KY65",
		"KY66",
		"KY67",
		"KY70",
		"KY71",
		"KY72",
		"KY73",
		"KY74",
		"KY75",
		"KY81",
		"KY82",
		"KY83",
		"KY84",
		"KY85",
		"KY86",
		"KY87",
		"KY90",
		"KY91",
		"NR01",
		"SR01",
		"SR02",
		"SR03",
		"SR04",
		"SR06",
		"SR07",
		"SR08",
		"SR09",
		"SR10",
		"SR11",
		"SR12",
		"SR13",
		"SR14",
		"SR15",
		"SR16",
		"SR17",
		"SR18",
		"SR19",
		"SR20",
		"SR21",
		"SR22",
		"SR23",
		"SR24",
		"SR26",
		"SR27",
		"SR28",
		"SR29",
		"T01",
		"T01_K",
		"T02",
		"T03",
		"TRY01",
		"TRY03",
		"TRY08",
		"TRY10",
		"TRY12",
		"TRY13",
		"TY01,//EVENTLIST_TY01_切り裂き保留変化",
		"TY02",
		"TY03",
		"TY04",
		"TY06",
		"TY08",
		"TY09",
		"TY10",
		"TY11",
		"TY12",
		"TY13",
		"TY14",
		"TY15",
		"TY16",
		"TY18",
		"TY20",
		"TY22",
		"TY24",
		"TY26",
		"TY28",
		"TY29",
		"TY30",
		"TY31",
		"TY32",
		"TY33",
		"TY34",
		"TY36",
		"TY37",
		"TY39",
		"TY41",
		"TY42",
		"TY43",
		"TY44",
		"TY45",
		"TY46",
		"TY47",
		"TY48",
		"TY51",
		"TY53",
		"TY54",
		"TY55",
		"TY56",
		"TY56_HIT,//EVENTLIST_TY56_突発当り",
		"TY57",
		"TY58",
		"TY62",
		"TY63",
		"TY64",
		"TY65",
		"TY66",
		"TY67",
		"TY68",
		"TY69",
		"TY70",
		"TY72",
		"TY73",
		"TY73_DP",
		"TY74",
		"unveil_demo,//EVENTLIST_unveil_見本機",
		"XX_XX,//EVENTLIST_XX-XX",
		"XX01",
		"XX02",
		"___________KY82",
		"SYSTEM,//EVENTLIST_システム表記",
		"BUTTON,//EVENTLIST_ボタン",
		"MENU,//EVENTLIST_メニュー画面",
		"BACKGROUND,//EVENTLIST_背景",
		"NORMAL_LOW,//EVENTLIST_通常変動（低確）",
		"NORMAL_JITAN,//EVENTLIST_通常変動（時短）",
		"NORMAL_HIST,//EVENTLIST_通常変動（高確ST）",
		"HI_MODE8,//EVENTLIST_高確変動（モード8),",

	};

	//コンストラクタ
	public DebugProdTest(Context context) {
		super(context);
		setTitle("[ アプリ専用 ] 演出制御テスト");

		// Must run before initListView, which writes into the arrays allocated here; in the other
		// order the first array access throws a NullPointerException.
		initVariable();

		initListView();
	}


	private void initListView(){

		/********************************/
		/* リストビュー初期化時に呼び出す
		/********************************/

		for(int i=0;i<ITEM_TEXT_TBL.length;i++){

			// The numeric prefix is the same index that onItemClick stores in mProdNo.
			mListView.add(new TextListData(i+":"+ITEM_TEXT_TBL[i]));

		}


		//フッタービューの子ビューの作成
		//設定テーブルが複数でる為
		//ページ用のビューグループ作成
		LinearLayout footerLayout = new LinearLayout(getContext());
		footerLayout.setGravity(Gravity.CENTER);
		mFooterViewGroup.addView(footerLayout);

		// The arrow buttons and the confirm button share this object as click listener, and
		// onClick tells them apart by reference.
		mDownPage[PRODSELECTPRODPTN] = new Button(getContext());
		mDownPage[PRODSELECTPRODPTN].setText("←");
		mDownPage[PRODSELECTPRODPTN].setOnClickListener(this);
		mDownPage[PRODSELECTPRODPTN].setWidth(60);
		footerLayout.addView(mDownPage[PRODSELECTPRODPTN]);

		mPageText[PRODSELECTPRODPTN] = new TextView(getContext());
		// The label shows the caption and the counter on two lines, starting at 0.
		mPageText[PRODSELECTPRODPTN].setText(ListTbl[PRODSELECTPRODPTN] + "\r\n" + String.valueOf(mPage[PRODSELECTPRODPTN]));
		mPageText[PRODSELECTPRODPTN].setTextColor(Color.BLACK);
		mPageText[PRODSELECTPRODPTN].setWidth(160);
		mPageText[PRODSELECTPRODPTN].setGravity(Gravity.CENTER);
		footerLayout.addView(mPageText[PRODSELECTPRODPTN]);

		mUpPage[PRODSELECTPRODPTN] = new Button(getContext());
		mUpPage[PRODSELECTPRODPTN].setText("→");
		mUpPage[PRODSELECTPRODPTN].setOnClickListener(this);
		mUpPage[PRODSELECTPRODPTN].setWidth(60);
		footerLayout.addView(mUpPage[PRODSELECTPRODPTN]);

		//ボタンを押して設定するように
		footerLayout = new LinearLayout(getContext());
		footerLayout.setGravity(Gravity.CENTER);
		mFooterViewGroup.addView(footerLayout);
		mProd = new Button(getContext());
		mProd.setText("決定");
		mProd.setOnClickListener(this);
		mProd.setWidth(120);
		footerLayout.addView(mProd);


	}

	public void initVariable(){

		/********************************/
		/* 表示変数
		/********************************/
		mDownPage = new Button[PRODSELECTMAX];
		mUpPage = new Button[PRODSELECTMAX];
		mPageText = new TextView[PRODSELECTMAX];
		mPage = new int[PRODSELECTMAX];

	}

	//オーバーライド / インターフェース の実装

	@Override
	public synchronized void onClick(View v) {
		//ﾎﾞﾀﾝ押下処理

		if(v == mDownPage[PRODSELECTPRODPTN]){
			// The counter is not clamped, so repeated presses can take it below zero or past any
			// table size; the value is sent unchanged.
			mPage[PRODSELECTPRODPTN]--;
		}
		else if(v == mUpPage[PRODSELECTPRODPTN]){
			mPage[PRODSELECTPRODPTN]++;
		}

		// Refreshed on every click, including the confirm button, where the value does not change.
		mPageText[PRODSELECTPRODPTN].setText(ListTbl[PRODSELECTPRODPTN] + "\r\n" + String.valueOf(mPage[PRODSELECTPRODPTN]));

		if( v==mProd){
			// Only the confirm button reaches native code; the arrows and row selection just
			// update local state.
			dispatchData(mProdNo, mPage[PRODSELECTPRODPTN]);
		}
	}

	@Override
	public synchronized void onItemClick(AdapterView parent, View v, int position, long id) {
		//ﾘｽﾄ選択

		//選択項目を表示
		mSelectView.setText(((TextListData)mListView.getItem(position)).text);

		// Choosing a new row resets the counter, so a sub value chosen for the previous row is not
		// carried over.
		mPage[PRODSELECTPRODPTN] = 0;
		mPageText[PRODSELECTPRODPTN].setText(ListTbl[PRODSELECTPRODPTN] + "\r\n" + String.valueOf(mPage[PRODSELECTPRODPTN]));

		mProdNo = position;

	}


	/********************************/
	/* JNIメソッド
	/********************************/
	private native void dispatchData(int kindNo,int sub);

}
