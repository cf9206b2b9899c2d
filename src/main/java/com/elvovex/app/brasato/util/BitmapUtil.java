package com.elvovex.app.brasato.util;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class BitmapUtil {
	public static int LEFT = 1;//水印的左上角x点
	public static int TOP = 1;//水印的左上角y点
	public static Bitmap imageMap = null;
	public static String FILEPATH =Environment.getExternalStorageDirectory()+"/iphoneQQ/head/";
	
	/**
	 * 将底图和水印图片画到新的bitmap上
	 * @function 组合的业务逻辑写在这里
	 * @param src
	 * @param watermark
	 * @return
	 */
	public static Bitmap createBitmapForWatermark(Bitmap src, Bitmap watermark) { 
		if (src == null){ 
			return null; 
		}  

		int w = src.getWidth(); 
		int h = src.getHeight(); 
		// create the new blank bitmap 
		Bitmap newb = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888 ); //创建一个新的和sr相同大小的位图
		Canvas cv = new Canvas( newb ); 
		//draw src into newb
		cv.drawBitmap( src, 0, 0, null ); //在 0，0坐标开始画入src
		//draw watermark into newb 
		cv.drawBitmap( watermark, LEFT, TOP, null );//水印也画进去

		//save all clip 
		cv.save(Canvas.ALL_SAVE_FLAG);//保存         
		//store 
		cv.restore();//存储         
		
		// The result is also kept in imageMap, which SaveBitmap writes out.
		imageMap=newb;
		return newb; 
	} 
	/**
	 * 按目标屏幕的宽高自动缩放图片
	 * @function 但传入的是资源的bitmap的时候很实用
	 * @param srcBitmap 要缩的图片
	 * @param newHeight 目标高度
	 * @param newWidth 目标宽度
	 * @return
	 */
	public static Bitmap bitmapZoom(Bitmap srcBitmap, int newHeight, int newWidth) {
		int width = srcBitmap.getWidth();
		int height = srcBitmap.getHeight();
		
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);//缩放
		Bitmap resizedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height,
				matrix, true);
		
		// If createBitmap returns null, the original bitmap is returned unscaled.
		if (resizedBitmap==null){//意思就是如果返回为null，那么就返回原来的
			resizedBitmap=srcBitmap;
		}
		return resizedBitmap;
	}
	
	/**
	 * 把时间戳作为命名ＩＤ 存位图
	 * @return 保存的图片路径
	 * @see 如果你需要将图片保存到自己的目录下 只需要更改相关的定义变量好了（FILEPATH常量）
	 */
	public static String SaveBitmap() {
		String filename = "";
		File file = new File(FILEPATH);
		if (!file.exists()) {//创建文件夹
			file.mkdirs();
		}
		// The file name is the current time in milliseconds, so two saves in the same millisecond
		// reuse one name.
		String filepath=FILEPATH+ new Date().getTime()+".jpg";
		FileOutputStream fs = null;
		try {
			
			File file1 = new File( filepath );
			file1.createNewFile();
			filename = filepath;
			fs = new FileOutputStream(file1);//fs引用指向流文件
			BufferedOutputStream bos = new BufferedOutputStream(fs);
			Bitmap.CompressFormat bitf = Bitmap.CompressFormat.JPEG;//如果使用jpgpng 要改相应的位图格式，如果想透明只能用png了
			
			// This saves whatever createBitmapForWatermark stored last, so that must have run
			// first or imageMap is null. The JPEG output drops transparency. The data goes
			// straight to fs, so bos is never written to.
			imageMap.compress( bitf,100, fs);//Bitmap compress 方法
			
			
			fs.flush();
			fs.close();
		} catch (IOException e) {
			Log.d("IOException", e.getMessage());
			filename = "";
		} finally {
			try {
				if (fs != null) fs.close();
			} catch (IOException e) {
				Log.d("IOException", e.getMessage());
			}
		}
		return filename;
	}

	/** 
	 * 按记录中保存的路径加载Bitmap数组
	 * @param imgHis
	 * @param res
	 * @param bm2
	 * @return 
	 */
	public static Bitmap[] getHisBitmap(SharedPreferences imgHis,Resources res,Bitmap bm2) {
		// Entries are read by the keys "0" to size-1, so the stored paths must use consecutive
		// index keys; a missing key gives an empty path.
		Bitmap[] hisBitmap= new Bitmap[imgHis.getAll().size()];	
		for (int i = 0; i < imgHis.getAll().size(); i++) {
			hisBitmap[i]=loadPhotoForSdcard(imgHis.getString(""+i, ""),bm2.getWidth(),bm2.getHeight());
		}
		
		return hisBitmap;
	}
	/**
	 * 根据路径找到图片。
	 * @param filePath
	 * @param c_v_width
	 * @param c_v_height
	 * @param flag
	 * @return
	 * @see 自行缩放  按路径加载自适应大小图片
	 */
	public static Bitmap loadPhotoForSdcard(String filePath,int c_v_width,int c_v_height,boolean... flag)
	{
		Bitmap c_org_pic = null;

		BitmapFactory.Options c_opts = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight, so the image is measured without
		// allocating its pixels.
		c_opts.inJustDecodeBounds = true;
		//c_org_pic的值为空的情况

		try {
			c_org_pic = BitmapFactory.decodeFile(filePath,c_opts);
		} catch (Exception e) {
			e.printStackTrace();
		}

		c_opts.inJustDecodeBounds = false;
		// These ratios are not used further; the sample size comes from computeSampleSize below.
		float c_scale_h = c_opts.outHeight/(float)(c_v_height) - 1;
		float c_scale_w = c_opts.outWidth/(float)(c_v_width) - 1;
		
		float c_scale = 0;
		if( c_scale_h > c_scale_w )
			c_scale = c_scale_h;
		else
			c_scale = c_scale_w;
		if (c_opts!= null) {
			Rect c_rect = getScreenRegion(c_v_width, c_v_height);
			// The longer side of the target is passed as the minimum side, and the target area as
			// the pixel limit.
			int c_region_size = c_rect.width() > c_rect.height() ? c_rect.width()
					: c_rect.height();
			int c_size = c_rect.width() * c_rect.height();
			c_opts.inSampleSize = computeSampleSize(c_opts, c_region_size, c_size);
			c_opts.inJustDecodeBounds = false;
		}
		
		try {
			c_org_pic = BitmapFactory.decodeFile(filePath,c_opts);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A varargs array is never null, even when no flag is given, so every decoded picture is
		// stretched to exactly c_v_width by c_v_height; a file that is missing or can't be decoded
		// gives null.
		if (flag!=null && c_org_pic != null) {
			Bitmap 	bitmap = Bitmap.createBitmap(c_v_width,
							c_v_height, Bitmap.Config.ARGB_8888);

					Canvas c = new Canvas(bitmap);
					Matrix mt = new Matrix();
					float fScreenX = c_v_width / (float) (c_org_pic.getWidth());
					float fScreenY = c_v_height / (float) (c_org_pic.getHeight());
					mt.postScale(fScreenX, fScreenY);
					Paint p = new Paint();
					c.drawBitmap(c_org_pic, mt, p);
					// The decoded bitmap is recycled after being drawn, so only the stretched copy
					// stays alive.
					c_org_pic.recycle();
					c_org_pic = bitmap;
		}
		
		return c_org_pic;
	}
	private static Rect getScreenRegion(int width, int height) {
		return new Rect(0, 0, width, height);
	}
	/**
	 * 计算缩放倍数
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else{
			// Above 8 the size is rounded up to a multiple of 8 rather than a power of two, e.g. 9
			// becomes 16 and 17 becomes 24; at 8 or below it is the next power of two, e.g. 5
			// becomes 8.
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// The lower bound is the smallest factor that brings the pixel count under maxNumOfPixels,
		// e.g. 4000x3000 with a limit of 1,000,000 gives ceil(sqrt(12)) = 4; -1 means no pixel
		// limit.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		// The upper bound is the largest factor that keeps both sides at least minSideLength; -1
		// means no side limit and caps the factor at 128.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		// When the two limits conflict, the pixel limit wins.
		if (upperBound < lowerBound) {
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

}
