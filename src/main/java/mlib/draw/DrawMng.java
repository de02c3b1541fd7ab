/*
 * Bridges a GLSurfaceView renderer to a native drawing engine and also builds font textures. The
 * GL thread's callbacks drive it in order: onSurfaceCreated sets ready and creates or re-creates
 * native surface state, onSurfaceChanged passes the status bar height and the surface size and
 * clears ready, and onDrawFrame then issues native draws and can sample FPS. renderPending is
 * shared with the code that requests renders and is reset to 0 after each draw. FontBmpCreate
 * separately lays a string out on a square power-of-two bitmap and publishes its pixels and
 * metrics through CFontBmp's static fields.
 */
package mlib.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Debug;
import android.view.Window;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.evrevan.ring4.GameMainActivity;

public class DrawMng implements GLSurfaceView.Renderer {
    public GameMainActivity activity = null;			// アクティビティ
    public GL10 gl = null;								// OpenGL
    /**
     * While true, onDrawFrame returns at once. It starts true, so nothing is drawn before the
     * first onSurfaceChanged.
     */
    public boolean ready = true;						// 初期化状態

    /**
     * ネイティブ関数群
     */
    private native void ndmInit();					// 初期化
    private native void ndmSurCreate();				// サーフェイス生成
    private native void ndmDraw();					// 描画
    private native void ndmSurChange(int w,int h);	// サーフェイスサイズ変更
    private native void ndmEnd();					// 終了
    private native void ndmResetErrorData();		// エラーデータリセット
    private native int ndmGetErrorData();			// エラーデータ取得
    private native void ndmSetStatusBarHeight(int h);	// ステータスバー高さセット
    private native int ndmGetVPortOW();				// ゲーム画面サイズ取得
    private native int ndmGetVPortOH();
    private native int ndmGetDListNum();			// 頂点数(QUADなので*4)
    private native void ndmReCreate();				// サーフェイス再生成


    /**
     * コンストラクタ
     * @param act
     */
    public DrawMng(GameMainActivity act){
        activity = act;
        // 初期化
        ndmInit();
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        ndmEnd();
    }

