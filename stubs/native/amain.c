/*
 * Stand-in for libAMAIN.so, the game's native engine (graphics, sound, movies and rules), which is
 * not here and is not rebuilt. This is a plain stand-in: it keeps what it is handed and answers
 * from it. It calls nothing back into Java, draws nothing and holds no game rules.
 *
 * Each call that is not per frame prints one line "AMAIN name(args)" to stdout; per-frame calls
 * are counted and reported every 60 calls. If the environment variable AMAIN_LOG names a file,
 * every line is also appended to it.
 *
 * Touches: JniBridge.nifaceCalc(points, count) keeps the first count ints of points (at most 32),
 * read as {action, x, y, ...}; points[0] == 0 (MotionEvent.ACTION_DOWN) is a touch-down, and the
 * next vibrateCalc answers true once.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;

static void say(const char *fmt, ...)
{
	static FILE *log;
	static int opened;
	char b[512];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(b, sizeof b, fmt, ap);
	va_end(ap);
	pthread_mutex_lock(&mu);
	printf("AMAIN %s\n", b);
	fflush(stdout);
	if (!opened) {
		const char *p = getenv("AMAIN_LOG");
		opened = 1;
		if (p && *p) log = fopen(p, "a");
	}
	if (log) { fprintf(log, "AMAIN %s\n", b); fflush(log); }
	pthread_mutex_unlock(&mu);
}

/* What the engine has been handed. */
static int maxId, loadOffset, hasAssets;
static char pac[256], sdPath[256], exFile[256], dataPath[256];
static long frames;
static int scenePaused, backs, sndNum, sndPaused, criPaused, vibrate;
static int surW, surH, statusBar, errorData;
static int pts[32], npts, touchDowns;
static int pauseFlag, replayFlag, rootFlag, speedFlag, speedValue, sceneAtari;
static int atari, equal, prodKind, prodSub, yakumono, lampPin, lampBright, cmd, prod, ae1st, ae2nd;
static int cmd2[32], ncmd2;
static int sndCh, sndVol[32];
static char dialogCall[32];
static int dialogAddr;

#define J(c, m) JNIEXPORT JNICALL Java_##c##_##m
#define TF(v) ((v) ? "true" : "false")
/* Not per frame: print and keep. */
#define V0(c, m, keep) void J(c, m)(JNIEnv *e, jobject o) { keep; say(#m "()"); }
#define VI(c, m, var) void J(c, m)(JNIEnv *e, jobject o, jint a) { var = a; say(#m "(%d)", a); }
#define VZ(c, m, var) void J(c, m)(JNIEnv *e, jobject o, jboolean a) { var = a; say(#m "(%s)", TF(a)); }
#define VS(c, m, buf) void J(c, m)(JNIEnv *e, jobject o, jstring s) { keepStr(e, s, buf); say(#m "(\"%s\")", buf); }
#define VII(c, m, v1, v2) void J(c, m)(JNIEnv *e, jobject o, jint a, jint b) { v1 = a; v2 = b; say(#m "(%d, %d)", a, b); }
/* Per frame: counted, reported every 60 calls. */
#define TICK(m) static long n; if (++n % 60 == 0) say(#m " x60 (%ld calls, frame %ld)", n, frames)
/* Debug-text getters: short text built from the kept state. */
#define TXT(m, ...) J(util_JniBridge, m)(JNIEnv *e, jclass c) { char b[1024]; snprintf(b, sizeof b, __VA_ARGS__); say(#m "() -> \"%s\"", b); return (*e)->NewStringUTF(e, b); }

static void keepStr(JNIEnv *e, jstring s, char *buf)
{
	const char *u = s ? (*e)->GetStringUTFChars(e, s, NULL) : NULL;
	snprintf(buf, 256, "%s", u ? u : "(null)");
	if (u) (*e)->ReleaseStringUTFChars(e, s, u);
}

