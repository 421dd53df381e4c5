/*
 * Shows one Image, passed in as a Parcelable argument, in an ImageView loaded through Picasso, and
 * offers menu actions to share it, set it as the device picture, set it as the movie's poster, or
 * save it. Sharing needs both the loaded bitmap and the inflated menu, and either can arrive
 * first. The Picasso success callback and onCreateOptionsMenu each check for the other, so
 * whichever runs last writes the share file and shows the menu items. Until then the items stay
 * hidden. The Movie read from the host activity's "movie" intent extra supplies names and
 * descriptions for saved files.
 */
package com.mg.movies.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.mg.movies.R;
import com.mg.movies.activities.ImageViewActivity;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.util.Settings;
import com.mg.surblime.activities.SurblimeActivity;
import com.mg.surblime.tasks.DownloadImageTask;
import com.mg.surblime.tasks.SaveImageTask;
import com.mg.surblime.tasks.SetImageAsTask;
import com.mg.surblime.util.Tools;
import com.squareup.picasso.Callback;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A fragment displaying an image
 */
public class ImagePreviewFragment extends Fragment {
  /**
   * Argument key written by newInstance and read back in onViewCreated.
   */
  public final static String EXTRA_IMAGE = "image";

  private ShareActionProvider shareActionProvider;
  private ImageView          imageView;
  private Image              image;
  private Movie              movie;
  private ImageViewActivity  activity;
  /**
   * Set only in onCreateOptionsMenu and null before that, which the Picasso success callback
   * checks before touching the menu.
   */
  private Menu     menu;
  private ProgressBar progressBar;

