/*
 * Sets up the application process before any screen starts. It enables vector drawables from
 * resources, and it installs a default font when the saved font setting asks for one. On Android N
 * and later it then turns off the strict-mode crash that a file URI would cause when shared with
 * another app.
 */
package com.mg.movies;

import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.mg.movies.util.Settings;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Movies extends MultiDexApplication {
	@Override
	public void onCreate() {
		super.onCreate();

		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		String[] fonts = new String[]{
				"fonts/Quicksand/Quicksand-Regular.ttf",
				"fonts/Josefin_Sans/JosefinSans-Regular.ttf"
		};

		// The setting is a numeric string. "1" keeps the system font, "2" selects fonts[0]
		// (Quicksand) and "3" selects fonts[1] (Josefin Sans), because the index is the value
		// minus 2.
		String selectedFont = Settings.getFont(this);

		if(!selectedFont.equals("1"))
		{
			CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
					.setDefaultFontPath(fonts[Integer.parseInt(selectedFont) - 2])
					.setFontAttrId(R.attr.fontPath)
					.build()
			);
		}

		allowSharingOnAndroidNougat();
	}

	private void allowSharingOnAndroidNougat()
	{
		// The StrictMode method is looked up by name at run time. Any failure is only printed, so
		// startup carries on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			try {
				StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