/* Keeps up to 32 ints of a (count clamped to its length) in dst and prints them after head. */
static int keepInts(JNIEnv *e, jintArray a, jint count, int *dst, const char *head)
{
	char b[400];
	int n = a ? (*e)->GetArrayLength(e, a) : 0, k = 0;
	if (count < n) n = count;
	if (n > 32) n = 32;
	if (n < 0) n = 0;
	if (n) (*e)->GetIntArrayRegion(e, a, 0, n, dst);
	for (int i = 0; i < n; i++) k += snprintf(b + k, sizeof b - k, "%s%d", i ? " " : "", dst[i]);
	b[k] = 0;
	say("%s(%d: %s)", head, count, b);
	return n;
}

/* mlib.sys.SysMng */
VI(mlib_sys_SysMng, nsysmInit, maxId)
V0(mlib_sys_SysMng, nsysmAllDataPathCreate, snprintf(dataPath, sizeof dataPath, "%s", sdPath))
VS(mlib_sys_SysMng, nsysmAllDataPathCreateEx, dataPath)
V0(mlib_sys_SysMng, nsysmEnd, )
VS(mlib_sys_SysMng, nsysmSetPac, pac)
VS(mlib_sys_SysMng, nsysmSetExFileName, exFile)
VS(mlib_sys_SysMng, nsysmSetSDPath, sdPath)
VI(mlib_sys_SysMng, nsysmLoadOffset, loadOffset)
void J(mlib_sys_SysMng, nsysmSetAssetManager)(JNIEnv *e, jobject o, jobject am)
{
	hasAssets = am != NULL;
	say("nsysmSetAssetManager(%s)", am ? "AssetManager" : "null");
}
/* The Java frame loop never sleeps: each step waits out the rest of its 1/60 s frame. */
void J(mlib_sys_SysMng, nsysmCalc)(JNIEnv *e, jobject o)
{
	static struct timespec last;
	struct timespec now, rest;
	clock_gettime(CLOCK_MONOTONIC, &now);
	long ns = 1000000000L / 60 - ((now.tv_sec - last.tv_sec) * 1000000000L + now.tv_nsec - last.tv_nsec);
	if (ns > 0) {
		rest.tv_sec = 0;
		rest.tv_nsec = ns;
		nanosleep(&rest, NULL);
	}
	clock_gettime(CLOCK_MONOTONIC, &last);
	frames++;
	TICK(nsysmCalc);
}

/* mlib.scn.SceneMng */
V0(mlib_scn_SceneMng, nscmInit, )
V0(mlib_scn_SceneMng, nscmEnd, )
V0(mlib_scn_SceneMng, nscmPause, scenePaused = 1)
V0(mlib_scn_SceneMng, nscmResume, scenePaused = 0)
V0(mlib_scn_SceneMng, nscmBackPressed, backs++)

/* mlib.draw.DrawMng */
V0(mlib_draw_DrawMng, ndmInit, )
V0(mlib_draw_DrawMng, ndmSurCreate, )
V0(mlib_draw_DrawMng, ndmReCreate, )
V0(mlib_draw_DrawMng, ndmEnd, )
V0(mlib_draw_DrawMng, ndmResetErrorData, errorData = 0)
VII(mlib_draw_DrawMng, ndmSurChange, surW, surH)
VI(mlib_draw_DrawMng, ndmSetStatusBarHeight, statusBar)
void J(mlib_draw_DrawMng, ndmDraw)(JNIEnv *e, jobject o) { TICK(ndmDraw); }
jint J(mlib_draw_DrawMng, ndmGetErrorData)(JNIEnv *e, jobject o) { say("ndmGetErrorData() -> %d", errorData); return errorData; }
jint J(mlib_draw_DrawMng, ndmGetVPortOW)(JNIEnv *e, jobject o) { say("ndmGetVPortOW() -> %d", surW); return surW; }
jint J(mlib_draw_DrawMng, ndmGetVPortOH)(JNIEnv *e, jobject o) { say("ndmGetVPortOH() -> %d", surH); return surH; }
jint J(mlib_draw_DrawMng, ndmGetDListNum)(JNIEnv *e, jobject o) { say("ndmGetDListNum() -> 0"); return 0; }

