package com.mg.surblime.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import java.net.URLConnection;

/**
 * A {@link DownloadImageTask} that can also add the saved image to the gallery. Executed with the
 * address, the file path, the image's name and its description.
 */
public class SaveImageTask extends DownloadImageTask {

    private final boolean addToGallery;

    /**
     * @param addToGallery Whether the image is added to the gallery, whose Uri is then the result.
     */
    public SaveImageTask(Context context, boolean addToGallery, ProgressBar progressBar) {
        super(context, progressBar);
        this.addToGallery = addToGallery;
    }

    /**
     * @param params The address, the file path, the name and the description of the image.
     */
    @Override
    protected Uri doInBackground(String... params) {
        Uri uri = super.doInBackground(params);
        if (uri != null && addToGallery && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later refuse the DATA column: the scanner adds the written file.
            MediaScannerConnection.scanFile(getContext(), new String[]{getFilePath()}, null, null);
        } else if (uri != null && addToGallery) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, params[2]);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, params[2]);
            values.put(MediaStore.Images.Media.DESCRIPTION, params[3]);
            values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(getFilePath()));
            values.put(MediaStore.Images.Media.DATA, getFilePath());
            Uri galleryUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (galleryUri != null) {
                uri = galleryUri;
            }
        }
        return uri;
    }
}
