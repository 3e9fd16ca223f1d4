/*
 * Lists the vehicle models available for one filter type and OEM. onCreate reads both values from
 * the intent, shows them as headers, binds back, home and grid-tap handlers, then calls
 * CheckInternet. When a connection is reported, getmodel fetches the models for that type and OEM
 * and puts them in a grid through GridListAdapterModel. Every failure path closes the progress
 * dialog and shows an alert.
 */
package com.fenneren.lucasfilter;

import adapter.GridListAdapterModel;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import api.RetroClient;
import api.getmodelformoem.GetModelFrmOEM;
import api.getmodelformoem.ModelData;

import java.util.List;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Grid_Model_List extends AppCompatActivity {

    private GridView grid_viewmodel;
    private String Oem;
    private String type;
    private TextView filtertypehead, oemviewhead;
    private Alertbox box = new Alertbox(this);
    private ImageView back,circlehome;
    private List<ModelData> modelData;
    private static final String TAG = "Grid_Model_List";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid__model__list);

        grid_viewmodel = findViewById(R.id.grid_viewmodel);
        // Both extras go to the headers, the API call and the grid adapter; the order passed to
        // GetModel is type first, then OEM.
        Oem = getIntent().getStringExtra("oem");
        type = getIntent().getStringExtra("type");
        back = findViewById(R.id.back);
        circlehome=findViewById(R.id.circlehome);
        filtertypehead = findViewById(R.id.filtertypehead);
        oemviewhead = findViewById(R.id.oemviewhead);
        filtertypehead.setText(type);
        oemviewhead.setText(Oem);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent=new Intent(getApplicationContext(),Homefilter.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });


        // Each tapped cell starts Dataviewfinal the same way; the position and id are not passed
        // on.
        grid_viewmodel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), Dataviewfinal.class);
                startActivity(i);
            }
        });

        // Called after every view is bound, because the response sets the adapter on
        // grid_viewmodel.
        CheckInternet();

    }

    private void CheckInternet() {
        NetworkConnection nc = new NetworkConnection(this);
        if (nc.CheckInternet()) {
            getmodel();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }


    }

    /**
     * Fetches the models asynchronously; the grid stays empty until a "success" response arrives.
     */
    private void getmodel() {
        try {
            final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);
            Call<GetModelFrmOEM> call = RetroClient.getApiService().GetModel(type, Oem);
            call.enqueue(new Callback<GetModelFrmOEM>() {
                @Override
                public void onResponse(Call<GetModelFrmOEM> call, Response<GetModelFrmOEM> response) {
                    try {
                        // A null body throws here and is handled by the catch, which shows the
                        // exception alert.
                        if (response.body().getResult().equals("success")) {
                            loading.dismiss();
                            modelData = response.body().getData();

                            // The adapter gets type and OEM along with the list, so each cell has
                            // them alongside its model.
                            grid_viewmodel.setAdapter(new GridListAdapterModel(Grid_Model_List.this, modelData, type, Oem));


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
                        box.showAlertbox(getResources().getString(R.string.expection));
                    }


                }

                @Override
                public void onFailure(Call<GetModelFrmOEM> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.failed));

                }
            });


        } catch (
                Exception e
                )

        {
            // Catches errors raised while creating the dialog or the call, before any request is
            // queued.
            e.printStackTrace();
            box.showAlertbox(getResources().getString(R.string.expection));
        }
    }
}
