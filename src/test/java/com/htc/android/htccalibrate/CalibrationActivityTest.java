/*
 * Drives the calibration activity under Robolectric and checks what each screen shows. Touches go
 * through TouchPanel.touch, which records a press for the current target while calibrating and
 * then dispatches it to the view. The main looper is advanced by fixed delays to get past timed
 * steps. Each test waits 3000 ms past the welcome screen and taps once to start. The tests then
 * cover holds on every target, holds away from the targets followed by a restart, and a press that
 * is too short.
 */
package com.htc.android.htccalibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import touchpanel.TouchPanel;

@RunWith(RobolectricTestRunner.class)
public class CalibrationActivityTest {
	private CalibrationActivity mActivity;
	private CalibrationView mView;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so onCreate has already set
		// the callback and called init on the view.
		mActivity = Robolectric.buildActivity(CalibrationActivity.class).setup().get();
		mView = mActivity.findViewById(R.id.calibration);
	}

	@Test
	public void everyHoldOnItsTargetEndsOnTheFinishScreen() {
		assertEquals(View.VISIBLE, visibility(R.id.text_welcome));
		assertEquals(View.VISIBLE, visibility(R.id.image_divider));
		idle(3000);
		ImageView target = mActivity.findViewById(R.id.img_target);
		assertEquals((mView.getWidth() - target.getWidth())/2, position(R.id.img_target).x);
		assertEquals((mView.getHeight() - target.getHeight())/2, position(R.id.img_target).y);
		assertTrue(((AnimationDrawable)target.getDrawable()).isRunning());

		tap(0, 0);
		assertEquals(View.VISIBLE, visibility(R.id.text_hint1));
		assertEquals(View.VISIBLE, visibility(R.id.text_hint2));
		for(int i = 0; i < mView.mXs.length; i++) {
			assertTargetAt(R.id.img_target, i);
			// The press is recorded exactly on the point before dispatch, so it lies within the 40
			// px tolerance when calibration ends.
			TouchPanel.touch(mView, MotionEvent.ACTION_DOWN, mView.mXs[i], mView.mYs[i]);
			assertTargetAt(R.id.img_target_press, i);
			// 500 ms is long enough for the hold to count, while the last test shows that 400 ms
			// is not.
			idle(500);
			if(i == mView.mXs.length - 1) {
				// the wait screen hides both targets until the lift
				assertEquals(View.INVISIBLE, visibility(R.id.img_target));
				assertEquals(View.INVISIBLE, visibility(R.id.img_target_press));
			}
			TouchPanel.touch(mView, MotionEvent.ACTION_UP, mView.mXs[i], mView.mYs[i]);
		}
		assertEquals(View.VISIBLE, visibility(R.id.finish_layout));
		assertEquals(View.GONE, visibility(R.id.text_welcome));

		mActivity.findViewById(R.id.done).performClick();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void holdsAwayFromTheTargetsEndOnTheErrorScreenAndATapRestarts() {
		idle(3000);
		tap(0, 0);
		for(int i = 0; i < mView.mXs.length; i++) {
			// the centre: more than 40 px from each corner target
			TouchPanel.touch(mView, MotionEvent.ACTION_DOWN, 160, 240);
			idle(500);
			TouchPanel.touch(mView, MotionEvent.ACTION_UP, 160, 240);
		}
		// Each centre press is recorded for its target but lies outside the tolerance, so
		// endCalibration returns false and onEnd shows the error screen.
		assertEquals(View.VISIBLE, visibility(R.id.text_error));
		assertEquals(View.VISIBLE, visibility(R.id.text_hint1));
		assertEquals(View.VISIBLE, visibility(R.id.text_hint2));
		assertEquals(View.GONE, visibility(R.id.finish_layout));

		tap(160, 240);
		assertEquals(View.GONE, visibility(R.id.text_error));
		assertEquals(View.VISIBLE, visibility(R.id.text_hint1));
		assertTargetAt(R.id.img_target, 0);
	}

	@Test
	public void aTapShorterThanTheHoldLeavesTheTargetAtItsPoint() {
		idle(3000);
		tap(0, 0);
		TouchPanel.touch(mView, MotionEvent.ACTION_DOWN, mView.mXs[0], mView.mYs[0]);
		idle(400);
		TouchPanel.touch(mView, MotionEvent.ACTION_UP, mView.mXs[0], mView.mYs[0]);
		// Waiting after the lift shows that no delayed step moves the target on.
		idle(500);
		assertTargetAt(R.id.img_target, 0);
	}

	private void tap(int x, int y) {
		TouchPanel.touch(mView, MotionEvent.ACTION_DOWN, x, y);
		TouchPanel.touch(mView, MotionEvent.ACTION_UP, x, y);
	}

	private void idle(long ms) {
		// The main looper's clock moves forward by ms, and the tasks that fall due in that span
		// run.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private int visibility(int id) {
		return mActivity.findViewById(id).getVisibility();
	}

	private AbsoluteLayout.LayoutParams position(int id) {
		return (AbsoluteLayout.LayoutParams)mActivity.findViewById(id).getLayoutParams();
	}

	/** The image is shown centred on calibration point index. */
	private void assertTargetAt(int id, int index) {
		View image = mActivity.findViewById(id);
		assertEquals(View.VISIBLE, image.getVisibility());
		// For example, an image 40 px wide on a point at x = 100 sits at x = 80.
		assertEquals(mView.mXs[index] - image.getWidth()/2, position(id).x);
		assertEquals(mView.mYs[index] - image.getHeight()/2, position(id).y);
	}
}
