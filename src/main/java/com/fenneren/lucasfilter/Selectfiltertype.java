/*
 * Shows the filter-type names from a string-array resource in a plain list. A tap passes the
 * tapped name on to the next screen. The back arrow closes only this screen, while the home circle
 * restarts the app's task at Homefilter.
 */
package com.fenneren.lucasfilter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Lists the catalogue's filter types; a tap opens SearchproductGrid with that type under "Filter".
 */
public class Selectfiltertype extends AppCompatActivity {

    private ListView filtertypelist;
    private ImageView back, circlehome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectfiltertype);
        filtertypelist = findViewById(R.id.filtertypelist);
        back = findViewById(R.id.back);
        circlehome = findViewById(R.id.circlehome);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        circlehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Homefilter.class);
                // NEW_TASK together with CLEAR_TASK empties the whole task before Homefilter
                // starts, so back from home leaves the app instead of returning here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // This is final so the click listener can capture it. The adapter shows this same array,
        // so the position of a tapped row indexes it directly.
        final String[] filtertypes = getResources().getStringArray(R.array.filtertypes);
        filtertypelist.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filtertypes));
        filtertypelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), SearchproductGrid.class);
                // The receiving screen reads the extra under the exact key "Filter", so both sides
                // must spell it the same way.
                intent.putExtra("Filter", filtertypes[position]);
                startActivity(intent);
            }
        });
    }
}
