/*
 * Shows the first rating screen and forwards taps on its three rating images to the enclosing
 * fragment. After the layout is inflated, onViewCreated registers this fragment as the click
 * listener of each image. onClick then calls the matching show method on the parent, which
 * replaces this screen with the feedback screen for that level.
 */
package com.jalnevex.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RatingChoiceFragment extends Fragment implements View.OnClickListener{

    public static RatingChoiceFragment newInstance() {
        return new RatingChoiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(AppResources.Id.imgBad).setOnClickListener(this);
        view.findViewById(AppResources.Id.imgGood).setOnClickListener(this);
        view.findViewById(AppResources.Id.imgExcellent).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing unless this fragment is nested as a child of RatingHostFragment.
        // getParentFragment returns null when the fragment sits directly in an activity, so the
        // instanceof check fails then.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof RatingHostFragment){
            if(view.getId() == AppResources.Id.imgBad){
                ((RatingHostFragment)parentFragment).showBad();
            }
            else if(view.getId() == AppResources.Id.imgGood){
                ((RatingHostFragment)parentFragment).showGood();
            }
            else if(view.getId() == AppResources.Id.imgExcellent){
                ((RatingHostFragment)parentFragment).showExcellent();
            }
        }
    }
}
