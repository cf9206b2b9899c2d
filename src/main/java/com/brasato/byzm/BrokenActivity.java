/*
 * Runs a tap-to-smash game screen in which each touch stamps a randomly scaled damage image onto a
 * full-screen bitmap and plays a sound. The "mod" extra selects the image and sound pair from
 * Config.getData() and the number of hits per round. Work is split across Handler messages: 100
 * stamps one hit, 101 follows 100 ms later and, once the round's hits are used up, locks input,
 * shows a random full-screen picture, vibrates and plays a matching scream. 102 then restores the
 * stamped bitmap and the hit count. The lock flag and pending-message check keep touches from
 * starting a strike while a finale runs.
 */
package com.brasato.byzm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tad.Gdt;
import com.elvovex.app.brasato.util.BitmapUtil;
import com.elvovex.app.brasato.util.Config;
import com.elvovex.app.brasato.util.Sounder;

import java.util.List;

public class BrokenActivity extends Activity {
	Bitmap def;
	ImageView img1;
	/**
	 * Counts down from hits during a round; reaching zero triggers the finale in case 101.
	 */
	int hitsLeft = 10;
	int hits = 10;
	Bitmap effImg;
	Sounder sd;
	/**
	 * Index into res and the hit-count switch; 0 when the extra is absent.
	 */
	int mod = 0;
	SharedPreferences integral;

	List<Integer[]> res;
	int[] data_baotou;
	int mp3 = R.raw.m1;
	int[] data_mp3;
	Display display;

