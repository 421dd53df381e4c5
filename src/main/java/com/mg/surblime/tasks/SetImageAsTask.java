/*
 * Writes the bitmap off the main thread with the given format and quality, creating missing
 * folders first, and returns the file's Uri, or null when writing throws. Back on the main thread,
 * onPostExecute turns that Uri into an ACTION_ATTACH_DATA chooser whose type comes from the
 * format.
 */
package com.mg.surblime.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.mg.surblime.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file, then offers Android's "set as" chooser (wallpaper, contact photo...)
 * for it. Executed with the file path.
 */
public class SetImageAsTask extends AsyncTask<String, Void, Uri> {

    private static final String TAG = SetImageAsTask.class.getSimpleName();

    private final Context context;
    private final Bitmap bitmap;
    private final Bitmap.CompressFormat format;
    private final int quality;

    public SetImageAsTask(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        this.context = context;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
    }

    @Override
    protected Uri doInBackground(String... params) {
        File file = new File(params[0]);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs from 0 to 100; PNG output ignores it.
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "doInBackground", e);
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        // A null Uri means the write failed, so no chooser appears.
        if (uri != null) {
            String mimeType = getMimeType();
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(uri, mimeType);
            intent.putExtra("mimeType", mimeType);
            // Lets the app picked in the chooser read the written file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.surblime_set_as)));
        }
    }

    private String getMimeType() {
        if (format == Bitmap.CompressFormat.PNG) {
            return "image/png";
        } else if (format == Bitmap.CompressFormat.JPEG) {
            return "image/jpeg";
        }
        // Any format other than PNG or JPEG, such as WEBP, falls through to WebP.
        return "image/webp";
    }
}
