/*
 * Decrypts a DES-encrypted image stream into a downsampled Bitmap, which is optionally watermarked
 * with the current user's code and phone. getInstance builds a new object on every call. Its
 * constructor derives an 8-byte key and then a decrypt-mode Cipher from it, so initKey must run
 * before initCipher. doDecryptFile streams the input through that cipher into memory. It then
 * reads the image bounds, picks an inSampleSize and decodes the pixels.
 */
package com.altetor.photo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.altetor.app.DcApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileEncryptionDESalgorithm {  
  
	static private FileEncryptionDESalgorithm fileDES;
    private Key mKey;  
    private Cipher mDecryptCipher;  
    public final static int MAX_RESOLUTION = 300;
    private static final int MAX_RESOLUTION_A = 300;
    private static final int MAX_RESOLUTION_B = 300;
    private FileEncryptionDESalgorithm(String key) {
    	initKey(key);  
    	initCipher();
    }
    /**
     * Always builds a fresh instance and overwrites the static field, so the returned object uses
     * only the key passed here.
     */
    public static FileEncryptionDESalgorithm getInstance(String key){
    	fileDES = new FileEncryptionDESalgorithm(key);
    	return fileDES;
    }
    /**
     * Takes the first 8 bytes of the key string in the platform default charset. A key "abc" gives
     * its 3 bytes followed by 5 zero bytes, and bytes past the eighth are ignored.
     */
    public void initKey(String keyRule){  
        Key key = null;  
        byte[] keyByte = keyRule.getBytes();  
        byte[] byteTemp = new byte[8];     
        for (int i = 0; i < byteTemp.length && i < keyByte.length; i++) {  
            byteTemp[i] = keyByte[i]; 
        } 
        
        key = new SecretKeySpec(byteTemp, "DES");  
        mKey = key;  
    }
    
    /**
     * If getInstance or init throws, the failure is only printed and mDecryptCipher stays null. A
     * later doDecryptFile call then falls into its Exception handler and returns null.
     */
    private void initCipher() {  
    	try {
    		mDecryptCipher = Cipher.getInstance("DES");
    		mDecryptCipher.init(Cipher.DECRYPT_MODE, mKey);  
		} catch (Exception e) {
			e.printStackTrace();
		}
    }


	/**
	 * Returns null for a null stream, or when any exception or OutOfMemoryError is thrown. The
	 * given stream is closed on every path through the try, so callers must not reuse it.
	 */
	public Bitmap doDecryptFile(InputStream is,boolean isFlag,boolean watermark){

		Bitmap bitmap = null;
		if (is == null) return bitmap;
		InputStream in = is;
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int read;
			while ((read = in.read(buffer)) != -1) {
				byte[] output =null;
				// update can return null while it buffers a partial 8-byte block, hence the null
				// check.
				output = mDecryptCipher.update(buffer, 0, read);

				if (output != null) {
					out.write(output);
					out.flush();
				}
			}
			// doFinal releases the last block and strips the padding. Without it the tail of the
			// image would be lost and decoding would fail.
			byte[] finalOutput = mDecryptCipher.doFinal(); // end of the stream
			if (finalOutput != null) {
				out.write(finalOutput);
				out.flush();
			}

			byte[]resultArray = new byte[out.toByteArray().length];
			resultArray = out.toByteArray();
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode only fills outWidth and outHeight, so the sample size can be chosen
			// before pixel memory is allocated.
			options.inJustDecodeBounds = true;
			options.inTempStorage = new byte[16 * 1024];
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inInputShareable = true;
			options.inPurgeable = true;
			options.inDither = false;
			
			BitmapFactory.decodeByteArray(resultArray, 0, resultArray.length, options);
			if (isFlag) {
				//判断图片大小是否超过AndroidVM极限，如果大于极限，就获取它的缩略图
					int targetWidth= options.outWidth;
					int targetHeigth =  options.outHeight;
					// Estimates bytes at 4 per ARGB_8888 pixel. For example, 1000x1000 gives
					// 4,000,000, which is under the limit, so inSampleSize stays 1. 2000x2000
					// gives 16,000,000, which goes to computeSampleSize with 3276800.
					int imageSize = targetWidth*targetHeigth*4;
					if (imageSize<13631488) {//13M
						options.inSampleSize = 1;
					}else {
						options.inSampleSize = Utils.computeSampleSize(options, -1, 3276800);
					}
			}else {
				// The thumbnail path passes 180000 to computeSampleSize and divides the bound
				// fields by the chosen factor.
				options.inSampleSize = Utils.computeSampleSize(options, -1, 180000);
				options.outWidth /= options.inSampleSize;
				options.outHeight /= options.inSampleSize;
			}
			  
			// This second pass decodes the actual pixels with the chosen inSampleSize.
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeByteArray(resultArray, 0, resultArray.length,options);
			if (watermark) {
				bitmap = Utils.watermarkBitmap(Utils.recycleBitmap(bitmap),DcApplication.getUserCode()+"-"+DcApplication.getUserPhone(), DcApplication.getInstance(), options,isFlag);
			}else {
				bitmap = Utils.recycleBitmap(bitmap);
			}
			
		} catch (OutOfMemoryError e){
			// Both failure paths request a collection and return null rather than propagate the
			// error.
			System.gc();
			Log.e("LiNing",String.valueOf(e.getMessage()));
			e.printStackTrace();
			bitmap = null;
		} catch (Exception e) {
			System.gc();
			Log.e("LiNing",String.valueOf(e.getMessage()));
			bitmap = null;
		} finally {
			// Closes the caller's stream as well as the in-memory buffer.
			closeStream(is);
			closeStream(out);
		}
		return bitmap;
	}


	private static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Log.e("LiNing", "Could not close stream", e);
			}
		}
	} 
    
}
