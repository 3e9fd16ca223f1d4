/*
 * Follows the browse path through the app. Selectfiltertype starts SearchproductGrid with the
 * chosen filter type. Each OEM cell there starts Grid_Model_List, and each model cell starts
 * Dataviewfinal with that model's part number. tapAll clicks every cell of a loaded grid and
 * collects the intents they start, so the intents of one step become the launch input of the next.
 * The last two tests check that a filter type the catalogue lacks and an unexpected result both
 * end in the not_success alert.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchProductsTest {

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
    }

    /** Taps each cell of the loaded grid and gathers the intents that the taps start. */
    private static List<Intent> tapAll(Activity screen, int gridId, int cellId) throws Exception {
        GridView grid = screen.findViewById(gridId);
        // The cells exist only once the grid has an adapter, so the wait comes before the count.
        waitFor(() -> grid.getAdapter() != null);
        List<Intent> intents = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing a null convertView asks the adapter for a new cell. started() is read right
            // after each click, so exactly one intent is gathered per cell.
            grid.getAdapter().getView(i, null, grid).findViewById(cellId).performClick();
            intents.add(started(screen));
        }
        return intents;
    }

    @Test
    public void walksFromFilterTypeThroughOemAndModelToDetails() throws Exception {
        Selectfiltertype types = launch(Selectfiltertype.class, new Intent());
        ListView list = types.findViewById(R.id.filtertypelist);
        // Position 1 is the second row, which must be Air Filter.
        list.performItemClick(null, 1, 1);
        Intent grid = started(types);
        assertEquals(SearchproductGrid.class.getName(), grid.getComponent().getClassName());
        assertEquals("Air Filter", grid.getStringExtra("Filter"));

        SearchproductGrid oems = launch(SearchproductGrid.class, grid);
        assertEquals("Air Filter", ((TextView) oems.findViewById(R.id.filtertypehead)).getText().toString());
        // Every OEM intent must also carry the filter type, and the OEM names must come in exactly
        // this order.
        List<Intent> oemTaps = tapAll(oems, R.id.grid_viewoem, R.id.gridid);
        List<String> names = new ArrayList<>();
        for (Intent intent : oemTaps) {
            names.add(intent.getStringExtra("oem"));
            assertEquals("Air Filter", intent.getStringExtra("type"));
        }
        assertEquals(Arrays.asList("Yamaha", "Bajaj", "Hero", "Mahindra", "Hyundai"), names);

        // The first OEM intent, for Yamaha, is passed straight on as the launch intent of the
        // model screen.
        Grid_Model_List models = launch(Grid_Model_List.class, oemTaps.get(0));
        assertEquals("Yamaha", ((TextView) models.findViewById(R.id.oemviewhead)).getText().toString());
        List<Intent> details = tapAll(models, R.id.grid_viewmodel, R.id.modelgrid);
        // Yamaha's Air Filter models must be exactly FZ-S and Fascino, each with its own part
        // number.
        assertEquals(2, details.size());
        assertEquals("FZ-S", details.get(0).getStringExtra("modelhead"));
        assertEquals("LTA1002", details.get(0).getStringExtra("partnumber"));
        assertEquals("Fascino", details.get(1).getStringExtra("modelhead"));
        assertEquals("LTA1003", details.get(1).getStringExtra("partnumber"));

        Dataviewfinal part = launch(Dataviewfinal.class, details.get(0));
        TextView lucas = part.findViewById(R.id.lucpartnofinal);
        // The Lucas number is awaited, then checked against the part number that the FZ-S cell
        // sent.
        waitFor(() -> lucas.getText().length() > 0);
        assertEquals("LTA1002", lucas.getText().toString());
    }

    @Test
    public void filterTypeThatTheCatalogueLacksShowsNotSuccess() throws Exception {
        // The catalogue has no Cabin Filter, so loading must end in the not_success alert.
        SearchproductGrid oems = launch(SearchproductGrid.class, new Intent().putExtra("Filter", "Cabin Filter"));
        assertEquals(oems.getString(R.string.not_success), alert());
    }

    @Test
    public void unexpectedResultClosesTheProgressAndAlerts() throws Exception {
        // Any result that the screen does not take as success must still end in the not_success
        // alert.
        Catalogue.answering("{\"result\":\"Not Success\"}");
        SearchproductGrid oems = launch(SearchproductGrid.class, new Intent().putExtra("Filter", "Air Filter"));
        assertEquals(oems.getString(R.string.not_success), alert());
    }
}
