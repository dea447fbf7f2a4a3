/*
 * Starts the app on Robolectric with AppRun.start() and no fresh install. It prints the home
 * screen's visible buttons, then the agreement dialog if one is showing.
 */
package com.ralvovex.metrapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.constants.DBConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: runs the app from its launcher, with Robolectric as the device, and
 * prints what the home screen shows. The installed database stays between runs, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// mkdirs makes the database folder when it is missing and does nothing when it exists.
		new File(DBConstants.DB_PATH).mkdirs();
		DummyHomeActivity home = AppRun.start();
		System.out.println("== Home screen ==");
		// Buttons are found as siblings of the line button, so only that container is listed.
		ViewGroup buttons = (ViewGroup) home.findViewById(com.ralvovex.metrapp.activities.R.id.lineHmeText).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			View child = buttons.getChildAt(i);
			if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
				System.out.println("[ " + ((Button) child).getText() + " ]");
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== Dialog: " + shadowOf(dialog).getTitle() + " ==");
			System.out.println(shadowOf(dialog).getMessage());
			// These two labels are printed as fixed text, not read from the dialog.
			System.out.println("[ I Agree ]  [ Disagree ]");
		}
	}
}
