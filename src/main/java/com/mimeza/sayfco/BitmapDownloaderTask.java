/*
 * Downloads one image on a background thread from the base URL joined with the file name. On the
 * UI thread it then writes the image into the save directory and reports it to the
 * ProjectImagesDownloader given to the constructor. The constructor fixes all four inputs, so
 * execute arguments are ignored and each instance handles a single file.
 */
package com.mimeza.sayfco;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
	private String URL;
	private ProjectImagesDownloader PIDL;
	private String saveDir;
	private String fileName;

	public BitmapDownloaderTask(ProjectImagesDownloader pidl, String url,
			String sd, String fn) {
		PIDL = pidl;
		URL = url;
		saveDir = sd;
		fileName = fn;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return downloadBitmap(URL + fileName);
	}

	/**
	 * Any failure to open or decode ends in null rather than an exception, for example a malformed
	 * URL, a network error, or a stream that BitmapFactory cannot decode.
	 */
	static Bitmap downloadBitmap(final String url) {
		Bitmap bitmap = null;
		URL urlCon;
		InputStream is = null;
		try {
			urlCon = new URL(url);
			is = urlCon.openConnection().getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
		} catch (final Exception e) {
			Log.i(Constants.TAG + ":ImageDownloader:",
					"Error while retrieving bitmap from " + url);
			bitmap = null;
		} finally {
			Constants.closeQuietly(is);
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		// A cancelled task neither saves nor notifies. A null bitmap is not saved but is still
		// reported to the downloader, so the caller learns of failed downloads too.
		if (!isCancelled()) {
			if (result != null) {
				saveBitmap(result, saveDir, fileName);
			}
			PIDL.finishedImageDownload(result);
		}
	}

	private void saveBitmap(Bitmap bmp, String path, String fileName) {
		File f = new File(path, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
			// Takes the text after the last dot, so "a.b.png" gives "png" and the file is written
			// as PNG. With no dot the index is -1 + 1 = 0, so the whole name is tested. Any other
			// extension is written as JPEG at quality 100.
			String imageExtension = fileName.substring(
					fileName.lastIndexOf(".") + 1, fileName.length());
			if (imageExtension.equalsIgnoreCase("PNG")) {
				outputFormat = Bitmap.CompressFormat.PNG;
			}
			if (bmp != null) {
				bmp.compress(outputFormat, 100, fos);
			}
			fos.flush();
		} catch (IOException e) {
			Log.e("error", e.getMessage());
			e.printStackTrace();
		} finally {
			Constants.closeQuietly(fos);
		}
	}

}
