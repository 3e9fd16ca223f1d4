/*
 * Downloads the price list and shows it in a ListView that the SearchView filters as the user
 * types. onCreate wires the back and home buttons and the query listener, then calls
 * CheckInternet, which requests the list only when a connection is reported. The response callback
 * stores the rows and creates priceListAdapter. The query listener checks that field, so typing
 * before the data arrives changes nothing. Failures at any step end in an Alertbox message, and
 * the blocking progress dialog is dismissed on each callback path.
 */
package com.fenneren.lucasfilter;

import adapter.PriceListAdapter;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import api.RetroClient;
import api.pricelist.GetPriceData;
import api.pricelist.GetPriceList;

import java.util.List;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Price_List extends AppCompatActivity {

    private static final String TAG ="Price_List" ;
    private ListView pricelistview;
    private ImageView back,circlehome,popupmenu;
    private List<GetPriceData> priceData;
    private List<String> data;
    private SearchView searchView;
    private Alertbox box = new Alertbox(this);
    /**
     * Null until a successful response; set by the response callback and read by the query
     * listener.
     */
    private PriceListAdapter priceListAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price__list);
        pricelistview = findViewById(R.id.pricelistdata);
        back =findViewById(R.id.back);
        circlehome=findViewById(R.id.circlehome);
        searchView=findViewById(R.id.searchView);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only closes this screen, while the home icon and the system back key restart
                // Homefilter.
                finish();
            }
        });

        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent    intent = new Intent(getApplicationContext(),Homefilter.class);
                // Clears the whole task so that Homefilter becomes its only screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                
            }
        });
        

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling; the
                // filtering has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Until a list has loaded there is nothing to filter.
                if (priceListAdapter == null) {
                    return false;
                }
                // Clearing the field runs filter with the empty text, which restores every row,
                // and hides the keyboard.
                if (newText.length() != 0) {

                    // Each change filters with the whole text typed so far; for example, typing
                    // "a" and then "b" calls filter with "a" and then with "ab".
                    priceListAdapter.filter(newText);
                    priceListAdapter.notifyDataSetChanged();
                } else {
                    priceListAdapter.filter(newText);
                    // for hide keyboard
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // Returning false lets the SearchView carry out its default action, showing any
                // suggestions that are available.
                return false;
            }
        });

        CheckInternet();

    }

    private void CheckInternet() {

        if (new NetworkConnection(Price_List.this).CheckInternet()) {
            getpricelist();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }

    }

    private void getpricelist() {
        try {
        // The user cannot cancel it, so each callback branch has to dismiss it.
        final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);

        Call<GetPriceList> call =RetroClient.getApiService().Getpricelist();
        call.enqueue(new Callback<GetPriceList>() {
            @Override
            public void onResponse(@NonNull Call<GetPriceList> call, @NonNull Response<GetPriceList> response) {
                try {
                    // A missing body or result throws into the catch below; any result other than
                    // exactly "success" shows not_success, whichever of the two branches it takes.
                    if (response.body().getResult().equals("success")) {
                        priceData = response.body().getData();

                        // Assigned before setAdapter, so the query listener can filter from this
                        // point on.
                        priceListAdapter = new PriceListAdapter(Price_List.this, priceData);
                        pricelistview.setAdapter(priceListAdapter);

                        loading.dismiss();

                    } else if (response.body().getResult().equals(" Not Success")) {
                        loading.dismiss();
                        box.showAlertbox(getApplication().getString(R.string.not_success));
                    } else {
                        loading.dismiss();
                        box.showAlertbox(getApplication().getString(R.string.not_success));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    loading.dismiss();
                    box.showAlertbox(getApplication().getString(R.string.expection));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPriceList> call, @NonNull Throwable t) {
                loading.dismiss();
                t.printStackTrace();
                box.showAlertbox(getApplication().getString(R.string.failed));
            }
        });
        }catch (Exception e){
            // Catches errors raised while showing the dialog or queuing the call; unlike the
            // callback's catch, this one shows the failed message.
            e.printStackTrace();
            box.showAlertbox(getApplication().getString(R.string.failed));
        }

    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent(getApplicationContext(),Homefilter.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        // Finishes this activity after Homefilter has already been started in a cleared task.
        super.onBackPressed();
    }
}
