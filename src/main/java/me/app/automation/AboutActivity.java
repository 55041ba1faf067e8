/*
 * Shows the app's about screen: it inflates the about layout, sets the title, shows the action bar
 * with an up arrow, and fills two text views with a version label and an HTML description.
 */
package me.app.automation;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.report.SettingsActivity;

public class AboutActivity extends SettingsActivity {
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_app_about);
		setTitle(R.string.app_about);
		// getSupportActionBar() can return null; all three calls are skipped in that case.
		if (getSupportActionBar() != null) {
			getSupportActionBar().show();
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		TextView tv_version = findViewById(R.id.tv_version);
		// The version is a fixed literal here, so it is not read from the installed package.
		tv_version.setText(String.format("Ver %s", "3.4.8.10"));
		TextView tv_about = findViewById(R.id.tv_about);
		tv_about.setMovementMethod(LinkMovementMethod.getInstance());
		tv_about.setText(Html.fromHtml(getString(R.string.app_about_desc), Html.FROM_HTML_MODE_LEGACY));
	}
}
