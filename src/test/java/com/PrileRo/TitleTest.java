/*
 * Tests follow the title screen into the painting screen and check the state that TitleActivity
 * hands over through static fields: the chosen picture, a loaded picture and the interstitial.
 * Tests set those fields directly to put the painting screen into each case.
 */
package com.PrileRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title screen: the chosen picture, the store link, a loaded picture and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	private static Drawable picture(Activity painting) {
		return ((ImageView) painting.findViewById(R.id.paintingimage)).getDrawable();
	}

	@Test
	public void chosenPictureShowsOnThePaintingScreen() throws Exception {
		// The kite placeholder is a deep sky blue diamond around the middle of a white image.
		Drawable kite = picture(App.paint("Kite"));
		assertEquals(Color.rgb(0, 191, 255), ((BitmapDrawable) kite).getBitmap().getPixel(100, 100));
		// Blank Canvas is a plain white ColorDrawable, not a bitmap.
		assertEquals(Color.WHITE, ((ColorDrawable) picture(App.paint("Blank Canvas"))).getColor());
	}

	@Test
	public void storeButtonOpensTheStorePage() throws Exception {
		Activity title = App.start();
		// The store button starts a VIEW intent with a store URI, not a screen of the app.
		title.findViewById(R.id.btnchia).performClick();
		Intent store = shadowOf(title).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.melonstudios.chiapet", store.getDataString());
	}

	@Test
	public void loadedPictureShowsOnTheNextPaintingScreenOnce() throws Exception {
		Activity title = App.start();
		Drawable loaded = new ColorDrawable(Color.MAGENTA);
		TitleActivity.myloadeddrawable = loaded;
		TitleActivity.isloaded = 1;
		// Both choices come from the same title screen. The first shows the loaded drawable itself
		// and clears the flag.
		assertSame(loaded, picture(App.choose(title, "Kite")));
		assertEquals(0, TitleActivity.isloaded);
		// With the flag cleared, the next choice shows the Kite bitmap again.
		assertTrue(picture(App.choose(title, "Kite")) instanceof BitmapDrawable);
	}

	@Test
	public void interstitialShowsOnceAtMostAndOnlyOnceLoaded() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		// The load that the title screen started has already reported loaded.
		assertTrue(TitleActivity.interisloaded);
		final int[] shown = {0};
		// Counts the calls to show().
		TitleActivity.interstitial = new InterstitialAd(painting) {
			@Override
			public void show() {
				shown[0]++;
			}
		};
		TitleActivity.interisloaded = false;
		// While the ad is not loaded, a press shows nothing.
		painting.findViewById(R.id.Button01).performClick();
		assertEquals(0, shown[0]);
		assertFalse(TitleActivity.adwasshown);
		TitleActivity.interisloaded = true;
		painting.findViewById(R.id.Button02).performClick();
		painting.findViewById(R.id.Button01).performClick();
		// Once the ad is loaded, the two presses show it one time in total.
		assertEquals(1, shown[0]);
	}
}
