package com.velnovel.sketch.helper;

/**
 * Settings kept across restarts. cartoonType: 0 sketch, 1 style. rateApp: 0 not yet asked,
 * 1 rated, 2 remind later, 3 no thanks, -1 declined. pathInput: the last picture opened for
 * cropping.
 */
public class AppSettings {

    private static final String CARTOON_TYPE = "cartoon_type";
    private static final String RATE_APP = "rate_app";
    private static final String PATH_INPUT = "path_input";

    public static int getCartoonType() {
        return PrefsManager.getInstance().getInt(CARTOON_TYPE, 0);
    }

    public static void setCartoonType(int cartoonType) {
        PrefsManager.getInstance().putInt(CARTOON_TYPE, cartoonType);
    }

    public static int getRateApp() {
        return PrefsManager.getInstance().getInt(RATE_APP, 0);
    }

    public static void setRateApp(int rateApp) {
        PrefsManager.getInstance().putInt(RATE_APP, rateApp);
    }

    public static void setPathInput(String pathInput) {
        PrefsManager.getInstance().putString(PATH_INPUT, pathInput);
    }
}
