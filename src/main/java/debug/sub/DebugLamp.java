/*
 * Builds a debug screen for setting LED brightness. The user picks one lamp entry from a fixed pin
 * table, adjusts its colour channels, and every change goes to native code through dispatchData.
 * The constructor allocates the shared 1000-slot arrays, fills the list from the table while
 * marking each listed row's kind in LampColorFlg, then adds four hidden channel volumes and a
 * reset button to the footer. Selecting an item stores its index in LampPosition, shows the
 * volumes for that kind and resends the stored brightness; moving a volume updates LampColor and
 * sends that one slot. The reset button zeroes and sends all slots. All three handlers read
 * LampColorFlg[LampPosition] to decide which channels apply, and the static state is shared by
 * every instance.
 */
package debug.sub;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

/**
 * 強制ランプ デバッグ画面.
 *
 */
public final class DebugLamp extends AbstractDebugList implements View.OnClickListener {
	/**
	 * One control per colour channel, all hidden at start and shown only for the kind of row
	 * selected. A green-flagged row uses mColorG, mColorR and mColorB for LampColor at
	 * LampPosition, LampPosition+1 and LampPosition+2. A red-flagged row uses mColorR alone for
	 * LampPosition, and a white-flagged row uses mColorW alone for LampPosition.
	 */
	private DebugLampVolume mColorW ;
	private DebugLampVolume mColorB ;
	private DebugLampVolume mColorR ;
	private DebugLampVolume mColorG ;

	// 0〜999のpin番のLED　RGB（WもG)を表す。
	static short LampColor[];
	/**
	 * Index into LampColor and LampColorFlg of the selected row. Only onItemClick sets it, from
	 * the number before the first comma of the list text. Being static and never reset by the
	 * constructor, it carries over to a new instance. Before any selection it is 0, and
	 * LampColorFlg[0] is never set because lamp_pin[0] is the end item, so no volume appears.
	 */
	static short LampPosition;
	/**
	 * Kind of each lamp_pin index: 0 not listed, 1 a green entry leading a green, red, blue
	 * triple, 2 a red entry, 3 a white entry. These values are the case labels of the switches in
	 * onClick, onItemClick and onVolumeChange. Only indexes of entries that initListView adds to
	 * the list become nonzero.
	 */
	static short LampColorFlg[];

	/**
	 * Reset button. It is the only view this class registers itself on as OnClickListener, so
	 * onClick in practice runs for it.
	 */
	private Button mProd;

	/**
	 * The order of steps matters. The arrays must exist before initListView writes LampColorFlg,
	 * and the volumes must exist before any handler touches them. Because the arrays are static,
	 * constructing another instance replaces them with zero-filled ones and drops the brightness
	 * values and flags the earlier screen held.
	 */
	public DebugLamp(final Context context) {
		super(context);
		setTitle("[ アプリ専用 ] 強制ランプ");

		// 1000 slots cover every index the table can produce. A listed green row's +2 offset also
		// stays below 1000, so the LampPosition+1 and +2 reads in the handlers stay in bounds.
		LampColor = new short[1000];
		LampColorFlg = new short[1000];
		// Runs before initVolume; it only fills mListView and LampColorFlg and does not use the
		// volume fields.
		initListView();
		// After this call all four volumes exist and are hidden, so the handlers can toggle and
		// set them without null checks.
		initVolume();

		// A centring LinearLayout wraps the reset button so it sits in the middle of its footer
		// row, apart from the volumes added directly to mFooterViewGroup.
		LinearLayout aoParam = new LinearLayout(getContext());
		aoParam.setGravity(Gravity.CENTER);
		mFooterViewGroup.addView(aoParam);
		mProd = new Button(getContext());
		mProd.setText("初期化");
		// Clicks route to onClick, which identifies the reset button by comparing the view against
		// mProd by reference.
		mProd.setOnClickListener(this);
		// TextView.setWidth takes pixels, so this width is fixed at 360 px and does not scale with
		// screen density.
		mProd.setWidth(360);
		aoParam.addView(mProd);

	}

	/**
	 * Volume初期化.
	 */
	private void initVolume() {
		// The volumes are added to the footer in R, G, B, W order. The title given to createVolume
		// is the only visible text that tells them apart.
		mColorR = createVolume("COLOR R");
		mFooterViewGroup.addView(mColorR);
		mColorG = createVolume("COLOR G");
		mFooterViewGroup.addView(mColorG);
		mColorB = createVolume("COLOR B");
		mFooterViewGroup.addView(mColorB);
		mColorW = createVolume("COLOR W");
		mFooterViewGroup.addView(mColorW);
		// All four start invisible, not gone, so they keep their space in the footer. Only onClick
		// and onItemClick make them visible again, according to the selected row's flag.
		mColorR.setVisibility(View.INVISIBLE);
		mColorG.setVisibility(View.INVISIBLE);
		mColorB.setVisibility(View.INVISIBLE);
		mColorW.setVisibility(View.INVISIBLE);
	}

	/**
	 * Volume生成.
	 *
	 * @param titleIn		タイトル
	 * @return				Volumeオブジェクト
	 */
	private DebugLampVolume createVolume(final String titleIn) {
		// The volume gets this screen as its owner. onVolumeChange receives a DebugLampVolume and
		// tells the channels apart by comparing it against the four fields by reference.
		DebugLampVolume volume = new DebugLampVolume(this, getContext());
		// mLabel is a field of DebugLampVolume set directly; the title is the only per-channel
		// setup done here.
		volume.mLabel.setText(titleIn);
		return volume;
	}

