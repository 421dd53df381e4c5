/*
 * Backs the About screen: it inflates a data-bound layout whose listener is this fragment, so the
 * layout's bindings call the public methods here. Those methods open the premium purchase dialog,
 * rate or share the app, open the Facebook page, compose an email or open the privacy policy. The
 * host must be an AboutActivity: onAttach stores it, and the premium actions go through it. The
 * other actions use the fragment's context and string resources through Tools helpers.
 */
package com.mg.movies.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.Movies;
import com.mg.movies.R;
import com.mg.movies.activities.AboutActivity;
import com.mg.movies.databinding.FragmentAboutBinding;
import com.mg.movies.util.Settings;
import com.mg.surblime.util.Tools;

public class AboutFragment extends Fragment {

    /**
     * Set in onAttach and null before attach, which is why premiumUser checks it.
     */
    private AboutActivity aboutActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAboutBinding binding =
                DataBindingUtil.inflate(inflater,R.layout.fragment_about, container,false);
        // Setting the fragment as the binding's listener lets the layout call the action methods
        // below.
        binding.setListener(this);
        return  binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public boolean isPremiumVersion(){
        // Before onAttach, aboutActivity is null and is passed on unchanged.
        return Settings.isPremiumVersion(aboutActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // host.
        this.aboutActivity = (AboutActivity) context;
    }

    public void premiumUser(){
        if(aboutActivity != null){
            aboutActivity.showPurchasePremiumAccountDialog();
        }
    }
    public void rate(){
        // The package name of the Movies class serves as the store listing id.
        Tools.rateAppOnPlayStore(getContext(), Movies.class.getPackage().getName());
    }

    public void likeFacebookPage(){
        startActivity(Tools.getOpenFacebookIntent(getContext(),getString(R.string.facebook_page_id),getString(R.string.facebook_page_username)));
    }
    public void shareApp(){
        Tools.shareApp(getContext(),getString(R.string.app_name),Movies.class.getPackage().getName());
    }
    public void writeEmail(){
        // Subject and body are passed as empty strings.
        Tools.sendEmail(getContext(),getString(R.string.email),"","");
    }
    public void showPrivacyPolicy(){
        Tools.openLink(getContext(),"https://privacy-policy.example/");
    }
}
