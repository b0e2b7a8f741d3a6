package com.PrileRo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A colour picker: a palette with the hue across and, down, from white through the full colour to
 * black. A touch picks the colour under the finger, shown in the swatch below, and OK hands it to
 * the listener.
 */
public class ColorPickerDialog extends Dialog {
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	private final OnColorChangedListener mListener;
	private int mColor;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		mColor = initialColor;
	}

	/** The colour at a point of the palette, each coordinate from 0 to 1. */
	private static int colorAt(float across, float down) {
		float[] hsv = {360 * Math.min(Math.max(across, 0), 1), 1, 1};
		down = Math.min(Math.max(down, 0), 1);
		if (down < 0.5f) {
			hsv[1] = 2 * down;
		} else {
			hsv[2] = 2 - 2 * down;
		}
		return Color.HSVToColor(hsv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Pick a colour");
		Context context = getContext();
		int unit = (int) (48 * context.getResources().getDisplayMetrics().density);

		Bitmap palette = Bitmap.createBitmap(36, 20, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 36; x++) {
			for (int y = 0; y < 20; y++) {
				palette.setPixel(x, y, colorAt(x / 35f, y / 19f));
			}
		}
		ImageView paletteView = new ImageView(context);
		paletteView.setImageBitmap(palette);
		paletteView.setScaleType(ImageView.ScaleType.FIT_XY);

		final View swatch = new View(context);
		swatch.setBackgroundColor(mColor);
		paletteView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent m) {
				mColor = colorAt(m.getX() / v.getWidth(), m.getY() / v.getHeight());
				swatch.setBackgroundColor(mColor);
				return true;
			}
		});

		Button ok = new Button(context);
		ok.setText("OK");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mListener.colorChanged(mColor);
				dismiss();
			}
		});

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(paletteView, LinearLayout.LayoutParams.MATCH_PARENT, 4 * unit);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, unit);
		layout.addView(ok);
		setContentView(layout);
	}
}
