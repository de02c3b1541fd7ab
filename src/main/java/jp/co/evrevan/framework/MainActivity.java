/*
 * Fragment activity that consumes every Back key event in dispatchKeyEvent so it never reaches
 * default handling, passes other keys to the superclass, and reports an options menu with no
 * items, leaving item selections to the default handler.
 */
package jp.co.evrevan.framework;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

@SuppressLint("SetJavaScriptEnabled")
public class MainActivity extends FragmentActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getApplicationContext();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public final boolean dispatchKeyEvent( KeyEvent event )
	{
		if( event.getKeyCode() == KeyEvent.KEYCODE_BACK )
		{
			return true;
		}
		return super.dispatchKeyEvent( event );
	}

	@Override public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
	}
}
