package com.elvirio;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Lists the files that downloads saved: the folder named after the package under Download. */
public class FileManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getPackageName());
        List<String> names = new ArrayList<>();
        // listFiles gives null while nothing has been downloaded and the folder does not exist.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        ListView mLvFiles = findViewById(R.id.lv_files);
        mLvFiles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
