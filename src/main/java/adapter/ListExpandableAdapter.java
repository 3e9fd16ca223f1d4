/*
 * Lists the ApplicationData entries returned for one OEM and model. Each row shows the filter
 * type, description, part number and a part image fetched over the network by file name. The
 * constructor takes the OEM and model name so every row can pass them on. Tapping a row opens
 * Dataviewfinal with the head "Application Search", the OEM, the model name and that row's part
 * number.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.getapplicationfilter.ApplicationData;

import com.fenneren.lucasfilter.Dataviewfinal;
import com.fenneren.lucasfilter.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListExpandableAdapter extends ArrayAdapter<String> {

    private Context context;
    /**
     * Row data; getCount and getView both index this list, so its size fixes the row count.
     */
    List<ApplicationData>typefilter;
    String oem ,child;
    List<String> partimage;

    public ListExpandableAdapter(@NonNull Context context, List<ApplicationData> typefilter,String oem ,String child) {
        super(context, R.layout.applicationlistadapter);
        this.typefilter=typefilter;
        this.context=context;
        this.child=child;
        this.oem=oem;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused.
        View listviewview= LayoutInflater.from(context).inflate(R.layout.applicationlistadapter,null);

        ImageView imageView=listviewview.findViewById(R.id.imageadapter);
        RelativeLayout adapterclick=listviewview.findViewById(R.id.adapterclick);
        TextView tvs=listviewview.findViewById(R.id.filterview);
        TextView desc=listviewview.findViewById(R.id.descview);
        TextView partno=listviewview.findViewById(R.id.ltvsnoview);
        // This uses the same id as imageView above, so both variables refer to the single
        // ImageView that gets the part image.
        ImageView partimagelist=listviewview.findViewById(R.id.imageadapter);
        tvs.setText(typefilter.get(position).getFilterType());
        desc.setText(typefilter.get(position).getDescriptions());
        partno.setText(typefilter.get(position).getLucasTvsPartNo());

        // Unlike the other adapters, the part image comes over the network rather than from
        // assets. Both Picasso caches are bypassed, so every bind fetches it again; noimage is
        // shown if loading fails.
        Picasso
                .with(context)
                .load("http://images.example/ImageUpload/partimage/" + typefilter.get(position).getPartImage())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.noimage)
                .resize(200,200)
                .into(partimagelist);

        adapterclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context.getApplicationContext(),Dataviewfinal.class);
                intent.putExtra("head","Application Search");
                intent.putExtra("oem",oem);
                intent.putExtra("searchtype","no");
                intent.putExtra("modelhead",child);
                // The part number fills both "partnumber" and "partnumberhead", and "searchtype"
                // is "no". This differs from the model grid, which uses "Search Products" and "no"
                // in the reverse places.
                intent.putExtra("partnumber",typefilter.get(position).getLucasTvsPartNo());
                intent.putExtra("partnumberhead",typefilter.get(position).getLucasTvsPartNo());
                context.startActivity(intent);
            }
        });

        return listviewview;
    }

    @Override
    public int getCount() {
        return typefilter.size();
    }
}
