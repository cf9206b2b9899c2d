/*
 * Shares one static Context and one Drawable across the app, and builds a list of drawable and raw
 * resource ids found by name. The lookups read mContext, so setContext must run before getData for
 * it to find anything.
 */
package com.elvovex.app.brasato.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class Config {
	public static Context mContext ;
	public static String LOCKERACTIVITY = "com.brasato.byzm";
	public static Context getContext(){
		return mContext;
	}
	private static Drawable mLocalDrawable = null;
	public static Drawable getLocalImage(){
		return mLocalDrawable;
	}
	public static void setContext(Context context){
		mContext = context;
	}
	public static String getPackageName(Context ctx){
		return ctx.getPackageName();
	}
	
	public static void setLocalImage(Drawable drawable){
		mLocalDrawable = drawable;
	}

    private static String getIndexStr(int index){
        return "" + (index + 1);
    }


    /**
     * Tries gun_pc1 with m1, then gun_pc2 with m2, and so on, stopping at the first drawable name
     * that isn't found. bgId is never checked, so a pair can hold an unresolved sound id.
     */
    public static List<Integer[]> getData(){
        List<Integer[]> res = new ArrayList<Integer[]>();
        int i = 0;
        while (true){
            int resId = getResId("gun_pc" + getIndexStr(i));
            int bgId  = getRawId("m" + getIndexStr(i));
            if (resId <= 0){
                break;
            }
            res.add(new Integer[]{resId, bgId});
            i ++ ;
        }
        return res;
    }
	
	/**
	 * Any exception, such as mContext not yet set, leaves -1. getData reads that as "no more
	 * images" and returns an empty list.
	 */
	private static int getResId(String name){
		int res = -1;
		try {
			res = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName() );
		} catch (Exception e) { }
		return res;
	}
    private static int getRawId(String name){
		int res = -1;
		try {
			res = mContext.getResources().getIdentifier(name, "raw", mContext.getPackageName() );
		} catch (Exception e) { }
		return res;
	}
}
