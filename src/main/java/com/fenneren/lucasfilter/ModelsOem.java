/*
 * Only inflates the activity_models_oem layout, with no listeners or data loading.
 */
package com.fenneren.lucasfilter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ModelsOem extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_models_oem);
    }
}
