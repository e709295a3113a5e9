package com.htc.android.htccalibrate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import touchpanel.TouchPanel;

/**
 * Launcher activity: shows the calibration screens and passes the view's steps on to the touch
 * panel.
 */
public class CalibrationActivity extends Activity implements CalibrationView.CalibrationCallback {
	private CalibrationView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calibration);
		mView = findViewById(R.id.calibration);
		mView.setCalibrationCallback(this);
		mView.init();
		findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	public boolean onBegin() {
		return TouchPanel.startCalibration();
	}

	public boolean onTouch(int touchIndex) {
		// the next press is for this target
		return TouchPanel.setTarget(touchIndex, mView.mXs[touchIndex], mView.mYs[touchIndex]);
	}

	public boolean onEnd() {
		boolean result = TouchPanel.endCalibration();
		if(result) {
			mView.showFinishScreen();
		} else {
			mView.resetToErrorScreen();
		}
		return result;
	}
}
