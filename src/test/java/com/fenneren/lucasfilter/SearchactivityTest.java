package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchactivityTest {

    private Searchactivity screen;

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
        screen = launch(Searchactivity.class, new Intent());
    }

    private void pickSegment(int position) {
        ((MaterialSpinner) screen.findViewById(R.id.selectsegment)).getListView().performItemClick(null, position, position);
    }

    private static void waitForLoaded() throws Exception {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens a step's check list, checks that it offers the expected names, ticks the given ones,
     * presses OK and checks the "Selected N" label.
     */
    private void tick(int field, int list, int ok, List<String> offered, String... ticked) throws Exception {
        waitForLoaded();
        EditText label = screen.findViewById(field);
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            String name = ((TextView) row.findViewById(R.id.checkboxtext)).getText().toString();
            names.add(name);
            if (Arrays.asList(ticked).contains(name)) {
                items.performItemClick(row, i, i);
            }
        }
        assertEquals(offered, names);
        dialog.findViewById(ok).performClick();
        assertEquals("Selected " + ticked.length, label.getText().toString());
    }

    @Test
    public void narrowsStepByStepAndListsTheMatchingFilters() throws Exception {
        pickSegment(0);
        assertEquals("Two Wheeler", ((TextView) screen.findViewById(R.id.selectsegment)).getText().toString());
        tick(R.id.selectedapp, R.id.checkboxlist1, R.id.okapp, Arrays.asList("Motorcycle", "Scooter"),
                "Motorcycle", "Scooter");
        tick(R.id.selectedoem, R.id.checkboxlistoem, R.id.oem_ok, Arrays.asList("Yamaha", "Bajaj", "Hero"),
                "Yamaha");
        tick(R.id.selectedmodel, R.id.checkboxlistmodel, R.id.ok_model, Arrays.asList("FZ-S", "R15", "Fascino"),
                "FZ-S", "Fascino");
        waitForLoaded();
        screen.findViewById(R.id.searchbtn).performClick();
        Intent[] results = new Intent[1];
        waitFor(() -> (results[0] = started(screen)) != null);

        Listviewdata list = launch(Listviewdata.class, results[0]);
        ListView rows = list.findViewById(R.id.listofdata);
        assertEquals(3, rows.getAdapter().getCount());
        String[][] expected = {
                {"Two Wheeler", "Motorcycle", "Oil Filter", "Yamaha", "FZ-S", "1WD-E3440-00"},
                {"Two Wheeler", "Motorcycle", "Air Filter", "Yamaha", "FZ-S", "1WD-E4450-00"},
                {"Two Wheeler", "Scooter", "Air Filter", "Yamaha", "Fascino", ""}};
        int[] ids = {R.id.segtext, R.id.apptext, R.id.ttypetext, R.id.oemtext, R.id.modeltext, R.id.oemparttext};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            for (int j = 0; j < ids.length; j++) {
                assertEquals(expected[i][j], ((TextView) row.findViewById(ids[j])).getText().toString());
            }
        }

        rows.getAdapter().getView(1, null, rows).findViewById(R.id.click).performClick();
        Dataviewfinal details = launch(Dataviewfinal.class, started(list));
        TextView lucas = details.findViewById(R.id.lucpartnofinal);
        waitFor(() -> lucas.getText().length() > 0);
        assertEquals("LTA1002", lucas.getText().toString());
        assertEquals("FZ-S", ((TextView) details.findViewById(R.id.modeltextfinal)).getText().toString());
    }

    @Test
    public void segmentWithoutApplicationsShowsItsAlert() throws Exception {
        pickSegment(3);
        assertEquals("No Data found On selected Segment!", alert());
    }
}