	/**
	 * リスト表示初期化.
	 */
	private void initListView() {
		// Each entry describes one pin slot, and its index in this array, not the number written
		// at its start, becomes the list key. The written numbers run one below the index: the
		// entry written "168:..." sits at index 169, because index 0 holds the end item. That end
		// item has no colour token, so the loop adds nothing for it. Every entry containing 未使用 is
		// left out.
		String[] lamp_pin = {
				"強制ランプ終了",
				"  0:1605,01R1,緑 1, LED_COLOR_GREEN 未使用",
				"  1:1605,01G1,赤 1, LED_COLOR_RED 未使用",
				"  2:1605,01B1,青 1, LED_COLOR_BLUE 未使用",
				"  3:1605,01R2,緑 2, LED_COLOR_GREEN 未使用",
				"  4:1605,01G2,赤 2, LED_COLOR_RED 未使用",
				"  5:1605,01B2,青 2, LED_COLOR_BLUE 未使用",
				"  6:1605,01R3,緑 3, LED_COLOR_GREEN 未使用",
				"  7:1605,01G3,赤 3, LED_COLOR_RED 未使用",
				"  8:1605,01B3,青 3, LED_COLOR_BLUE 未使用",
				"  9:1605,01R4,緑 4, LED_COLOR_GREEN 未使用",
				" 10:1605,01G4,赤 4, LED_COLOR_RED 未使用",
				" 11:1605,01B4,青 4, LED_COLOR_BLUE 未使用",
				" 12:1605,01R5,緑 5, LED_COLOR_GREEN 未使用",
				" 13:1605,01G5,赤 5, LED_COLOR_RED 未使用",
				" 14:1605,01B5,青 5, LED_COLOR_BLUE 未使用",
				" 15:1605,01R6,未使用 0, LED_COLOR_NONE ",
				" 16:1605,01G6,未使用 0, LED_COLOR_NONE ",
				" 17:1605,01B6,未使用 0, LED_COLOR_NONE ",
				" 18:1605,01R7,未使用 0, LED_COLOR_NONE ",
				" 19:1605,01G7,未使用 0, LED_COLOR_NONE ",
				" 20:1605,01B7,未使用 0, LED_COLOR_NONE ",
				" 21:1605,01R8,未使用 0, LED_COLOR_NONE ",
				" 22:1605,01G8,未使用 0, LED_COLOR_NONE ",
				" 23:1605,01B8,未使用 0, LED_COLOR_NONE ",
				" 24:1606,02R1,緑 6, LED_COLOR_GREEN 未使用",
				" 25:1606,02G1,赤 6, LED_COLOR_RED 未使用",
				" 26:1606,02B1,青 6, LED_COLOR_BLUE 未使用",
				" 27:1606,02R2,緑 7, LED_COLOR_GREEN 未使用",
				" 28:1606,02G2,赤 7, LED_COLOR_RED 未使用",
				" 29:1606,02B2,青 7, LED_COLOR_BLUE 未使用",
				" 30:1606,02R3,緑 8, LED_COLOR_GREEN 未使用",
				" 31:1606,02G3,赤 8, LED_COLOR_RED 未使用",
				" 32:1606,02B3,青 8, LED_COLOR_BLUE 未使用",
				" 33:1606,02R4,緑 9, LED_COLOR_GREEN 未使用",
				" 34:1606,02G4,赤 9, LED_COLOR_RED 未使用",
				" 35:1606,02B4,青 9, LED_COLOR_BLUE 未使用",
				" 36:1606,02R5,緑 10, LED_COLOR_GREEN 未使用",
				" 37:1606,02G5,赤 10, LED_COLOR_RED 未使用",
				" 38:1606,02B5,青 10, LED_COLOR_BLUE 未使用",
				" 39:1606,02R6,未使用 0, LED_COLOR_NONE ",
				" 40:1606,02G6,未使用 0, LED_COLOR_NONE ",
				" 41:1606,02B6,未使用 0, LED_COLOR_NONE ",
				" 42:1606,02R7,未使用 0, LED_COLOR_NONE ",
				" 43:1606,02G7,未使用 0, LED_COLOR_NONE ",
				" 44:1606,02B7,未使用 0, LED_COLOR_NONE ",
				" 45:1606,02R8,未使用 0, LED_COLOR_NONE ",
				" 46:1606,02G8,未使用 0, LED_COLOR_NONE ",
				" 47:1606,02B8,未使用 0, LED_COLOR_NONE ",
				" 48:1609,03R1,緑 11, LED_COLOR_GREEN 未使用",
				" 49:1609,03G1,赤 11, LED_COLOR_RED 未使用",
				" 50:1609,03B1,青 11, LED_COLOR_BLUE 未使用",
				" 51:1609,03R2,緑 12, LED_COLOR_GREEN 未使用",
				" 52:1609,03G2,赤 12, LED_COLOR_RED 未使用",
				" 53:1609,03B2,青 12, LED_COLOR_BLUE 未使用",
				" 54:1609,03R3,緑 13, LED_COLOR_GREEN 未使用",
				" 55:1609,03G3,赤 13, LED_COLOR_RED 未使用",
				" 56:1609,03B3,青 13, LED_COLOR_BLUE 未使用",
				" 57:1609,03R4,緑 14, LED_COLOR_GREEN 未使用",
				" 58:1609,03G4,赤 14, LED_COLOR_RED 未使用",
				" 59:1609,03B4,青 14, LED_COLOR_BLUE 未使用",
				" 60:1609,03R5,緑 15, LED_COLOR_GREEN 未使用",
				" 61:1609,03G5,赤 15, LED_COLOR_RED 未使用",
				" 62:1609,03B5,青 15, LED_COLOR_BLUE 未使用",
				" 63:1609,03R6,緑 16, LED_COLOR_GREEN 未使用",
				" 64:1609,03G6,赤 16, LED_COLOR_RED 未使用",
				" 65:1609,03B6,青 16, LED_COLOR_BLUE 未使用",
				" 66:1609,03R7,未使用 0, LED_COLOR_NONE ",
				" 67:1609,03G7,未使用 0, LED_COLOR_NONE ",
				" 68:1609,03B7,未使用 0, LED_COLOR_NONE ",
				" 69:1609,03R8,未使用 0, LED_COLOR_NONE ",
				" 70:1609,03G8,未使用 0, LED_COLOR_NONE ",
				" 71:1609,03B8,未使用 0, LED_COLOR_NONE ",
				" 72:1612,04R1,緑 17, LED_COLOR_GREEN 未使用",
				" 73:1612,04G1,赤 17, LED_COLOR_RED 未使用",
				" 74:1612,04B1,青 17, LED_COLOR_BLUE 未使用",
				" 75:1612,04R2,緑 18, LED_COLOR_GREEN 未使用",
				" 76:1612,04G2,赤 18, LED_COLOR_RED 未使用",
				" 77:1612,04B2,青 18, LED_COLOR_BLUE 未使用",
				" 78:1612,04R3,緑 19, LED_COLOR_GREEN 未使用",
				" 79:1612,04G3,赤 19, LED_COLOR_RED 未使用",
				" 80:1612,04B3,青 19, LED_COLOR_BLUE 未使用",
				" 81:1612,04R4,緑 20, LED_COLOR_GREEN 未使用",
				" 82:1612,04G4,赤 20, LED_COLOR_RED 未使用",
				" 83:1612,04B4,青 20, LED_COLOR_BLUE 未使用",
				" 84:1612,04R5,緑 21, LED_COLOR_GREEN 未使用",
				" 85:1612,04G5,赤 21, LED_COLOR_RED 未使用",
				" 86:1612,04B5,青 21, LED_COLOR_BLUE 未使用",
				" 87:1612,04R6,緑 22, LED_COLOR_GREEN 未使用",
				" 88:1612,04G6,赤 22, LED_COLOR_RED 未使用",
				" 89:1612,04B6,青 22, LED_COLOR_BLUE 未使用",
				" 90:1612,04R7,緑 23, LED_COLOR_GREEN 未使用",
				" 91:1612,04G7,赤 23, LED_COLOR_RED 未使用",
				" 92:1612,04B7,青 23, LED_COLOR_BLUE 未使用",
				" 93:1612,04R8,未使用 0, LED_COLOR_NONE ",
				" 94:1612,04G8,未使用 0, LED_COLOR_NONE ",
				" 95:1612,04B8,未使用 0, LED_COLOR_NONE ",
				" 96:1608,05R1,緑 24, LED_COLOR_GREEN 未使用",
				" 97:1608,05G1,赤 24, LED_COLOR_RED 未使用",
				" 98:1608,05B1,青 24, LED_COLOR_BLUE 未使用",
				" 99:1608,05R2,緑 25, LED_COLOR_GREEN 未使用",
				"100:1608,05G2,赤 25, LED_COLOR_RED 未使用",
				"101:1608,05B2,青 25, LED_COLOR_BLUE 未使用",
				"102:1608,05R3,緑 26, LED_COLOR_GREEN 未使用",
				"103:1608,05G3,赤 26, LED_COLOR_RED 未使用",
				"104:1608,05B3,青 26, LED_COLOR_BLUE 未使用",
				"105:1608,05R4,緑 27, LED_COLOR_GREEN 未使用",
				"106:1608,05G4,赤 27, LED_COLOR_RED 未使用",
				"107:1608,05B4,青 27, LED_COLOR_BLUE 未使用",
				"108:1608,05R5,緑 28, LED_COLOR_GREEN 未使用",
				"109:1608,05G5,赤 28, LED_COLOR_RED 未使用",
				"110:1608,05B5,青 28, LED_COLOR_BLUE 未使用",
				"111:1608,05R6,緑 29, LED_COLOR_GREEN 未使用",
				"112:1608,05G6,赤 29, LED_COLOR_RED 未使用",
				"113:1608,05B6,青 29, LED_COLOR_BLUE 未使用",
				"114:1608,05R7,緑 30, LED_COLOR_GREEN 未使用",
				"115:1608,05G7,赤 30, LED_COLOR_RED 未使用",
				"116:1608,05B7,青 30, LED_COLOR_BLUE 未使用",
				"117:1608,05R8,未使用 0, LED_COLOR_NONE ",
				"118:1608,05G8,未使用 0, LED_COLOR_NONE ",
				"119:1608,05B8,未使用 0, LED_COLOR_NONE ",
				"120:1611,06R1,緑 31, LED_COLOR_GREEN 未使用",
				"121:1611,06G1,赤 31, LED_COLOR_RED 未使用",
				"122:1611,06B1,青 31, LED_COLOR_BLUE 未使用",
				"123:1611,06R2,緑 32, LED_COLOR_GREEN 未使用",
				"124:1611,06G2,赤 32, LED_COLOR_RED 未使用",
				"125:1611,06B2,青 32, LED_COLOR_BLUE 未使用",
				"126:1611,06R3,緑 33, LED_COLOR_GREEN 未使用",
				"127:1611,06G3,赤 33, LED_COLOR_RED 未使用",
				"128:1611,06B3,青 33, LED_COLOR_BLUE 未使用",
				"129:1611,06R4,緑 34, LED_COLOR_GREEN 未使用",
				"130:1611,06G4,赤 34, LED_COLOR_RED 未使用",
				"131:1611,06B4,青 34, LED_COLOR_BLUE 未使用",
				"132:1611,06R5,緑 35, LED_COLOR_GREEN 未使用",
				"133:1611,06G5,赤 35, LED_COLOR_RED 未使用",
				"134:1611,06B5,青 35, LED_COLOR_BLUE 未使用",
				"135:1611,06R6,緑 36, LED_COLOR_GREEN 未使用",
				"136:1611,06G6,赤 36, LED_COLOR_RED 未使用",
				"137:1611,06B6,青 36, LED_COLOR_BLUE 未使用",
				"138:1611,06R7,未使用 0, LED_COLOR_NONE ",
				"139:1611,06G7,未使用 0, LED_COLOR_NONE ",
				"140:1611,06B7,未使用 0, LED_COLOR_NONE ",
				"141:1611,06R8,未使用 0, LED_COLOR_NONE ",
				"142:1611,06G8,未使用 0, LED_COLOR_NONE ",
				"143:1611,06B8,未使用 0, LED_COLOR_NONE ",
				"144:1613,07R1,緑 37, LED_COLOR_GREEN 未使用",
				"145:1613,07G1,赤 37, LED_COLOR_RED 未使用",
				"146:1613,07B1,青 37, LED_COLOR_BLUE 未使用",
				"147:1613,07R2,緑 38, LED_COLOR_GREEN 未使用",
				"148:1613,07G2,赤 38, LED_COLOR_RED 未使用",
				"149:1613,07B2,青 38, LED_COLOR_BLUE 未使用",
				"150:1613,07R3,緑 39, LED_COLOR_GREEN 未使用",
				"151:1613,07G3,赤 39, LED_COLOR_RED 未使用",
				"152:1613,07B3,青 39, LED_COLOR_BLUE 未使用",
				"153:1613,07R4,緑 40, LED_COLOR_GREEN 未使用",
				"154:1613,07G4,赤 40, LED_COLOR_RED 未使用",
				"155:1613,07B4,青 40, LED_COLOR_BLUE 未使用",
				"156:1613,07R5,緑 41, LED_COLOR_GREEN 未使用",
				"157:1613,07G5,赤 41, LED_COLOR_RED 未使用",
				"158:1613,07B5,青 41, LED_COLOR_BLUE 未使用",
				"159:1613,07R6,緑 42, LED_COLOR_GREEN 未使用",
				"160:1613,07G6,赤 42, LED_COLOR_RED 未使用",
				"161:1613,07B6,青 42, LED_COLOR_BLUE 未使用",
				"162:1613,07R7,緑 43, LED_COLOR_GREEN 未使用",
				"163:1613,07G7,赤 43, LED_COLOR_RED 未使用",
				"164:1613,07B7,青 43, LED_COLOR_BLUE 未使用",
				"165:1613,07R8,未使用 0, LED_COLOR_NONE ",
				"166:1613,07G8,未使用 0, LED_COLOR_NONE ",
				"167:1613,07B8,未使用 0, LED_COLOR_NONE ",
				"168:1614,08R1,緑 44, LED_COLOR_GREEN LED1-3",
				"169:1614,08G1,赤 44, LED_COLOR_RED ",
				"170:1614,08B1,青 44, LED_COLOR_BLUE ",
				"171:1614,08R2,緑 45, LED_COLOR_GREEN LED4-6",
				"172:1614,08G2,赤 45, LED_COLOR_RED ",
				"173:1614,08B2,青 45, LED_COLOR_BLUE ",
				"174:1614,08R3,緑 46, LED_COLOR_GREEN LED7-9",
				"175:1614,08G3,赤 46, LED_COLOR_RED ",
				"176:1614,08B3,青 46, LED_COLOR_BLUE ",
				"177:1614,08R4,緑 47, LED_COLOR_GREEN LED10-12",
				"178:1614,08G4,赤 47, LED_COLOR_RED ",
				"179:1614,08B4,青 47, LED_COLOR_BLUE ",
				"180:1614,08R5,緑 48, LED_COLOR_GREEN LED13-15",
				"181:1614,08G5,赤 48, LED_COLOR_RED ",
				"182:1614,08B5,青 48, LED_COLOR_BLUE ",
				"183:1614,08R6,未使用 0, LED_COLOR_NONE ",
				"184:1614,08G6,未使用 0, LED_COLOR_NONE ",
				"185:1614,08B6,未使用 0, LED_COLOR_NONE ",
				"186:1614,08R7,白単体 49, LED_COLOR_WHITE LED19-21",
				"187:1614,08G7,白単体 50, LED_COLOR_WHITE LED22-24",
				"188:1614,08B7,白単体 51, LED_COLOR_WHITE LED25-27",
				"189:1614,08R8,白単体 52, LED_COLOR_WHITE LED28-30",
				"190:1614,08G8,未使用 0, LED_COLOR_NONE ",
				"191:1614,08B8,未使用 0, LED_COLOR_NONE ",
				"192:T1607,09R1,緑 53, LED_COLOR_GREEN LED1-3",
				"193:T1607,09G1,赤 53, LED_COLOR_RED ",
				"194:T1607,09B1,青 53, LED_COLOR_BLUE ",
				"195:T1607,09R2,緑 54, LED_COLOR_GREEN LED4-6",
				"196:T1607,09G2,赤 54, LED_COLOR_RED ",
				"197:T1607,09B2,青 54, LED_COLOR_BLUE ",
				"198:T1607,09R3,緑 55, LED_COLOR_GREEN LED1-3",
				"199:T1607,09G3,赤 55, LED_COLOR_RED ",
				"200:T1607,09B3,青 55, LED_COLOR_BLUE ",
				"201:T1607,09R4,緑 56, LED_COLOR_GREEN LED4-6",
				"202:T1607,09G4,赤 56, LED_COLOR_RED ",
				"203:T1607,09B4,青 56, LED_COLOR_BLUE ",
				"204:T1607,09R5,緑 57, LED_COLOR_GREEN LED1-3",
				"205:T1607,09G5,赤 57, LED_COLOR_RED ",
				"206:T1607,09B5,青 57, LED_COLOR_BLUE ",
				"207:T1607,09R6,緑 58, LED_COLOR_GREEN LED4-6",
				"208:T1607,09G6,赤 58, LED_COLOR_RED ",
				"209:T1607,09B6,青 58, LED_COLOR_BLUE ",
				"210:T1607,09R7,緑 59, LED_COLOR_GREEN LED7-9",
				"211:T1607,09G7,赤 59, LED_COLOR_RED ",
				"212:T1607,09B7,青 59, LED_COLOR_BLUE ",
				"213:T1607,09R8,白単体 60, LED_COLOR_WHITE LED10-12",
				"214:T1607,09G8,白単体 61, LED_COLOR_WHITE LED13-15",
				"215:T1607,09B8,白単体 62, LED_COLOR_WHITE LED1-2",
				"216:1616,10R1,緑 63, LED_COLOR_GREEN LED1-2",
				"217:1616,10G1,赤 63, LED_COLOR_RED ",
				"218:1616,10B1,青 63, LED_COLOR_BLUE ",
				"219:1616,10R2,緑 64, LED_COLOR_GREEN LED4-6",
				"220:1616,10G2,赤 64, LED_COLOR_RED ",
				"221:1616,10B2,青 64, LED_COLOR_BLUE ",
				"222:1616,10R3,緑 65, LED_COLOR_GREEN LED7-9",
				"223:1616,10G3,赤 65, LED_COLOR_RED ",
				"224:1616,10B3,青 65, LED_COLOR_BLUE ",
				"225:1616,10R4,赤 66, LED_COLOR_RED 未使用",
				"226:1616,10G4,赤 67, LED_COLOR_RED 未使用",
				"227:1616,10B4,赤 68, LED_COLOR_RED 未使用",
				"228:1616,10R5,赤 69, LED_COLOR_RED 未使用",
				"229:1616,10G5,赤 70, LED_COLOR_RED 未使用",
				"230:1616,10B5,赤 71, LED_COLOR_RED 未使用",
				"231:1616,10R6,緑 72, LED_COLOR_GREEN LED1-2",
				"232:1616,10G6,赤 72, LED_COLOR_RED ",
				"233:1616,10B6,青 72, LED_COLOR_BLUE ",
				"234:1616,10R7,緑 73, LED_COLOR_GREEN LED3-4",
				"235:1616,10G7,赤 73, LED_COLOR_RED ",
				"236:1616,10B7,青 73, LED_COLOR_BLUE ",
				"237:1616,10R8,未使用 0, LED_COLOR_NONE ",
				"238:1616,10G8,白単体 74, LED_COLOR_WHITE LED10-12",
				"239:1616,10B8,白単体 75, LED_COLOR_WHITE LED13-15",
				"240:T1607,11R1,未使用 0, LED_COLOR_NONE ",
				"241:T1607,11G1,未使用 0, LED_COLOR_NONE ",
				"242:T1607,11B1,緑 76, LED_COLOR_GREEN LED1-3",
				"243:T1607,11R2,赤 76, LED_COLOR_RED ",
				"244:T1607,11G2,青 76, LED_COLOR_BLUE ",
				"245:T1607,11B2,緑 77, LED_COLOR_GREEN LED4-6",
				"246:T1607,11R3,赤 77, LED_COLOR_RED ",
				"247:T1607,11G3,青 77, LED_COLOR_BLUE ",
				"248:T1607,11B3,緑 78, LED_COLOR_GREEN LED1-3",
				"249:T1607,11R4,赤 78, LED_COLOR_RED ",
				"250:T1607,11G4,青 78, LED_COLOR_BLUE ",
				"251:T1607,11B4,緑 79, LED_COLOR_GREEN LED1-3",
				"252:T1607,11R5,赤 79, LED_COLOR_RED ",
				"253:T1607,11G5,青 79, LED_COLOR_BLUE ",
				"254:T1607,11B5,未使用 0, LED_COLOR_NONE ",
				"255:T1607,11R6,未使用 0, LED_COLOR_NONE ",
				"256:T1607,11G6,未使用 0, LED_COLOR_NONE ",
				"257:T1607,11B6,未使用 0, LED_COLOR_NONE ",
				"258:T1607,11R7,未使用 0, LED_COLOR_NONE ",
				"259:T1607,11G7,未使用 0, LED_COLOR_NONE ",
				"260:T1607,11B7,未使用 0, LED_COLOR_NONE ",
				"261:T1607,11R8,未使用 0, LED_COLOR_NONE ",
				"262:T1607,11G8,未使用 0, LED_COLOR_NONE ",
				"263:T1607,11B8,未使用 0, LED_COLOR_NONE ",
				"264:12R1,未使用 0, LED_COLOR_NONE ",
				"265:12G1,未使用 0, LED_COLOR_NONE ",
				"266:12B1,未使用 0, LED_COLOR_NONE ",
				"267:12R2,未使用 0, LED_COLOR_NONE ",
				"268:12G2,未使用 0, LED_COLOR_NONE ",
				"269:12B2,未使用 0, LED_COLOR_NONE ",
				"270:12R3,未使用 0, LED_COLOR_NONE ",
				"271:12G3,未使用 0, LED_COLOR_NONE ",
				"272:12B3,未使用 0, LED_COLOR_NONE ",
				"273:12R4,未使用 0, LED_COLOR_NONE ",
				"274:12G4,未使用 0, LED_COLOR_NONE ",
				"275:12B4,未使用 0, LED_COLOR_NONE ",
				"276:12R5,未使用 0, LED_COLOR_NONE ",
				"277:12G5,未使用 0, LED_COLOR_NONE ",
				"278:12B5,未使用 0, LED_COLOR_NONE ",
				"279:12R6,未使用 0, LED_COLOR_NONE ",
				"280:12G6,未使用 0, LED_COLOR_NONE ",
				"281:12B6,未使用 0, LED_COLOR_NONE ",
				"282:12R7,未使用 0, LED_COLOR_NONE ",
				"283:12G7,未使用 0, LED_COLOR_NONE ",
				"284:12B7,未使用 0, LED_COLOR_NONE ",
				"285:12R8,未使用 0, LED_COLOR_NONE ",
				"286:12G8,未使用 0, LED_COLOR_NONE ",
				"287:12B8,未使用 0, LED_COLOR_NONE ",
				"288:13R1,未使用 0, LED_COLOR_NONE ",
				"289:13G1,未使用 0, LED_COLOR_NONE ",
				"290:13B1,未使用 0, LED_COLOR_NONE ",
				"291:13R2,未使用 0, LED_COLOR_NONE ",
				"292:13G2,未使用 0, LED_COLOR_NONE ",
				"293:13B2,未使用 0, LED_COLOR_NONE ",
				"294:13R3,未使用 0, LED_COLOR_NONE ",
				"295:13G3,未使用 0, LED_COLOR_NONE ",
				"296:13B3,未使用 0, LED_COLOR_NONE ",
				"297:13R4,未使用 0, LED_COLOR_NONE ",
				"298:13G4,未使用 0, LED_COLOR_NONE ",
				"299:13B4,未使用 0, LED_COLOR_NONE ",
				"300:13R5,未使用 0, LED_COLOR_NONE ",
				"301:13G5,未使用 0, LED_COLOR_NONE ",
				"302:13B5,未使用 0, LED_COLOR_NONE ",
				"303:13R6,未使用 0, LED_COLOR_NONE ",
				"304:13G6,未使用 0, LED_COLOR_NONE ",
				"305:13B6,未使用 0, LED_COLOR_NONE ",
				"306:13R7,未使用 0, LED_COLOR_NONE ",
				"307:13G7,未使用 0, LED_COLOR_NONE ",
				"308:13B7,未使用 0, LED_COLOR_NONE ",
				"309:13R8,未使用 0, LED_COLOR_NONE ",
				"310:13G8,未使用 0, LED_COLOR_NONE ",
				"311:13B8,未使用 0, LED_COLOR_NONE ",
				"312:14R1,未使用 0, LED_COLOR_NONE ",
				"313:14G1,未使用 0, LED_COLOR_NONE ",
				"314:14B1,未使用 0, LED_COLOR_NONE ",
				"315:14R2,未使用 0, LED_COLOR_NONE ",
				"316:14G2,未使用 0, LED_COLOR_NONE ",
				"317:14B2,未使用 0, LED_COLOR_NONE ",
				"318:14R3,未使用 0, LED_COLOR_NONE ",
				"319:14G3,未使用 0, LED_COLOR_NONE ",
				"320:14B3,未使用 0, LED_COLOR_NONE ",
				"321:14R4,未使用 0, LED_COLOR_NONE ",
				"322:14G4,未使用 0, LED_COLOR_NONE ",
				"323:14B4,未使用 0, LED_COLOR_NONE ",
				"324:14R5,未使用 0, LED_COLOR_NONE ",
				"325:14G5,未使用 0, LED_COLOR_NONE ",
				"326:14B5,未使用 0, LED_COLOR_NONE ",
				"327:14R6,未使用 0, LED_COLOR_NONE ",
				"328:14G6,未使用 0, LED_COLOR_NONE ",
				"329:14B6,未使用 0, LED_COLOR_NONE ",
				"330:14R7,未使用 0, LED_COLOR_NONE ",
				"331:14G7,未使用 0, LED_COLOR_NONE ",
				"332:14B7,未使用 0, LED_COLOR_NONE ",
				"333:14R8,未使用 0, LED_COLOR_NONE ",
				"334:14G8,未使用 0, LED_COLOR_NONE ",
				"335:14B8,未使用 0, LED_COLOR_NONE ",
				"336:15R1,未使用 0, LED_COLOR_NONE ",
				"337:15G1,未使用 0, LED_COLOR_NONE ",
				"338:15B1,未使用 0, LED_COLOR_NONE ",
				"339:15R2,未使用 0, LED_COLOR_NONE ",
				"340:15G2,未使用 0, LED_COLOR_NONE ",
				"341:15B2,未使用 0, LED_COLOR_NONE ",
				"342:15R3,未使用 0, LED_COLOR_NONE ",
				"343:15G3,未使用 0, LED_COLOR_NONE ",
				"344:15B3,未使用 0, LED_COLOR_NONE ",
				"345:15R4,未使用 0, LED_COLOR_NONE ",
				"346:15G4,未使用 0, LED_COLOR_NONE ",
				"347:15B4,未使用 0, LED_COLOR_NONE ",
				"348:15R5,未使用 0, LED_COLOR_NONE ",
				"349:15G5,未使用 0, LED_COLOR_NONE ",
				"350:15B5,未使用 0, LED_COLOR_NONE ",
				"351:15R6,未使用 0, LED_COLOR_NONE ",
				"352:15G6,未使用 0, LED_COLOR_NONE ",
				"353:15B6,未使用 0, LED_COLOR_NONE ",
				"354:15R7,未使用 0, LED_COLOR_NONE ",
				"355:15G7,未使用 0, LED_COLOR_NONE ",
				"356:15B7,未使用 0, LED_COLOR_NONE ",
				"357:15R8,未使用 0, LED_COLOR_NONE ",
				"358:15G8,未使用 0, LED_COLOR_NONE ",
				"359:15B8,未使用 0, LED_COLOR_NONE ",
				"360:FJ+1628,16R1,緑 80, LED_COLOR_GREEN LED1-3",
				"361:FJ+1628,16G1,赤 80, LED_COLOR_RED ",
				"362:FJ+1628,16B1,青 80, LED_COLOR_BLUE ",
				"363:FJ+1628,16R2,緑 81, LED_COLOR_GREEN LED4-6",
				"364:FJ+1628,16G2,赤 81, LED_COLOR_RED ",
				"365:FJ+1628,16B2,青 81, LED_COLOR_BLUE ",
				"366:FJ+1628,16R3,緑 82, LED_COLOR_GREEN LED7-9",
				"367:FJ+1628,16G3,赤 82, LED_COLOR_RED ",
				"368:FJ+1628,16B3,青 82, LED_COLOR_BLUE ",
				"369:FJ+1628,16R4,緑 83, LED_COLOR_GREEN LED10-12",
				"370:FJ+1628,16G4,赤 83, LED_COLOR_RED ",
				"371:FJ+1628,16B4,青 83, LED_COLOR_BLUE ",
				"372:FJ+1628,16R5,緑 84, LED_COLOR_GREEN LED13-15",
				"373:FJ+1628,16G5,赤 84, LED_COLOR_RED ",
				"374:FJ+1628,16B5,青 84, LED_COLOR_BLUE ",
				"375:FJ+1628,16R6,緑 85, LED_COLOR_GREEN LED16-17",
				"376:FJ+1628,16G6,赤 85, LED_COLOR_RED ",
				"377:FJ+1628,16B6,青 85, LED_COLOR_BLUE ",
				"378:FJ+1628,16R7,緑 86, LED_COLOR_GREEN LED1-2",
				"379:FJ+1628,16G7,赤 86, LED_COLOR_RED ",
				"380:FJ+1628,16B7,青 86, LED_COLOR_BLUE ",
				"381:FJ+1628,16R8,緑 87, LED_COLOR_GREEN LED1-2",
				"382:FJ+1628,16G8,赤 87, LED_COLOR_RED ",
				"383:FJ+1628,16B8,青 87, LED_COLOR_BLUE ",
				"384:FJ+1627,17R1,緑 88, LED_COLOR_GREEN LED1-3",
				"385:FJ+1627,17G1,赤 88, LED_COLOR_RED ",
				"386:FJ+1627,17B1,青 88, LED_COLOR_BLUE ",
				"387:FJ+1627,17R2,緑 89, LED_COLOR_GREEN LED4-6",
				"388:FJ+1627,17G2,赤 89, LED_COLOR_RED ",
				"389:FJ+1627,17B2,青 89, LED_COLOR_BLUE ",
				"390:FJ+1627,17R3,緑 90, LED_COLOR_GREEN LED7-9",
				"391:FJ+1627,17G3,赤 90, LED_COLOR_RED ",
				"392:FJ+1627,17B3,青 90, LED_COLOR_BLUE ",
				"393:FJ+1627,17R4,緑 91, LED_COLOR_GREEN LED10-12",
				"394:FJ+1627,17G4,赤 91, LED_COLOR_RED ",
				"395:FJ+1627,17B4,青 91, LED_COLOR_BLUE ",
				"396:FJ+1627,17R5,緑 92, LED_COLOR_GREEN LED13-15",
				"397:FJ+1627,17G5,赤 92, LED_COLOR_RED ",
				"398:FJ+1627,17B5,青 92, LED_COLOR_BLUE ",
				"399:FJ+1627,17R6,緑 93, LED_COLOR_GREEN 未使用",
				"400:FJ+1627,17G6,赤 93, LED_COLOR_RED 未使用",
				"401:FJ+1627,17B6,青 93, LED_COLOR_BLUE 未使用",
				"402:FJ+1627,17R7,白単体 94, LED_COLOR_WHITE 未使用",
				"403:FJ+1627,17G7,白単体 95, LED_COLOR_WHITE 未使用",
				"404:FJ+1627,17B7,白単体 96, LED_COLOR_WHITE 未使用",
				"405:FJ+1627,17R8,未使用 0, LED_COLOR_NONE ",
				"406:FJ+1627,17G8,未使用 0, LED_COLOR_NONE ",
				"407:FJ+1627,17B8,未使用 0, LED_COLOR_NONE ",
				"408:18R1,未使用 0, LED_COLOR_NONE ",
				"409:18G1,未使用 0, LED_COLOR_NONE ",
				"410:18B1,未使用 0, LED_COLOR_NONE ",
				"411:18R2,未使用 0, LED_COLOR_NONE ",
				"412:18G2,未使用 0, LED_COLOR_NONE ",
				"413:18B2,未使用 0, LED_COLOR_NONE ",
				"414:18R3,未使用 0, LED_COLOR_NONE ",
				"415:18G3,未使用 0, LED_COLOR_NONE ",
				"416:18B3,未使用 0, LED_COLOR_NONE ",
				"417:18R4,未使用 0, LED_COLOR_NONE ",
				"418:18G4,未使用 0, LED_COLOR_NONE ",
				"419:18B4,未使用 0, LED_COLOR_NONE ",
				"420:18R5,未使用 0, LED_COLOR_NONE ",
				"421:18G5,未使用 0, LED_COLOR_NONE ",
				"422:18B5,未使用 0, LED_COLOR_NONE ",
				"423:18R6,未使用 0, LED_COLOR_NONE ",
				"424:18G6,未使用 0, LED_COLOR_NONE ",
				"425:18B6,未使用 0, LED_COLOR_NONE ",
				"426:18R7,未使用 0, LED_COLOR_NONE ",
				"427:18G7,未使用 0, LED_COLOR_NONE ",
				"428:18B7,未使用 0, LED_COLOR_NONE ",
				"429:18R8,未使用 0, LED_COLOR_NONE ",
				"430:18G8,未使用 0, LED_COLOR_NONE ",
				"431:18B8,未使用 0, LED_COLOR_NONE ",
				"432:FJ+1635,19R1,緑 97, LED_COLOR_GREEN 未使用",
				"433:FJ+1635,19G1,赤 97, LED_COLOR_RED 未使用",
				"434:FJ+1635,19B1,青 97, LED_COLOR_BLUE 未使用",
				"435:FJ+1635,19R2,緑 98, LED_COLOR_GREEN 未使用",
				"436:FJ+1635,19G2,赤 98, LED_COLOR_RED 未使用",
				"437:FJ+1635,19B2,青 98, LED_COLOR_BLUE 未使用",
				"438:FJ+1635,19R3,緑 99, LED_COLOR_GREEN 未使用",
				"439:FJ+1635,19G3,赤 99, LED_COLOR_RED 未使用",
				"440:FJ+1635,19B3,青 99, LED_COLOR_BLUE 未使用",
				"441:FJ+1635,19R4,緑 100, LED_COLOR_GREEN 未使用",
				"442:FJ+1635,19G4,赤 100, LED_COLOR_RED 未使用",
				"443:FJ+1635,19B4,青 100, LED_COLOR_BLUE 未使用",
				"444:FJ+1635,19R5,緑 101, LED_COLOR_GREEN 未使用",
				"445:FJ+1635,19G5,赤 101, LED_COLOR_RED 未使用",
				"446:FJ+1635,19B5,青 101, LED_COLOR_BLUE 未使用",
				"447:FJ+1635,19R6,緑 102, LED_COLOR_GREEN 未使用",
				"448:FJ+1635,19G6,赤 102, LED_COLOR_RED 未使用",
				"449:FJ+1635,19B6,青 102, LED_COLOR_BLUE 未使用",
				"450:FJ+1635,19R7,緑 103, LED_COLOR_GREEN 未使用",
				"451:FJ+1635,19G7,赤 103, LED_COLOR_RED 未使用",
				"452:FJ+1635,19B7,青 103, LED_COLOR_BLUE 未使用",
				"453:FJ+1635,19R8,緑 104, LED_COLOR_GREEN 未使用",
				"454:FJ+1635,19G8,赤 104, LED_COLOR_RED 未使用",
				"455:FJ+1635,19B8,青 104, LED_COLOR_BLUE 未使用",
				"456:FJ+1635,20R1,高緑 105, LED_COLOR_GREEN 未使用",
				"457:FJ+1635,20G1,高赤 105, LED_COLOR_RED 未使用",
				"458:FJ+1635,20B1,高青 105, LED_COLOR_BLUE 未使用",
				"459:FJ+1635,20R2,高緑 106, LED_COLOR_GREEN 未使用",
				"460:FJ+1635,20G2,高赤 106, LED_COLOR_RED 未使用",
				"461:FJ+1635,20B2,高青 106, LED_COLOR_BLUE 未使用",
				"462:FJ+1635,20R3,高緑 107, LED_COLOR_GREEN 未使用",
				"463:FJ+1635,20G3,高赤 107, LED_COLOR_RED 未使用",
				"464:FJ+1635,20B3,高青 107, LED_COLOR_BLUE 未使用",
				"465:FJ+1635,20R4,高緑 108, LED_COLOR_GREEN 未使用",
				"466:FJ+1635,20G4,高赤 108, LED_COLOR_RED 未使用",
				"467:FJ+1635,20B4,高青 108, LED_COLOR_BLUE 未使用",
				"468:FJ+1635,20R5,高緑 109, LED_COLOR_GREEN 未使用",
				"469:FJ+1635,20G5,高赤 109, LED_COLOR_RED 未使用",
				"470:FJ+1635,20B5,高青 109, LED_COLOR_BLUE 未使用",
				"471:FJ+1635,20R6,高緑 110, LED_COLOR_GREEN 未使用",
				"472:FJ+1635,20G6,高赤 110, LED_COLOR_RED 未使用",
				"473:FJ+1635,20B6,高青 110, LED_COLOR_BLUE 未使用",
				"474:FJ+1635,20R7,未使用 0, LED_COLOR_NONE ",
				"475:FJ+1635,20G7,未使用 0, LED_COLOR_NONE ",
				"476:FJ+1635,20B7,未使用 0, LED_COLOR_NONE ",
				"477:FJ+1635,20R8,未使用 0, LED_COLOR_NONE ",
				"478:FJ+1635,20G8,未使用 0, LED_COLOR_NONE ",
				"479:FJ+1635,20B8,未使用 0, LED_COLOR_NONE ",
				"480:21R1,未使用 0, LED_COLOR_NONE ",
				"481:21G1,未使用 0, LED_COLOR_NONE ",
				"482:21B1,未使用 0, LED_COLOR_NONE ",
				"483:21R2,未使用 0, LED_COLOR_NONE ",
				"484:21G2,未使用 0, LED_COLOR_NONE ",
				"485:21B2,未使用 0, LED_COLOR_NONE ",
				"486:21R3,未使用 0, LED_COLOR_NONE ",
				"487:21G3,未使用 0, LED_COLOR_NONE ",
				"488:21B3,未使用 0, LED_COLOR_NONE ",
				"489:21R4,未使用 0, LED_COLOR_NONE ",
				"490:21G4,未使用 0, LED_COLOR_NONE ",
				"491:21B4,未使用 0, LED_COLOR_NONE ",
				"492:21R5,未使用 0, LED_COLOR_NONE ",
				"493:21G5,未使用 0, LED_COLOR_NONE ",
				"494:21B5,未使用 0, LED_COLOR_NONE ",
				"495:21R6,未使用 0, LED_COLOR_NONE ",
				"496:21G6,未使用 0, LED_COLOR_NONE ",
				"497:21B6,未使用 0, LED_COLOR_NONE ",
				"498:21R7,未使用 0, LED_COLOR_NONE ",
				"499:21G7,未使用 0, LED_COLOR_NONE ",
				"500:21B7,未使用 0, LED_COLOR_NONE ",
				"501:21R8,未使用 0, LED_COLOR_NONE ",
				"502:21G8,未使用 0, LED_COLOR_NONE ",
				"503:21B8,未使用 0, LED_COLOR_NONE ",
				"504:22R1,未使用 0, LED_COLOR_NONE ",
				"505:22G1,未使用 0, LED_COLOR_NONE ",
				"506:22B1,未使用 0, LED_COLOR_NONE ",
				"507:22R2,未使用 0, LED_COLOR_NONE ",
				"508:22G2,未使用 0, LED_COLOR_NONE ",
				"509:22B2,未使用 0, LED_COLOR_NONE ",
				"510:22R3,未使用 0, LED_COLOR_NONE ",
				"511:22G3,未使用 0, LED_COLOR_NONE ",
				"512:22B3,未使用 0, LED_COLOR_NONE ",
				"513:22R4,未使用 0, LED_COLOR_NONE ",
				"514:22G4,未使用 0, LED_COLOR_NONE ",
				"515:22B4,未使用 0, LED_COLOR_NONE ",
				"516:22R5,未使用 0, LED_COLOR_NONE ",
				"517:22G5,未使用 0, LED_COLOR_NONE ",
				"518:22B5,未使用 0, LED_COLOR_NONE ",
				"519:22R6,未使用 0, LED_COLOR_NONE ",
				"520:22G6,未使用 0, LED_COLOR_NONE ",
				"521:22B6,未使用 0, LED_COLOR_NONE ",
				"522:22R7,未使用 0, LED_COLOR_NONE ",
				"523:22G7,未使用 0, LED_COLOR_NONE ",
				"524:22B7,未使用 0, LED_COLOR_NONE ",
				"525:22R8,未使用 0, LED_COLOR_NONE ",
				"526:22G8,未使用 0, LED_COLOR_NONE ",
				"527:22B8,未使用 0, LED_COLOR_NONE ",
				"528:23R1,未使用 0, LED_COLOR_NONE ",
				"529:23G1,未使用 0, LED_COLOR_NONE ",
				"530:23B1,未使用 0, LED_COLOR_NONE ",
				"531:23R2,未使用 0, LED_COLOR_NONE ",
				"532:23G2,未使用 0, LED_COLOR_NONE ",
				"533:23B2,未使用 0, LED_COLOR_NONE ",
				"534:23R3,未使用 0, LED_COLOR_NONE ",
				"535:23G3,未使用 0, LED_COLOR_NONE ",
				"536:23B3,未使用 0, LED_COLOR_NONE ",
				"537:23R4,未使用 0, LED_COLOR_NONE ",
				"538:23G4,未使用 0, LED_COLOR_NONE ",
				"539:23B4,未使用 0, LED_COLOR_NONE ",
				"540:23R5,未使用 0, LED_COLOR_NONE ",
				"541:23G5,未使用 0, LED_COLOR_NONE ",
				"542:23B5,未使用 0, LED_COLOR_NONE ",
				"543:23R6,未使用 0, LED_COLOR_NONE ",
				"544:23G6,未使用 0, LED_COLOR_NONE ",
				"545:23B6,未使用 0, LED_COLOR_NONE ",
				"546:23R7,未使用 0, LED_COLOR_NONE ",
				"547:23G7,未使用 0, LED_COLOR_NONE ",
				"548:23B7,未使用 0, LED_COLOR_NONE ",
				"549:23R8,未使用 0, LED_COLOR_NONE ",
				"550:23G8,未使用 0, LED_COLOR_NONE ",
				"551:23B8,未使用 0, LED_COLOR_NONE ",
				"552:FJ+1645,24R1,緑 111, LED_COLOR_GREEN  井戸上 LED1-3",
				"553:FJ+1645,24G1,赤 111, LED_COLOR_RED ",
				"554:FJ+1645,24B1,青 111, LED_COLOR_BLUE ",
				"555:FJ+1645,24R2,緑 112, LED_COLOR_GREEN  井戸上 LED4-6",
				"556:FJ+1645,24G2,赤 112, LED_COLOR_RED ",
				"557:FJ+1645,24B2,青 112, LED_COLOR_BLUE ",
				"558:FJ+1645,24R3,緑 113, LED_COLOR_GREEN  井戸上 LED7-8",
				"559:FJ+1645,24G3,赤 113, LED_COLOR_RED ",
				"560:FJ+1645,24B3,青 113, LED_COLOR_BLUE ",
				"561:FJ+1645,24R4,緑 114, LED_COLOR_GREEN  井戸上 LED9-10",
				"562:FJ+1645,24G4,赤 114, LED_COLOR_RED ",
				"563:FJ+1645,24B4,青 114, LED_COLOR_BLUE ",
				"564:FJ+1645,24R5,緑 115, LED_COLOR_GREEN  井戸上 LED11-12",
				"565:FJ+1645,24G5,赤 115, LED_COLOR_RED ",
				"566:FJ+1645,24B5,青 115, LED_COLOR_BLUE ",
				"567:FJ+1645,24R6,緑 116, LED_COLOR_GREEN  未使用",
				"568:FJ+1645,24G6,赤 116, LED_COLOR_RED 未使用",
				"569:FJ+1645,24B6,青 116, LED_COLOR_BLUE 未使用",
				"570:FJ+1645,24R7,緑 117, LED_COLOR_GREEN  未使用",
				"571:FJ+1645,24G7,赤 117, LED_COLOR_RED 未使用",
				"572:FJ+1645,24B7,青 117, LED_COLOR_BLUE 未使用",
				"573:FJ+1645,24R8,未使用 0, LED_COLOR_NONE ",
				"574:FJ+1645,24G8,未使用 0, LED_COLOR_NONE ",
				"575:FJ+1645,24B8,未使用 0, LED_COLOR_NONE ",
				"576:FJ+1643,25R1,緑 118, LED_COLOR_GREEN 井戸右上 LED1-3",
				"577:FJ+1643,25G1,赤 118, LED_COLOR_RED ",
				"578:FJ+1643,25B1,青 118, LED_COLOR_BLUE ",
				"579:FJ+1643,25R2,緑 119, LED_COLOR_GREEN  井戸右上 LED4-5",
				"580:FJ+1643,25G2,赤 119, LED_COLOR_RED ",
				"581:FJ+1643,25B2,青 119, LED_COLOR_BLUE ",
				"582:FJ+1643,25R3,緑 120, LED_COLOR_GREEN  井戸右上 LED6-7",
				"583:FJ+1643,25G3,赤 120, LED_COLOR_RED ",
				"584:FJ+1643,25B3,青 120, LED_COLOR_BLUE ",
				"585:FJ+1643,25R4,緑 121, LED_COLOR_GREEN  未使用",
				"586:FJ+1643,25G4,赤 121, LED_COLOR_RED 未使用",
				"587:FJ+1643,25B4,青 121, LED_COLOR_BLUE 未使用",
				"588:FJ+1643,25R5,緑 122, LED_COLOR_GREEN  未使用",
				"589:FJ+1643,25G5,赤 122, LED_COLOR_RED 未使用",
				"590:FJ+1643,25B5,青 122, LED_COLOR_BLUE 未使用",
				"591:FJ+1643,25R6,緑 123, LED_COLOR_GREEN  未使用",
				"592:FJ+1643,25G6,赤 123, LED_COLOR_RED 未使用",
				"593:FJ+1643,25B6,青 123, LED_COLOR_BLUE 未使用",
				"594:FJ+1643,25R7,緑 124, LED_COLOR_GREEN  未使用",
				"595:FJ+1643,25G7,赤 124, LED_COLOR_RED 未使用",
				"596:FJ+1643,25B7,青 124, LED_COLOR_BLUE 未使用",
				"597:FJ+1643,25R8,未使用 0, LED_COLOR_NONE ",
				"598:FJ+1643,25G8,未使用 0, LED_COLOR_NONE ",
				"599:FJ+1643,25B8,未使用 0, LED_COLOR_NONE ",
				"600:FJ+1643,26R1,緑 125, LED_COLOR_GREEN  井戸右上 LED16-17",
				"601:FJ+1643,26G1,赤 125, LED_COLOR_RED ",
				"602:FJ+1643,26B1,青 125, LED_COLOR_BLUE ",
				"603:FJ+1643,26R2,緑 126, LED_COLOR_GREEN  井戸右上 LED18-19-20",
				"604:FJ+1643,26G2,赤 126, LED_COLOR_RED ",
				"605:FJ+1643,26B2,青 126, LED_COLOR_BLUE ",
				"606:FJ+1643,26R3,緑 127, LED_COLOR_GREEN  井戸右上 LED21",
				"607:FJ+1643,26G3,赤 127, LED_COLOR_RED ",
				"608:FJ+1643,26B3,青 127, LED_COLOR_BLUE ",
				"609:FJ+1643,26R4,緑 128, LED_COLOR_GREEN  井戸右上 LED22-23-24",
				"610:FJ+1643,26G4,赤 128, LED_COLOR_RED ",
				"611:FJ+1643,26B4,青 128, LED_COLOR_BLUE ",
				"612:FJ+1643,26R5,未使用 0, LED_COLOR_NONE ",
				"613:FJ+1643,26G5,未使用 0, LED_COLOR_NONE ",
				"614:FJ+1643,26B5,未使用 0, LED_COLOR_NONE ",
				"615:FJ+1643,26R6,未使用 0, LED_COLOR_NONE ",
				"616:FJ+1643,26G6,未使用 0, LED_COLOR_NONE ",
				"617:FJ+1643,26B6,未使用 0, LED_COLOR_NONE ",
				"618:FJ+1643,26R7,未使用 0, LED_COLOR_NONE ",
				"619:FJ+1643,26G7,未使用 0, LED_COLOR_NONE ",
				"620:FJ+1643,26B7,未使用 0, LED_COLOR_NONE ",
				"621:FJ+1643,26R8,未使用 0, LED_COLOR_NONE ",
				"622:FJ+1643,26G8,未使用 0, LED_COLOR_NONE ",
				"623:FJ+1643,26B8,未使用 0, LED_COLOR_NONE ",
				"624:FJ+1642,27R1,緑 129, LED_COLOR_GREEN  井戸右中 LED1-3",
				"625:FJ+1642,27G1,赤 129, LED_COLOR_RED ",
				"626:FJ+1642,27B1,青 129, LED_COLOR_BLUE ",
				"627:FJ+1642,27R2,緑 130, LED_COLOR_GREEN  井戸右中 LED4",
				"628:FJ+1642,27G2,赤 130, LED_COLOR_RED ",
				"629:FJ+1642,27B2,青 130, LED_COLOR_BLUE ",
				"630:FJ+1642,27R3,緑 131, LED_COLOR_GREEN  井戸右中 LED5-7",
				"631:FJ+1642,27G3,赤 131, LED_COLOR_RED ",
				"632:FJ+1642,27B3,青 131, LED_COLOR_BLUE ",
				"633:FJ+1642,27R4,緑 132, LED_COLOR_GREEN  井戸右中 LED8-9",
				"634:FJ+1642,27G4,赤 132, LED_COLOR_RED ",
				"635:FJ+1642,27B4,青 132, LED_COLOR_BLUE ",
				"636:FJ+1642,27R5,緑 133, LED_COLOR_GREEN  未使用",
				"637:FJ+1642,27G5,赤 133, LED_COLOR_RED 未使用",
				"638:FJ+1642,27B5,青 133, LED_COLOR_BLUE 未使用",
				"639:FJ+1642,27R6,緑 134, LED_COLOR_GREEN  未使用",
				"640:FJ+1642,27G6,赤 134, LED_COLOR_RED 未使用",
				"641:FJ+1642,27B6,青 134, LED_COLOR_BLUE 未使用",
				"642:FJ+1642,27R7,未使用 0, LED_COLOR_NONE ",
				"643:FJ+1642,27G7,未使用 0, LED_COLOR_NONE ",
				"644:FJ+1642,27B7,未使用 0, LED_COLOR_NONE ",
				"645:FJ+1642,27R8,未使用 0, LED_COLOR_NONE ",
				"646:FJ+1642,27G8,未使用 0, LED_COLOR_NONE ",
				"647:FJ+1642,27B8,未使用 0, LED_COLOR_NONE ",
				"648:FJ+1642,28R1,緑 135, LED_COLOR_GREEN  井戸右中　LED18-20",
				"649:FJ+1642,28G1,赤 135, LED_COLOR_RED ",
				"650:FJ+1642,28B1,青 135, LED_COLOR_BLUE ",
				"651:FJ+1642,28R2,緑 136, LED_COLOR_GREEN  井戸右中 LED21",
				"652:FJ+1642,28G2,赤 136, LED_COLOR_RED ",
				"653:FJ+1642,28B2,青 136, LED_COLOR_BLUE ",
				"654:FJ+1642,28R3,緑 137, LED_COLOR_GREEN  未使用",
				"655:FJ+1642,28G3,赤 137, LED_COLOR_RED  未使用",
				"656:FJ+1642,28B3,青 137, LED_COLOR_BLUE  未使用",
				"657:FJ+1642,28R4,緑 138, LED_COLOR_GREEN   未使用",
				"658:FJ+1642,28G4,赤 138, LED_COLOR_RED  未使用",
				"659:FJ+1642,28B4,青 138, LED_COLOR_BLUE  未使用",
				"660:FJ+1642,28R5,緑 139, LED_COLOR_GREEN   未使用",
				"661:FJ+1642,28G5,赤 139, LED_COLOR_RED  未使用",
				"662:FJ+1642,28B5,青 139, LED_COLOR_BLUE  未使用",
				"663:FJ+1642,28R6,緑 140, LED_COLOR_GREEN  未使用",
				"664:FJ+1642,28G6,赤 140, LED_COLOR_RED  未使用",
				"665:FJ+1642,28B6,青 140, LED_COLOR_BLUE  未使用",
				"666:FJ+1642,28R7,緑 141, LED_COLOR_GREEN  未使用",
				"667:FJ+1642,28G7,赤 141, LED_COLOR_RED  未使用",
				"668:FJ+1642,28B7,青 141, LED_COLOR_BLUE  未使用",
				"669:FJ+1642,28R8,緑 142, LED_COLOR_GREEN  未使用",
				"670:FJ+1642,28G8,赤 142, LED_COLOR_RED  未使用",
				"671:FJ+1642,28B8,青 142, LED_COLOR_BLUE  未使用",
				"672:29R1,未使用 0, LED_COLOR_NONE ",
				"673:29G1,未使用 0, LED_COLOR_NONE ",
				"674:29B1,未使用 0, LED_COLOR_NONE ",
				"675:29R2,未使用 0, LED_COLOR_NONE ",
				"676:29G2,未使用 0, LED_COLOR_NONE ",
				"677:29B2,未使用 0, LED_COLOR_NONE ",
				"678:29R3,未使用 0, LED_COLOR_NONE ",
				"679:29G3,未使用 0, LED_COLOR_NONE ",
				"680:29B3,未使用 0, LED_COLOR_NONE ",
				"681:29R4,未使用 0, LED_COLOR_NONE ",
				"682:29G4,未使用 0, LED_COLOR_NONE ",
				"683:29B4,未使用 0, LED_COLOR_NONE ",
				"684:29R5,未使用 0, LED_COLOR_NONE ",
				"685:29G5,未使用 0, LED_COLOR_NONE ",
				"686:29B5,未使用 0, LED_COLOR_NONE ",
				"687:29R6,未使用 0, LED_COLOR_NONE ",
				"688:29G6,未使用 0, LED_COLOR_NONE ",
				"689:29B6,未使用 0, LED_COLOR_NONE ",
				"690:29R7,未使用 0, LED_COLOR_NONE ",
				"691:29G7,未使用 0, LED_COLOR_NONE ",
				"692:29B7,未使用 0, LED_COLOR_NONE ",
				"693:29R8,未使用 0, LED_COLOR_NONE ",
				"694:29G8,未使用 0, LED_COLOR_NONE ",
				"695:29B8,未使用 0, LED_COLOR_NONE ",
				"696:30R1,未使用 0, LED_COLOR_NONE ",
				"697:30G1,未使用 0, LED_COLOR_NONE ",
				"698:30B1,未使用 0, LED_COLOR_NONE ",
				"699:30R2,未使用 0, LED_COLOR_NONE ",
				"700:30G2,未使用 0, LED_COLOR_NONE ",
				"701:30B2,未使用 0, LED_COLOR_NONE ",
				"702:30R3,未使用 0, LED_COLOR_NONE ",
				"703:30G3,未使用 0, LED_COLOR_NONE ",
				"704:30B3,未使用 0, LED_COLOR_NONE ",
				"705:30R4,未使用 0, LED_COLOR_NONE ",
				"706:30G4,未使用 0, LED_COLOR_NONE ",
				"707:30B4,未使用 0, LED_COLOR_NONE ",
				"708:30R5,未使用 0, LED_COLOR_NONE ",
				"709:30G5,未使用 0, LED_COLOR_NONE ",
				"710:30B5,未使用 0, LED_COLOR_NONE ",
				"711:30R6,未使用 0, LED_COLOR_NONE ",
				"712:30G6,未使用 0, LED_COLOR_NONE ",
				"713:30B6,未使用 0, LED_COLOR_NONE ",
				"714:30R7,未使用 0, LED_COLOR_NONE ",
				"715:30G7,未使用 0, LED_COLOR_NONE ",
				"716:30B7,未使用 0, LED_COLOR_NONE ",
				"717:30R8,未使用 0, LED_COLOR_NONE ",
				"718:30G8,未使用 0, LED_COLOR_NONE ",
				"719:30B8,未使用 0, LED_COLOR_NONE ",
				"720:31R1,未使用 0, LED_COLOR_NONE ",
				"721:31G1,未使用 0, LED_COLOR_NONE ",
				"722:31B1,未使用 0, LED_COLOR_NONE ",
				"723:31R2,未使用 0, LED_COLOR_NONE ",
				"724:31G2,未使用 0, LED_COLOR_NONE ",
				"725:31B2,未使用 0, LED_COLOR_NONE ",
				"726:31R3,未使用 0, LED_COLOR_NONE ",
				"727:31G3,未使用 0, LED_COLOR_NONE ",
				"728:31B3,未使用 0, LED_COLOR_NONE ",
				"729:31R4,未使用 0, LED_COLOR_NONE ",
				"730:31G4,未使用 0, LED_COLOR_NONE ",
				"731:31B4,未使用 0, LED_COLOR_NONE ",
				"732:31R5,未使用 0, LED_COLOR_NONE ",
				"733:31G5,未使用 0, LED_COLOR_NONE ",
				"734:31B5,未使用 0, LED_COLOR_NONE ",
				"735:31R6,未使用 0, LED_COLOR_NONE ",
				"736:31G6,未使用 0, LED_COLOR_NONE ",
				"737:31B6,未使用 0, LED_COLOR_NONE ",
				"738:31R7,未使用 0, LED_COLOR_NONE ",
				"739:31G7,未使用 0, LED_COLOR_NONE ",
				"740:31B7,未使用 0, LED_COLOR_NONE ",
				"741:31R8,未使用 0, LED_COLOR_NONE ",
				"742:31G8,未使用 0, LED_COLOR_NONE ",
				"743:31B8,未使用 0, LED_COLOR_NONE ",
				"com0 0 セグ 80, LED_COLOR_RED  未使用",
				"com0 1 セグ 81, LED_COLOR_RED  未使用",
				"com0 2 セグ 82, LED_COLOR_RED  未使用",
				"com0 3 セグ 83, LED_COLOR_RED  未使用",
				"com0 4 セグ 84, LED_COLOR_RED  未使用",
				"com0 5 セグ 85, LED_COLOR_RED  未使用",
				"com0 6 セグ 86, LED_COLOR_RED  未使用",
				"com0 7 セグ 87, LED_COLOR_RED  未使用",
				"com1 0 セグ 88, LED_COLOR_RED  未使用",
				"com1 1 セグ 89, LED_COLOR_RED  未使用",
				"com1 2 セグ 90, LED_COLOR_RED  未使用",
				"com1 3 セグ 91, LED_COLOR_RED  未使用",
				"com1 4 セグ 92, LED_COLOR_RED  未使用",
				"com1 5 セグ 93, LED_COLOR_RED  未使用",
				"com1 6 セグ 94, LED_COLOR_RED  未使用",
				"com1 7 セグ 95, LED_COLOR_RED  未使用",
				"com2 0 セグ 96, LED_COLOR_RED  未使用",
				"com2 1 セグ 97, LED_COLOR_RED  未使用",
				"com2 2 セグ 98, LED_COLOR_RED  未使用",
				"com2 3 セグ 99, LED_COLOR_RED  未使用",
				"com2 4 セグ 100, LED_COLOR_RED  未使用",
				"com2 5 セグ 101, LED_COLOR_RED  未使用",
				"com2 6 セグ 102, LED_COLOR_RED  未使用",
				"com2 7 セグ 103, LED_COLOR_RED  未使用",
				"com3 0 セグ 104, LED_COLOR_RED  未使用",
				"com3 1 セグ 105, LED_COLOR_RED  未使用",
				"com3 2 セグ 106, LED_COLOR_RED  未使用",
				"com3 3 セグ 107, LED_COLOR_RED  未使用",
				"com3 4 セグ 108, LED_COLOR_RED  未使用",
				"com3 5 セグ 109, LED_COLOR_RED  未使用",
				"com3 6 セグ 110, LED_COLOR_RED  未使用",
				"com3 7 セグ 111, LED_COLOR_RED  未使用",};
				// len covers the whole table, including the end item at index 0 and the trailing
				// com entries, all of which contain 未使用 and are skipped.
				int len = lamp_pin.length;

		// i is advanced inside the body as well as by ++i, so one pass can consume up to three
		// entries.
		for(int i = 0; i<len; ++i) {
			// lampdata is the display text. It drops the LED_COLOR_RED, GREEN and WHITE tokens and
			// the 緑, 赤 and 白単体 words, but keeps 青, LED_COLOR_BLUE and the rest. For
			// "168:1614,08R1,緑 44, LED_COLOR_GREEN LED1-3" it gives "168:1614,08R1, 44,  LED1-3".
			// replaceAll treats the patterns as regular expressions, and none of these tokens
			// contains a metacharacter.
			String lampdata = lamp_pin[i].replaceAll("LED_COLOR_RED","").replaceAll("LED_COLOR_GREEN","").replaceAll("LED_COLOR_BLUE","").replaceAll("LED_COLOR_WHITE","").replaceAll("緑","").replaceAll("赤","").replaceAll("白単体","");
			// The test runs on the raw entry, so an entry marked 未使用 never reaches the list and
			// never gets a flag, whatever its colour.
			if(-1 != lamp_pin[i].indexOf("未使用")) {
				continue;
			}
			// 緑の行はRGB 3行分を1項目として扱い、残り2行を読み飛ばす
			int next = i;
            // A green entry is taken as the first of a triple. Its own index gets flag 1, and next
            // points at the entry two places on. Example: index 169 ("168:...08R1,緑 44") is listed
            // as "169,168:1614,08R1, 44,  LED1-3" and LampColorFlg[169] = 1. next = 171 and i =
            // 171, so ++i resumes at 172, the next triple.
            if(-1 != lamp_pin[i].indexOf("緑")) {
				// The key prefix is i, the array index. onItemClick parses it back out as the base
				// slot for LampColor and dispatchData.
				mListView.add(new TextListData(i + "," + lampdata));
				// With flag 1, the handlers treat slots i, i+1 and i+2 as the G, R and B channels,
				// matching the 緑, 赤, 青 order of the table rows.
				LampColorFlg[i] = 1;
				// next stops at the blue entry, not past it, because the loop's own ++i supplies
				// the third step.
				next = i + 2;
            }
            // The red and white tests look at lamp_pin[next]. After a green match that is the
            // triple's blue entry, which carries LED_COLOR_BLUE and so matches neither. For any
            // other entry next equals i. "RED" is a plain substring: it matches LED_COLOR_RED, and
            // LED_COLOR_GREEN does not contain it.
            if(-1 != lamp_pin[next].indexOf("RED")) {
                mListView.add(new TextListData(next + "," + lampdata));
                // The flag is written at i and the list key uses next. For a red entry reached
                // directly these are the same index, so the key and flag agree.
                LampColorFlg[i] = 2;
            }
            // White entries are listed one slot each. For example, index 187 ("186:1614,08R7,白単体
            // 49, LED_COLOR_WHITE LED19-21") becomes "187,186:1614,08R7, 49,  LED19-21" with flag
            // 3 and is driven by mColorW alone.
            if(-1 != lamp_pin[next].indexOf("WHITE")) {
				mListView.add(new TextListData(next + "," + lampdata));
				LampColorFlg[i]=3;
            }
			// Assigning next before ++i is what skips the red and blue entries of a triple. For
			// other entries it leaves i unchanged, and the loop moves on by one.
			i = next;
		}

	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized void onClick(final View view) {
		// Reset: each of the 1000 slots is zeroed and sent at brightness 0, including slots that
		// no list row refers to. LampColorFlg and LampPosition are left as they were, so the
		// current selection survives the reset.
		if(view == mProd) {
		    for(int i = 0; i < 1000; i++) {
		        LampColor[i] = 0;
		        // dispatchData is native and receives the slot index and brightness as two ints.
		        // This loop makes 1000 such calls in a row on the thread running the click
		        // handler.
		        dispatchData(i, 0);
            }
 		}

        // The volume area is redrawn for the current selection after the reset, so visible bars
        // show the freshly zeroed values. This part runs for any view passed in, but only mProd is
        // registered here.
        mColorR.setVisibility(View.INVISIBLE);
        mColorG.setVisibility(View.INVISIBLE);
        mColorB.setVisibility(View.INVISIBLE);
        mColorW.setVisibility(View.INVISIBLE);
        // Like onItemClick, this picks the visible volumes by the selected row's flag, but it only
        // updates the bars and sends nothing. For a green selection at 169, the G, R and B bars
        // show LampColor[169], [170] and [171].
        switch(LampColorFlg[LampPosition]){
            case 0: // LED_COLOR_NONE
                break;
            case 1: // LED_COLOR_GREEN
                mColorG.setVisibility(View.VISIBLE);
                mColorR.setVisibility(View.VISIBLE);
                mColorB.setVisibility(View.VISIBLE);
                mColorG.mBar.setProgress(LampColor[LampPosition]);
                mColorR.mBar.setProgress(LampColor[LampPosition+1]);
                mColorB.mBar.setProgress(LampColor[LampPosition+2]);
                break;
            case 2: // LED_COLOR_RED
                mColorR.setVisibility(View.VISIBLE);
                mColorR.mBar.setProgress(LampColor[LampPosition]);
                break;
            case 3: // LED_COLOR_WHITE
                mColorW.setVisibility(View.VISIBLE);
                mColorW.mBar.setProgress(LampColor[LampPosition]);
                break;
            default:
                break;
        }
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
        // mSelectView shows the chosen item's text, for example "169,168:1614,08R1, 44,  LED1-3".
        mSelectView.setText(((TextListData) mListView.getItem(position)).text);
        // The same text is read again. The part before its first comma is the lamp_pin index that
        // initListView put there.
        String sItem = (String) ((TextListData) mListView.getItem(position)).text;
        Log.d("Lamp_A63","sItem:"+sItem);
        int iPosition = 0;
        // split with limit 0 drops trailing empty strings; only element 0 is used, which is "169"
        // for the example above.
        String[] sAryItem = sItem.split(",",0);
        // Every item built by initListView starts with a decimal index followed by a comma, so
        // parseInt succeeds for them. An item in any other format would throw
        // NumberFormatException here, before any volume is hidden.
        iPosition = Integer.parseInt(sAryItem[0]);
        Log.d("Lamp_A63","iPosition:"+iPosition);
        mColorR.setVisibility(View.INVISIBLE);
        mColorG.setVisibility(View.INVISIBLE);
        mColorB.setVisibility(View.INVISIBLE);
        mColorW.setVisibility(View.INVISIBLE);
        // The cast to short is lossless because indexes stay below 1000. LampPosition is set
        // before the switch so that this switch and later onVolumeChange calls both act on the new
        // row.
        LampPosition = (short)iPosition;
        // Selecting a row resends its stored values, so an LED goes back to the brightness last
        // set for it, or 0 after a reset. For flag 1 the slots LampPosition, +1 and +2 receive the
        // G, R and B values in that order. Flag 0 shows nothing and sends nothing.
        switch(LampColorFlg[LampPosition]){
            case 0: // LED_COLOR_NONE
                break;
            case 1: // LED_COLOR_GREEN
                mColorG.setVisibility(View.VISIBLE);
                mColorR.setVisibility(View.VISIBLE);
                mColorB.setVisibility(View.VISIBLE);
                mColorG.mBar.setProgress(LampColor[LampPosition]);
                mColorR.mBar.setProgress(LampColor[LampPosition+1]);
                mColorB.mBar.setProgress(LampColor[LampPosition+2]);
                // These three calls send the stored values to native code; setting the bars above
                // does not do so in this method.
                dispatchData(LampPosition, LampColor[LampPosition]);
                dispatchData((LampPosition+1), LampColor[LampPosition+1]);
                dispatchData((LampPosition+2), LampColor[LampPosition+2]);
                break;
            case 2: // LED_COLOR_RED
                mColorR.setVisibility(View.VISIBLE);
                mColorR.mBar.setProgress(LampColor[LampPosition]);
                dispatchData(LampPosition, LampColor[LampPosition]);
                break;
            case 3: // LED_COLOR_WHITE
                mColorW.setVisibility(View.VISIBLE);
                mColorW.mBar.setProgress(LampColor[LampPosition]);
                dispatchData(LampPosition, LampColor[LampPosition]);
                break;
            default:
                break;
        }
    }

	/**
	 * ボリューム変更時の処理.
	 *
	 * @param volume	変更されたVolume
	 * @param value		設定値
	 */
	public synchronized void onVolumeChange(final DebugLampVolume volume, final int value) {
		// Only volumes shown for the current row's kind have an effect. The switch chooses by
		// LampColorFlg[LampPosition], and each case compares the caller's volume by reference, so
		// a change from a control not used by that kind is ignored. The same applies to every
		// change while LampPosition points at an unflagged index such as 0.
		switch(LampColorFlg[LampPosition]){
		    case 0: // LED_COLOR_NONE
		        break;
            case 1: // LED_COLOR_GREEN
                // Example: with LampPosition 169, moving mColorR to 50 stores LampColor[170] = 50
                // and sends slot 170 at 50, leaving 169 and 171 untouched.
                if (mColorG == volume) {
                    // The (short) cast keeps the low 16 bits, so a value outside the short range
                    // would be stored changed. The stored value is what onItemClick resends when
                    // the row is selected again.
                    LampColor[LampPosition] = (short) value;
                    dispatchData(LampPosition, LampColor[LampPosition] );
                }
                if (mColorR == volume) {
                    LampColor[LampPosition+1] = (short) value;
                    dispatchData(LampPosition+1, LampColor[LampPosition+1] );
                }
                if (mColorB == volume) {
                    LampColor[LampPosition+2] = (short) value;
                    dispatchData(LampPosition+2, LampColor[LampPosition+2] );
                }
                break;
            // A red row drives the single slot at LampPosition through mColorR. The same control
            // maps to LampPosition+1 when a green row is selected.
            case 2: // LED_COLOR_RED
                 if (mColorR == volume) {
                     LampColor[LampPosition] = (short) value;
                     dispatchData(LampPosition, LampColor[LampPosition] );
                 }
                break;
            case 3: // LED_COLOR_WHITE
                // A white row uses mColorW for the slot at LampPosition only. mColorW has no
                // effect for green or red rows.
                if (mColorW == volume) {
                    LampColor[LampPosition] = (short) value;
                    dispatchData(LampPosition, LampColor[LampPosition] );
                }
                break;
            default:
                break;
		}
	}

	/**
	 * 強制点灯データ送信.
	 *
	 * @param pin		ピン番号
     * @param bright    輝度
	 */
	private native void dispatchData(final int pin, final int bright);

}
