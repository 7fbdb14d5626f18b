package com.brivodor.vmworld.event.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class implements the methods that are responsible to compress the
 * image whose file path is passed in it's constructor.
 * Compression is performed based on the requested format or the extension
 * of the image.
 */
public final class BitmapCompressor {

	private Bitmap scaledBitmap;

	String path = null;

	/**
	 * path : Path of the image file to compress
	 * 
	 * @param path
	 */
	public BitmapCompressor(String path) {
		super();
		this.path = path;
	}

	/**
	 * This method return the Bitmap of the compressed data using the path
	 * passed in the constructor.
	 * 
	 * @param quality
	 *            : must be non-zero, otherwise nothing is compressed
	 * @param format
	 *            : format to compress to; the file extension can also select it
	 * @return compressed Bitmap
	 * @param baos
	 *            : byte array output stream for storing the compressed data
	 */
	public Bitmap scaleAndCompress(int quality, ImageFormat format,
			ByteArrayOutputStream baos) {

		// A null path or a zero quality returns null before any file is read.
		if (path == null || quality == 0) {
			return null;
		}

		int[] modeMap = ChooserOrdinalMap.ordinalMap;

		File compressFile = new File(path);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the bounds, so the original width and height are known
		// without loading pixels.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, options);

		int imgWidth = options.outWidth, imgHeight = options.outHeight;

		// The sampled bitmap is stretched back to the original pixel size before compressing.
		scaledBitmap = Bitmap.createScaledBitmap(decodeSampledBitmap(compressFile),
				imgWidth, imgHeight, true);

		// The name is the text after the last backslash; if there is no dot, the whole name is
		// taken as the extension.
		String imgName = path.substring(path.lastIndexOf("\\") + 1, path
				.length());

		String extn = imgName.substring(imgName.lastIndexOf(".") + 1, imgName
				.length());

		// Each branch tests format or extension, so an earlier branch wins. For example, format
		// PNG with "a.jpg" still yields JPEG. Every format is written at 70, and when nothing
		// matches baos stays empty.
		if (format.equals(ImageFormat.JPEG) || extn.equalsIgnoreCase("jpg")
				|| extn.equalsIgnoreCase("jpeg")) {

			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

		} else if (format.equals(ImageFormat.PNG) || extn.equalsIgnoreCase("png")) {

			scaledBitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);

		} else if (format.equals(ImageFormat.WEBP) || extn.equalsIgnoreCase("webp")) {

			scaledBitmap.compress(Bitmap.CompressFormat.WEBP, 70, baos);

		}

		return scaledBitmap;

	}

	/**
	 * It is used to save the compressed image to a file.
	 * 
	 * 
	 * @param baos
	 *            : ByteArrayOutputStream contains the data compressed using
	 *            scaleAndCompress method of this class
	 * 
	 * @param filePath
	 *            : Path to store the file
	 * @param fileName
	 *            : Name for the file containing the compressed image
	 */
	public static File saveToFile(ByteArrayOutputStream baos, String filePath,
			String fileName) {

		File file = null;

		// A null fileName returns null without writing anything.
		if (fileName != null) {

			try {

				byte[] buffer = baos.toByteArray();

				file = new File(filePath, fileName);

				FileOutputStream fos = null;
				try {
					file.createNewFile();
					fos = new FileOutputStream(file);
					fos.write(buffer);
					fos.close();
				} catch (IOException ioe) {
					file = null;
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException closeError) {
						}
					}
				}
			} catch (Exception e) {
				file = null;
			}

		}

		return file;
	}

	private static Bitmap decodeSampledBitmap(File f) {
		Bitmap bmp = null;
		try {
			// Decode image size
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inPurgeable = true;
			FileInputStream stream1 = new FileInputStream(f);
			try {
				BitmapFactory.decodeStream(stream1, null, options);
			} finally {
				stream1.close();
			}
			int scale = 1;
			if (options.outHeight > 200 || options.outWidth > 200) {
				// The scale is a power of two near max side / 200. For example, a side of 1600
				// gives 200/1600 = 0.125, which is 0.5³, so the scale is 8.
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(200 / (double) Math.max(
								options.outHeight, options.outWidth))
								/ Math.log(0.5)));
			}

			options = new BitmapFactory.Options();
			options.inSampleSize = scale / 8;
			// scale down to 1/n of original
			FileInputStream stream2 = new FileInputStream(f);
			try {
				bmp = BitmapFactory.decodeStream(stream2, null, options);
			} finally {
				stream2.close();
			}
		} catch (IOException e) {
		}
		// Null when the file cannot be opened or decoded.
		return bmp;
	}
}
