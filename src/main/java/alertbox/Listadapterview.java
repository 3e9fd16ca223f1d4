/*
 * Shows filter search results, one FilterList per row, with segment, application, filter type,
 * OEM, model and OEM part number. The base adapter gets no items, so getCount returns the list
 * size and getView inflates a new row for each position. A tap on the row's click layout opens
 * Dataviewfinal with the whole entry, its part number, its model and its OEM.
 */
package alertbox;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.getfilter.FilterList;

import com.fenneren.lucasfilter.Dataviewfinal;
import com.fenneren.lucasfilter.R;

import java.util.List;

public class Listadapterview extends ArrayAdapter {
    private Context context;
    private List<FilterList> data;
    public Listadapterview(Context context, List<FilterList> data) {
        // Only the layout id goes to the base class; the list is kept here and read by position.
        super(context, R.layout.listadapter);
        this.context = context;
        this.data = data;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call, and convertView is never reused.
        final View v = LayoutInflater.from(context).inflate(R.layout.listadapter, null);
         TextView apptext=v.findViewById(R.id.apptext) ;
         TextView segtext=v.findViewById(R.id.segtext) ;
         TextView ttypetext=v.findViewById(R.id.ttypetext) ;
         TextView oemtext=v.findViewById(R.id.oemtext);
         TextView modeltext = v.findViewById(R.id.modeltext);
         TextView oemparttext = v.findViewById(R.id.oemparttext);
        final LinearLayout click=v.findViewById(R.id.click);
        segtext.setText(data.get(position).getSegment());
        apptext.setText(data.get(position).getApplication());
        ttypetext.setText(data.get(position).getFilterType());
        oemtext.setText(data.get(position).getOEM());
        modeltext.setText(data.get(position).getModel());
        oemparttext.setText(data.get(position).getOEMPartNo());

        // position is final so that, when the row is tapped, the listener reads the entry for this
        // row.
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), Dataviewfinal.class);
                // The whole FilterList is passed as a Serializable extra under "datas".
                intent.putExtra("datas", data.get(position));
                // Dataviewfinal reads these extras, as the other adapters put them.
                intent.putExtra("partnumber", data.get(position).getLtvsPartNo());
                intent.putExtra("partnumberhead", data.get(position).getLtvsPartNo());
                intent.putExtra("head", "Search");
                intent.putExtra("searchtype", "no");
                // The overall search and price list rows send "no" under "modelhead" and "oem",
                // but this row sends its real model and OEM.
                intent.putExtra("modelhead", data.get(position).getModel());
                intent.putExtra("oem", data.get(position).getOEM());
                context.startActivity(intent);
            }
        });

        return v;
    }

    @Override
    public int getCount() {
        // data must be non-null, and an empty list shows no rows.
        return data.size();
    }
}
