/*
 * Plays the loading animation on a single image, and when it ends opens the SetUp screen and
 * finishes itself, so Back from SetUp does not return to the loader.
 */
package com.brasato.byzm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class LoadingActivity extends Activity{
	ImageView load;
	Animation animation ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loding);
		load=(ImageView)findViewById(R.id.img_load);
		animation = AnimationUtils.loadAnimation(this, R.anim.loding);		
		load.setAnimation(animation);			
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs only when the animation ends, so the next screen waits for the full
				// animation.
				startActivity(new Intent(LoadingActivity.this,SetUp.class));		
				finish();
			}
		});
	}

}
