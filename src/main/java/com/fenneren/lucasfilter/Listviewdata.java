/*
 * Shows the FilterList records handed over by the launching screen in a ListView through a
 * Listadapterview, with no network call and no other state.
 */
package com.fenneren.lucasfilter;

import alertbox.Listadapterview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import api.getfilter.FilterList;

import java.util.List;

public class Listviewdata extends AppCompatActivity {

    private ListView listofdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listviewdata);
        listofdata=findViewById(R.id.listofdata);

        Intent i =getIntent();
        // Unchecked cast of the serializable extra under "Listofdata"; it is null when the
        // launching intent lacks that extra, and the value is passed on unchanged.
        List<FilterList> filterList=(List<FilterList>)i.getSerializableExtra("Listofdata");

        Setmultidatelist(filterList);

    }

    private void Setmultidatelist(List<FilterList> filterList) {

        Listadapterview listadapterview=new Listadapterview(this,filterList);
        listofdata.setAdapter(listadapterview);
    }
}
