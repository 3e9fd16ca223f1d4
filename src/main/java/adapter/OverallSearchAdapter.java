/*
 * Shows overall search results as list rows, one per OverallData item, with the matching part of
 * one field tinted green. The constructor takes the result list and the query. The base adapter is
 * built with no items of its own, so getCount reports the list size and getView is asked for each
 * position. getView fills the row's five text views, then checks part number, model, filter type,
 * Lucas TVS part number, OEM part number and segment in that order, and only the first field that
 * contains the query gets a span. Tapping the inner layout opens Dataviewfinal for that part, and
 * tapping elsewhere on the row opens Homefilter.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.overallsearch.OverallData;

import com.fenneren.lucasfilter.Dataviewfinal;
import com.fenneren.lucasfilter.Homefilter;
import com.fenneren.lucasfilter.R;

import java.util.List;
import java.util.Locale;

public class OverallSearchAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<OverallData> overallData;
    private String searchText;
    /**
     * super gets only the layout and no items, which is why getCount is overridden below; text
     * must not be null, because it is lowercased at once.
     */
    public OverallSearchAdapter(@NonNull Context context, List<OverallData> overalldata, String text) {
        super(context, R.layout.searchadapter);
        this.context = context;
        this.overallData = overalldata;
        // Every field it is compared with is lowercased, so searchText is lowercased here too.
        this.searchText = text.toLowerCase(Locale.getDefault());
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row starts
        // with plain text and carries no span from an earlier position.
        View v = LayoutInflater.from(context).inflate(R.layout.searchadapter, null);
        TextView searchSegmentView = v.findViewById(R.id.segmentview);
        TextView searchAppView = v.findViewById(R.id.appview);
        TextView filterTypeView = v.findViewById(R.id.ftype);
        TextView ltvssearchview = v.findViewById(R.id.ltvspartnoview);
        TextView oemsearchview = v.findViewById(R.id.oemview);
        LinearLayout searchlayout = v.findViewById(R.id.searchid);

        searchSegmentView.setText(overallData.get(position).getSegment());
        searchAppView.setText(overallData.get(position).getModel());
        filterTypeView.setText(overallData.get(position).getFilterType());
        ltvssearchview.setText(overallData.get(position).getLucasTvsPartNo());
        oemsearchview.setText(overallData.get(position).getOEMName());

        // These lowercased copies are used only for matching, and the views keep the original
        // case. Each getter must return non-null here, or toLowerCase throws.
        String partnumber = overallData.get(position).getPartNumber().toLowerCase(Locale.getDefault());
        String model = overallData.get(position).getModel().toLowerCase(Locale.getDefault());
        String filterType = overallData.get(position).getFilterType().toLowerCase(Locale.getDefault());
        String lucasPartNo = overallData.get(position).getLucasTvsPartNo().toLowerCase(Locale.getDefault());
        String OEMPartNo = overallData.get(position).getOEMPartNo().toLowerCase(Locale.getDefault());
        String segment = overallData.get(position).getSegment().toLowerCase(Locale.getDefault());

        // Highlight the search text in the first field that contains it
        if (partnumber.contains(searchText)) {
            Log.e("test", partnumber + " contains: " + searchText);
            // Offsets found in the lowercased copy are applied to the original text, and they line
            // up as long as lowercasing keeps the length. For example, query "ab" in "XAB12" gives
            // start 1 and end 3, which tints "AB". An empty query matches at 0 with end 0, so its
            // span covers nothing.
            int startPos = partnumber.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getPartNumber());
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the tint from spreading onto text inserted at either
            // edge of the match.
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchSegmentView.setText(spanText, TextView.BufferType.SPANNABLE);
        } else if (model.contains(searchText)){
            Log.e("test", model + " contains: " + searchText);
            int startPos = model.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getModel());
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchAppView.setText(spanText, TextView.BufferType.SPANNABLE);
        }  else if (filterType.contains(searchText)){
            Log.e("test", filterType + " contains: " + searchText);
            int startPos = filterType.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getFilterType());
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            filterTypeView.setText(spanText, TextView.BufferType.SPANNABLE);
        }
        else if (lucasPartNo.contains(searchText)){
            Log.e("test", lucasPartNo + " contains: " + searchText);
            int startPos = lucasPartNo.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getLucasTvsPartNo());
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ltvssearchview.setText(spanText, TextView.BufferType.SPANNABLE);
        }else if (OEMPartNo.contains(searchText)){
            Log.e("test", OEMPartNo + " contains: " + searchText);
            int startPos = OEMPartNo.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getOEMPartNo());
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oemsearchview.setText(spanText, TextView.BufferType.SPANNABLE);
        }else if (segment.contains(searchText)){
             Log.e("test", segment + " contains: " + searchText);
            int startPos = segment.indexOf(searchText);
            int endPos = startPos + searchText.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(overallData.get(position).getSegment());
            spanText.setSpan(new ForegroundColorSpan(Color.GREEN), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchSegmentView.setText(spanText, TextView.BufferType.SPANNABLE);
        }
        // This listener takes clicks inside searchlayout; only taps on the row outside that layout
        // reach the row listener set below.
        searchlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK lets the activity start from the application context. CLEAR_TASK
                // finishes the activities already in that task, so back does not lead to this
                // list.
                Intent intent = new Intent(context.getApplicationContext(), Dataviewfinal.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Dataviewfinal gets the Lucas TVS part number under "partnumber", while
                // "partnumberhead" carries the item's own part number; the three "no" extras are
                // fixed for every row here.
                intent.putExtra("partnumber", overallData.get(position).getLucasTvsPartNo());
                intent.putExtra("head", "Overall Search");
                intent.putExtra("searchtype", "no");
                intent.putExtra("modelhead","no");
                intent.putExtra("oem","no");
                intent.putExtra("partnumberhead",overallData.get(position).getPartNumber());
                context.startActivity(intent);
            }
        });
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Homefilter.class);
                context.startActivity(intent);
            }
        });
        return v;
    }
    /**
     * The size is read from the caller's list on each call, so the adapter follows changes to that
     * list once notifyDataSetChanged is called.
     */
    @Override
    public int getCount() {
        return overallData.size();
    }

}
