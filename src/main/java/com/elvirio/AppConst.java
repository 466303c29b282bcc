package com.elvirio;

public class AppConst {
    // The search URL used outside English locales. SplashActivity replaces it with the one from the
    // remote config; until then, or when that fetch fails, it is the default that MyApplication logs.
    public static String APP_URL_SEARCH = "https://mp3search.example/";
}
