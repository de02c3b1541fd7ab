/*
 * Checked exception for application errors, carrying a message and optionally the exception that
 * caused it.
 */
package app.exception;

// 自作例外(アプリ内用)
public final class AppException extends Exception {
	// コンストラクタ
	public AppException(String str) {
      super(str);
  	}

	// コンストラクタ
	public AppException(String msg, Exception e) {
		super(msg, e);
	}
}
