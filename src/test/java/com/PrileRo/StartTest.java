package com.PrileRo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as the README's start command runs it: it prints which screen is up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsTheSplashThenTheTitleScreen() throws Exception {
		Activity screen = App.start();
		System.out.println("Screen up: " + screen.getClass().getName());
		assertTrue(screen instanceof TitleActivity);
		assertTrue(screen.findViewById(R.id.pictures).isShown());
	}
}
