/*
 * Drives the part-number search screen under Robolectric. Once its suggestions have loaded they
 * are checked, and a typed number is sent with the search button. The started intent is then fed
 * into Dataviewfinal to check the part's details and its price dialog. The other tests cover an
 * empty field, which shows a toast and starts nothing, and a missing network, which shows an alert
 * but still lets a search start. Every activity is launched through Catalogue's helpers, and
 * text() reads a view's text by id.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartNumbersearchTest {

    /**
     * JUnit runs this before every test, so each test begins after its own Catalogue.start() call.
     */
    @Before
    public void setUp() throws Exception {
        Catalogue.start();
    }

    @Test
    public void suggestsNumbersAndSearchOpensTheTypedPartWithItsPrices() throws Exception {
        PartNumbersearch search = launch(PartNumbersearch.class, new Intent());
        AutoCompleteTextView field = search.findViewById(R.id.autocomplete);
        // Suggestions are read only once the field has an adapter, because getAdapter() gives null
        // before that and the loop below would then fail.
        waitFor(() -> field.getAdapter() != null);
        ListAdapter suggestions = field.getAdapter();
        List<Object> numbers = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            numbers.add(suggestions.getItem(i));
        }
        // The suggestions mix both number styles, LTF1004 and CP-5504 among them. A threshold of 1
        // means the drop-down opens after one typed character.
        assertEquals(28, numbers.size());
        assertTrue(numbers.contains("LTF1004") && numbers.contains("CP-5504"));
        assertEquals(1, field.getThreshold());

        field.setText("CP-5504");
        search.findViewById(R.id.searchnumber).performClick();
        // started() gives the intent that the button launched. Its extras are what Dataviewfinal
        // is launched with, so the typed CP-5504 must reach it unchanged.
        Intent intent = started(search);
        assertEquals("CP-5504", intent.getStringExtra("partnumber"));
        assertEquals("Part Search", intent.getStringExtra("head"));

        // The search was made by the customer number CP-5504, yet the details must show the Lucas
        // number LTF1004, so either number must find the same part.
        Dataviewfinal details = launch(Dataviewfinal.class, intent);
        TextView lucas = details.findViewById(R.id.lucpartnofinal);
        // The other fields are read only after the Lucas number has appeared, since reading them
        // straight after launch could find them empty.
        waitFor(() -> lucas.getText().length() > 0);
        assertEquals("LTF1004", lucas.getText().toString());
        assertEquals("CP-5504", text(details, R.id.customenoview));
        assertEquals("Oil Filter", text(details, R.id.ttypetextfinal));
        assertEquals("Bajaj", text(details, R.id.oemtextfinal));
        assertEquals("JF531009", text(details, R.id.oemparttextfinal));
        assertEquals("Pulsar 150", text(details, R.id.modeltextfinal));

        details.findViewById(R.id.pricealert).performClick();
        // The price dialog is the newest AlertDialog that Robolectric recorded. The list price
        // shows as 88.0, while the MRP keeps two decimals, 110.00.
        AlertDialog prices = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("88.0", ((TextView) prices.findViewById(R.id.listpriceview)).getText().toString());
        assertEquals("110.00", ((TextView) prices.findViewById(R.id.mrppriceview)).getText().toString());
    }

    @Test
    public void emptyFieldShowsTheStyledToastAndStartsNothing() {
        PartNumbersearch search = launch(PartNumbersearch.class, new Intent());
        // With nothing typed, the click must start no activity and only show the toast.
        search.findViewById(R.id.searchnumber).performClick();
        assertNull(started(search));
        TextView toast = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("Enter PartNumber", toast.getText().toString());
        // The colours are compared as resolved ints, so the toast must use exactly the red text
        // and white background from the app's resources.
        assertEquals(search.getResources().getColor(R.color.red), toast.getCurrentTextColor());
        assertEquals(search.getResources().getColor(R.color.white), ((ColorDrawable) toast.getBackground()).getColor());
    }

    @Test
    public void withoutConnectionShowsTheNetworkAlertAndSearchStillWorks() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen find no connection when it launches.
        shadowOf(manager).setActiveNetworkInfo(null);
        PartNumbersearch search = launch(PartNumbersearch.class, new Intent());
        // alert() gives the text of the alert that is shown. The search below proves the screen
        // stays usable after that alert.
        assertEquals(search.getString(R.string.newtworkstae), alert());
        ((TextView) search.findViewById(R.id.autocomplete)).setText("LTF1001");
        search.findViewById(R.id.searchnumber).performClick();
        assertEquals("LTF1001", started(search).getStringExtra("partnumber"));
    }

    /**
     * A missing id, or a view that is not a TextView, fails here with an exception rather than a
     * false assertion.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