	public void initMp3Infos() {
		data_mp3 = new int[] { R.raw.scream1, R.raw.scream3, R.raw.scream2,
				R.raw.scream4 };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gun_broken);
		Gdt gdt = new Gdt(this, R.id.bannerContainer);
		gdt.guimiziyan();
		data_baotou = new int[] { R.drawable.gun_baotou1,
				R.drawable.gun_baotou2, R.drawable.gun_baotou3,
				R.drawable.gun_baotou4 };
		initMp3Infos();
		mod = getIntent().getIntExtra("mod", 0);
		img1 = (ImageView) findViewById(R.id.img1);
		Config.mContext = this;
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		display = getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		// Starts as a blank transparent canvas the size of the display; each hit replaces it with
		// a new bitmap that also carries the stamp.
		def = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		img1.setImageBitmap(def);
		sd = new Sounder(this);
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.gun_help))
				.setMessage(getString(R.string.gun_help_txt))
				.setPositiveButton(getString(R.string.gun_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).show();
		init();
	}

	boolean bp = true;

	// 加载数组
	void init() {
		res = Config.getData();

		// Each res entry is read as a drawable id at [0] (see getImage) and a sound id at [1].
		mp3 = res.get(mod)[1];
		// Modes 2, 4 and 5 get 13, 14 and 18 hits per round, the others 10; each round starts
		// with that count.
		switch (mod) {
		case 2:
			hits = 13;
			break;
		case 4:
			hits = 14;
			break;
		case 5:
			hits = 18;
			break;

		default:
			break;
		}
		hitsLeft = hits;
		img1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Positions are stored on every event the listener receives, so the next stamp
				// lands at the latest touch point.
				LEFT = event.getX();
				TOP = event.getY();

				// A strike starts only when no finale holds the lock and no stamp is already
				// queued; left_temp is zeroed so the stamp centers on the touch.
				if (!lock && !hand.hasMessages(100)) {
					left_temp = 0;
					top_temp = 0;
					hand.sendEmptyMessage(100);
				}
				return false;
			}
		});
	}

	boolean lock = false;
	float left_temp = 0;
	float top_temp = 0;
	Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Vibrator vibrator = (Vibrator) getApplication()
					.getSystemService(VIBRATOR_SERVICE);
			super.handleMessage(msg);
			switch (msg.what) {
			case 100:
				// 做拆迁
				if (hitsLeft > 0) {
					def = createBitmapForWatermark(def, getImage());
					img1.setImageBitmap(def);
					sd.play(mp3);
					System.out.println("case 100");
					hitsLeft--;
					// The follow-up runs even when hits remain, but only acts on the finale once
					// hitsLeft is 0.
					sendEmptyMessageDelayed(101, 100);
				}
				break;
			case 101:
				System.out.println("case 101");
				// Math.random() * 9999 * 0.0001 gives a factor in [0, 1), so left_temp and
				// top_temp fall between 0 and the touch coordinate.
				float scale = (float) (Math.random() * 9999 * 0.0001f);
				left_temp = LEFT * scale;
				scale = (float) (Math.random() * 9999 * 0.0001f);
				top_temp = TOP * scale;
				if (hitsLeft <= 0) {
					lock = true;

					int w = display.getWidth();
					int h = display.getHeight();

					// Yields 0 to 3, and the same index picks both the picture from data_baotou
					// and the sound from data_mp3, so each picture has its own scream.
					int indx = (int) (Math.random() * 9999) % 4;
					img1.setImageBitmap(BitmapUtil.bitmapZoom(BitmapFactory
							.decodeResource(getResources(),
									data_baotou[indx]), h, w));
					vibrator.vibrate(1000);
					long[] pattern = { 100, 100, 100 };
					vibrator.vibrate(pattern, -1);
					sd.play(data_mp3[indx]);
					// The finale picture stays for 1500 ms before case 102 resets the round.
					sendEmptyMessageDelayed(102, 1500);
				}
				break;
			case 102:
				System.out.println("case 102");

				hitsLeft = hits;
				// The stamped bitmap reappears, so damage from earlier rounds stays visible.
				img1.setImageBitmap(def);
				lock = false;
				break;

			default:
				break;
			}
		}
	};
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	Bitmap getImage() {
		effImg = BitmapFactory.decodeResource(getResources(), res.get(mod)[0]);
		// The factor lies in [0.6, 1.2); with a random value of 0.5 it is 1.5 × 0.6 = 0.9, so a
		// 200 px wide image becomes 180 px.
		float scale = (float) (1 + (Math.random() * 10 * 0.1f)) * 0.6f;
		return BitmapUtil.bitmapZoom(effImg,
				(int) (effImg.getHeight() * scale),
				(int) (effImg.getWidth() * scale));
	}

	/**
	 * Filled in onCreate and used to scale the stamp's width and height when centering it.
	 */
	private static DisplayMetrics dm;
	static float LEFT = 0, TOP = 0;

	/**
	 * Returns null for a null source; otherwise returns a new bitmap of the source's size with the
	 * source drawn at the origin and the watermark on top.
	 */
	Bitmap createBitmapForWatermark(Bitmap src, Bitmap watermark) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight();
		// create the new blank bitmap
		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
		Canvas cv = new Canvas(newb);
		// draw src into
		cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src
		// draw watermark into
		if (left_temp == 0) {
			// With left_temp at 0, as each touch sets it, the watermark is centered on the touch
			// by subtracting half its density-scaled size.
			cv.drawBitmap(watermark, LEFT - watermark.getScaledWidth(dm) / 2,
					TOP - watermark.getScaledHeight(dm) / 2, null);
		} else {
			cv.drawBitmap(watermark, left_temp, top_temp, null);
		}
		// save all clip
		cv.save(Canvas.ALL_SAVE_FLAG);// 保存
		cv.restore();
		return newb;
	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// The first Back press shows a toast and records the time; a second within 2000 ms
			// finishes. exitTime starts at 0, so the first press always shows the toast.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	DialogInterface.OnClickListener onselect = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialoginterface, int i) {
			// Indices 0 to 2 each show a toast naming a choice; any other index does nothing.
			switch (i) {
			case 0:
				Toast.makeText(BrokenActivity.this, "您选择了" + "新浪微博.", Toast.LENGTH_SHORT)
						.show();
				break;

			case 1:
				Toast.makeText(BrokenActivity.this, "您选择了" + "校内", Toast.LENGTH_SHORT).show();
				break;

			case 2:
				Toast.makeText(BrokenActivity.this, "您选择了" + "街旁", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
