/*
 * Drives an expandable list whose groups are ApplicationSearchData entries (OEM name and image)
 * and whose children are each group's ModelName entries. Tapping a child sends its OEM and model
 * to the server through RetroClient and shows a progress dialog while waiting. On a "success"
 * result it stores the returned ApplicationData list and opens a dialog listing it through
 * ListExpandableAdapter. Network failures, exceptions and a " Not Success" result are shown
 * through the shared Alertbox.
 */
package adapter;

import alertbox.Alertbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.RetroClient;
import api.expandableapplication.ApplicationSearchData;
import api.expandableapplication.ModelName;
import api.getapplicationfilter.ApplicationData;
import api.getapplicationfilter.GetApplicationFilter;

import com.fenneren.lucasfilter.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import modelclass.Child;
import modelclass.Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Expandableadapter extends BaseExpandableListAdapter {

	private Context context;
	private List<Model> model;
	private List<Child>model2;
	String oem;
	/**
	 * Group positions index this list, and child positions index each group's model-name list.
	 */
	private List<ApplicationSearchData> groups;
	private ArrayList<Child> item;
	Animation animation;
	private String defaultText = "alex";

	public Expandableadapter(final Context context, List<ApplicationSearchData> groups) {
		this. context = context;
		// One Alertbox is created per adapter and reused for every error raised from child taps.
		box = new Alertbox(context);
		this.groups = groups;
		item = new ArrayList<Child>();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// getChildrenCount reads this same list, so both agree on the valid child range.
		return groups.get(groupPosition).getModelName().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions; hasStableIds returns false, so they do not identify items
		// across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ModelName child = (ModelName) getChild(groupPosition, childPosition);

		if(convertView==null){
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.childclickadapter,null);
		}

		RelativeLayout layout=convertView.findViewById(R.id.childlayout);
		ImageView modelimage= convertView.findViewById(R.id.modelimagemodel);
		TextView modeltext= convertView.findViewById(R.id.modeltextadaptermode);

		modeltext.setText(child.getModel().toString());

		// Loads the model image by file name from the modelimage assets folder. It skips Picasso's
		// memory and network caches, scales to 200 by 200 and shows noimage if loading fails.
		Picasso
				.with(context)
				.load("file:///android_asset/modelimage/"+ child.getModelimage())
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.error(R.drawable.noimage)
				.resize(200,200)
				.into(modelimage);
		// The listener is set again on every bind, replacing the one from the row's previous use,
		// so the captured positions match the child now shown.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getchildetails(groups.get(groupPosition).getOEMName(),
						groups.get(groupPosition).getModelName().get(childPosition).getModel());
			}

			private void getchildetails(final String oem, final String child) {


				try {
					// The dialog cannot be cancelled, so it stays up until one of the callbacks
					// below dismisses it.
					final ProgressDialog loading = ProgressDialog.show(context, "Parts Catalog",
							"Loading...", false, false);

					Call<GetApplicationFilter> applcationdata= RetroClient.getApiService().Getapplication(oem,child);
					applcationdata.enqueue(new Callback<GetApplicationFilter>() {
						@Override
						public void onResponse(Call<GetApplicationFilter> call, Response<GetApplicationFilter> response) {
							try {
								loading.dismiss();
								// A null body or result throws here and falls into the catch,
								// which shows the server-error alert. The second comparison
								// includes the leading space and must match exactly; any other
								// result only dismisses the dialog.
								if(response.body().getResult().equals("success")){

									// The list is kept in a field as well as passed on, so the
									// last successful lookup stays on the adapter.
									typefilter=response.body().getData();

									getalertfilter(typefilter,oem,child);


								}

								else if(response.body().getResult().equals(" Not Success")){
									box.showAlertbox(context.getString(R.string.server_error));
								}
							}
							catch (Exception e){loading.dismiss();
								e.printStackTrace();
								box.showAlertbox(context.getString(R.string.server_error));
							}
						}

						@Override
						public void onFailure(Call<GetApplicationFilter> call, Throwable t) {

							// On a network or conversion failure, the loading dialog is dismissed
							// before the alert appears.
							loading.dismiss();
							t.printStackTrace();
							box.showAlertbox(context.getString(R.string.server_error));
						}
					});
				}
				catch (Exception e){
					// This catch covers only setting up the dialog and the request; failures of
					// the request itself arrive in onFailure.
					e.printStackTrace();
				}
			}
		});

		// A scale animation plays on every bind, so each child row animates whenever it is shown
		// again.
		animation= AnimationUtils.loadAnimation(context,R.anim.scale);

		convertView.startAnimation(animation);

		return convertView;
	}

	private List<ApplicationData> typefilter;
	private Alertbox box;

	public int getCount(){
		return model.size();
	}

	/**
	 * Opens a dialog whose list has one row per ApplicationData. The cast requires the adapter to
	 * be built with an Activity context; any other context throws ClassCastException.
	 */
	private void getalertfilter(final List<ApplicationData> typefilter, final String oem, final String child) {

		final AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(context).create();


		LayoutInflater inflater = ((Activity) context).getLayoutInflater();

		View dialogView = inflater.inflate(R.layout.gridalertchoosefilter, null);

		// The animation style is set before show, so it applies to the dialog's entrance.
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
		alertDialog.setView(dialogView);


		ListView listdata=dialogView.findViewById(R.id.listdata);


		listdata.setAdapter(new ListExpandableAdapter(context,typefilter,oem,child));
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);


	}


	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {

		return groups.size();

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getModelName().size();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Children are not selectable, so taps are handled only by the click listener on each
		// child layout.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean arg1, View convertView,
			ViewGroup parent) {
		final ApplicationSearchData group = (ApplicationSearchData) getGroup(groupPosition);
		// Group rows are recycled like child rows; only the header text and OEM image are rebound.
		if(convertView==null){
			LayoutInflater inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.childadapter,null);
		}
		TextView headtext= convertView.findViewById(R.id.modeltextadapter);
		ImageView oemiage= convertView.findViewById(R.id.modelimageoem);
		RelativeLayout layout= convertView.findViewById(R.id.grouphead);

		Picasso
				.with(context)
				.load("file:///android_asset/oemimage/"+ group.getOEMImage())
				.memoryPolicy(MemoryPolicy.NO_CACHE)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.error(R.drawable.noimage)
				.resize(200,200)
				.into(oemiage);

		headtext.setText(group.getOEMName());
		return convertView;
	}

}
