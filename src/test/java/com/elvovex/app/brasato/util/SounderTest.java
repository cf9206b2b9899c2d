/*
 * Robolectric test that plays sounds through Sounder and checks the shadow of its SoundPool,
 * reached by reflection on the private soundPool field.
 */
package com.elvovex.app.brasato.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.brasato.byzm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SounderTest {

	@Test
	public void playsLoadedSoundsAndCatchesBadPlays() throws Exception {
		Sounder sounder = new Sounder(RuntimeEnvironment.getApplication());
		Field field = Sounder.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(sounder));

		sounder.play(R.raw.scream2);
		assertTrue(pool.wasResourcePlayed(R.raw.scream2));
		assertFalse(pool.wasResourcePlayed(R.raw.m1));

		// A string resource is not a sound; the test only expects this call to return without
		// throwing.
		sounder.play(R.string.app_name);
		sounder.cleanup();
		// After cleanup a play no longer reaches the pool, so m1 is never recorded.
		sounder.play(R.raw.m1);
		assertFalse(pool.wasResourcePlayed(R.raw.m1));
	}
}
