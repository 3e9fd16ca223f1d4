/*
 * Lets the user type a part number, with suggestions fetched from the server, and opens
 * Dataviewfinal for it. onCreate wires the back, home and search buttons, then calls
 * CheckInternet, which requests the suggestion list only when a connection is reported. On
 * success, getpartno attaches an AutoSuggestAdapter to the text field behind a blocking progress
 * dialog; other results end in an alert. The search button reads only the field's text, so a typed
 * number can still be searched when the suggestions failed to load.
 */
package com.fenneren.lucasfilter;

import adapter.AutoSuggestAdapter;

import alertbox.Alertbox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import api.RetroClient;
import api.partnumbersearch.PartNumberauto;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import java.util.List;

import network.NetworkConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartNumbersearch extends AppCompatActivity {

    private static final String TAG ="PartNumbersearch";
    private ImageView back,circlehome,popupmenu;
    private Button searchnumber;
    private AutoCompleteTextView autocomplete;
    private String partnumber;
    /**
     * Suggestion strings from the last successful response; null until one arrives.
     */
    private List<String> auto;
    private Alertbox box =new Alertbox(PartNumbersearch.this);

    SQLiteDatabase db;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_numbersearch);

        searchnumber=findViewById(R.id.searchnumber);
        autocomplete=findViewById(R.id.autocomplete);
        back=findViewById(R.id.back);
        circlehome= findViewById(R.id.circlehome);
        
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes this screen, unlike the home icon and the system back key, which
                // both restart Homefilter.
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


        searchnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read when the button is clicked, so it holds whatever the field shows then,
                // whether typed or picked from the drop-down.
                partnumber = autocomplete.getText().toString();

                // Only the exact empty string is rejected; a value made only of spaces passes this
                // check and is sent on.
                if (partnumber.equals("")) {
                    StyleableToast st = new StyleableToast(PartNumbersearch.this, "Enter PartNumber", Toast.LENGTH_SHORT);
                    st.setBackgroundColor(getResources().getColor(R.color.white));
                    st.setTextColor(getResources().getColor(R.color.red));
                    st.setMaxAlpha();
                    st.show();
                }else {
                    

                    // The typed value goes under both partnumber and partnumberhead, and the other
                    // four extras carry fixed values for a part search.
                    Intent i = new Intent(getApplicationContext(), Dataviewfinal.class);
                    i.putExtra("partnumber", partnumber);
                    i.putExtra("partnumberhead", partnumber);
                    i.putExtra("head", "Part Search");
                    i.putExtra("searchtype","no");
                    i.putExtra("modelhead","no");
                    i.putExtra("oem", "no");
                    startActivity(i);
                }
            }
        });
        // Called once per onCreate, so the suggestions are not refreshed while the screen stays
        // open.
        CheckInternet();

    }

    private void CheckInternet() {

        if (new NetworkConnection(PartNumbersearch.this).CheckInternet()) {
            getpartno();
        } else {
            box.showAlertbox(getResources().getString(R.string.newtworkstae));
        }

    }

    private void getpartno() {
        try {
        // The user cannot cancel it, so each callback branch has to dismiss it.
        final ProgressDialog loading = ProgressDialog.show(this, "Lucas TVS Filter", "Loading...", false, false);
        
        Call<PartNumberauto> call = RetroClient.getApiService().Getpartnumber();
        call.enqueue(new Callback<PartNumberauto>() {
            @Override
            public void onResponse(@NonNull Call<PartNumberauto> call, @NonNull Response<PartNumberauto> response) {
                try {
                    // A missing body or result throws into the catch below; any result other than
                    // exactly "success" shows not_success, whichever of the two branches it takes.
                    if (response.body().getResult().equals("success")) {
                        auto = response.body().getData();

                        AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(PartNumbersearch.this, android.R.layout.simple_dropdown_item_1line, auto);
                        autocomplete.setAdapter(autoSuggestAdapter);
                        // A threshold of 1 opens the drop-down from the first typed character
                        // rather than the default of two.
                        autocomplete.setThreshold(1);

                        loading.dismiss();
                    } else if (response.body().getResult().equals(" Not Success")) {
                        loading.dismiss();
                        box.showAlertbox(getResources().getString(R.string.not_success));
                    } else {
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
            public void onFailure(@NonNull Call<PartNumberauto> call, @NonNull Throwable t) {
                 // Reached when no usable HTTP response arrives, so the server's result field is
                 // never seen here.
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

    @Override
    public void onBackPressed() {

        Intent i = new Intent(getApplicationContext(),Homefilter.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        // Finishes this activity after Homefilter has already been started in a cleared task.
        super.onBackPressed();
    }
}
