/*
 * Second rating screen: it highlights one of three rating levels, shows text and a single action
 * button that fit that level, and opens an email draft or the store page when the button is
 * pressed. The starting level arrives as an int argument from newInstance, is turned into a Rating
 * in onCreate, and is applied in onViewCreated after bindViews has looked up the views. Tapping a
 * rating image switches the display in place through the same show methods. Tapping an action
 * button starts the outside activity and then notifies the FeedbackListener, if one was found.
 */
package com.jalnevex.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class RatingFeedbackFragment extends Fragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores the selected score and onCreate reads it back.
     */
    private static final String SELECTED_KEY = "selected_key";
    /**
     * These view fields are filled by bindViews in onViewCreated and stay null before then, so the
     * show methods must not run earlier.
     */
    private TextView askButton, sendButton, giveButton;
    private TextView commentTitle, commentSubtitle;
    private ImageView badIcon, goodIcon, excellentIcon;
    private TextView badLabel, goodLabel, excellentLabel;

    /**
     * Kept as EXCELLENT when the fragment has no arguments.
     */
    private Rating rating = Rating.EXCELLENT;

    /**
     * Set only when the Context given to onAttach implements FeedbackListener; otherwise it stays
     * null and action taps notify nobody.
     */
    private FeedbackListener listener;

    /**
     * The score goes into the arguments Bundle, which Android keeps when it re-creates the
     * fragment. Pass 0, 1 or 2, as returned by Rating.getScore.
     */
    public static RatingFeedbackFragment newInstance(int selected) {
        Bundle args = new Bundle();
        args.putInt(SELECTED_KEY, selected);
        RatingFeedbackFragment fragment = new RatingFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof FeedbackListener){
            listener = (FeedbackListener)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, which maps to BAD, and any value outside 0..2
            // falls back to EXCELLENT. For example, newInstance(1) yields GOOD.
            int marked = getArguments().getInt(SELECTED_KEY);
            switch (marked){
                case 0:
                    rating = Rating.BAD;
                    break;
                case 1:
                    rating = Rating.GOOD;
                    break;
                case 2:
                    rating = Rating.EXCELLENT;
                    break;
                default:
                    rating = Rating.EXCELLENT;
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.Layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because the listener calls and show methods below use the bound
        // fields.
        bindViews(view);
        badIcon.setOnClickListener(this);
        goodIcon.setOnClickListener(this);
        excellentIcon.setOnClickListener(this);
        askButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        giveButton.setOnClickListener(this);
        // Only the starting display is chosen here; later image taps call the show methods
        // directly and leave the rating field unchanged.
        switch (rating){
            case BAD:
                showBad();
                break;
            case GOOD:
                showGood();
                break;
            case EXCELLENT:
                showExcellent();
                break;
            default:
                showExcellent();
                break;
        }
    }

    /**
     * Each show method sets the whole view state: both texts, exactly one visible action button,
     * one selected icon and one accent-coloured label, with the other two reset. This keeps the
     * screen consistent whatever order they are called in. Excellent shows only the give button,
     * which opens the store.
     */
    private void showExcellent(){
        commentTitle.setText(getContext().getString(AppResources.Str.thank_you));
        commentSubtitle.setText(getContext().getString(AppResources.Str.please_give));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.VISIBLE);
        badIcon.setSelected(false);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(true);
        badLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
        goodLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
        excellentLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.colorAccent));
    }

    /**
     * Good shows suggestion text and only the send button.
     */
    private void showGood(){
        commentTitle.setText(getContext().getString(AppResources.Str.give_suggestion));
        commentSubtitle.setText(getContext().getString(AppResources.Str.or_may_be));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        giveButton.setVisibility(View.GONE);
        badIcon.setSelected(false);
        goodIcon.setSelected(true);
        excellentIcon.setSelected(false);
        badLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
        goodLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.colorAccent));
        excellentLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
    }

    /**
     * Bad shows help text and only the ask button. Ask and send both lead to sendEmail.
     */
    private void showBad(){
        commentTitle.setText(getContext().getString(AppResources.Str.need_help));
        commentSubtitle.setText(getContext().getString(AppResources.Str.dont_worry));
        askButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.GONE);
        badIcon.setSelected(true);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(false);
        badLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.colorAccent));
        goodLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
        excellentLabel.setTextColor(getContext().getResources().getColor(AppResources.Color.text_color));
    }

    /**
     * Looks up every view this fragment touches; an id missing from the layout leaves its field
     * null, and the first use of that field fails.
     */
    private void bindViews(View view) {
        askButton = view.findViewById(AppResources.Id.btnAsk);
        sendButton = view.findViewById(AppResources.Id.btnSend);
        giveButton = view.findViewById(AppResources.Id.btnGive);
        commentTitle = view.findViewById(AppResources.Id.tvComment1);
        commentSubtitle = view.findViewById(AppResources.Id.tvComment2);
        badIcon = view.findViewById(AppResources.Id.imgBad);
        goodIcon = view.findViewById(AppResources.Id.imgGood);
        excellentIcon = view.findViewById(AppResources.Id.imgExcellent);
        badLabel = view.findViewById(AppResources.Id.tvBad);
        goodLabel = view.findViewById(AppResources.Id.tvGood);
        excellentLabel= view.findViewById(AppResources.Id.tvExcellent);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == AppResources.Id.imgBad){
            showBad();
        }
        else if(view.getId() == AppResources.Id.imgGood){
            showGood();
        }
        else if(view.getId() == AppResources.Id.imgExcellent){
            showExcellent();
        }
        else if(view.getId() == AppResources.Id.btnAsk){
            // The listener is called right after the chooser is started, not after the user
            // actually sends or rates anything.
            sendEmail();
            if(listener != null) listener.onFeedbackAction();
        }
        else if(view.getId() == AppResources.Id.btnSend){
            sendEmail();
            if(listener != null) listener.onFeedbackAction();
        }
        else if(view.getId() == AppResources.Id.btnGive){
            openStore();
            if(listener != null) listener.onFeedbackAction();
        }
    }

    private void sendEmail(){
        // Builds a mailto URI from the address resource and a body percent-encoded by Uri.encode;
        // for example, a body of "a b" becomes "a%20b".
        String uriText = "mailto:"+getContext().getResources().getString(AppResources.Str.email_address) + "?body="+Uri.encode(getString(AppResources.Str.write_problems_suggestions));
        String appName ="";
        try {
            // The subject comes from the app_name meta-data entry. Any exception, including a null
            // metaData bundle, is caught and leaves appName empty; a missing key yields null. In
            // both cases isEmpty is true and no subject is added.
            ApplicationInfo ai = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            appName = bundle.getString("app_name");
        } catch (Exception e) {}
        if(!TextUtils.isEmpty(appName))
            uriText += "&subject="+Uri.encode(appName);

        // ACTION_SENDTO with a mailto URI limits handlers to apps that send email; the chooser
        // lets the user pick one.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uriText));
        startActivity(Intent.createChooser(emailIntent, getString(AppResources.Str.send_email)));
    }

    private void openStore(){
        // The market scheme needs an installed store app. If no activity can take it,
        // startActivity throws ActivityNotFoundException and the catch opens the store web page
        // with the same id.
        Uri uri = Uri.parse("market://details?id=" + getContext().getString(AppResources.Str.application_id));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions get
        // CLEAR_WHEN_TASK_RESET in its place. NO_HISTORY and MULTIPLE_TASK are set in both
        // branches.
        if (Build.VERSION.SDK_INT >= 21)
        {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        else
        {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getContext().getString(AppResources.Str.application_id))));
        }
    }

    /**
     * Implemented by the hosting activity, which is told that an action button was pressed.
     */
    public interface FeedbackListener{
        void onFeedbackAction();
    }
}
