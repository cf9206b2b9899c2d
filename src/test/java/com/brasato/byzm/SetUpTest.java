/*
 * Robolectric test that clicks each of SetUp's six buttons in turn and checks the Intent it starts
 * for a result: the button at index i must open BrokenActivity with "mod" equal to i and request
 * code 100.
 */
package com.brasato.byzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The arsenal: each of the six buttons opens the broken screen in its own mode. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTest {

	@Test
	public void eachButtonOpensBrokenActivityInItsMode() {
		int[] buttons = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6 };
		for (int mod = 0; mod < buttons.length; mod++) {
			// A fresh SetUp is built on each pass because a click finishes the activity.
			SetUp activity = Robolectric.setupActivity(SetUp.class);
			activity.findViewById(buttons[mod]).performClick();

			ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
			Intent intent = started.intent;
			assertEquals(BrokenActivity.class.getName(), intent.getComponent().getClassName());
			// The default of -1 makes the check fail if the extra is missing.
			assertEquals(mod, intent.getIntExtra("mod", -1));
			assertEquals(100, started.requestCode);
			assertTrue(activity.isFinishing());
		}
	}
}
