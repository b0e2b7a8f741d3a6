/*
 * Tests press each settings button from a painting screen that holds a red horizontal stroke, then
 * check what the painting screen does with the result: it saves a JPEG to external storage, loads
 * it back, shows a toast, opens a share chooser or finishes.
 */
package com.PrileRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's results, handed back to the painting screen: close, save, load, share. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private MainScreenActivity painting;

	@Before
	public void paintARedStroke() throws Exception {
		// Default media info lets the stroke's paint sound play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		painting = App.paint("Blank Canvas");
		painting.findViewById(R.id.bred).performClick();
		// A red line at y = 50 from x = 20 to 100, so (60, 50) lies on it and (60, 90) lies off
		// it.
		App.stroke(painting, 20, 50, 100, 50);
	}

	/** Whether the colour is red, as near as JPEG keeps it. */
	private static boolean red(int color) {
		return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
	}

	@Test
	public void saveWritesTheCanvasUnderTheTypedNameAndLoadShowsIt() throws Exception {
		App.settings(painting, "first.jpg", R.id.save);
		// The save writes a file with the typed name directly into the external storage directory.
		Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "first.jpg").getPath());
		assertTrue(red(saved.getPixel(60, 50)));
		assertFalse(red(saved.getPixel(60, 90)));

		// A fresh screen shows the blank canvas, so any red on it can only come from the loaded
		// file.
		MainScreenActivity fresh = App.paint("Blank Canvas");
		App.settings(fresh, "first.jpg", R.id.load);
		Bitmap shown = ((BitmapDrawable) ((ImageView) fresh.findViewById(R.id.paintingimage)).getDrawable()).getBitmap();
		assertTrue(red(shown.getPixel(60, 50)));
		assertEquals(1, TitleActivity.isloaded);
	}

	@Test
	public void loadingANameNeverSavedSaysSoAndKeepsThePicture() throws Exception {
		ImageView picture = painting.findViewById(R.id.paintingimage);
		Drawable shown = picture.getDrawable();
		// App.start reset isloaded to 0, so the check below shows that a failed load leaves it
		// unset.
		App.settings(painting, "never saved", R.id.load);
		assertEquals("Masterpiece does not exist, try loading again!", ShadowToast.getTextOfLatestToast());
		// The same drawable object stays in the view.
		assertSame(shown, picture.getDrawable());
		assertEquals(0, TitleActivity.isloaded);
	}

	@Test
	public void shareSendsTheCanvasThroughAChooserWhenStorageIsMounted() throws Exception {
		// With storage removed, share only shows a toast and starts nothing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		App.settings(painting, "", R.id.share);
		assertEquals("Sorry cannot send, no external storage present", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(painting).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		App.settings(painting, "", R.id.share);
		Intent chooser = shadowOf(painting).getNextStartedActivity();
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File sent = new File(Environment.getExternalStorageDirectory(), "mysentpic.jpg");
		// The stream is a file URI for mysentpic.jpg in the storage root, and that file holds the
		// current canvas.
		assertEquals(Uri.fromFile(sent), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(red(BitmapFactory.decodeFile(sent.getPath()).getPixel(60, 50)));
	}

	@Test
	public void closeFinishesThePaintingScreen() throws Exception {
		// Close is result code 1.
		App.settings(painting, "", R.id.close);
		assertTrue(painting.isFinishing());
	}
}
