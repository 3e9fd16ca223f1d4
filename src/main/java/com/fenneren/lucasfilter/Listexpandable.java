/*
 * Shows application search results from the server as an expandable list in which only one group
 * stays open at a time. onCreate wires the back and home buttons and places the group indicator
 * near the right edge. It also installs the expand listener and then calls CheckInternet, which
 * fetches data only when a connection is reported. getexpandabledata shows a blocking progress
 * dialog and queues the request. The reply either goes to an Expandableadapter or ends in an
 * alert, and each callback path dismisses the dialog. The home icon and the system back key both
 * restart Homefilter in a cleared task.
 */
package com.fenneren.lucasfilter;

import adapter.Expandableadapter;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import api.RetroClient;
import api.expandableapplication.ApplicationSearchData;
import api.expandableapplication.GetApplicationSearch;

import java.util.ArrayList;
import java.util.List;

import modelclass.Child;
import modelclass.Group;
import modelclass.Model;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Listexpandable extends AppCompatActivity {
    private static final String TAG ="Listexpandable" ;
    private ExpandableListView expandablelistview;
    private ImageView back,circlehome,popupmenu;
    private List<ApplicationSearchData> data;
    private List<Model> model,set;
    private List<Child> model2,sett;
    private Group grouphead,gropimage;
    /**
     * Position of the group opened most recently, or -1 before any group has been opened; the
     * expand listener reads it to know which group to collapse.
     */
    private int lastExpandedPosition = -1;
    ArrayList <Child> childmodel;
    private List<Group> list= new ArrayList<>();
    /**
     * One Alertbox for the whole screen, used by the offline check and by every error path of the
     * request.
     */
    private Alertbox box = new Alertbox(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listexpandable);
        expandablelistview = findViewById(R.id.expandablelistview);
        back = findViewById(R.id.back);
        circlehome=findViewById(R.id.circlehome);
        
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes this screen and returns to whatever lies below it, unlike the home
                // icon and the system back key.
                finish();
            }
        });
        
        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Homefilter.class);
                // NEW_TASK with CLEAR_TASK starts Homefilter at the root of a fresh task, so every
                // screen stacked above it, this one included, is removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        
        

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        model = new ArrayList<Model>();
        model2 =new ArrayList<Child>();

        // Puts the indicator between 50 dp and 10 dp from the right edge; on a 1080 px wide screen
        // at density 3 that is from 930 px to 1050 px.
        expandablelistview.setIndicatorBounds(width - GetPixelFromDips(50),
                width - GetPixelFromDips(10));

        expandablelistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // With group 2 open, expanding group 4 collapses 2 and records 4; -1 skips the
                // collapse on the very first expansion, and re-expanding the recorded group skips
                // it too.
                if(lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition){
                    expandablelistview.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        // Runs after the list view and its listeners are set up, because the response callback
        // fills this list view.
        CheckInternet();

    }

    private void CheckInternet() {

        if (new NetworkConnection(Listexpandable.this).CheckInternet()) {
            getexpandabledata();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }

    }

    private void getexpandabledata() {
        try {
        // The user cannot cancel it, so each branch of both callbacks has to dismiss it or it
        // stays on screen.
        final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);
        Call<GetApplicationSearch> call = RetroClient.getApiService().Getapplicationdata();
        call.enqueue(new Callback<GetApplicationSearch>() {
            @Override
            public void onResponse(@NonNull Call<GetApplicationSearch> call, @NonNull Response<GetApplicationSearch> response) {
                try {
                    // A missing body or result throws here and lands in the catch below, which
                    // shows the exception alert; any result other than exactly "success" shows
                    // not_success, whichever of the two branches it takes.
                    if (response.body().getResult().equals("success")) {
                        data = response.body().getData();
                        expandablelistview.setAdapter(new Expandableadapter(Listexpandable.this,data));
                        loading.dismiss();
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
            public void onFailure(@NonNull Call<GetApplicationSearch> call, @NonNull Throwable t) {
                loading.dismiss();
                t.printStackTrace();
                box.showAlertbox(getResources().getString(R.string.failed));
            }
        });
        }catch (Exception e){
            // Catches errors raised while showing the dialog or queuing the call, before any
            // callback has run.
            e.printStackTrace();
            box.showAlertbox(getResources().getString(R.string.expection));
        }
    }


    
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel; for example, 50 dp at density
     * 2.75 gives 137.5 + 0.5 = 138.
     */
    public int GetPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent(getApplicationContext(),Homefilter.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        // Runs after Homefilter has been started in a cleared task, and finishes this activity as
        // the default back handling does.
        super.onBackPressed();
    }
}
