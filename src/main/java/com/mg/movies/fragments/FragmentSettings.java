/*
 * Builds the settings screen from the settings XML and fills its list preferences. The language,
 * image-language and region choices come from the cached Configuration, while image quality,
 * auto-play and font use entries from resources. onCreatePreferences looks up each preference by
 * its string key, fills the language and region entries, attaches change listeners, and then reads
 * stored values from the default SharedPreferences to set each value and summary. The change
 * listener keeps each list's summary in step with the new choice and, for the font, offers to
 * restart the app. The tutorial item turns all tutorials back on.
 */
package com.mg.movies.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.util.Pair;
import android.widget.Toast;

import com.mg.movies.R;
import com.mg.movies.activities.SettingsActivity;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.api.models.Country;
import com.mg.movies.api.models.Language;
import com.mg.movies.database.Cache;
import com.mg.movies.util.Settings;
import com.mg.surblime.util.Tools;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class FragmentSettings extends PreferenceFragmentCompat {

    //ListPreference
    private ListPreference languagePreference;
    private ListPreference imageLanguagePreference;
    private ListPreference regionPreference;
    private ListPreference saveImageQualityPreference;
    private ListPreference displayImageQualityPreference;
    private ListPreference autoPlayVideosPreference;
    private ListPreference fontPreference;
    private Preference tutorialPreference;
    /**
     * Loaded from Cache in onCreatePreferences; it supplies the language and country lists and the
     * name lookups used for summaries.
     */
    private Configuration configuration;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        configuration = new Cache().with(getContext()).get(Configuration.class);

        //init the list preference
        languagePreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_language));
        imageLanguagePreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_image_language));
        regionPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_region));
        displayImageQualityPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_display_image_quality));
        saveImageQualityPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_save_image_quality));
        autoPlayVideosPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_auto_play_videos));
        fontPreference = (ListPreference) getPreferenceManager().findPreference(getString(R.string.key_font));
        tutorialPreference = findPreference(getString(R.string.key_tutorial_preference));
        //add language
        setLanguages(languagePreference, getString(R.string.key_language));
        setLanguages(imageLanguagePreference, getString(R.string.key_image_language));
        setRegions();

        // Listeners are attached before the values are set, but setValue is a programmatic change
        // and does not go through OnPreferenceChangeListener, so the initial values raise no
        // dialog.
        synchronizeChoice();
        synchronizeDefaultValue();

        // The click only sets a flag through Settings and shows a toast; returning true marks the
        // click as handled.
        tutorialPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Toast.makeText(getContext(),getString(R.string.info_will_show_tutorial),Toast.LENGTH_SHORT).show();
                Settings.setWillShowAllTutorials(getContext(),true);
                return true;
            }
        });
    }

    /**
     * Sets each list's value from SharedPreferences and derives its summary. Language, image
     * language and region fall back to "xx", the Auto or none choice; the other lists fall back to
     * resource or Settings defaults.
     */
    private void synchronizeDefaultValue() {
        //get from sharedpreferences
        //initialize the value of list preference from the shared preferences
        languagePreference.setValue(sharedPreferences.getString(getString(R.string.key_language), "xx"));
        // The summary is the Configuration's English name for the stored code, not the label from
        // the list entries.
        languagePreference.setSummary(configuration.getLanguage(languagePreference.getValue()).englishName);
        imageLanguagePreference.setValue(sharedPreferences.getString(getString(R.string.key_image_language), "xx"));
        imageLanguagePreference.setSummary(configuration.getLanguage(imageLanguagePreference.getValue()).englishName);
        regionPreference.setValue(sharedPreferences.getString(getString(R.string.key_region), "xx"));
        regionPreference.setSummary(configuration.getCountry(regionPreference.getValue()).name);
        // Maps each value to its label for the display-quality list. The map is reused for the
        // save-quality summary, which relies on both lists holding the same values.
        HashMap<CharSequence,CharSequence> map = new HashMap<>();
        CharSequence[] entries = displayImageQualityPreference.getEntries();
        CharSequence[] entryValues = displayImageQualityPreference.getEntryValues();
        for (int i = 0; i < entries.length; i++) {
            map.put(entryValues[i],entries[i]);
        }
        displayImageQualityPreference.setValue(sharedPreferences.getString(getString(R.string.key_display_image_quality), getString(R.string.default_image_quality)));
        // map.get yields null if the stored value is not among the entry values.
        displayImageQualityPreference.setSummary(map.get(displayImageQualityPreference.getValue()));
        saveImageQualityPreference.setValue(sharedPreferences.getString(getString(R.string.key_save_image_quality), getString(R.string.default_image_quality)));
        saveImageQualityPreference.setSummary(map.get(saveImageQualityPreference.getValue()));
        String[] autoPlays = getResources().getStringArray(R.array.entries_auto_play_videos);
        autoPlayVideosPreference.setValue(sharedPreferences.getString(getString(R.string.key_auto_play_videos),Settings.Defaults.AUTO_PLAY_VIDEOS));
        // Stored values count from 1 while the array counts from 0, so a stored "2" selects
        // autoPlays[1]; a non-numeric value would throw NumberFormatException.
        autoPlayVideosPreference.setSummary(autoPlays[Integer.parseInt(autoPlayVideosPreference.getValue())-1]);//value start from 1.

        String[] fonts = getResources().getStringArray(R.array.entries_font);
        fontPreference.setValue(sharedPreferences.getString(getString(R.string.key_font),getString(R.string.default_font)));
        // Same mapping as for auto-play: a stored "1" selects fonts[0].
        fontPreference.setSummary(fonts[Integer.parseInt(fontPreference.getValue())-1]);//value start from 1.
    }

    /**
     * Observable.just emits the seven preferences synchronously on subscribe, so each one has its
     * listener before this method returns.
     */
    public void synchronizeChoice() {
        Observable.just(languagePreference,regionPreference,imageLanguagePreference,displayImageQualityPreference,saveImageQualityPreference,autoPlayVideosPreference,fontPreference)
                .subscribe(new Consumer<Preference>() {
                    @Override
                    public void accept(final Preference preference1) throws Exception {
                        preference1.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                            @Override
                            public boolean onPreferenceChange(Preference preference, Object newValue) {
                                if(preference instanceof ListPreference){
                                    ListPreference listPreference = (ListPreference) preference;
                                    int pos = 0;
                                    // Finds the position of the new value among the entry values
                                    // and shows the label at that position. With entry values
                                    // {"1","2"} and newValue "2", entries[1] becomes the summary;
                                    // a value with no match leaves the old summary.
                                    for(CharSequence charSequence : listPreference.getEntryValues()){
                                        if(charSequence.equals(newValue)){
                                            //set summary
                                            listPreference.setSummary(listPreference.getEntries()[pos]);
                                        }
                                        pos++;
                                    }
                                    // Compares by reference with preference1, the preference
                                    // captured when the listener was attached, so only the font
                                    // list prompts for a restart.
                                    if(fontPreference == preference1){
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.dialog_title_restart)
                                                .setMessage(R.string.dialog_message_restart)
                                                .setPositiveButton(R.string.restart_now, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Restarts the app into SettingsActivity.
                                                        Tools.restartApplication(getContext(),SettingsActivity.class);
                                                    }
                                                })
                                                .setNegativeButton(R.string.restart_later, new DialogInterface.OnClickListener() {
                                                    // Choosing "later" only closes the dialog.
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                })
                                                .create()
                                                .show();
                                    }
                                }
                                // Returning true lets the preference save the new value in every
                                // case.
                                return true;
                            }
                        });
                    }
                });
    }

    /**
     * Fills the region list with country codes and names from Configuration, sorted by name.
     * "Auto" with code "xx" is put in front, so it always comes first and matches the region
     * default used in synchronizeDefaultValue.
     */
    private void setRegions() {
        //set region
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        for(Country country: configuration.countries){
            pairs.add(Pair.create(country.iso,country.name));
        }
        Collections.sort(pairs, new Comparator<Pair<String, String>>() {
            @Override
            public int compare(Pair<String, String> o1, Pair<String, String> o2) {
                // Uses plain String.compareTo, so the order is case-sensitive and follows UTF-16
                // code units.
                return o1.second.compareTo(o2.second);
            }
        });

        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        for(Pair<String, String> pair : pairs){
            names.add(pair.second);
            codes.add(pair.first);
        }
        // Inserting at index 0 in both lists keeps names and codes aligned.
        names.add(0,"Auto");
        codes.add(0,"xx");

        // Entry values and entries must have equal length and matching order; both lists come from
        // the same sorted pairs.
        this.regionPreference.setEntryValues(codes.toArray(new String[codes.size()]));
        this.regionPreference.setEntries(names.toArray(new String[names.size()]));
    }

    /**
     * Returns {codes, English names}, aligned by index and sorted by English name, with "No
     * Language" ("xx") last.
     */
    private String[][] getLanguages() {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        for(Language language: configuration.languages){
            pairs.add(Pair.create(language.iso,language.englishName));
        }
        Collections.sort(pairs, new Comparator<Pair<String, String>>() {
            @Override
            public int compare(Pair<String, String> o1, Pair<String, String> o2) {
                // A code equal to "xx" in any case sorts after all others, and the rest sort by
                // English name. For example, en/English, xx/No Language and de/German end up in
                // the order de, en, xx.
                boolean none1 = o1.first.equalsIgnoreCase("xx"), none2 = o2.first.equalsIgnoreCase("xx");
                return none1 != none2 ? (none1 ? 1 : -1) : o1.second.compareTo(o2.second);
            }
        });

        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        for(Pair<String, String> pair : pairs){
            names.add(pair.second);
            codes.add(pair.first);
        }

        return new String[][]{codes.toArray(new String[0]),names.toArray(new String[0])};
    }

    /**
     * Each call rebuilds the sorted list from Configuration and gives the same codes and names to
     * whichever preference is passed in.
     */
    private void setLanguages(ListPreference preference, String key) {
        String[][] list = getLanguages();
        preference.setEntryValues(list[0]);
        preference.setEntries(list[1]);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
