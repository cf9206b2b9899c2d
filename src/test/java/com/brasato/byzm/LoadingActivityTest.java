/*
 * Robolectric test that launches LoadingActivity and advances the main looper three seconds so its
 * animation can end, then checks that SetUp was started and the loading screen is finishing.
 */
package com.brasato.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app as its launcher does: the loading animation runs to its end, then SetUp opens. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	@Test
	public void animationEndOpensSetUpAndFinishes() {
		LoadingActivity activity = Robolectric.setupActivity(LoadingActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		// getNextStartedActivity gives the earliest recorded start, so SetUp must be the first
		// activity launched.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetUp.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