    /**
     * サーフェイス生成時の処理
     */
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // サーフェイス生成
        if( this.gl != gl ){
            // A new GL context blocks drawing again until onSurfaceChanged has passed the new
            // size.
            ready = true;
            // A null stored gl means this is the first surface. Any later, different gl means the
            // context was replaced, so native state is re-created instead.
            if( this.gl == null ){
                // 生成
                ndmSurCreate();
            }
            else{
                // 再生成
                ndmReCreate();
            }
        }
        this.gl = gl;
    }

    /**
     * サーフェイス変更時の処理
     */
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // ステータスバー高さ取得
        final Rect rect = new Rect();
        final Window window = activity.getWindow();
        // The top edge of the visible display frame is taken as the status bar height, in pixels
        // from the window top.
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        ndmSetStatusBarHeight(rect.top);
        // サーフェイスサイズの変更
        ndmSurChange(width,height);
        // ゲーム画面サイズ取得
        ndmGetVPortOW();
        ndmGetVPortOH();
        // 初期化処理
        ready = false;
    }

    // フレーム処理
    public long lastFpsTime = 0;			// 前回の時刻
    public int frameCount = 0;				// フレームカウンター
    public String fpsText = new String();	// 表示用FPS
    public boolean showFps = false;		// FPS表示するか
    /**
     * SysMng.update sets this to 1 when it requests a render, and it returns to 0 after each drawn
     * frame, so at most one request is outstanding.
     */
    public int renderPending = 0;			// 描画をキューにいれるか

    @Override
    public final void onDrawFrame(GL10 gl){
        // 初期化してなければ処理しない
        if( ready ){
            return;
        }
        // スレッドの優先度を上げる
        Thread t = Thread.currentThread();
        t.setPriority(Thread.MAX_PRIORITY);
        // Holding this renderer's monitor during the FPS update and the native draw serialises
        // them with any other block synchronized on this DrawMng.
        synchronized(this) {
            // FPS取得
            if( showFps ){
                long t2 = System.currentTimeMillis();
                long du = t2 - lastFpsTime;
                // FPS is recomputed at most every 500 ms. For example, 30 frames counted over 500
                // ms gives 30*1000/500 = 60.0.
                if( du >= 500) {
                    float fps = (float) (frameCount * 1000) / du;
                    lastFpsTime = t2;
                    frameCount = 0;
                    // The vertex count is the quad count times four. Native heap bytes are divided
                    // by 1024 twice in floating point, so 5,242,880 bytes prints as 5.000 MByte.
                    fpsText = String.format("FPS : %4.1f  Vtx : %d   NM : %5.3f MByte", fps ,ndmGetDListNum()*4, (double)(int)Debug.getNativeHeapAllocatedSize()/1024/1024);
                } else {
                    frameCount++;
                }
            }
            // 描画命令発行
            ndmDraw();
            // Cleared only after the draw, so SysMng.update does not queue another render while
            // this frame is still being drawn.
            renderPending = 0;
        }
    }

    /**
     * エラーデータクリア
     */
    public final void resetErrorData(){
        ndmResetErrorData();
    }

    /**
     * エラーデータ参照
     * @return エラーコード
     */
    public final int getErrorData(){
        return ndmGetErrorData();
    }

    /**
     * フォントビットマップクラス
     */
    public static class CFontBmp{
        // 文字の数
        public static int C_Num;
        // 文字ごとの幅
        public static float[] C_Widths;
        // テキストの高さ(文字の大きさ+α)
        public static float C_Height;
        // テクスチャサイズ
        public static int TexSize;
        // 描画文字のピクセル情報群
        public static int[] pixels;
    }

    /**
     * フォントビットマップ作成
     * @param size
     * @param color
     * @param text
     */
    public static CFontBmp FontBmpCreate(int size, int color, String text) {
        // bmp carries no data of its own: all results go into CFontBmp's static fields, so each
        // call overwrites the previous call's output.
        CFontBmp bmp = new CFontBmp();
        // フォントプロパティ作成
        Paint paint = new Paint();
        paint.setTextSize(size);
        paint.setColor(color);

        // テキスト描画時の幅用配列
        int len = text.length();
        float[] widths = new float[len];
        int index = 0;
        // 文字の幅格納
        char[] c_array = text.toCharArray();
        int _len = c_array.length;
        for( int i = 0 ; i < _len ; i++){
            String tmp = String.valueOf(c_array[i]);
            // 正規表現での半角文字判定
            if( tmp.matches("[^ -~\uFF61-\uFF9F]*") ){
                // The pattern matches when the single character lies outside printable ASCII
                // (space to tilde) and outside halfwidth katakana; such characters get a full
                // cell.
                widths[index] = size;	// 全角なら1マス使用
            }
            else{
                // All other characters get half a cell, and integer division truncates, so size 25
                // gives 12.
                widths[index] = size/2;	// 半角なら半分
            }
            index++;
        }

        // フォントメトリックス取得
        Paint.FontMetrics fm = paint.getFontMetrics();
        float hei = fm.bottom - fm.top;

        // 文字の縦方向の数 横に一文字 ≒ 縦に一文字であることを前提にする
        int cnt = 0;
        // cnt becomes the smallest side with cnt*cnt >= len. For len 10 it steps 1, 2, 3, 4 and
        // stops at 4, giving a 4x4 grid; for len 0 it stays 0.
        for(int cc = 0 ; cc < len ; cc = cnt*cnt){cnt++;}
        // テクスチャサイズを設定 縦横の文字数*大きさ を満たす最小２のベキ乗の値となる
        int texsize = (int)((size*cnt>(hei*cnt)) ? size*cnt : hei*cnt);

        // 最適な２のベキ乗を見つける
        int loop = 2;
        // Finds the smallest power of two, starting from 2, not below texsize. For size 32, hei
        // 37.5 and cnt 4, texsize 150 becomes 256; an empty text (texsize 0) still gets 2.
        while(loop < texsize){
            loop *= 2;
        }
        texsize = loop;

        // キャンバス、ビットマップ作成
        Bitmap bitmap = Bitmap.createBitmap(texsize, texsize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 描画
        int bline = (int)fm.descent;//ベースライン
        // X position within the current row. It is built from the actual widths, so half-width
        // characters pack tighter than the size*cnt estimate.
        float wloop = 0;
        for(int i = 0 ; i < len ; i++){
            final char ch = text.charAt(i);
            // 改行位置か判断
            if( (i % cnt ) == 0 ){
                // The first character of each row of cnt characters starts at x = 0.
                wloop = 0;
            }else{
                // Otherwise x advances by the width of the previous character.
                wloop += widths[i - 1];
            }
            // loop is reused as the baseline y: (row + 1) times the truncated line height, minus
            // the descent. For example, i = 5, cnt = 4, hei 37.5 and descent 8.2 give 2*37 - 8 =
            // 66.
            loop = ((i / cnt) + 1)*(int)hei - bline;	// 高さ座標
            canvas.drawText(String.valueOf(ch),wloop,loop,paint);
        }

        // 文字数
        CFontBmp.C_Num = len;
        // 文字ごとの幅
        CFontBmp.C_Widths = widths;
        // テキストの高さ(文字の大きさ+α)
        CFontBmp.C_Height = hei;
        // テクスチャサイズ
        CFontBmp.TexSize = texsize;
        // 描画文字のピクセル情報群
        final int[] pixels = new int[ texsize*texsize ];		// ピクセルデータ配列
        // Copies the bitmap row by row with stride texsize, so pixel (x, y) lands at index
        // y*texsize + x as an ARGB int.
        bitmap.getPixels(pixels,0,texsize,0,0,texsize,texsize);
        CFontBmp.pixels = pixels;

        return bmp;
    }

}
