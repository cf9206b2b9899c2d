/*
 * Robolectric tests that start BrokenActivity with a "mod" extra and drive it through touches on
 * img1, back presses and its onselect listener. They advance the paused main looper by hand so
 * that posted work runs at known times. open, touch and shown are shared helpers, and the checks
 * read the activity's fields (def, lock, hitsLeft, sd, display) directly.
 */
package com.brasato.byzm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elvovex.app.brasato.util.Sounder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The broken screen, built as the arsenal opens it: an Intent carrying "mod". */
@RunWith(RobolectricTestRunner.class)
public class BrokenActivityTest {

	/**
	 * setup() takes the activity through create, start and resume and makes it visible, so
	 * anything it shows on start-up is already up when this returns.
	 */
	private static BrokenActivity open(int mod) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokenActivity.class)
				.putExtra("mod", mod);
		return Robolectric.buildActivity(BrokenActivity.class, intent).setup().get();
	}

	/** One touch on img1, then the hit and its follow-up message run. */
	private static void touch(BrokenActivity activity, float x, float y) {
		activity.img1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		// The main looper is paused under Robolectric, so the work a hit posts runs only when the
		// clock is moved on here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private static Bitmap shown(BrokenActivity activity) {
		return ((BitmapDrawable) activity.img1.getDrawable()).getBitmap();
	}

	@Test
	public void helpDialogShowsAndOkClosesIt() {
		open(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("帮助", shadowOf(dialog).getTitle().toString());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gun_help_txt),
				shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void touchDrawsTheModesMarkCentredAndPlaysItsSound() throws Exception {
		BrokenActivity activity = open(3);
		touch(activity, 150, 200);

		Bitmap bitmap = shown(activity);
		// assertSame shows that the mark is painted into def itself, not into a copy.
		assertSame(activity.def, bitmap);
		int green = Color.rgb(20, 170, 40); // gun_pc4, the mark of mode 3
		assertEquals(green, bitmap.getPixel(150, 200));
		// Points 18 px left and right of the touch are green while a point 50 px away stays
		// transparent (0), so the mark is centred on the touch.
		assertEquals(green, bitmap.getPixel(132, 200));
		assertEquals(green, bitmap.getPixel(168, 200));
		assertEquals(0, bitmap.getPixel(100, 200));

		// Sounder keeps its SoundPool in a private field, so reflection reaches its shadow; mode 3
		// pairs with R.raw.m4, the fourth sound in Config's list.
		Field pool = Sounder.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		assertTrue(shadowOf((SoundPool) pool.get(activity.sd)).wasResourcePlayed(R.raw.m4));
	}

	@Test
	public void roundEndsWhenItsHitsRunOutThenTheCrackedScreenIsBack() {
		BrokenActivity activity = open(0);
		// Mode 0 allows ten hits: lock is false before each of the ten touches and turns true only
		// after the tenth.
		for (int i = 0; i < 10; i++) {
			assertFalse(activity.lock);
			touch(activity, 100, 100);
		}
		assertTrue(activity.lock);
		Bitmap cracked = activity.def;
		Bitmap picture = shown(activity);
		// Once locked, img1 shows a different bitmap of the display's size instead of the cracked
		// def.
		assertNotSame(cracked, picture);
		assertEquals(activity.display.getWidth(), picture.getWidth());
		assertEquals(activity.display.getHeight(), picture.getHeight());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE);
		assertArrayEquals(new long[] { 100, 100, 100 }, shadowOf(vibrator).getPattern());

		// After another 1500 ms the round resets: def is shown again, lock is cleared and hitsLeft
		// is back to 10.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertSame(cracked, shown(activity));
		assertFalse(activity.lock);
		assertEquals(10, activity.hitsLeft);

		// Mode 2 allows thirteen hits: twelve touches leave it unlocked and the thirteenth locks
		// it.
		BrokenActivity mode2 = open(2);
		for (int i = 0; i < 12; i++) {
			touch(mode2, 100, 100);
		}
		assertFalse(mode2.lock);
		touch(mode2, 100, 100);
		assertTrue(mode2.lock);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		BrokenActivity activity = open(0);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and only shows a toast; the second comes with no looper
		// time passed, so it falls within the two seconds and finishes the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onselectToastsTheChosenSite() {
		BrokenActivity activity = open(0);
		String[] sites = { "新浪微博.", "校内", "街旁" };
		for (int i = 0; i < sites.length; i++) {
			// The dialog argument is null, so the listener must use only the index, which maps 0,
			// 1 and 2 to these sites in this order.
			activity.onselect.onClick(null, i);
			assertEquals("您选择了" + sites[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
