/*
 * Lists CheckboxModel names in rows built from the model checkbox layout. It sets only the label
 * text, so the row's checkbox state is neither read from nor written back to the models.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenneren.lucasfilter.R;

import java.util.List;

import model.CheckboxModel;

public class Checkboxadaptermodel  extends ArrayAdapter<String> {

    private Context context;
    private List<CheckboxModel> filetTypes;

    public Checkboxadaptermodel(Context context,List<CheckboxModel> filetTypes) {
        super(context, R.layout.checkboxlistadaptermodel);
        this.filetTypes=filetTypes;
        this.context=context;
    }

    @Override
    public int getCount() {
        // Row count follows the constructor's list, which getView also indexes; the ArrayAdapter's
        // own item array stays empty.
        return filetTypes.size();
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View rowView = LayoutInflater.from(context).inflate(R.layout.checkboxlistadaptermodel,null);

       final CheckBox checkBox=rowView.findViewById(R.id.checkboxclickmodel);
        final TextView Head= rowView.findViewById(R.id.checkboxtextmodel);



        Head.setText(filetTypes.get(position).getName());

        return rowView;
    }
}
