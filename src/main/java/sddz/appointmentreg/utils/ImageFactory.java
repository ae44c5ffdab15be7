/*
 * Turns an image file into JPEG bytes small enough to upload. getimage decodes the file twice:
 * first only for its dimensions, from which it picks a sample size, then for real at that reduced
 * size. It hands the decoded bitmap to compressImage, which encodes it again and again at falling
 * quality until it fits.
 */
package sddz.appointmentreg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a picture for upload.
 */
public class ImageFactory {
    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    private static final int MAX_KB = 100;

    /**
     * Decodes the file scaled down to about 480x800 and returns it as JPEG bytes, lowering the
     * quality until the result is under 100 KB.
     */
    public static byte[] getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int be = 1;
        if (w > h && w > MAX_WIDTH) {
            // Integer division of the long side by its limit: 1920x1080 gives be = (int)(1920 /
            // 480) = 4, and 1080x1920 gives (int)(1920 / 800) = 2.
            be = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            be = (int) (h / MAX_HEIGHT);
        }
        if (be <= 0) {
            be = 1;
        }
        // With bounds-only off, this second decode returns pixels, subsampled by be in each
        // direction.
        options.inJustDecodeBounds = false;
        options.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return compressImage(bitmap);
    }

    private static byte[] compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The size is checked in whole kilobytes, so up to 100 KB plus 1023 bytes passes. Quality
        // steps 100, 90 and so on down to 10, and the loop stops there even if the bytes are still
        // larger.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            // Without the reset, each attempt would be appended to the previous one's bytes.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }
}
