/*
 * Robolectric test of Config.getData, which uses Config's static context: with a null context it
 * returns an empty list, and with the application context it returns six pairs, gun_pc1 with m1
 * through gun_pc6 with m6.
 */
package com.elvovex.app.brasato.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasato.byzm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	@Test
	public void getDataPairsEachMarkWithItsSound() {
		Config.setContext(null);
		assertTrue(Config.getData().isEmpty());

		Config.setContext(RuntimeEnvironment.getApplication());
		List<Integer[]> data = Config.getData();
		int[] marks = { R.drawable.gun_pc1, R.drawable.gun_pc2, R.drawable.gun_pc3,
				R.drawable.gun_pc4, R.drawable.gun_pc5, R.drawable.gun_pc6 };
		int[] sounds = { R.raw.m1, R.raw.m2, R.raw.m3, R.raw.m4, R.raw.m5, R.raw.m6 };
		assertEquals(6, data.size());
		for (int i = 0; i < data.size(); i++) {
			// Each entry is an Integer array holding the drawable id first and the raw sound id
			// second.
			assertArrayEquals(new Integer[] { marks[i], sounds[i] }, data.get(i));
		}
	}
}
