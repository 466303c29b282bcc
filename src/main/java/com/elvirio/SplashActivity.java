package com.elvirio;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import org.jsoup.Jsoup;

public class SplashActivity extends AppCompatActivity {
    private String url = "https://www.music-config.example/url.txt";

    /** Loads the search URL from the remote config before opening the main screen. */
    private class URLContent extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Uses the text of the fetched page's body as the search URL. On IOException,
                // which includes Jsoup's HTTP error statuses, APP_URL_SEARCH keeps its previous
                // value.
                AppConst.APP_URL_SEARCH = Jsoup.connect(url).get().select("body").text();
                Log.d("SPLASH_LOG", "url search =" + AppConst.APP_URL_SEARCH);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the fetch, whether or not it succeeded. A splash that was
            // recreated, as on rotation, leaves opening the main screen to its new instance's fetch.
            if (!isChangingConfigurations()) {
                openMain();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new URLContent().execute();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen from the back stack.
        finish();
    }
}
