/*
 * Shows a debug list of forced effect entries and hands the chosen row to native code. The
 * constructor fills the inherited mListView from a fixed label array, in array order, and hides
 * the inherited footer. When a row is clicked, its label is shown in mSelectView and its position
 * is passed to the native dispatchData. Because rows are added in array order, a clicked position
 * is the same number as that label's array index. So the row number is the only link between what
 * the user sees and what the native side receives.
 */
package debug.sub;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import debug.Lib.AbstractDebugList;
import debug.Lib.TextListData;

/** 強制演出を選択するデバッグ画面 */
public final class DebugProd extends AbstractDebugList {
    public DebugProd(final Context t_activity){
        super(t_activity);
        setTitle("[ アプリ専用 ] 強制演出");
        // Index 0 is the debug-only end entry, and each later label starts with its own array
        // index, e.g. data[1] is "1 A0H 01H …". The two hex tokens in a label are only display
        // text; nothing in this class parses them. Entries 138 to 213 repeat the code labels of
        // entries 62 to 137. They still count as separate choices, because dispatch uses the row
        // position, not the label.
        final String[] data = {
                "[デバッグ専用]変動終了",
                "1 A0H 01H 通常中4s", "2 A0H 02H 通常中8s", "3 A0H 03H 通常中12ｓ", "4 A0H 04H 予告用12ｓ",
                "5 A0H 05H ノーマル即止り", "6 A0H 06H ノーマル-1", "7 A0H 07H 擬似ガセ",
                "8 A0H 08H 不気味化停止ガセ", "9 A0H 09H ノーマル+1", "10 A0H 0AH ノーマル+1",
                "11 A0H 0BH ノーマル+1⇒終焉", "12 A0H 0CH ノーマル+1⇒終焉", "13 A0H 0DH ノーマル+1⇒終焉",
                "14 A0H 0EH ロングリーチ", "15 A0H 0FH ロングリーチ", "16 A0H 10H ロングリーチ⇒強図柄煽り",
                "17 A0H 11H ロングリーチ⇒強図柄煽り", "18 A0H 12H ロングリーチ⇒強図柄煽り",
                "19 A0H 13H ショートSP", "20 A0H 14H ショートSP", "21 A0H 15H ショートSP",
                "22 A0H 16H ミドル前半SP", "23 A0H 17H ミドル前半SP", "24 A0H 18H ミドル前半SP",
                "25 A0H 19H ショート途中⇒ミドル後半SP", "26 A0H 1AH ショート途中⇒ミドル後半SP",
                "27 A0H 1BH ショート途中⇒ミドル後半SP", "28 A0H 1CH ショート⇒ミドル後半SP",
                "29 A0H 1DH ショート⇒ミドル後半SP", "30 A0H 1EH ショート⇒ミドル後半SP",
                "31 A0H 1FH 直ミドル後半SP", "32 A0H 20H 直ミドル後半SP", "33 A0H 21H 直ミドル後半SP",
                "34 A0H 22H 不気味化SP",
                "35 A0H 23H 井戸1段階", "36 A0H 24H 井戸1段階⇒井戸2段階", "37 A0H 25H 井戸1段階⇒井戸2段階⇒井戸3段階",
                "38 A0H 26H 井戸1段階⇒井戸3段階", "39 A0H 27H 井戸1段階⇒井戸2段階途中⇒井戸3段階",
                "40 A0H 28H 終焉", "41 A0H 29H 終焉", "42 A0H 2AH 終焉",
                "43 A0H 2BH 不気味化⇒終焉", "44 A0H 2CH 井戸⇒終焉", "45 A0H 2DH 変動開始ポルターガイスト",
                "46 A0H 2EH 中図柄ポルターガイスト", "47 A0H 2FH ロングリーチ⇒強図柄煽り",
                "48 A0H 30H ロングリーチ⇒強図柄煽り", "49 A0H 31H ロングリーチ⇒強図柄煽り",
                "50 A0H 32H ショート途中⇒ミドル後半SP", "51 A0H 33H ショート途中⇒ミドル後半SP",
                "52 A0H 34H ショート途中⇒ミドル後半SP", "53 A0H 35H ショート⇒ミドル後半SP",
                "54 A0H 36H ショート⇒ミドル後半SP", "55 A0H 37H ショート⇒ミドル後半SP",
                "56 A0H 38H 直ミドル後半SP", "57 A0H 39H 直ミドル後半SP", "58 A0H 3AH 直ミドル後半SP",
                "59 A0H 3BH 終焉", "60 A0H 3CH 終焉", "61 A0H 3DH 終焉", "62 A5H 01H 通常変動当り",
                "63 A5H 02H ノーマル", "64 A5H 03H ノーマル", "65 A5H 04H ノーマル",
                "66 A5H 05H ノーマル+1⇒終焉", "67 A5H 06H ノーマル+1⇒終焉",
                "68 A5H 07H ノーマル+1⇒終焉", "69 A5H 08H ロングリーチ", "70 A5H 09H ロングリーチ",
                "71 A5H 0AH ロングリーチ", "72 A5H 0BH ロングリーチ⇒強図柄煽り",
                "73 A5H 0CH ロングリーチ⇒強図柄煽り", "74 A5H 0DH ロングリーチ⇒強図柄煽り",
                "75 A5H 0EH ショートSP", "76 A5H 0FH ショートSP", "77 A5H 10H ショートSP",
                "78 A5H 11H ミドル前半SP", "79 A5H 12H ミドル前半SP", "80 A5H 13H ミドル前半SP",
                "81 A5H 14H ショート途中⇒ミドル後半SP", "82 A5H 15H ショート途中⇒ミドル後半SP",
                "83 A5H 16H ショート途中⇒ミドル後半SP", "84 A5H 17H ショート⇒ミドル後半SP",
                "85 A5H 18H ショート⇒ミドル後半SP", "86 A5H 19H ショート⇒ミドル後半SP",
                "87 A5H 1AH 直ミドル後半SP", "88 A5H 1BH 直ミドル後半SP", "89 A5H 1CH 直ミドル後半SP",
                "90 A5H 1DH 不気味化SP", "91 A5H 1EH 井戸1段階⇒井戸2段階⇒井戸3段階",
                "92 A5H 1FH 井戸1段階⇒井戸3段階", "93 A5H 20H 井戸1段階⇒井戸2段階途中⇒井戸3段階",
                "94 A5H 21H 終焉", "95 A5H 22H 終焉", "96 A5H 23H 終焉",
                "97 A5H 24H 不気味化⇒終焉", "98 A5H 25H 井戸⇒終焉", "99 A5H 26H 変動開始ポルターガイスト",
                "100 A5H 27H 中図柄ポルターガイスト", "101 A5H 29H 通常変動当り",
                "102 A5H 2AH ノーマル", "103 A5H 2BH ノーマル", "104 A5H 2CH ノーマル",
                "105 A5H 2DH ロングリーチ", "106 A5H 2EH ロングリーチ", "107 A5H 2FH ロングリーチ",
                "108 A5H 30H ロングリーチ⇒強図柄煽り", "109 A5H 31H ロングリーチ⇒強図柄煽り",
                "110 A5H 32H ロングリーチ⇒強図柄煽り",
                "111 A5H 33H ショートSP", "112 A5H 34H ショートSP", "113 A5H 35H ショートSP",
                "114 A5H 36H ミドル前半SP", "115 A5H 37H ミドル前半SP", "116 A5H 38H ミドル前半SP",
                "117 A5H 39H ショート途中⇒ミドル後半SP", "118 A5H 3AH ショート途中⇒ミドル後半SP",
                "119 A5H 3BH ショート途中⇒ミドル後半SP", "120 A5H 3CH ショート⇒ミドル後半SP",
                "121 A5H 3DH ショート⇒ミドル後半SP", "122 A5H 3EH ショート⇒ミドル後半SP",
                "123 A5H 3FH 直ミドル後半SP", "124 A5H 40H 直ミドル後半SP", "125 A5H 41H 直ミドル後半SP",
                "126 A5H 42H 終焉", "127 A5H 43H 終焉", "128 A5H 44H 終焉",
                "129 A5H 46H ロングリーチ途中当り", "130 A5H 47H ショートSP/ミドル前半SP途中当り",
                "131 A5H 48H ミドル前半SP途中当り", "132 A5H 49H ロングリーチ途中当り",
                "133 A5H 4AH ショートSP/ミドル前半SP途中当り", "134 A5H 4BH ミドル前半SP途中当り",
                "135 A5H 4CH ロングリーチ途中当り", "136 A5H 4DH ショートSP/ミドル前半SP途中当り",
                "137 A5H 4EH ミドル前半SP途中当り",
                "138 A5H 01H 通常変動当り", "139 A5H 02H ノーマル", "140 A5H 03H ノーマル",
                "141 A5H 04H ノーマル", "142 A5H 05H ノーマル+1⇒終焉", "143 A5H 06H ノーマル+1⇒終焉",
                "144 A5H 07H ノーマル+1⇒終焉", "145 A5H 08H ロングリーチ", "146 A5H 09H ロングリーチ",
                "147 A5H 0AH ロングリーチ", "148 A5H 0BH ロングリーチ⇒強図柄煽り",
                "149 A5H 0CH ロングリーチ⇒強図柄煽り", "150 A5H 0DH ロングリーチ⇒強図柄煽り",
                "151 A5H 0EH ショートSP", "152 A5H 0FH ショートSP", "153 A5H 10H ショートSP",
                "154 A5H 11H ミドル前半SP", "155 A5H 12H ミドル前半SP", "156 A5H 13H ミドル前半SP",
                "157 A5H 14H ショート途中⇒ミドル後半SP", "158 A5H 15H ショート途中⇒ミドル後半SP",
                "159 A5H 16H ショート途中⇒ミドル後半SP", "160 A5H 17H ショート⇒ミドル後半SP",
                "161 A5H 18H ショート⇒ミドル後半SP", "162 A5H 19H ショート⇒ミドル後半SP",
                "163 A5H 1AH 直ミドル後半SP", "164 A5H 1BH 直ミドル後半SP", "165 A5H 1CH 直ミドル後半SP",
                "166 A5H 1DH 不気味化SP", "167 A5H 1EH 井戸1段階⇒井戸2段階⇒井戸3段階",
                "168 A5H 1FH 井戸1段階⇒井戸3段階", "169 A5H 20H 井戸1段階⇒井戸2段階途中⇒井戸3段階",
                "170 A5H 21H 終焉", "171 A5H 22H 終焉", "172 A5H 23H 終焉",
                "173 A5H 24H 不気味化⇒終焉", "174 A5H 25H 井戸⇒終焉", "175 A5H 26H 変動開始ポルターガイスト",
                "176 A5H 27H 中図柄ポルターガイスト", "177 A5H 29H 通常変動当り",
                "178 A5H 2AH ノーマル", "179 A5H 2BH ノーマル", "180 A5H 2CH ノーマル",
                "181 A5H 2DH ロングリーチ", "182 A5H 2EH ロングリーチ", "183 A5H 2FH ロングリーチ",
                "184 A5H 30H ロングリーチ⇒強図柄煽り", "185 A5H 31H ロングリーチ⇒強図柄煽り",
                "186 A5H 32H ロングリーチ⇒強図柄煽り",
                "187 A5H 33H ショートSP", "188 A5H 34H ショートSP", "189 A5H 35H ショートSP",
                "190 A5H 36H ミドル前半SP", "191 A5H 37H ミドル前半SP", "192 A5H 38H ミドル前半SP",
                "193 A5H 39H ショート途中⇒ミドル後半SP", "194 A5H 3AH ショート途中⇒ミドル後半SP",
                "195 A5H 3BH ショート途中⇒ミドル後半SP", "196 A5H 3CH ショート⇒ミドル後半SP",
                "197 A5H 3DH ショート⇒ミドル後半SP", "198 A5H 3EH ショート⇒ミドル後半SP",
                "199 A5H 3FH 直ミドル後半SP", "200 A5H 40H 直ミドル後半SP", "201 A5H 41H 直ミドル後半SP",
                "202 A5H 42H 終焉", "203 A5H 43H 終焉", "204 A5H 44H 終焉",
                "205 A5H 46H ロングリーチ途中当り", "206 A5H 47H ショートSP/ミドル前半SP途中当り",
                "207 A5H 48H ミドル前半SP途中当り", "208 A5H 49H ロングリーチ途中当り",
                "209 A5H 4AH ショートSP/ミドル前半SP途中当り", "210 A5H 4BH ミドル前半SP途中当り",
                "211 A5H 4CH ロングリーチ途中当り", "212 A5H 4DH ショートSP/ミドル前半SP途中当り",
                "213 A5H 4EH ミドル前半SP途中当り"
        };
        // The array length is cached before the loop, so the bound does not change during filling.
        // With 214 labels the rows run from 0 to 213.
        final int data_max = data.length;
        for(int ii = 0;ii < data_max;ii++){
            // Each row is prefixed with its index and a colon. For ii = 1 the row reads "1:1 A0H
            // 01H 通常中4s", and for ii = 0 it reads "0:[デバッグ専用]変動終了". Adding the rows in this order
            // is what makes a clicked position equal to the array index.
            mListView.add(new TextListData(ii+":"+data[ii]));
        }

        // GONE removes the footer from layout entirely, so it takes no space. INVISIBLE would
        // still reserve its space.
        mFooterViewGroup.setVisibility(View.GONE);
    }
    /** リストをクリックされた場合 コールバック関数 */
    @Override
    public final synchronized void onItemClick(final AdapterView t_parent,final View view,final int position,final long id) {
        // The constructor adds only TextListData items, so the cast holds for every row added
        // here.
        final TextListData item = (TextListData)mListView.getItem(position);
        // The selected row's full text, index prefix included, is copied into the selection
        // display before dispatch. This way the display shows which entry was sent.
        mSelectView.setText(item.text);
        // The raw row position is sent, not either hex code from the label. For example, clicking
        // "62:62 A5H 01H 通常変動当り" sends 62. Clicking its repeat "138:138 A5H 01H 通常変動当り" sends 138,
        // even though both labels show the same codes.
        dispatchData(position);
    }
    /**
     * The body is native code reached through JNI. If no loaded library binds this method, the
     * call throws UnsatisfiedLinkError when a row is clicked. The argument named hex receives the
     * decimal row position from onItemClick.
     */
    private native void dispatchData(final int hex);
}
