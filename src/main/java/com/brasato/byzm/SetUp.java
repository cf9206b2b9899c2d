/*
 * Shows a menu of six buttons sharing one click listener, and each opens BrokenActivity with a
 * "mod" extra that picks the game mode. The menu finishes right after launching, so it leaves the
 * back stack.
 */
package com.brasato.byzm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tad.Gdt;

public class SetUp extends Activity {
	Button btn1, btn2, btn3, btn4, btn5, btn6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gun_arsenal);
		Gdt gdt = new Gdt(this, R.id.bannerContainer);
		gdt.guimiziyan();
		integral = getSharedPreferences("BRASATO", Context.MODE_PRIVATE);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn6 = (Button) findViewById(R.id.btn6);

		btn1.setOnClickListener(listen);
		btn2.setOnClickListener(listen);
		btn3.setOnClickListener(listen);
		btn4.setOnClickListener(listen);
		btn5.setOnClickListener(listen);
		btn6.setOnClickListener(listen);
	}

	SharedPreferences integral;

	View.OnClickListener listen = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent inte = new Intent(SetUp.this, BrokenActivity.class);
			// The button-to-mode map is not in id order: btn1 gives mode 0 and btn2 gives mode 1.
			// Any other view adds no extra, so BrokenActivity falls back to mode 0.
			switch (v.getId()) {
			case R.id.btn2:
				inte.putExtra("mod", 1);
				break;
			case R.id.btn1:
				inte.putExtra("mod", 0);
				break;
			case R.id.btn3:
				inte.putExtra("mod", 2);
				break;
			case R.id.btn4:
				inte.putExtra("mod", 3);
				break;
			case R.id.btn5:
				inte.putExtra("mod", 4);
				break;
			case R.id.btn6:
				inte.putExtra("mod", 5);
				break;
			default:

				break;
			}
			startActivityForResult(inte, 100);
			// Finishing here means Back from the game does not return to this menu.
			finish();
		}
	};

}
