/*
 * Shows a grid of OEM logos, one cell per GetOemData entry, loading each logo by file name from
 * the oemimage assets folder. Tapping a cell opens Grid_Model_List with that entry's OEM name as
 * "oem" and the constructor's filter type as "type". The next screen gets both values together.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import api.getoemonline.GetOemData;

import com.fenneren.lucasfilter.Grid_Model_List;
import com.fenneren.lucasfilter.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class GridListAdapter extends ArrayAdapter<String>{


	private Context context;
	private  List<GetOemData> oemnamelist;
	/**
	 * Passed unchanged as the "type" extra on every tap and not otherwise read here.
	 */
	private String FilterType;
	private List<String> oemimage;
	private List<Integer> image;
	HashMap oemimghash;


	public GridListAdapter(Context context,List<GetOemData> oemnamelist,String FilterType) {
		super(context, R.layout.gridviewlistadapter);
		this.context=context;
		this.oemnamelist= oemnamelist;
		this.FilterType=FilterType;

	}

	public int getCount(){
		return oemnamelist.size();
	}

    public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView;

		// A new cell is inflated on every call and convertView is not reused, so nothing from
		// another position carries over.
		rowView = LayoutInflater.from(context).inflate(R.layout.gridviewlistadapter, null);

		final ImageView logo=rowView.findViewById(R.id.logo);
		LinearLayout gridid=rowView.findViewById(R.id.gridid);

		Picasso
				.with(context)
				.load("file:///android_asset/oemimage/"+ oemnamelist.get(position).getOEMImage())
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.error(R.drawable.noimage)
				.resize(200,200)
				.into(logo);

		gridid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context.getApplicationContext(),Grid_Model_List.class);
				// Because position is captured per cell, each listener sends the OEM name of its
				// own entry.
				intent.putExtra("oem",oemnamelist.get(position).getOEMName());
				intent.putExtra("type",FilterType);
				context.startActivity(intent);
			}
		});

		return rowView;
	}


}
