package com.PrileRo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The title screen: a list of pictures to paint, and the store panel (Tab5Fragment). It also holds
 * the state that the painting screen reads: the chosen picture, a loaded picture and the
 * interstitial ad.
 */
public class TitleActivity extends FragmentActivity {
	private static String imagestring = "Blank Canvas";
	/** 1 while myloadeddrawable is to be shown on the next painting screen. */
	public static int isloaded = 0;
	public static Drawable myloadeddrawable;
	public static boolean adwasshown = false;
	public static boolean interisloaded = false;
	public static InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interisloaded = true;
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());

		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.tab5, new Tab5Fragment()).commit();
		}

		ListView pictures = (ListView) findViewById(R.id.pictures);
		pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imagestring = (String) parent.getItemAtPosition(position);
				startActivity(new Intent(TitleActivity.this, MainScreenActivity.class));
			}
		});
	}

	/** The name of the picture chosen last, "Blank Canvas" until one is chosen. */
	public static String getImageString() {
		return imagestring;
	}
}
