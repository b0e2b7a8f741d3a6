/*
 * Tests drive the painting screen through App, as a user does, and check the drawn frame, the
 * swatch view, the saved colour and the media players the screen creates. Each test starts a fresh
 * app, and App.start resets the static state first.
 */
package com.PrileRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathIterator;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The painting screen: touch, colours, sound and Back. */
@RunWith(RobolectricTestRunner.class)
public class PaintingTest {
	private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

	@Before
	public void soundsPlay() {
		// Every media source gets default media info, so the player for the paint sound can be
		// started here.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// JUnit builds a new instance for each test, so this list holds only the current test's
		// players, and its size counts the players created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
	}

	private static int swatch(MainScreenActivity painting) {
		// The swatch background must be a plain ColorDrawable, or the cast fails.
		return ((ColorDrawable) painting.findViewById(R.id.TextView02).getBackground()).getColor();
	}

	private static int verbs(Path path) {
		int verbs = 0;
		// Steps the iterator over the path's verbs. An unchanged count shows that a draw added
		// nothing to the path.
		for (PathIterator it = path.getPathIterator(); it.hasNext(); it.next()) {
			verbs++;
		}
		return verbs;
	}

	/** The views of the colour picker that is open: palette, swatch, OK. */
	private static ViewGroup picker() {
		// The content frame's first child is the LinearLayout built in ColorPickerDialog.onCreate,
		// so its children are the palette, the swatch and OK, in that order.
		return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void touchPaintsDotsAndSegmentsInTheBrushColour() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		FrameLayout canvas = painting.findViewById(R.id.main_view);
		// The white check at y = 80 needs the frame to be taller than that.
		assertTrue(canvas.getHeight() > 100);
		App.stroke(painting, 20, 50, 60, 50, 100, 50);
		// The picture, a dot for the finger down, then a segment and a dot for each of two moves.
		assertEquals(1 + 1 + 2 * 2, canvas.getChildCount());
		// The first player created is the paint sound, and the touch starts it.
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
		Bitmap shot = App.capture(painting);
		for (int x = 20; x <= 100; x += 10) {
			assertEquals(Color.BLUE, shot.getPixel(x, 50));
		}
		// Thirty pixels below the line the canvas is still white, so the stroke does not reach
		// that far from its centre.
		assertEquals(Color.WHITE, shot.getPixel(60, 80));
	}

	@Test
	public void aSegmentDrawnAgainKeepsItsPath() {
		Path path = new Path();
		Ball segment = new Ball(RuntimeEnvironment.getApplication(), 50, 50, 100, Color.BLUE, path, 2, 20, 50);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// A second draw must leave the path as the first draw left it.
		segment.draw(canvas);
		int verbs = verbs(path);
		segment.draw(canvas);
		assertEquals(verbs, verbs(path));
	}

	@Test
	public void presetButtonSetsTheSwatchAndTheBrush() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		painting.findViewById(R.id.bred).performClick();
		assertEquals(0xffff0000, swatch(painting));
		// A single point is a touch down and up at (40, 40), which paints one dot.
		App.stroke(painting, 40, 40);
		assertEquals(0xffff0000, App.capture(painting).getPixel(40, 40));
	}

	@Test
	public void pickerHandsThePickedColourToTheSwatchBrushAndNextPicker() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		painting.findViewById(R.id.Button01).performClick();
		// Runs the main looper so that the dialog is showing before its views are read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		ViewGroup layout = picker();
		View palette = layout.getChildAt(0);
		View pickedSwatch = layout.getChildAt(1);
		assertEquals(Color.BLUE, ((ColorDrawable) pickedSwatch.getBackground()).getColor());
		// At 30% across and 70% down, colorAt gives hue 0.3 × 360 = 108. Since 0.7 ≥ 0.5,
		// saturation stays 1 and value is 2 − 1.4 = 0.6, giving a darker green.
		palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				palette.getWidth() * 0.3f, palette.getHeight() * 0.7f, 0));
		int picked = ((ColorDrawable) pickedSwatch.getBackground()).getColor();
		assertNotEquals(Color.BLUE, picked);
		layout.getChildAt(2).performClick();
		assertFalse(picker.isShowing());
		assertEquals(picked, swatch(painting));
		// The default 0 cannot equal the opaque picked colour, so this check passes only if OK
		// stored the colour under "color".
		assertEquals(picked, PreferenceManager.getDefaultSharedPreferences(painting).getInt("color", 0));
		App.stroke(painting, 40, 40);
		assertEquals(picked, App.capture(painting).getPixel(40, 40));

		painting.findViewById(R.id.Button01).performClick();
		assertEquals(picked, ((ColorDrawable) picker().getChildAt(1).getBackground()).getColor());
	}

	@Test
	public void soundOffSilencesThePaintSoundAndSoundOnBringsItBack() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		// The sound buttons set no result code from 1 to 4, so the painting screen stays open.
		App.settings(painting, "", R.id.soundoff);
		App.stroke(painting, 40, 40);
		assertEquals(0, sounds.size());
		App.settings(painting, "", R.id.soundon);
		App.stroke(painting, 40, 40);
		assertEquals(1, sounds.size());
	}

	@Test
	public void backFinishesThePaintingScreen() throws Exception {
		MainScreenActivity painting = App.paint("Blank Canvas");
		painting.onBackPressed();
		assertTrue(painting.isFinishing());
	}
}
