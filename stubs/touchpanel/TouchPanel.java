package touchpanel;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

/**
 * Stand-in for the touch panel device, which these machines lack. It delivers touches to a window,
 * keeps each press made for the current target while calibrating, and checks the presses against
 * their targets when calibration ends.
 */
public class TouchPanel {
	/** A press counts when it lies within this many pixels of its target on both axes. */
	private static final int TOLERANCE = 40;

	private static boolean mCalibrating;
	private static int mCurrentTarget = -1;
	private static final HashMap<Integer, int[]> mTargets = new HashMap<Integer, int[]>();
	private static final HashMap<Integer, int[]> mPresses = new HashMap<Integer, int[]>();

	public static void touch(View window, int action, int x, int y) {
		if(mCalibrating && action == MotionEvent.ACTION_DOWN && mCurrentTarget >= 0) {
			mPresses.put(mCurrentTarget, new int[] {x, y});
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		window.dispatchTouchEvent(event);
		event.recycle();
	}

	public static boolean startCalibration() {
		mTargets.clear();
		mPresses.clear();
		mCurrentTarget = -1;
		mCalibrating = true;
		return true;
	}

	public static boolean setTarget(int index, int x, int y) {
		mTargets.put(index, new int[] {x, y});
		mCurrentTarget = index;
		return mCalibrating;
	}

	public static boolean endCalibration() {
		mCalibrating = false;
		if(mTargets.isEmpty()) {
			return false;
		}
		for(Integer index : mTargets.keySet()) {
			int[] target = mTargets.get(index);
			int[] press = mPresses.get(index);
			if(press == null || Math.abs(press[0] - target[0]) > TOLERANCE
				|| Math.abs(press[1] - target[1]) > TOLERANCE) {
				return false;
			}
		}
		return true;
	}
}
