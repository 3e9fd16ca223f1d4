/*
 * Lists price entries, each with a serial number, "Lucas TVS part / customer part" and MRP price,
 * and narrows them by a typed query. Every filter call clears the shown list and refills it from
 * the copy taken at construction, so that copy decides what any query can find. Tapping a row's
 * details opens Dataviewfinal for that part.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.pricelist.GetPriceData;

import com.fenneren.lucasfilter.Dataviewfinal;
import com.fenneren.lucasfilter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * pricelist is the list shown, and it is the caller's own list, changed in place by filter.
 * fullpricelist is the full copy that filter rebuilds it from.
 */
public class PriceListAdapter extends ArrayAdapter<String> {

    private List<GetPriceData> pricelist;
    private List<GetPriceData> fullpricelist;
    private Context context;
    private String slash =" / ";
    private String priceextension =".00";
    ArrayList<String> listpricedata,mrppricedata,productno,desc,cuspartno;


    public PriceListAdapter(Context context, List<GetPriceData> getPriceData) {
        super(context, R.layout.pricelistadapter);
        this.pricelist = getPriceData;
        this.context = context;
        // The snapshot is taken once here, and filter never changes it.
        fullpricelist = new ArrayList<GetPriceData>();
        fullpricelist.addAll(pricelist);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.pricelistadapter, null);
        TextView prtview = v.findViewById(R.id.prtview);
        TextView listpriceview = v.findViewById(R.id.listpriceview);
        LinearLayout detaillayout = v.findViewById(R.id.partdetails);
        final TextView snoview = v.findViewById(R.id.snoview);
        TextView descview= v.findViewById(R.id.descview);

        // Serial numbers count from 1, so position 0 shows "1".
        String isnum = String.format("%s", position+1);
        snoview.setText(isnum);

        // The two part numbers are joined with slash, for example "P123 / C45".
        prtview.setText((pricelist.get(position).getLucasTvsPartNo())+slash+pricelist.get(position).getCustomerPartNo());
        listpriceview.setText(pricelist.get(position).getMRPPrice());
        descview.setText(pricelist.get(position).getDescriptions());

        detaillayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getApplicationContext(), Dataviewfinal.class);
                intent.putExtra("partnumber", pricelist.get(position).getLucasTvsPartNo());
                intent.putExtra("partnumberhead",pricelist.get(position).getLucasTvsPartNo());
                intent.putExtra("head", "Price List");
                intent.putExtra("searchtype", "no");
                intent.putExtra("modelhead","no");
                intent.putExtra("oem","no");
                context.startActivity(intent);

            }
        });

        return v;
    }

    @Override
    public int getCount() {
        return pricelist.size();
    }

    // Filters the list by Lucas TVS part number or customer part number
    public void filter(String charText) {
        // An empty query restores every item. Otherwise an item is kept when either part number
        // contains the query, and the else-if stops an item that matches both from being added
        // twice. For example, "ab" against Lucas "LAB1" and customer "AB2" adds that item once.
        charText = charText.toLowerCase(Locale.getDefault());
        // This clear also empties the caller's list, because it is the same list object.
        pricelist.clear();
        if (charText.length() == 0) {
            pricelist.addAll(fullpricelist);
        } else {
            for (int i = 0; i < fullpricelist.size(); i++) {
                String nameString = String.valueOf(fullpricelist.get(i).getLucasTvsPartNo().toLowerCase());
                String namesString = String.valueOf(fullpricelist.get(i).getCustomerPartNo().toLowerCase());
                if (nameString.toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                    pricelist.add(fullpricelist.get(i));
                    notifyDataSetChanged();

                }else if(namesString.toLowerCase(Locale.getDefault()).contains(charText.toLowerCase())) {
                    pricelist.add(fullpricelist.get(i));
                    notifyDataSetChanged();
                }
            }
        }
        // This last refresh also covers the empty-query branch and the case where nothing matched.
        notifyDataSetChanged();
    }


}
