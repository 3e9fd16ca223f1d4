/*
 * Holds a check box and a text view for one row. Both start null, because the constructor stores
 * nothing from the view it is given, and they are filled only through the setters.
 */
package adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Keeps a check-list row's check box and text view, tagged on the row for reuse.
 */
public class ListViewItemViewHolder {

    private CheckBox itemCheckbox;
    private TextView itemTextView;

    public ListViewItemViewHolder(View itemView) {
    }

    public CheckBox getItemCheckbox() {
        return itemCheckbox;
    }

    public void setItemCheckbox(CheckBox itemCheckbox) {
        this.itemCheckbox = itemCheckbox;
    }

    public TextView getItemTextView() {
        return itemTextView;
    }

    public void setItemTextView(TextView itemTextView) {
        this.itemTextView = itemTextView;
    }
}
