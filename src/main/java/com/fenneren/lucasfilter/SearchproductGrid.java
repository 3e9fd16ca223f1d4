/*
 * Shows the OEMs for one filter type in a grid. It reads the type from the "Filter" intent extra,
 * shows it as the heading, checks connectivity, and then fetches the OEM list once for that type.
 * The back icon closes this screen. The home icon restarts the task at Homefilter.
 */
package com.fenneren.lucasfilter;

import adapter.GridListAdapter;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import api.RetroClient;
import api.getoemonline.GetOemData;
import api.getoemonline.GetOemOnlinedata;

import java.util.List;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchproductGrid extends AppCompatActivity {
    private static final String TAG = "SearchproductGrid";
    SQLiteDatabase db;
    Cursor c;
    private ImageView back;
    private String FilterType;
    private TextView filtertypehead;
    private ImageView circlehome;
    private Alertbox box = new Alertbox(this);
    List<GetOemData> oemlist;
    private GridView grid_viewoem;
    private ImageView popupmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchproduct_grid);
        grid_viewoem = findViewById(R.id.grid_viewoem);
        back = findViewById(R.id.back);
        circlehome = findViewById(R.id.circlehome);
        filtertypehead = findViewById(R.id.filtertypehead);
        // The same value is used as the heading, as the request argument and as an argument to the
        // grid adapter.
        FilterType = getIntent().getStringExtra("Filter");
        filtertypehead.setText(FilterType);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Homefilter.class);
                // Clearing the task makes Homefilter the only activity left, so back from it does
                // not return here.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // The fetch runs once per onCreate; without a connection the grid stays empty.
        CheckInternet();
    }

    /**
     * Check internet connection
     **/
    private void CheckInternet() {
        // Without a connection, only an alert is shown and no request is made.
        if (new NetworkConnection(this).CheckInternet()) {
            getoemlist();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }
    }

    /**
     * Call getoemlist for getting all the oem list in Grid View
     **/
    private void getoemlist() {
        try {
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);
            // The request sends the filter type read from the intent.
            Call<GetOemOnlinedata> call = RetroClient.getApiService().GetOEM(FilterType);
            call.enqueue(new Callback<GetOemOnlinedata>() {
                @Override
                public void onResponse(Call<GetOemOnlinedata> call, Response<GetOemOnlinedata> response) {
                    try {
                        // Compared exactly to the lowercase "success".
                        if (response.body().getResult().equals("success")) {
                            loading.dismiss();
                            oemlist = response.body().getData();
                            // The adapter gets this activity, the returned list and the filter
                            // type.
                            grid_viewoem.setAdapter(new GridListAdapter(SearchproductGrid.this, oemlist, FilterType));
                        } else if (response.body().getResult().equals(" Not Success")) {
                            loading.dismiss();
                            box.showAlertbox(getResources().getString(R.string.not_success));
                        } else {
                            loading.dismiss();
                            box.showAlertbox(getResources().getString(R.string.not_success));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        // A null body, which Retrofit gives for non-success HTTP codes, lands here
                        // and shows the expection alert.
                        box.showAlertbox(getResources().getString(R.string.expection));
                    }
                }

                @Override
                public void onFailure(Call<GetOemOnlinedata> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    // A transport failure shows the R.string.failed text instead.
                    box.showAlertbox(getResources().getString(R.string.failed));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This alert appears if building or enqueueing the call throws.
            box.showAlertbox(getResources().getString(R.string.expection));
        }
    }
}
