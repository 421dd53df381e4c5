/*
 * Shows a single drawable in an ImageView; the drawable's resource id comes from the fragment
 * arguments. newInstance sets those arguments, and onViewCreated reads them once the layout is
 * inflated.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mg.movies.R;

public class IconFragment extends Fragment {

    /**
     * Argument key holding the drawable resource id.
     */
    public static final String BUNDLE_RESOURCE_ID = "resource_id";

    public static IconFragment newInstance(int resourceId){
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_RESOURCE_ID,resourceId);
        IconFragment iconFragment = new IconFragment();
        iconFragment.setArguments(bundle);
        return iconFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ImageView imageView = view.findViewById(R.id.imageView);
        // Requires arguments such as those set by newInstance; a bundle without the key leaves the
        // layout's image unchanged.
        if(getArguments().containsKey(BUNDLE_RESOURCE_ID)){
            imageView.setImageDrawable(getResources().getDrawable( getArguments().getInt(BUNDLE_RESOURCE_ID)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_home_viewpager_icon,container,false);
    }
}
