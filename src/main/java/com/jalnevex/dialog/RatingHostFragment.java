/*
 * Container screen that shows the rating choice first and swaps in the feedback screen once a
 * level is picked. onViewCreated puts a RatingChoiceFragment into the flContain frame. That child
 * then calls one of the public show methods here, each of which builds a RatingFeedbackFragment
 * with the matching score and replaces the frame's content with it.
 */
package com.jalnevex.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RatingHostFragment extends Fragment{
    private RatingChoiceFragment choiceFragment;
    private RatingFeedbackFragment feedbackFragment;

    public static RatingHostFragment newInstance() {
        return new RatingHostFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_rate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        choiceFragment = RatingChoiceFragment.newInstance();
        showChild(choiceFragment);
    }

    private void showChild(Fragment fragment) {
        // The child fragment manager makes this fragment the children's getParentFragment, which
        // RatingChoiceFragment relies on to route taps. The transaction is not added to the back
        // stack, so Back does not return to the choice screen.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(AppResources.Id.flContain, fragment);
        transaction.commit();
    }

    public void showExcellent(){
        feedbackFragment = RatingFeedbackFragment.newInstance(Rating.EXCELLENT.getScore());
        showChild(feedbackFragment);
    }

    public void showGood(){
        feedbackFragment = RatingFeedbackFragment.newInstance(Rating.GOOD.getScore());
        showChild(feedbackFragment);
    }

    public void showBad(){
        feedbackFragment = RatingFeedbackFragment.newInstance(Rating.BAD.getScore());
        showChild(feedbackFragment);
    }
}
