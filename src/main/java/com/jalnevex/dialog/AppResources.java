/*
 * Re-exports the app's generated R resource ids for layouts, views, strings and colours under the
 * dialog package. The rating screens in com.jalnevex.dialog can then refer to AppResources fields
 * instead of importing the app's R class directly. Each field copies one R constant, so a renamed
 * or removed resource stops the build here first.
 */
package com.jalnevex.dialog;

import com.velnovel.sketchmaker.R;

/**
 * The app's resource ids that the rating screens use.
 */
public final class AppResources {

    public static final class Layout {
        public static final int fragment_first = R.layout.fragment_first;
        public static final int fragment_rate = R.layout.fragment_rate;
        public static final int fragment_second = R.layout.fragment_second;
    }

    /**
     * View ids inside the layouts above; a findViewById with one of these returns null if the
     * inflated layout does not contain that id.
     */
    public static final class Id {
        public static final int btnAsk = R.id.btnAsk;
        public static final int btnGive = R.id.btnGive;
        public static final int btnSend = R.id.btnSend;
        public static final int flContain = R.id.flContain;
        public static final int imgBad = R.id.imgBad;
        public static final int imgExcellent = R.id.imgExcellent;
        public static final int imgGood = R.id.imgGood;
        public static final int tvBad = R.id.tvBad;
        public static final int tvComment1 = R.id.tvComment1;
        public static final int tvComment2 = R.id.tvComment2;
        public static final int tvExcellent = R.id.tvExcellent;
        public static final int tvGood = R.id.tvGood;
    }

    /**
     * These are ids, not text: resolve them with Context.getString before showing or comparing.
     */
    public static final class Str {
        public static final int application_id = R.string.application_id;
        public static final int dont_worry = R.string.dont_worry;
        public static final int email_address = R.string.email_address;
        public static final int give_suggestion = R.string.give_suggestion;
        public static final int need_help = R.string.need_help;
        public static final int or_may_be = R.string.or_may_be;
        public static final int please_give = R.string.please_give;
        public static final int send_email = R.string.send_email;
        public static final int thank_you = R.string.thank_you;
        public static final int write_problems_suggestions = R.string.write_problems_suggestions;
    }

    /**
     * Colour resource ids; resolve them through the resources to get the actual ARGB value.
     */
    public static final class Color {
        public static final int colorAccent = R.color.colorAccent;
        public static final int text_color = R.color.text_color;
    }
}
