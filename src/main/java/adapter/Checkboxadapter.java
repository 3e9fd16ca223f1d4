/*
 * Shows one row per CheckboxModel with its name and a checkbox, and writes each tap back into the
 * model list it was given. The caller shares that list, so it can read the ticked entries later.
 * Every getView call inflates a new row, so the check state is always restored from the model
 * rather than kept in views.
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

public class Checkboxadapter extends ArrayAdapter<String> {

    private Context context;
    private List<CheckboxModel> filetTypes;

    public Checkboxadapter(Context context,List<CheckboxModel> filetTypes) {
        super(context, R.layout.checkboxlistadapter);
        this.filetTypes=filetTypes;
        this.context=context;
    }

    @Override
    public int getCount() {
        // The count comes from the supplied list; the ArrayAdapter's own item array is never
        // filled.
        return filetTypes.size();
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View rowView = LayoutInflater.from(context).inflate(R.layout.checkboxlistadapter,null);

        final CheckBox checkBox=rowView.findViewById(R.id.checkboxclick1);
        final TextView Head= rowView.findViewById(R.id.checkboxtext);



        Head.setText(filetTypes.get(position).getName());

        checkBox.setChecked(filetTypes.get(position).isChecked());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle follows the model flag, not the box's current state. A model at true
                // sets both the box and the model to false, so the model stays the source of
                // truth.
                if (filetTypes.get(position).isChecked()) {
                    checkBox.setChecked(false);
                    filetTypes.get(position).setChecked(false);
                } else {
                    checkBox.setChecked(true);
                    filetTypes.get(position).setChecked(true);
                }
            }
        });

        return rowView;
    }
}
