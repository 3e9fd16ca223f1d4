package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static com.fenneren.lucasfilter.PartNumbersearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Tests the part details screen against the catalogue server's data. Each test launches it with
 * the extras that a search screen would send, then waits for the reply to fill the views. It
 * checks which labels hide, the fallback image, the zoom popup, and what happens when the part
 * number is unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class DataviewfinalTest {

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
    }

    /**
     * The same number goes under both partnumber and partnumberhead. The string "no" is passed
     * where a search screen would leave a value empty.
     */
    private static Intent details(String partnumber, String searchtype, String modelhead, String oem) {
        return new Intent().putExtra("partnumber", partnumber).putExtra("partnumberhead", partnumber)
                .putExtra("head", "Part Search").putExtra("searchtype", searchtype)
                .putExtra("modelhead", modelhead).putExtra("oem", oem);
    }

    @Test
    public void partWithoutOemNumberShowsNaAndHidesItsRowAndTheUnusedLabels() throws Exception {
        // LTA1003 comes from the server data, and the modelhead value "Fascino" should appear in
        // text4 while text2 and text3 stay hidden.
        Dataviewfinal view = launch(Dataviewfinal.class, details("LTA1003", "no", "Fascino", "no"));
        TextView lucas = view.findViewById(R.id.lucpartnofinal);
        // The Lucas part number field fills only after the reply arrives, so this is the signal
        // that the screen has bound the data.
        waitFor(() -> lucas.getText().length() > 0);
        assertEquals("N/A", text(view, R.id.oemparttextfinal));
        assertEquals(View.GONE, view.findViewById(R.id.oemnumb).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.text2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.text3).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.text4).getVisibility());
        assertEquals("Fascino", text(view, R.id.text4));

        ImageView thumbnail = view.findViewById(R.id.finalfilterimage);
        waitFor(() -> thumbnail.getDrawable() != null);
        // The fallback drawable is checked by its resource id, because that is the one trait
        // Robolectric keeps for a drawable built from a resource.
        assertEquals(R.drawable.noimage, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        // Opening the zoom hides the thumbnail, and the close button must both dismiss the popup
        // and bring the thumbnail back.
        thumbnail.performClick();
        PopupWindow zoom = shadowOf(view.getApplication()).getLatestPopupWindow();
        assertTrue(zoom.isShowing());
        assertEquals(View.INVISIBLE, thumbnail.getVisibility());
        zoom.getContentView().findViewById(R.id.close).performClick();
        assertFalse(zoom.isShowing());
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
    }

    @Test
    public void unknownNumberShowsTheNotSuccessAlertAndNoPriceOrZoom() throws Exception {
        // XX-0000 is absent from the server data, so the not-success alert is expected instead of
        // data.
        Dataviewfinal view = launch(Dataviewfinal.class, details("XX-0000", "no", "no", "no"));
        assertEquals("Please Check the Entered Part Number", alert());
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        view.findViewById(R.id.pricealert).performClick();
        // The same dialog object being latest proves the price tap opened no new alert.
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        ImageView thumbnail = view.findViewById(R.id.finalfilterimage);
        thumbnail.performClick();
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        // A null latest popup means no zoom window was ever created for an unknown part.
        assertEquals(null, shadowOf(view.getApplication()).getLatestPopupWindow());
    }
}
