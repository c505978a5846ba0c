/*
 * Resolves a MAIN/LAUNCHER intent for the app's own package, as a home screen would, and starts
 * the matching activity with that intent. It then gathers the text of every TextView depth first,
 * prints it and requires Play and Store among them.
 */
package com.ralmero.pancakemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as its host does: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no MAIN/LAUNCHER activity", info);
		String name = info.activityInfo.name;
		// The resolved component is set on the intent, so the started activity receives an
		// explicit intent naming itself.
		intent.setClassName(info.activityInfo.packageName, name);
		// Class.forName loads the class by its manifest name, and asSubclass throws
		// ClassCastException if that class is not an Activity.
		Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		List<String> words = new ArrayList<String>();
		show(a.findViewById(android.R.id.content), words);
		System.out.println(name + " shows " + words);
		assertEquals(name, a.getClass().getName());
		assertTrue(words.contains("Play") && words.contains("Store"));
	}

	void show(View v, List<String> words) {
		// Buttons extend TextView, so their labels are collected too. No TextView is a ViewGroup,
		// so at most one of the two branches applies to any view.
		if (v instanceof TextView) {
			words.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				show(((ViewGroup) v).getChildAt(i), words);
			}
		}
	}
}
