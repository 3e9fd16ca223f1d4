/*
 * Binds ListViewItemDTO entries to checkbox rows with a view holder. Each newly inflated row
 * stores a ListViewItemViewHolder in its tag with its checkbox and text view, and recycled rows
 * read that holder back. Each bind copies the entry's checked flag and text into the row; taps are
 * not written back to the DTO here.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenneren.lucasfilter.R;

import java.util.List;

public class ListViewItemCheckboxBaseAdapter extends ArrayAdapter {
    // ListView data.
    private List<ListViewItemDTO> listViewItemDtoList = null;

    // Context.
    private Context ctx = null;

    public ListViewItemCheckboxBaseAdapter(Context context,List<ListViewItemDTO> listViewItemDtoList){
        super(context, R.layout.checkboxlistadapter);
        ctx = context;
        this.listViewItemDtoList = listViewItemDtoList;
    }

    @Override
    public int getCount() {
        int ret = 0;
        // A null list gives zero rows instead of an exception, so the adapter can be built before
        // its data exists.
        if(listViewItemDtoList != null)
        {
            ret = listViewItemDtoList.size();
        }
        return ret;
    }

    @Override
    public Object getItem(int position) {
        Object ret = null;
        // Mirrors getCount: a null list yields a null item, otherwise the DTO at that position.
        if(listViewItemDtoList != null)
        {
            ret = listViewItemDtoList.get(position);
        }
        return ret;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListViewItemViewHolder holder = null;
        // A recycled row was built by the else branch below, so its tag holds the holder stored
        // there.
        if(convertView != null)
        {
            // Get view holder back.
            holder = (ListViewItemViewHolder)convertView.getTag();
        }else
        {
            // Create a new view.
            convertView = View.inflate(ctx, R.layout.checkboxlistadapter, null);
            CheckBox checkBox = convertView.findViewById(R.id.checkboxclick1);
            TextView itemTextView = convertView.findViewById(R.id.checkboxtext);

            holder = new ListViewItemViewHolder(convertView);
            holder.setItemCheckbox(checkBox);
            holder.setItemTextView(itemTextView);

            convertView.setTag(holder);
        }

        // Set data to list item.
        ListViewItemDTO listViewItemDTO = listViewItemDtoList.get(position);

        holder.getItemCheckbox().setChecked(listViewItemDTO.isChecked());

        holder.getItemTextView().setText(listViewItemDTO.getItemText());

        return convertView;
    }

}
