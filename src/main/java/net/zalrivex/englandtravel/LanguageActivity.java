/*
 * Shows the language layout and nothing more, setting it before the base onCreate runs.
 */
package net.zalrivex.englandtravel;

import android.app.Activity;
import android.os.Bundle;

public class LanguageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.language);
		super.onCreate(savedInstanceState);
	}
}