/* mlib.snd.SndMng: nothing plays, so no channel has a sound id. */
VI(mlib_snd_SndMng, nsmInit, sndNum)
V0(mlib_snd_SndMng, nsmEnd, )
VZ(mlib_snd_SndMng, nsmSndAllPause, sndPaused)
jint J(mlib_snd_SndMng, nsmSndGetID)(JNIEnv *e, jobject o, jint ch) { say("nsmSndGetID(%d) -> -1", ch); return -1; }
jint J(mlib_snd_SndMng, nsmSndGetVol)(JNIEnv *e, jobject o, jint ch)
{
	int v = ch >= 0 && ch < 32 ? sndVol[ch] : 0;
	say("nsmSndGetVol(%d) -> %d", ch, v);
	return v;
}

/* mlib.dir.DirMng, mlib.iface.IFaceMng, mlib.anim.AnimMng */
V0(mlib_dir_DirMng, ndiInit, )
V0(mlib_dir_DirMng, ndiEnd, )
V0(mlib_iface_IFaceMng, nifInit, )
V0(mlib_iface_IFaceMng, nifEnd, )
V0(mlib_anim_AnimMng, namInit, )

/* mlib.cri.CriMng */
V0(mlib_cri_CriMng, jniCriInit, )
VI(mlib_cri_CriMng, jniCriPause, criPaused)
V0(mlib_cri_CriMng, jniCriManaInitialize, )
V0(mlib_cri_CriMng, jniCriManaFinalize, )

/* util.JniBridge */
void J(util_JniBridge, nifaceCalc)(JNIEnv *e, jclass c, jintArray points, jint count)
{
	npts = keepInts(e, points, count, pts, "nifaceCalc");
	if (npts > 0 && pts[0] == 0) { touchDowns++; vibrate = 1; }
}
V0(util_JniBridge, nscnInit, )
V0(util_JniBridge, nscnEnd, )
VI(util_JniBridge, nscnSetDebugAtari, sceneAtari)
void J(util_JniBridge, nscnCalc)(JNIEnv *e, jclass c) { TICK(nscnCalc); }
void J(util_JniBridge, nsndCtrl)(JNIEnv *e, jclass c) { TICK(nsndCtrl); }
jboolean J(util_JniBridge, vibrateCalc)(JNIEnv *e, jclass c)
{
	int v = vibrate;
	vibrate = 0;
	if (v) say("vibrateCalc() -> true");
	TICK(vibrateCalc);
	return v;
}
jboolean J(util_JniBridge, nscnGetDebugViewFlag)(JNIEnv *e, jclass c) { say("nscnGetDebugViewFlag() -> %s", TF(rootFlag)); return rootFlag; }
jboolean J(util_JniBridge, nscnGetDebugViewHandleMaxFlag)(JNIEnv *e, jclass c) { say("nscnGetDebugViewHandleMaxFlag() -> false"); return 0; }
jint J(util_JniBridge, nscnGetDebugViewProdInfo3)(JNIEnv *e, jclass c) { say("nscnGetDebugViewProdInfo3() -> %d", touchDowns); return touchDowns; }
jstring TXT(nscnGetDebugViewFlow, "frame %ld scene %s backs %d dialog %s(%d)", frames, scenePaused ? "paused" : "running", backs, dialogCall, dialogAddr)
jstring TXT(nscnGetDebugViewMainCmd, "command 0x%X", cmd)
jstring TXT(nscnGetDebugViewSubCmd, "commands %d first 0x%X", ncmd2, ncmd2 ? cmd2[0] : 0)
jstring TXT(nscnGetDebugViewSubCmdTate, "touch %d ints, %d downs", npts, touchDowns)
jstring TXT(nscnGetDebugViewMiniVal, "pause %d replay %d root %d speed %d/%d", pauseFlag, replayFlag, rootFlag, speedFlag, speedValue)
jstring TXT(nscnGetDebugViewYakumono, "yakumono %d lamp %d=%d", yakumono, lampPin, lampBright)
jstring TXT(nscnGetDebugViewProdInfo, "prod %d", prod)
jstring TXT(nscnGetDebugViewProdInfo2, "prod test %d/%d", prodKind, prodSub)
jstring TXT(nscnGetDebugViewScenario, "atari %d/%d equal %d", atari, sceneAtari, equal)
jstring TXT(nscnGetDebugViewSound, "sound %d paused %d ch %d vol %d", sndNum, sndPaused, sndCh, sndCh >= 0 && sndCh < 32 ? sndVol[sndCh] : 0)
jstring TXT(nscnGetDebugViewAeInfo, "ae1st %d", ae1st)
jstring TXT(nscnGetDebugViewAeList, "ae2nd %d", ae2nd)
jstring TXT(nscnGetDebugViewScheduler, "ids %d offset %d assets %d pac %s file %s path %s surface %dx%d bar %d cri %d",
	maxId, loadOffset, hasAssets, pac, exFile, dataPath, surW, surH, statusBar, criPaused)
