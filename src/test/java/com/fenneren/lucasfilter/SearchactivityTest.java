/*
 * Exercises the step-by-step search screen. A segment picked in the MaterialSpinner loads its
 * applications, and the application, OEM and model check lists each narrow the step that follows.
 * Search then starts Listviewdata with the matching filters. setUp launches a fresh Searchactivity
 * into the shared screen field for each test. Every helper first waits until the latest progress
 * dialog is gone, so that no step is opened while it is still loading. tick drives one check-list
 * dialog from start to finish, and search waits for the intent that gets started. The other tests
 * check that unticking and reopening sends only the ticks shown, and that a segment without
 * applications shows an alert.
 */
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

import api.getfilter.FilterList;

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

    /**
     * Clicks a row of the spinner's own list at the given position, so the screen's item-click
     * handling runs as it would for a real pick.
     */
    private void pickSegment(int position) {
        ((MaterialSpinner) screen.findViewById(R.id.selectsegment)).getListView().performItemClick(null, position, position);
    }

    /**
     * The wait ends when the newest dialog is not a ProgressDialog or is no longer showing. With
     * no dialog at all, instanceof is false and the wait ends at once.
     */
    private static void waitForLoaded() throws Exception {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens a step's check list, taps the rows of the given names (a name twice ticks and unticks
     * it), presses OK, checks the "Selected N" label and gives back the names offered.
     */
    private List<String> tick(int field, int list, int ok, int selected, String... tapped) throws Exception {
        waitForLoaded();
        EditText label = screen.findViewById(field);
        label.performClick();
        // The check list is taken as the latest dialog that Robolectric recorded after the label
        // was clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = dialog.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View row = items.getAdapter().getView(i, null, items);
            String name = ((TextView) row.findViewById(R.id.checkboxtext)).getText().toString();
            names.add(name);
            // Taps are matched by exact name, so a name that is not offered is never clicked. Only
            // the "Selected N" check below would catch that.
            for (String tap : tapped) {
                if (tap.equals(name)) {
                    items.performItemClick(row, i, i);
                }
            }
        }
        dialog.findViewById(ok).performClick();
        // After OK, the label must give the ticked count, for example "Selected 2" after ticking
        // Motorcycle and Scooter.
        assertEquals("Selected " + selected, label.getText().toString());
        return names;
    }

    /** Presses Search and gives back the intent that opens the results. */
    private Intent search() throws Exception {
        waitForLoaded();
        screen.findViewById(R.id.searchbtn).performClick();
        // The intent is held in an array because the lambda can capture only effectively final
        // locals. The wait ends on the first started intent that is not null.
        Intent[] results = new Intent[1];
        waitFor(() -> (results[0] = started(screen)) != null);
        return results[0];
    }

    @Test
    public void narrowsStepByStepAndListsTheMatchingFilters() throws Exception {
        pickSegment(0);
        assertEquals("Two Wheeler", ((TextView) screen.findViewById(R.id.selectsegment)).getText().toString());
        // Both applications are offered and both are ticked, so the label reads Selected 2.
        assertEquals(Arrays.asList("Motorcycle", "Scooter"),
                tick(R.id.selectedapp, R.id.checkboxlist1, R.id.okapp, 2, "Motorcycle", "Scooter"));
        assertEquals(Arrays.asList("Yamaha", "Bajaj", "Hero"),
                tick(R.id.selectedoem, R.id.checkboxlistoem, R.id.oem_ok, 1, "Yamaha"));
        assertEquals(Arrays.asList("FZ-S", "R15", "Fascino"),
                tick(R.id.selectedmodel, R.id.checkboxlistmodel, R.id.ok_model, 2, "FZ-S", "Fascino"));
        // Two models of one OEM give three rows. The Fascino row has an empty OEM part number,
        // which must show as empty text.
        Listviewdata list = launch(Listviewdata.class, search());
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

        // Row 1, the FZ-S Air Filter, must open the details for LTA1002.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.click).performClick();
        Dataviewfinal details = launch(Dataviewfinal.class, started(list));
        TextView lucas = details.findViewById(R.id.lucpartnofinal);
        waitFor(() -> lucas.getText().length() > 0);
        assertEquals("LTA1002", lucas.getText().toString());
        assertEquals("FZ-S", ((TextView) details.findViewById(R.id.modeltextfinal)).getText().toString());
    }

    @Test
    public void sendsTheTicksShownAfterUntickingAndReopening() throws Exception {
        pickSegment(0);
        waitForLoaded();
        // The model list is opened before any OEM is picked and then closed with its back button.
        // The steps below must still work afterwards.
        screen.findViewById(R.id.selectedmodel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.backoem).performClick();
        tick(R.id.selectedapp, R.id.checkboxlist1, R.id.okapp, 1, "Motorcycle");
        // Reopening with no taps must keep the tick on Motorcycle, so the label stays at Selected
        // 1.
        tick(R.id.selectedapp, R.id.checkboxlist1, R.id.okapp, 1);
        // Yamaha is ticked, and Bajaj is ticked then unticked, so only Yamaha counts.
        tick(R.id.selectedoem, R.id.checkboxlistoem, R.id.oem_ok, 1, "Yamaha", "Bajaj", "Bajaj");
        tick(R.id.selectedoem, R.id.checkboxlistoem, R.id.oem_ok, 1);
        tick(R.id.selectedmodel, R.id.checkboxlistmodel, R.id.ok_model, 1, "FZ-S");
        tick(R.id.selectedmodel, R.id.checkboxlistmodel, R.id.ok_model, 1);
        List<String> models = new ArrayList<>();
        // The results arrive as a serializable list. They must hold only FZ-S rows, two of them,
        // which shows that the unticked Bajaj and the untapped models were not sent.
        for (FilterList row : (List<FilterList>) search().getSerializableExtra("Listofdata")) {
            models.add(row.getModel());
        }
        assertEquals(Arrays.asList("FZ-S", "FZ-S"), models);
    }

    @Test
    public void segmentWithoutApplicationsShowsItsAlert() throws Exception {
        // Position 3 is a segment with no applications, so the screen shows its alert instead of a
        // list.
        pickSegment(3);
        assertEquals("No Data found On selected Segment!", alert());
    }
}
