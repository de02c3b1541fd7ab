package androidx.fragment.app;

// String joins used by MultiTypeParcelCreator and DataInstallTask.
public final class m1 {
	public static String d(String s, int i) { return s + i; }
	public static String f(String a, String b) { return a + b; }
}
