/*
 * Shows a single message on a welcome screen. getInstance stores the message in the fragment
 * arguments, and onViewCreated reads it back into the inflated layout's text view.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.movies.R;

public class WelcomeFragment extends Fragment {

    public static final String EXTRA_MESSAGE = "message";

    public static WelcomeFragment getInstance(String message) {
        WelcomeFragment fragment = new WelcomeFragment();

        // Keeping the message in arguments rather than in a field lets it survive the system
        // recreating the fragment through its no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MESSAGE, message);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String message = getArguments().getString(EXTRA_MESSAGE);

        TextView textView = view.findViewById(R.id.textView);
        textView.setText(message);
    }
}
