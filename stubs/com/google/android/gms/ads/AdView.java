// Stand-in for Google's mobile ads SDK, which no registry here serves: an empty banner that fetches
// no ad. A FrameLayout, so wrap_content leaves it 0 px high.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