  /**
   * @param image Image to show in this fragment
   * @return Image Preview Fragment
   */
  public static ImagePreviewFragment newInstance(Image image) {
    Bundle            bundle            = new Bundle();
    ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();

    // The image travels in the fragment arguments rather than a field, so it is still there when
    // the fragment is recreated.
    bundle.putParcelable(EXTRA_IMAGE, image);
    imagePreviewFragment.setArguments(bundle);

    return imagePreviewFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this, onCreateOptionsMenu is never called and the share, save and set-as items never
    // appear.
    this.setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Settings.loadInterstitial(view.getContext());

    // The cast requires the host to be an ImageViewActivity, and the field is assigned again in
    // onActivityCreated.
    activity = (ImageViewActivity) getActivity();
    progressBar = view.findViewById(R.id.downloadProgressBar);

    Bundle extras = this.getArguments();

    if (extras != null) {
      image = extras.getParcelable(EXTRA_IMAGE);
      // The movie comes from the host activity's intent rather than this fragment's arguments, so
      // every image page shown by that activity uses the same movie.
      movie = activity.getIntent().getParcelableExtra("movie");

      imageView = view.findViewById(R.id.imageView);
      // If the menu is not inflated yet, nothing happens here; onCreateOptionsMenu later finds the
      // drawable already set and builds the share intent itself.
      Tools.getPicasso(getContext()).load(Settings.getImage(getContext(), image.path, image.isPoster())).noFade().into(imageView, new Callback() {
        @Override
        public void onSuccess() {
          if (menu != null) {
            setUpShareActionProvider();
          }
        }

        @Override
        public void onError() {

        }
      });
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SurblimeActivity activity = (SurblimeActivity) getActivity();
          if (activity != null) {
            activity.toggleFullscreenMode();
          }
        }
      });
    }
  }

  /**
   * @param visible Whether the menu items are visible
   */
  public void setMenuVisible(boolean visible) {
    // Shows or hides every item together, so no action can run while another has no bitmap to work
    // on.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem menuItem = menu.getItem(i);
      menuItem.setVisible(visible);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    this.menu = menu;
    inflater.inflate(R.menu.image_preview_menu, menu);
    shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.itemShare));
    // The image may still be loading when the menu is built, so the items stay hidden until the
    // Picasso success callback builds the share intent.
    if (imageView.getDrawable() != null) {
      setUpShareActionProvider();
    } else {
      setMenuVisible(false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.itemSetPictureAs:
        setAs();
        break;
      case R.id.itemSetAsPoster:
        setAsPoster();
        break;
      case R.id.itemSave:
        saveImage();
        break;
      default:
        break;
    }
    // Returns true for every id, including unknown ones, so every selection counts as handled
    // here.
    return true;
  }

  private void setAsPoster() {
    Settings.setPoster(getContext(), image);
    Toast.makeText(activity, getString(R.string.info_set_as_poster), Toast.LENGTH_SHORT).show();
  }

  /**
   * For a movie titled "Alien", a poster gives "Alien_poster" and any other image gives
   * "Alien_backdrop".
   */
  private String createImageDescription() {
    if (image.isPoster()) {
      return movie.title + "_poster";
    } else {
      return movie.title + "_backdrop";
    }
  }

  private void saveImage() {
    String path = Settings.getSaveImage(getContext(), image.path, image.isPoster());
    String fileName = Settings.createImageName(image, movie);
    MSaveImageTask saveImageTask = new MSaveImageTask(getContext(),progressBar);
    // The task takes the source path, the target path (the save directory plus the generated
    // name), the bare file name and the description, in that order.
    saveImageTask.execute(path, Settings.IMAGES_SAVE_DIRECTORY + fileName, fileName, createImageDescription());
  }

  private void setUpShareActionProvider() {
    if(getContext() != null) {
      // The share copy goes under the app's external files directory in a "share" folder, which is
      // created on first use.
      File shareDir = new File(getContext().getExternalFilesDir(null) + File.separator + "share" + File.separator);
      if (!shareDir.exists()) {
        shareDir.mkdirs();
      }

      // The directory and image.path are joined as plain strings, and File's string form has no
      // trailing separator, so any separator between them must come from image.path.
      File shareImageFile = new File(shareDir + image.path);
      try {
        FileOutputStream stream = new FileOutputStream(shareImageFile);

        // The displayed bitmap is written as JPEG at quality 100, so this must run only after
        // Picasso has set the drawable.
        getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, stream);
        stream.flush();
        stream.close();

        Uri uri = Uri.fromFile(shareImageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        shareActionProvider.setShareIntent(shareIntent);
        // The items become visible only after the file is written and the intent is set; any
        // exception above skips this and leaves them hidden.
        setMenuVisible(true);
      } catch (Exception e) {
        Log.e(DownloadImageTask.class.getSimpleName(), "doInBackground", e);
      }
    }
  }

  private void setAs() {
    // Uses the same directory and generated name as saveImage, so both actions target the same
    // file path.
    String filePath = Settings.IMAGES_SAVE_DIRECTORY + Settings.createImageName(image, movie);
    new SetImageAsTask(getContext(), getBitmap(),
        Bitmap.CompressFormat.JPEG, 100
    ).execute(filePath);
  }

  private Bitmap getBitmap() {
    // The cast requires the ImageView to hold a BitmapDrawable, which holds once Picasso has
    // delivered the image.
    BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
    return drawable.getBitmap();
  }

  /**
   * Being static, this task keeps no reference to the fragment and works only through the context
   * it is given.
   */
  private static class MSaveImageTask extends SaveImageTask{
    public MSaveImageTask(Context context, ProgressBar progressBar){
      super(context,true,progressBar);
    }

    @Override
    protected void onPostExecute(final Uri uri) {
      super.onPostExecute(uri);
      // After the base class finishes the save, this loads an interstitial and shows a toast
      // containing the saved file path.
      Settings.showInterstitial(getContext());
      Toast.makeText(getContext(),getContext().getString(R.string.image_saved,getFilePath()),Toast.LENGTH_SHORT).show();
    }
  }

  public ProgressBar getProgressBar() {
    return this.progressBar;
  }

  public ImageView getImageView() {
    return this.imageView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The host activity is read again here, so the field also holds it before onViewCreated runs.
    activity = (ImageViewActivity) getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_image_preview, container, false);
  }

  public Image getImage() {
    return this.image;
  }
}
