/*
 * Menu screen: the play button opens mixing and the store button opens the store, chosen by the
 * clicked view's id.
 */
package com.ralmero.pancakemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

public class MainMenuActivity extends Activity implements OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.store).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only these two views have this listener, so any id other than play means the store.
		startActivity(new Intent(this, v.getId() == R.id.play ? MixingActivity.class : Store.class));
	}
}
