/*
 * The painting screen: it shows the outline picked on the title screen, or a drawing loaded
 * earlier, and paints by adding Ball views to the main frame on each touch. The current colour
 * lives in currentcolor, is mirrored in a swatch TextView, and is also kept in default shared
 * preferences when it comes from the colour dialog. TitleActivity statics carry the chosen image
 * name, a loaded drawable and the interstitial ad state between screens. The settings screen is
 * started for a result, and its result code picks between closing, saving, loading and sharing the
 * canvas.
 */
package com.PrileRo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

	public class MainScreenActivity extends Activity implements ColorPickerDialog.OnColorChangedListener {
	TextView tv;
	/**
	 * Kept so that code inside anonymous listeners can reach the activity as a Context, where this
	 * would mean the listener.
	 */
	protected final Context c = this;
	/**
	 * 0 means the paint sound plays on each touch-down, 1 means it is silent; set through silence
	 * and unsilence.
	 */
	public static int muted = 0;
	public static int ballscale = 100;
	int currentcolor = Color.BLUE;
	/**
	 * Last touch point, used as the start of the next line segment; updated on touch-down and
	 * after each move.
	 */
	public float xold = 0;
	public float yold = 0;
	/**
	 * Stays 0 until the posted runnable below has run after the first layout.
	 */
	public static int newWidth;
    private static final String BRIGHTNESS_PREFERENCE_KEY = "brightness";
    private static final String COLOR_PREFERENCE_KEY = "color";
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
	    AdView adView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
        
        /* Set the image of the canvas according to the picture chosen on the title screen */
	    ImageView imageView = (ImageView) findViewById (R.id.paintingimage);
		// Each name is checked in turn; a name that matches none of these leaves whatever image
		// the layout sets.
		if (TitleActivity.getImageString().equals("Fish")){
			imageView.setImageResource(R.drawable.fishdrawing);}
		if (TitleActivity.getImageString().equals("Paintbrush")){
				imageView.setImageResource(R.drawable.paintbrushdrawing);}
		if (TitleActivity.getImageString().equals("Cupcake")){
					imageView.setImageResource(R.drawable.cupcakedrawing);}
		if (TitleActivity.getImageString().equals("Beach Ball")){
					imageView.setImageResource(R.drawable.beachballdrawing);}
		if (TitleActivity.getImageString().equals("Rainbow")){
					imageView.setImageResource(R.drawable.rainbowdrawing);}
		if (TitleActivity.getImageString().equals("Flower")){
					imageView.setImageResource(R.drawable.flowernum);}
		if (TitleActivity.getImageString().equals("Caterpillar")){
					imageView.setImageResource(R.drawable.pillarnum);}
		if (TitleActivity.getImageString().equals("Dinosaur")){
					imageView.setImageResource(R.drawable.dinonum);}
		if (TitleActivity.getImageString().equals("Butterfly")){
					imageView.setImageResource(R.drawable.butterflynum);}
		if (TitleActivity.getImageString().equals("Kite")){
					imageView.setImageResource(R.drawable.kitenum);}
		if (TitleActivity.getImageString().equals("Mushroom")){
					imageView.setImageResource(R.drawable.mushroomnum);}
		if (TitleActivity.getImageString().equals("Strawberry")){
					imageView.setImageResource(R.drawable.strawberrynum);}
		if (TitleActivity.getImageString().equals("Olympic Rings")){
					imageView.setImageResource(R.drawable.olympicnum);}
		if (TitleActivity.getImageString().equals("Worm")){
					imageView.setImageResource(R.drawable.wormnum);}
		if (TitleActivity.getImageString().equals("Clown")){
					imageView.setImageResource(R.drawable.clownnum);}
		if (TitleActivity.getImageString().equals("Blank Canvas")){
						}
		
		
		
		/* If an image has been loaded from storage, show it on the canvas
		 * and clear the flag */
				if (TitleActivity.isloaded == 1)
				{ImageView myImage = (ImageView) findViewById (R.id.paintingimage);
				myImage.setImageDrawable(TitleActivity.myloadeddrawable);
				// Clearing the flag means the loaded drawable is shown again only if a later load
				// sets the flag back to 1.
				TitleActivity.isloaded = 0;}
	
				

				
				// Get the frame layout
				   
				    final FrameLayout target = (FrameLayout) findViewById(R.id.main_view);
				    // Record the canvas width once it has been laid out
				    target.post(new Runnable() {

				        public void run() {
				            
				            // getWidth returns 0 before layout, so the read is posted to the
				            // view's queue and runs once the frame has been measured.
				            newWidth = target.getWidth();
				        }
				    });
		
	
		// Writes the starting colour so the colour dialog opens on blue and not on a colour left
		// from an earlier run.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(COLOR_PREFERENCE_KEY, currentcolor).commit();
		
		tv = (TextView) findViewById (R.id.TextView02);
		tv.setBackgroundColor(currentcolor);
		
		// These five buttons set only the field and the swatch, not the preference, so the dialog
		// still opens on the last colour picked through the dialog itself.
		Button bred = (Button) findViewById(R.id.bred);
        bred.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                		tv.setTextColor (Color.RED);
	                	tv.setBackgroundColor (Color.RED);
		                currentcolor = Color.RED;
                }
        });
        
		Button bblue = (Button) findViewById(R.id.bblue);
        bblue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                		
                		tv.setTextColor (Color.BLUE);
                		tv.setBackgroundColor (Color.BLUE);
                		currentcolor = Color.BLUE;
                }
        });
        
		Button bgreen = (Button) findViewById(R.id.bgreen);
        bgreen.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
        			tv.setTextColor (Color.GREEN);
        			tv.setBackgroundColor (Color.GREEN);
        			currentcolor = Color.GREEN;
                }
        });
        
		Button byellow = (Button) findViewById(R.id.byellow);
        byellow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                		tv.setTextColor (Color.YELLOW);
                		tv.setBackgroundColor (Color.YELLOW);
                		currentcolor = Color.YELLOW;
                }
        });
        
		Button bblack = (Button) findViewById(R.id.bblack);
        bblack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                		tv.setTextColor (Color.BLACK);
                		tv.setBackgroundColor (Color.BLACK);
                		currentcolor = Color.BLACK;
                }
        });
        
        ImageButton btn = (ImageButton) findViewById(R.id.Button01);
        btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                        
                        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(MainScreenActivity.this);
			            // Falls back to blue if no colour has been stored yet.
			            int color = myPrefs.getInt(COLOR_PREFERENCE_KEY, Color.BLUE); //the default is bright blue

			            // The dialog reports its choice back through colorChanged, because this
			            // activity is passed as its listener.
			            new ColorPickerDialog(MainScreenActivity.this,
			            		MainScreenActivity.this,
			                    color).show();
			            // The interstitial is shown at most once over both buttons, since
			            // adwasshown is set after it shows, and only once it has loaded.
			            if (TitleActivity.adwasshown == false && TitleActivity.interisloaded ==true) {
		                	TitleActivity.interstitial.show();
		                	TitleActivity.adwasshown = true;}
                        		
                        
                }
        });
        
        ImageButton bsettings = (ImageButton) findViewById(R.id.Button02);
        bsettings.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  
                	/* This will send you to the settings screen; its result
                	 * is handled in onActivityResult*/
                startActivityForResult(new Intent("com.PrileRo.CLEARSCREEN2"), 1);
	                if (TitleActivity.adwasshown == false && TitleActivity.interisloaded ==true) {
	                	TitleActivity.interstitial.show();
	                	TitleActivity.adwasshown = true;
	                }
                }
        });
		
		FrameLayout main = (FrameLayout) findViewById (R.id.main_view);
		// Every touch adds new views to the frame and never removes any, so the number of children
		// grows with each stroke.
		main.setOnTouchListener (new View.OnTouchListener (){
			public boolean onTouch (View v, MotionEvent m){
				float xnew = m.getX();
				 float ynew=m.getY();
				 float x = m.getX();
				 float y = m.getY();
				 // A fresh path is made for each event and shared only by the Balls created for
				 // that event.
				 Path activepath = new Path();
				switch(m.getAction()){
// finger down: paint a dot and play the paint sound
				case MotionEvent.ACTION_DOWN: 
					// Recording the down point makes the first move draw its segment from where
					// the finger landed.
					xold = m.getX();
					yold = m.getY();
// this part is responsible for creating a new view based on the ball class
					FrameLayout flView     = (FrameLayout)v;
					// A type 1 Ball is a plain dot, so the old point passed with it goes unused.
					flView.addView(new Ball(findViewById(R.id.main_view).getContext(), x, y, ballscale, currentcolor, activepath, 1, xold, yold));

					//this part makes it so the sound will play once 
					if (muted == 0) {
					// A new player is made for each touch-down and releases itself when the sound
					// ends, so finished players don't pile up.
					final MediaPlayer paintnoise = MediaPlayer.create(c, R.raw.paint);
					paintnoise.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
						public void onCompletion(MediaPlayer mp) {
						paintnoise.release();

									}
					});
					paintnoise.start();
					}
					// Returning true on touch-down is what makes the frame receive the following
					// move and up events.
					return true;
//responsible for actually drawing on the canvas
// in this part, two new views are created using two separate classes
// these new views act like squigly lines				
				case MotionEvent.ACTION_MOVE: 
				    FrameLayout flView2 = (FrameLayout)v;		    
				    // The segment goes in first and the dot second, so the dot sits on top and
				    // rounds the joint; moving from (10,10) to (20,15) at scale 100 adds a
				    // 20-pixel-wide line between them and a dot of radius 10 at (20,15).
				    flView2.addView(new Ball(findViewById(R.id.main_view).getContext(), xnew, ynew, ballscale, currentcolor, activepath, 2, xold, yold));
					flView2.addView(new Ball(findViewById(R.id.main_view).getContext(), xnew, ynew, ballscale, currentcolor, activepath, 1, xold, yold));
					// The old point is updated only after both views are built, so they use the
					// previous point as the start of the line.
					xold = m.getX();
					yold = m.getY();
					
				    return true;
					
				case MotionEvent.ACTION_UP: 
					// Lifting the finger is consumed but draws nothing, since the last move
					// already left a dot.
					return true;
			}
			// Other actions, such as a cancel, are not consumed.
			return false;
			}
		});

    }
	/**
	 * Called by the colour dialog; storing the colour makes the dialog reopen on it, and the field
	 * makes every later touch paint with it.
	 */
	public void colorChanged  (int color)
	{
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(COLOR_PREFERENCE_KEY, color).commit();
		tv.setTextColor (color);
		tv.setBackgroundColor (color);
		currentcolor = color;
	}
	
	@Override
			public void onBackPressed(){
				// Ends this screen and goes back to whatever activity is below it.
				this.finish();
			}
			
		 /**
		  * The request code is not checked; only the result code sent back by the settings screen
		  * picks what happens.
		  */
		 protected void onActivityResult (int requestCode, int resultCode, Intent intent)
		 			{
			 
			
			 		/*This method is responsible for handling the values passed to it by SettingsActivity.
			 		 * resultcode = 1 ends this activity*/
			 		if (resultCode == 1)
			 		{finish();}

		 			/* resultcode = 2 will save the canvas by creating a bitmap of it, and storing 
		 			 * the bitmap in the root of the external storage under the filename
		 			 * given by SettingsActivity*/

		 			if (resultCode == 2){
		 			View savethis = findViewById(R.id.main_view);
		 			// The drawing cache renders the whole frame, both the outline image and every
		 			// Ball view on top of it, into one bitmap.
		 			savethis.setDrawingCacheEnabled(true);
		 			Bitmap b = savethis.getDrawingCache();
		 			 File sdCard = Environment.getExternalStorageDirectory();
		 			 SettingsActivity.setFilename(sdCard.getAbsolutePath());
			 		 String filename = SettingsActivity.getFilename();
			 		 File file = new File(sdCard, filename);
		 			try {
		 		            // JPEG at quality 95. If the file can't be written, the trace is
		 		            // printed and a message says so.
		 		            FileOutputStream out = new FileOutputStream(file);
		 		            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		 		            out.close();
		 		        } catch (IOException e) {
		 		            e.printStackTrace();
		 		            Toast.makeText(getApplicationContext(), "Masterpiece could not be saved, try again!", Toast.LENGTH_LONG).show();
		 		        }}
		 			
		 			
		 			/* resultcode = 3 loads an image saved previously and shows it
		 			 * on the canvas as a BitmapDrawable*/

		 			
		 			if (resultCode == 3){
		 				// decodeFile gives null when the file is missing or can't be decoded,
		 				// which ends in a message and leaves the canvas as it was.
		 				Bitmap bitmap = BitmapFactory.decodeFile(SettingsActivity.getFilename2());
		 				if (bitmap == null)
		 				{
		 					Context context = getApplicationContext();
		 					CharSequence text = "Masterpiece does not exist, try loading again!";
		 					int duration = Toast.LENGTH_LONG;

		 					Toast toast = Toast.makeText(context, text, duration);
		 					toast.show();
		 					return;}
		 				
		 				BitmapDrawable bd = new BitmapDrawable(bitmap);
		 				ImageView myImage = (ImageView) findViewById (R.id.paintingimage);
		 				myImage.setImageDrawable(bd);
		 				// Setting these statics makes the next creation of this screen show the
		 				// same loaded drawing instead of the chosen outline.
		 				TitleActivity.isloaded = 1;
		 				TitleActivity.myloadeddrawable = bd;
					}
		 			
		 			/* Code for sharing a drawing through a chooser of sending apps. */
		 			if (resultCode == 4)
		 			{
		 				// Sharing goes ahead only with mounted storage; shared and removed states
		 				// get their own message, and any other state does nothing.
		 				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))

		 					

		 					{View savethis = findViewById(R.id.main_view);
		 		 			savethis.setDrawingCacheEnabled(true);
		 		 			Bitmap b = savethis.getDrawingCache();
		 		 			 File sdCard = Environment.getExternalStorageDirectory();
		 		 			 SettingsActivity.setFilename(sdCard.getAbsolutePath());
				 		 	 // The file name is fixed, so each share overwrites the picture from
				 		 	 // the last one.
				 		 	 File file2 = new File(sdCard,"mysentpic.jpg");
		 		 			try {
		 			            FileOutputStream out = new FileOutputStream(file2);
		 			            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		 			            out.close();
		 			        } catch (IOException e) {
		 			            e.printStackTrace();
		 			            Toast.makeText(getApplicationContext(), "Sorry cannot send, the picture could not be written", Toast.LENGTH_SHORT).show();
		 			            // Returning here means no share chooser is opened for a picture
		 			            // that was not fully written.
		 			            return;
		 			        }
		 					/* Create the Intent */
		 					final Intent picMessageIntent = new Intent(android.content.Intent.ACTION_SEND);
		 					/* Set type to "image/jpeg" */
		 					picMessageIntent.setType("image/jpeg");
		 					/* Add data to the intent, the name of the image in Uri format */
		 					Uri myUri = Uri.fromFile(file2);
		 					// The picture is attached as a file URI pointing at the JPEG just
		 					// written.
		 					picMessageIntent.putExtra(Intent.EXTRA_STREAM, myUri);
		 					/* Start the chooser activity */ 
		 					startActivity(Intent.createChooser(picMessageIntent, "Send your picture using:"));
		 					}
		 				else if (Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED)) 
					 		Toast.makeText(getApplicationContext(), "Unmount device from computer and try again", Toast.LENGTH_SHORT).show();
					 	else if (Environment.getExternalStorageState().equals(Environment.MEDIA_REMOVED))
					 		Toast.makeText(getApplicationContext(), "Sorry cannot send, no external storage present", Toast.LENGTH_SHORT).show();
		 }}
	 		
      

		/**
		 * The flag is read only on touch-down, so a sound that is already playing keeps going;
		 * unsilence sets it back.
		 */
		public static void silence (){
		muted = 1;
		}

		public static void unsilence (){
		muted = 0;
		}
	 
	 		

	
	
}
