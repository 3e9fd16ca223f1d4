/*
 * Feeds a list of strings to a drop-down through the stock ArrayAdapter, which does all the
 * filtering and row building itself.
 */
package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The part number suggestions of PartNumbersearch's AutoCompleteTextView.
 */
public class AutoSuggestAdapter extends ArrayAdapter<String> {

    public AutoSuggestAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }
}
