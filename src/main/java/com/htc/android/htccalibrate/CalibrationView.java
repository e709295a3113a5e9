/*
 * Runs a touch-screen calibration sequence through welcome, calibration, waiting, finish and error
 * screens. Touch events drive this screen state machine. On the calibration screen a press starts
 * a delayed handler message, and the point index advances only if the finger is still down when
 * that message arrives. Point coordinates come from two resource arrays read in the constructor.
 * init must run after the child views exist, because it looks up the target images and schedules
 * their first placement and animation. An optional callback hears when calibration begins, when
 * fingers lift while points remain, and when all points are done.
 */
package com.htc.android.htccalibrate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CalibrationView extends FrameLayout {
	private static final String TAG = "CalibrationView";
	/**
	 * Milliseconds a finger must stay down on the target before the point counts as touched.
	 */
	private static final long HOLD_TIME_INTERVAL = 500;
	private static final int WELCOME_SCREEN 	= 0;
	private static final int CALIBRATION_SCREEN = 1;
	private static final int WAITRESULT_SCREEN 	= 2;
	private static final int FINISH_SCREEN 		= 3;
	private static final int ERROR_SCREEN 		= 4;
	
	/**
	 * Holds one of the *_SCREEN constants, which selects how touches are handled and where the
	 * target is drawn.
	 */
	private int 	mCurrentScreen;
	/**
	 * True from a press on the calibration screen until release or cancel, or until the hold timer
	 * advances a non-final point.
	 */
	private boolean	mOnTouch;
	/**
	 * Index into mXs/mYs of the point shown; it equals mTotalPoints after the last hold and is
	 * reset to 0 by init and by the error screen.
	 */
	private int 	mCurrentTouch;
	private final int mTotalPoints;
	private ImageView 	mTarget;
	private ImageView 	mTargetPress;
	private AnimationDrawable mAnimTarget;
	private AnimationDrawable mAnimTargetPress;
	private CalibrationCallback mCallback;
	
	private static final int EVENT_INIT = 1;
	private static final int EVENT_TOUCH = 2;
	
	public CalibrationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final Resources res = getResources();		
		mXs = res.getIntArray(R.array.calibration_points_x);
		mYs = res.getIntArray(R.array.calibration_points_y);
		Log.d(TAG, "mXs = " + mXs);
		Log.d(TAG, "mYs = " + mYs);				
		// The x array length sets the point count, so the y array must be at least as long.
		mTotalPoints = mXs.length;
	}
	
	public void init() {		
		mCurrentTouch = 0;
		
		mTarget = findViewById(R.id.img_target);
		mTargetPress = findViewById(R.id.img_target_press);
		
		mCurrentScreen = WELCOME_SCREEN;	
		mOnTouch = false;
		mHandler.sendEmptyMessageDelayed(EVENT_INIT,3000);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();		
		// Any touch event here starts calibration, unless a callback is set and its onBegin
		// returns false.
		if(mCurrentScreen == WELCOME_SCREEN ||
			mCurrentScreen == ERROR_SCREEN) {
			if(mCallback != null)
			{
				if(mCallback.onBegin()) {
					switchScreen(CALIBRATION_SCREEN);
				}
			} else {
				switchScreen(CALIBRATION_SCREEN);
			}				
		} else if(mCurrentScreen == CALIBRATION_SCREEN) {
			if(action == MotionEvent.ACTION_DOWN) {
				touchBegin();				 
			} else if(action == MotionEvent.ACTION_UP) {
				// With three points, holding point 0 moves the index to 1 before the finger lifts,
				// so this reports 1; lifting before the hold ends reports 0.
				if((mCurrentTouch < mTotalPoints) && (mCallback != null)) {
					mCallback.onTouch(mCurrentTouch);
				}
				touchComplete();	
			} else if(action == MotionEvent.ACTION_CANCEL) {
				cleanTouch();
			}				
		} else if (mCurrentScreen == WAITRESULT_SCREEN || 
			       mCurrentScreen == FINISH_SCREEN) {			
			if(action == MotionEvent.ACTION_UP) {	
				touchComplete();
			} else if(action == MotionEvent.ACTION_CANCEL) {
				cleanTouch();
			}					
		} 		
		updateTargetStatus();		
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}
	
	private void touchBegin() {
		if(!mOnTouch) {
			mOnTouch = true;
			// Only the first down schedules the timer; cleanTouch removes it if the finger lifts
			// or the gesture is cancelled first.
			mHandler.sendEmptyMessageDelayed(EVENT_TOUCH, HOLD_TIME_INTERVAL);
		}
	}
	private void touchComplete() {
		if(mOnTouch) {
			cleanTouch();
			// onEnd fires on the release after the final hold, because that last EVENT_TOUCH
			// leaves mOnTouch true and switches to the wait screen.
			if(mCurrentTouch >= mTotalPoints && (mCallback != null)) {
				mCallback.onEnd();
			}				
		}
	}
	private void cleanTouch() {
		mOnTouch = false;
		mHandler.removeMessages(EVENT_TOUCH);
	}
	
	private void switchScreen(int screenID) {
		mCurrentScreen = screenID;
		
		int visibleWelcome = View.INVISIBLE;
		int visibleFinishScreen = View.GONE;
		int visibleErrorScreen = View.GONE;
		int visibleHint1 = View.INVISIBLE; 
		int visibleHint2 = View.INVISIBLE;
		
		if(mCurrentScreen == CALIBRATION_SCREEN) {
			visibleHint1 = View.VISIBLE;
			visibleHint2 = View.VISIBLE;
		} else if(mCurrentScreen == WAITRESULT_SCREEN) {
		} else if(mCurrentScreen == FINISH_SCREEN) {
			visibleWelcome = View.GONE;
			visibleFinishScreen = View.VISIBLE;
		} else if(mCurrentScreen == ERROR_SCREEN) {
			// Entering the error screen restarts the sequence from the first point.
			mCurrentTouch = 0;
			visibleWelcome = View.GONE;
			visibleErrorScreen = View.VISIBLE;
			visibleHint1 = View.VISIBLE;
			visibleHint2 = View.VISIBLE;				
		}
		
		findViewById(R.id.text_welcome).setVisibility(visibleWelcome);
		findViewById(R.id.image_divider).setVisibility(visibleWelcome);
		findViewById(R.id.text_error).setVisibility(visibleErrorScreen);
		findViewById(R.id.text_hint1).setVisibility(visibleHint1);
		findViewById(R.id.text_hint2).setVisibility(visibleHint2);
		findViewById(R.id.finish_layout).setVisibility(visibleFinishScreen);
	}
	
	public void setCalibrationCallback(CalibrationCallback callback)
	{
		mCallback = callback;
	}
	public void resetToErrorScreen()
	{
		this.switchScreen(ERROR_SCREEN);
		this.updateTargetStatus();
	}
	public void showFinishScreen()
	{
		this.switchScreen(FINISH_SCREEN);
		this.updateTargetStatus();
	}
	void startAnimation() {
		Log.d(TAG,"startAnimation");
		// Both images' drawables must be AnimationDrawable instances or these casts throw.
		mAnimTarget = (AnimationDrawable)mTarget.getDrawable();
		mAnimTarget.start();
 
		mAnimTargetPress = (AnimationDrawable)mTargetPress.getDrawable();
		mAnimTargetPress.start();
	}
	void updateTargetStatus() {		
		ImageView showImg = null;
		ImageView removeImg = null;
		int x = 0, y = 0;
		int w = 0, h = 0;
		switch(mCurrentScreen)
		{
		case CALIBRATION_SCREEN:
			// While pressed, the pressed image is placed and the plain one hidden, and the reverse
			// otherwise.
			showImg = !mOnTouch ? mTarget : mTargetPress;
			removeImg = !mOnTouch ? mTargetPress : mTarget;
			w = showImg.getWidth();
			h = showImg.getHeight();
			// Centres the image on the point: a point at x 100 with a 40-pixel-wide image gives a
			// left edge of 80.
			x = mXs[mCurrentTouch] - w/2;
			y = mYs[mCurrentTouch] - h/2;
			break;
		case WAITRESULT_SCREEN:
		case FINISH_SCREEN:
			mTarget.setVisibility(View.INVISIBLE);
			mTargetPress.setVisibility(View.INVISIBLE);
			return; 
		default:
			showImg = mTarget;
			removeImg = mTargetPress;
			w = showImg.getWidth();
			h = showImg.getHeight();
			x = (getWidth() - w)/2;
			y = (getHeight() - h)/2;
			break;
		}
		
		// Both images need AbsoluteLayout.LayoutParams, so their parent must be an AbsoluteLayout.
		AbsoluteLayout.LayoutParams alp = (AbsoluteLayout.LayoutParams)showImg.getLayoutParams();
		alp.x = x;
		alp.y = y;
		alp.width = w;
		alp.height = h;
		showImg.setLayoutParams(alp);
		
		removeImg.setVisibility(View.INVISIBLE);
		showImg.setVisibility(View.VISIBLE);
	}
	int[] mXs;
	int[] mYs;
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case EVENT_INIT:
				updateTargetStatus();
				startAnimation();
				break;
			case EVENT_TOUCH:
				Log.d(TAG,"Trigger by EVENT_TOUCH, mCurrentTouch = " + mCurrentTouch);
				// the target was held long enough: advance to the next point
				if(mOnTouch)
				{
					mCurrentTouch++;					
					if(mCurrentTouch >= mTotalPoints) {
						switchScreen(WAITRESULT_SCREEN);
					} else {						
						// Clearing the touch at once means the following ACTION_UP finds mOnTouch
						// false, and the next down starts a fresh hold.
						touchComplete();						
					}
					
					updateTargetStatus();
				}
				break;
			}
		}
	};
	
	/**
	 * Only onBegin's return value is used; the results of onTouch and onEnd are ignored here.
	 */
	interface CalibrationCallback {		
		public boolean onBegin();
		public boolean onTouch(int touchIndex);
		public boolean onEnd();		
	}
}
