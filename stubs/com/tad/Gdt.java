/*
 * Stand-in for the banner-ad wrapper com.tad.Gdt, whose ad service is not rebuilt here.
 * It takes the activity and the id of the banner's container, as the screens hand them in,
 * and shows no ad.
 */
package com.tad;

import android.app.Activity;

public class Gdt {

	public Gdt(Activity activity, int containerId) {
	}

	/** Would load a banner into the container; the stand-in leaves it empty. */
	public void guimiziyan() {
	}
}
