/*
 * Robolectric tests of the first start. Each test begins from AppRun.freshInstall(), starts home
 * and acts on the agreement dialog read through ShadowAlertDialog. They check which home controls
 * show, that agreeing is remembered across a closed connection and a second start, and that
 * disagreeing finishes home.
 */
package com.ralvovex.metrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ralvovex.metrapp.activities.DummyHomeActivity;
import com.ralvovex.metrapp.activities.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start and first-run agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		AppRun.freshInstall();
	}

	@Test
	public void freshInstallReachesHomeWithAgreementAndNoFavourites() throws Exception {
		DummyHomeActivity home = AppRun.start();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		assertEquals("End User Agreement:", org.robolectric.Shadows.shadowOf(eula).getTitle());
		// With no favourites, the inactive favourites control shows and the active one is gone;
		// the alerts button shows and the advisory text stays hidden.
		assertEquals(View.GONE, home.findViewById(R.id.favHmeTextActive).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.favHmeTextInactive).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.manageAlertBtn).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.advisoryText).getVisibility());
	}

	@Test
	public void agreeingIsKeptSoTheNextStartAsksNothing() throws Exception {
		AppRun.start();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		AppRun.closeConnection();
		// The reset clears the first start's dialog, so a null latest dialog after the second
		// start proves no agreement was asked again.
		ShadowAlertDialog.reset();
		DummyHomeActivity home = AppRun.start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(home.isFinishing());
	}

	@Test
	public void disagreeingClosesHome() throws Exception {
		DummyHomeActivity home = AppRun.start();
		(ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppRun.idle();
		assertTrue(home.isFinishing());
	}
}
