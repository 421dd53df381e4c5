package com.mg.surblime.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an image to a file, showing the progress bar meanwhile. Executed with the address and
 * the file path; its result is the file's Uri, or null when the download failed.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Uri> {

    private static final String TAG = DownloadImageTask.class.getSimpleName();

    private final Context context;
    private final ProgressBar progressBar;
    private String filePath;

    public DownloadImageTask(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * @param params The address of the image, then the path of the file to write; missing folders
     *               are created.
     */
    @Override
    protected Uri doInBackground(String... params) {
        filePath = params[1];
        File file = new File(filePath);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }

        try (InputStream in = new URL(params[0]).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e(TAG, "doInBackground", e);
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        progressBar.setVisibility(View.GONE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return The path the image is written to, known once the task runs.
     */
    public String getFilePath() {
        return filePath;
    }
}
