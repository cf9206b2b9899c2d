/*
 * Robolectric tests for BitmapUtil's static helpers: watermarking a picture and saving the result
 * as a JPEG, loading pictures listed in SharedPreferences at a given size, and choosing a decode
 * sample size. The watermark test changes the static FILEPATH and restores it in finally, because
 * SaveBitmap writes under whatever path it holds.
 */
package com.elvovex.app.brasato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

	private static Bitmap filled(int w, int h, int color) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	@Test
	public void watermarkIsDrawnOverACopyAndTheLastResultIsSaved() throws Exception {
		Bitmap src = filled(40, 30, Color.WHITE);
		// The 5×5 red mark lands with its top-left corner at (LEFT, TOP): that pixel is red, the
		// one 5 px to its right is white, and src is unchanged, so the drawing goes onto a copy.
		Bitmap marked = BitmapUtil.createBitmapForWatermark(src, filled(5, 5, Color.RED));
		assertEquals(Color.WHITE, marked.getPixel(0, 0));
		assertEquals(Color.RED, marked.getPixel(BitmapUtil.LEFT, BitmapUtil.TOP));
		assertEquals(Color.WHITE, marked.getPixel(BitmapUtil.LEFT + 5, BitmapUtil.TOP));
		assertEquals(Color.WHITE, src.getPixel(BitmapUtil.LEFT, BitmapUtil.TOP));
		assertNull(BitmapUtil.createBitmapForWatermark(null, marked));

		// SaveBitmap takes no arguments and writes the last watermarked 40×30 result; the null
		// call just before leaves that result in place.
		String path = BitmapUtil.SaveBitmap();
		assertTrue(path.startsWith(BitmapUtil.FILEPATH) && path.endsWith(".jpg"));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(40, options.outWidth);
		assertEquals(30, options.outHeight);

		String filepath = BitmapUtil.FILEPATH;
		File notADirectory = File.createTempFile("byzm", ".txt");
		// With the directory under a regular file the write fails, and SaveBitmap returns an empty
		// string instead of throwing.
		BitmapUtil.FILEPATH = notADirectory + "/head/";
		try {
			assertEquals("", BitmapUtil.SaveBitmap());
		} finally {
			BitmapUtil.FILEPATH = filepath;
		}
	}

	@Test
	public void savedPicturesAreLoadedStretchedToTheGivenSize() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("his", Context.MODE_PRIVATE);
		int[] colors = { Color.RED, Color.BLUE };
		for (int i = 0; i < colors.length; i++) {
			File file = new File(context.getCacheDir(), i + ".png");
			FileOutputStream out = new FileOutputStream(file);
			filled(200 - 150 * i, 100, colors[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			prefs.edit().putString("" + i, file.getPath()).commit();
		}
		// Keys 0 and 1 hold a 200×100 red PNG and a 50×100 blue PNG; the result has three slots,
		// and the slot for the missing key 2 is null.
		prefs.edit().putString("3", "").commit(); // key "2" missing: an empty path

		Bitmap[] loaded = BitmapUtil.getHisBitmap(prefs, context.getResources(), filled(60, 40, 0));
		assertEquals(3, loaded.length);
		assertNull(loaded[2]);
		for (int i = 0; i < colors.length; i++) {
			// Both pictures come back at the 60×40 size of the bitmap passed in, whatever their
			// stored size, with the centre pixel still in their fill colour.
			assertEquals(60, loaded[i].getWidth());
			assertEquals(40, loaded[i].getHeight());
			assertEquals(colors[i], loaded[i].getPixel(30, 20));
		}
	}

	/**
	 * Only outWidth and outHeight are set, as a bounds-only decode would set them, so
	 * computeSampleSize runs without any image data.
	 */
	private static int sampleSize(int w, int h, int minSideLength, int maxNumOfPixels) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = w;
		options.outHeight = h;
		return BitmapUtil.computeSampleSize(options, minSideLength, maxNumOfPixels);
	}

	@Test
	public void sampleSizeRoundsAndLetsThePixelLimitWin() {
		assertEquals(8, sampleSize(1000, 1000, -1, 40000)); // 5 up to a power of two
		assertEquals(96, sampleSize(900, 900, -1, 100)); // 90 up to a multiple of 8
		assertEquals(4, sampleSize(1000, 1000, 300, -1)); // the side limit alone: 3
		assertEquals(4, sampleSize(1000, 1000, 500, 62500)); // side gives 2, pixels 4
		assertEquals(1, sampleSize(1000, 1000, -1, -1));
	}
}
