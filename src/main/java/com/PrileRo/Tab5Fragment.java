/*
 * Builds one tab page holding an image button that opens an app store listing through a view
 * intent.
 */
package com.PrileRo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Tab5Fragment extends Fragment {
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout mLinearLayout;

		// A null container means the fragment is not being placed in a layout, so no view is
		// inflated.
		if (container == null) {
			return null;
		}
		else {
		// Passing false leaves attaching the inflated layout to the fragment system, which adds
		// the returned view to the container.
		mLinearLayout = (LinearLayout) inflater.inflate(
				R.layout.tab_frag5_layout, container, false);
		ImageButton btnchia = (ImageButton) mLinearLayout.findViewById(R.id.btnchia);
		btnchia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// If no app can handle the store link, startActivity throws; the exception is only
            	// printed, so the tap then does nothing visible.
            	try{
            		Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.melonstudios.chiapet"));
                    startActivity(intent);
        			}
                catch(Exception e){
                	
                		e.printStackTrace();
                	}
		}
		});

		
			return mLinearLayout;
		}
    }
}
