package mlib.iface;

import jp.co.evrevan.ring4.TouchEvent;
import mlib.sys.SysMng;
import util.JniBridge;

/**
 * Native interface state is set up on construction and released by end().
 */
public class IFaceMng {
    /**
     * コンストラクタ
     */
    public IFaceMng(){
        // 初期化
        nifInit();
    }

    /**
     * 終了処理
     */
    public final void end(){
        // 終了
        nifEnd();
    }

    /**
     * タッチ通知: {action, x, y} per pointer goes on to the engine.
     */
    public final void touchNotified(SysMng sys, TouchEvent ev){
        JniBridge.nifaceCalc(ev.points, ev.points.length);
    }

    /**
     * ネイティブ関数群
     */
    private native void nifInit();
    private native void nifEnd();

}
