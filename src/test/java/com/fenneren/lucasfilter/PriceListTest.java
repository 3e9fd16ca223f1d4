/*
 * Checks the price list screen. Once its ListView has an adapter it must hold 14 numbered rows,
 * the search box narrows them by part number, and a row's details button starts Dataviewfinal for
 * that part. A second test gives a failed answer through Catalogue.answering and checks that the
 * alert shows and that typing afterwards leaves the screen open.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceListTest {

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNumberedPricesFiltersByPartNumberAndOpensDetails() throws Exception {
        Price_List screen = launch(Price_List.class, new Intent());
        ListView list = screen.findViewById(R.id.pricelistdata);
        // The counts are read only after the list has an adapter, which is null until it loads.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(14, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1", text(first, R.id.snoview));
        // Each row joins the Lucas and customer numbers with " / ", and the serial numbers start
        // at 1.
        assertEquals("LTF1001 / CP-5501", text(first, R.id.prtview));
        assertEquals("120", text(first, R.id.listpriceview));
        assertEquals("Oil filter element, paper", text(first, R.id.descview));
        assertEquals("14", text(list.getAdapter().getView(13, null, list), R.id.snoview));

        SearchView search = screen.findViewById(R.id.searchView);
        // The search box has the focus, as when a person types in it.
        shadowOf(screen).setCurrentFocus(search);
        search.setQuery("CP-7703", false);
        assertEquals(1, list.getAdapter().getCount());
        View only = list.getAdapter().getView(0, null, list);
        // After filtering, the single match is numbered 1 rather than keeping its place in the
        // full list.
        assertEquals("1", text(only, R.id.snoview));
        assertEquals("LTA2003 / CP-7703", text(only, R.id.prtview));
        // The lower-case "ltf10" still matches three rows, so the filter must ignore case and
        // match part of a number.
        search.setQuery("ltf10", false);
        assertEquals(3, list.getAdapter().getCount());

        // An empty query must bring back all 14 rows.
        search.setQuery("", false);
        assertEquals(14, list.getAdapter().getCount());

        // Index 4 is the fifth of the restored rows, so its details button must open LTA1005.
        list.getAdapter().getView(4, null, list).findViewById(R.id.partdetails).performClick();
        Intent details = started(screen);
        assertEquals(Dataviewfinal.class.getName(), details.getComponent().getClassName());
        assertEquals("LTA1005", details.getStringExtra("partnumber"));
        assertEquals("Price List", details.getStringExtra("head"));
    }

    @Test
    public void typingAfterAFailedLoadKeepsTheScreen() throws Exception {
        // The result is not success, so loading must end in the not_success alert instead of
        // showing a list.
        Catalogue.answering("{\"result\":\" Not Success\"}");
        Price_List screen = launch(Price_List.class, new Intent());
        assertEquals(screen.getString(R.string.not_success), alert());
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("CP", false);
        // Typing into the search box when no list has loaded must not close the activity.
        assertFalse(screen.isFinishing());
    }
}
