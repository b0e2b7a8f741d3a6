package com.PrileRo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

/**
 * The settings screen. Close, save, load and share each finish it with resultCode 1, 2, 3 or 4,
 * which MainScreenActivity.onActivityResult acts on, and the sound buttons mute or unmute the
 * paint sound. Back returns no result.
 */
public class SettingsActivity extends Activity {
	/** The picture's name as typed, a bare file name in the storage folder. */
	private static String filename = "";
	/** The storage folder, as handed over by the painting screen; null until then. */
	private static String folder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		final EditText name = (EditText) findViewById(R.id.filename);
		int[] results = {R.id.close, R.id.save, R.id.load, R.id.share};
		for (int i = 0; i < results.length; i++) {
			final int resultCode = i + 1;
			findViewById(results[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					filename = name.getText().toString();
					setResult(resultCode);
					finish();
				}
			});
		}
		findViewById(R.id.soundoff).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainScreenActivity.silence();
			}
		});
		findViewById(R.id.soundon).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainScreenActivity.unsilence();
			}
		});
	}

	public static void setFilename(String storageFolder) {
		folder = storageFolder;
	}

	/** The file name to save under, in the storage folder. */
	public static String getFilename() {
		return filename;
	}

	/** The full path of the picture to load, in the storage folder. */
	public static String getFilename2() {
		String root = folder != null ? folder : Environment.getExternalStorageDirectory().getAbsolutePath();
		return root + "/" + filename;
	}
}
