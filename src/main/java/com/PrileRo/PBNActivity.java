package com.PrileRo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

public class PBNActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // go to the title activity when the splash is finished
        new CountDownTimer(1500,1000){
			public void onTick(long millisUntilFinished) {}
		
			public void onFinish(){
			startActivity(new Intent("com.PrileRo.TITLE"));
			// Finished so that going back from the title screen does not return to the splash.
			PBNActivity.this.finish();}
			}.start();
    }
}
