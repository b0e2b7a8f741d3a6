package com.PrileRo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

public class PBNActivity extends Activity {
    private CountDownTimer timer;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // go to the title activity when the splash is finished
        timer = new CountDownTimer(1500,1000){
			public void onTick(long millisUntilFinished) {}
		
			public void onFinish(){
			startActivity(new Intent("com.PrileRo.TITLE"));
			// Finished so that going back from the title screen does not return to the splash.
			PBNActivity.this.finish();}
			}.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early stops the timer, so the title screen does not open after all.
        timer.cancel();
        super.onDestroy();
    }
}
