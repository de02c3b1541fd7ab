/*
 * Robolectric tests of app internals. LoaderManagerFactory gives managers that share one view
 * model per activity until the activity's ViewModelStore is cleared. LoaderManagerImpl's toString
 * names the owner by class and identity hash, and its dump prints nothing when there are no
 * loaders. DepthConfigChooser throws when EGL reports no matching config.
 */
package app;

import static org.junit.Assert.*;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import app.egl2.DepthConfigChooser;
import app.loader.LoaderManagerFactory;
import app.loader.LoaderManagerImpl;

import jp.co.evrevan.ring4.GameMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@RunWith(RobolectricTestRunner.class)
public class AppInternalsTest {
	/**
	 * The identity hash in hex, the form toString uses after "LoaderManager{" and after the
	 * owner's name.
	 */
	static String hex(Object o) { return Integer.toHexString(System.identityHashCode(o)); }

	@Test
	public void loaderManagerOnGameActivity() {
		GameMainActivity activity = Robolectric.buildActivity(GameMainActivity.class).get();
		LoaderManagerImpl manager = LoaderManagerFactory.createLoaderManager(activity);
		// A second manager for the same activity gets the view model already held in that
		// activity's ViewModelStore.
		assertSame(manager.viewModel, LoaderManagerFactory.createLoaderManager(activity).viewModel);
		assertEquals("LoaderManager{" + hex(manager) + " in GameMainActivity{" + hex(activity) + "}}", manager.toString());
		StringWriter out = new StringWriter();
		manager.dump("  ", new PrintWriter(out));
		// With no loaders, dump writes nothing at all, not even the prefix.
		assertEquals("", out.toString());
		activity.getViewModelStore().clear(); // LoaderViewModel.onCleared on an empty table
		// Once the store is cleared, the factory has to create a new view model.
		assertNotSame(manager.viewModel, LoaderManagerFactory.createLoaderManager(activity).viewModel);
	}

	@Test
	public void anonymousOwnerIsNamedByItsClassName() {
		LifecycleOwner owner = new LifecycleOwner() {
			// getLifecycle returns null because building the manager and calling toString never
			// need it.
			@Override public Lifecycle getLifecycle() { return null; }
		};
		String text = new LoaderManagerImpl(owner, new ViewModelStore()).toString();
		// An anonymous class has an empty simple name, so the expected text uses the class name
		// without its package, AppInternalsTest$1.
		assertTrue(text, text.matches("LoaderManager\\{[0-9a-f]+ in AppInternalsTest\\$1\\{[0-9a-f]+}}"));
	}

	@Test
	public void eglChooserWithoutMatchingConfigThrows() {
		// The display argument is null; NoConfigEgl never looks at it.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new DepthConfigChooser().chooseConfig(new NoConfigEgl(), null));
		assertEquals("No configs match configSpec", e.getMessage());
	}

	// EGL that finds no config. Written out: a Proxy would initialise EGL10, whose constants need the native EGL library.
	static class NoConfigEgl implements EGL10 {
		/**
		 * Returns success without filling configs or num, so the call works but finds no config.
		 */
		public boolean eglChooseConfig(EGLDisplay d, int[] spec, EGLConfig[] configs, int size, int[] num) { return true; }
		/**
		 * The other methods do nothing; the chooser should not need them for this case.
		 */
		public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
		public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] a) { return null; }
		public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
		public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return null; }
		public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return null; }
		public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
		public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int a, int[] v) { return false; }
		public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int size, int[] num) { return false; }
		public EGLContext eglGetCurrentContext() { return null; }
		public EGLDisplay eglGetCurrentDisplay() { return null; }
		public EGLSurface eglGetCurrentSurface(int which) { return null; }
		public EGLDisplay eglGetDisplay(Object id) { return null; }
		public int eglGetError() { return 0; }
		public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
		public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return false; }
		public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
		public String eglQueryString(EGLDisplay d, int name) { return null; }
		public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
		public boolean eglReleaseThread() { return false; }
		public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
		public boolean eglTerminate(EGLDisplay d) { return false; }
		public boolean eglWaitGL() { return false; }
		public boolean eglWaitNative(int engine, Object b) { return false; }
	}
}
