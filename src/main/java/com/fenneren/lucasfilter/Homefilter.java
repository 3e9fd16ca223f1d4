/*
 * Home screen: five tiles open the part-number search, filter-type selection, application list,
 * price list and about-us screens, each given the heading "Home". Typing in the search view shows
 * a search button bound to the current text; pressing it calls getoveralldata, which fetches
 * matching results and shows them in a list through OverallSearchAdapter. listShown records
 * whether that list is visible, so the back key first hides the list and only a second press
 * leaves. Clearing the search text also hides the list and the button.
 */
package com.fenneren.lucasfilter;

import adapter.OverallSearchAdapter;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import api.RetroClient;
import api.overallsearch.OverAllSearch;
import api.overallsearch.OverallData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Homefilter extends AppCompatActivity {

    private LinearLayout filtersearch, application, searchproduct, price, aboutus;
    private ListView searchlist;
    /**
     * True only while the results list is visible; set by a successful search and cleared by back
     * or by emptying the search text.
     */
    private Boolean listShown=false;
    private SearchView searchview;
    private Button oversearch;
    private Alertbox box=new Alertbox(this);
    /**
     * Passed as the "headinghome" extra by every tile, so each target screen is told it was opened
     * from here.
     */
    private String heading="Home";
    private List<OverallData> overallsearch;
    private static final String TAG="Homefilter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);


        filtersearch = findViewById(R.id.filtersearch);
        application = findViewById(R.id.application);
        searchproduct = findViewById(R.id.searchproduct);
        price = findViewById(R.id.price);
        aboutus = findViewById(R.id.aboutus);
        searchlist=findViewById(R.id.searchlist);

        searchview=findViewById(R.id.searchview);
        oversearch=findViewById(R.id.oversearch);

        // The five tile handlers differ only in the target activity; each passes the same heading
        // extra.
        filtersearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Homefilter.this.getApplicationContext(), PartNumbersearch.class);
                intent.putExtra("headinghome",heading);
                startActivity(intent);
            }
        });

        searchproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Homefilter.this.getApplicationContext(), Selectfiltertype.class);
                intent.putExtra("headinghome",heading);
                startActivity(intent);
            }
        });

        application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Homefilter.this.getApplicationContext(), Listexpandable.class);
                intent.putExtra("headinghome",heading);
                startActivity(intent);
            }
        });

        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Homefilter.this.getApplicationContext(), Price_List.class);
                intent.putExtra("headinghome",heading);
                startActivity(intent);
            }
        });

        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Homefilter.this.getApplicationContext(), Aboutus.class);
                intent.putExtra("headinghome",heading);
                startActivity(intent);
            }
        });

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String s) {
                    // Submitting non-empty text shows the search button and binds it to that text;
                    // the search itself runs only when the button is pressed.
                    if(!s.equals("")) {
                        oversearch.setVisibility(View.VISIBLE);
                        oversearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getoveralldata(s);
                            }
                        });
                    }
                // Returning false leaves the default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                // Each change rebinds the button to the newest text, so typing "ab" and then
                // deleting back to "a" makes a press search for "a".
                if(!s.equals("")) {
                    oversearch.setVisibility(View.VISIBLE);
                    oversearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getoveralldata(s);
                        }
                    });
                }
                // Empty text hides the results list and the button and resets listShown, so the
                // next back press leaves the screen.
                if (s.length() == 0){
                    searchlist.setVisibility(View.GONE);
                    listShown=false;
                    oversearch.setVisibility(View.GONE);
                }

                return false;
            }
        });
    }

    /**
     * Runs the overall search for s; s is also handed to the list adapter along with the results.
     */
    private void getoveralldata(final String s) {
        try{
            final ProgressDialog loading=ProgressDialog.show(this,"Lucas TVS Filter","Loading...",false,false);
            Call<OverAllSearch> call= RetroClient.getApiService().overall(s);
            call.enqueue(new Callback<OverAllSearch>() {
                @Override
                public void onResponse(Call<OverAllSearch> call, Response<OverAllSearch> response) {
                    try{
                        // Only "success" and "Not Success" are recognised as results; any other
                        // gets the not-success alert.
                        if(response.body().getResult().equals("success")){
                            loading.dismiss();
                            // The results replace any earlier list, and listShown is set so back
                            // hides this list first.
                            overallsearch=response.body().getData();
                             searchlist.setVisibility(View.VISIBLE);
                            listShown=true;
                            searchlist.setAdapter(new OverallSearchAdapter(Homefilter.this,overallsearch,s));
                        }else if (response.body().getResult().equals("Not Success")){
                            loading.dismiss();
                            box.showAlertbox(getResources().getString(R.string.nodata));
                        }else{
                            loading.dismiss();
                            box.showAlertbox(getResources().getString(R.string.not_success));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.expection));
                    }
                }

                @Override
                public void onFailure(Call<OverAllSearch> call, Throwable t) {
                    loading.dismiss();
                    t.printStackTrace();
                    box.showAlertbox(getResources().getString(R.string.failed));
                }
            });

        }catch (Exception e){
          // Errors raised while creating the dialog or the call land here, before any request is
          // queued.
          e.printStackTrace();
            box.showAlertbox(getResources().getString(R.string.expection));
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press after a search hides the list; only when no list is shown does back
        // reach the default handling.
        if(listShown){
            searchlist.setVisibility(View.GONE);
            listShown=false;
        }else if(listShown==false){
            super.onBackPressed();
        }


    }
}
