/*
 * Shows a grid of one OEM's models; each cell has the model name and an image loaded by file name
 * from the modelimage assets folder. Tapping a cell opens Dataviewfinal with that model's part
 * number and name, the OEM and type given to the constructor, and a fixed search-type label.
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
import android.widget.TextView;

import api.getmodelformoem.ModelData;

import com.fenneren.lucasfilter.Dataviewfinal;
import com.fenneren.lucasfilter.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class GridListAdapterModel extends ArrayAdapter<String>{


	private Context context;
	private  List<ModelData> modellist;
	private String type, Oem;
	/**
	 * Sent as the "searchtype" extra on every tap; this class never changes it.
	 */
	private String searchtype="Search Products";
	private List<String> customerpartno,packagename;
	private List<String> modelimage;
	private List <Integer>image;
	HashMap modelimagehash;


	public GridListAdapterModel(Context context,List<ModelData> modellist,String type,String Oem) {
		super(context, R.layout.gridlistadaptermodellist);
		this.context=context;
		this.modellist=modellist;
		this.type= type;
		this.Oem=  Oem;


	}

	public int getCount(){
		return modellist.size();
	}

    public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView;

		// Each call inflates a fresh cell, so the listener set below belongs only to this
		// position's model.
		rowView = LayoutInflater.from(context).inflate(R.layout.gridlistadaptermodellist, null);

		TextView modelname=rowView.findViewById(R.id.modelname);
		final ImageView logo=rowView.findViewById(R.id.logomodel);

		LinearLayout layout=rowView.findViewById(R.id.modelgrid);

		modelname.setText(modellist.get(position).getModel());

		 Picasso
				.with(context)
				.load("file:///android_asset/modelimage/"+ modellist.get(position).getModelImage())
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.error(R.drawable.noimage)
				.resize(200,200)
				.into(logo);

		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(context.getApplicationContext(),Dataviewfinal.class);
				// Here "partnumberhead" is set to "no", while ListExpandableAdapter repeats the
				// part number in it. Dataviewfinal therefore receives different header values
				// depending on which list launched it.
				intent.putExtra("partnumber",modellist.get(position).getLucasTvsPartNo());
				intent.putExtra("searchtype",searchtype);
				intent.putExtra("oem",Oem);
				intent.putExtra("modelhead",modellist.get(position).getModel());
				intent.putExtra("type",type);
				// The same type string fills both "type" and "head".
				intent.putExtra("head",type);
				intent.putExtra("partnumberhead", "no");
				context.startActivity(intent);
			}
		});
		return rowView;
	}


}