/* Readers index 18 (DebugDispView) and 3 (DebugDispViewHandleMax) floats; nothing is counted. */
static jfloatArray floats(JNIEnv *e, int n, const char *m)
{
	say("%s() -> float[%d]", m, n);
	return (*e)->NewFloatArray(e, n);
}
jfloatArray J(util_JniBridge, nscnGetDebugParameter)(JNIEnv *e, jclass c) { return floats(e, 18, "nscnGetDebugParameter"); }
jfloatArray J(util_JniBridge, nscnGetDebugHandleMaxParameter)(JNIEnv *e, jclass c) { return floats(e, 3, "nscnGetDebugHandleMaxParameter"); }

/* util.Dialog: callbacks from the Java dialog, with the dialog's address. */
#define DLG(m) void J(util_Dialog, m)(JNIEnv *e, jobject o, jint a) { snprintf(dialogCall, sizeof dialogCall, #m); dialogAddr = a; say(#m "(%d)", a); }
DLG(onPositiveButton)
DLG(onNegativeButton)
DLG(onCancel)
DLG(onDismiss)

/* debug.DebugRoot */
VZ(debug_DebugRoot, SetPauseFlag, pauseFlag)
VZ(debug_DebugRoot, SetReplayFlag, replayFlag)
VZ(debug_DebugRoot, SetRootFlag, rootFlag)
VZ(debug_DebugRoot, SetSpeedFlag, speedFlag)
VI(debug_DebugRoot, SetSpeedValue, speedValue)
jboolean J(debug_DebugRoot, GetPauseFlag)(JNIEnv *e, jobject o) { say("GetPauseFlag() -> %s", TF(pauseFlag)); return pauseFlag; }

/* debug pages: the last value each sent */
#define PG(c, var) void J(debug_sub_##c, dispatchData)(JNIEnv *e, jobject o, jint a) { var = a; say(#c ".dispatchData(%d)", a); }
#define PG2(c, v1, v2) void J(debug_sub_##c, dispatchData)(JNIEnv *e, jobject o, jint a, jint b) { v1 = a; v2 = b; say(#c ".dispatchData(%d, %d)", a, b); }
PG(DebugAtari, atari)
PG(DebugEqualLottery, equal)
PG2(DebugProdTest, prodKind, prodSub)
PG(DebugYakumono, yakumono)
PG2(DebugLamp, lampPin, lampBright)
PG(DebugCommand, cmd)
void J(debug_sub_DebugCommand, dispatchData2)(JNIEnv *e, jobject o, jint n, jintArray data) { ncmd2 = keepInts(e, data, n, cmd2, "DebugCommand.dispatchData2"); }
PG(DebugProd, prod)
PG(DebugAe1st, ae1st)
PG(DebugAe2nd, ae2nd)
void J(debug_sub_DebugSound, dispatchData)(JNIEnv *e, jobject o, jint ch, jint vol)
{
	sndCh = ch;
	if (ch >= 0 && ch < 32) sndVol[ch] = vol;
	say("DebugSound.dispatchData(%d, %d)", ch, vol);
}
