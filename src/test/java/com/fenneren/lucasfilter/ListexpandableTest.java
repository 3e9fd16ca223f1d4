/*
 * Tests the application screen against the catalogue server. The OEMs load as groups of an
 * expandable list with their models as children. A model's row opens a dialog listing its filters,
 * and a filter row opens part details carrying the OEM, model and Lucas number.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListexpandableTest {

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
    }

    @Test
    public void groupsOemsWithTheirModelsAndAModelListsItsFilters() throws Exception {
        Listexpandable screen = launch(Listexpandable.class, new Intent());
        ExpandableListView list = screen.findViewById(R.id.expandablelistview);
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // The seven groups and their order come from the server data. Yamaha is first with 3
        // models, and John Deere is at index 3 with 2.
        assertEquals(7, groups.getGroupCount());
        TextView yamaha = groups.getGroupView(0, false, null, list).findViewById(R.id.modeltextadapter);
        assertEquals("Yamaha", yamaha.getText().toString());
        assertEquals(3, groups.getChildrenCount(0));
        TextView deere = groups.getGroupView(3, false, null, list).findViewById(R.id.modeltextadapter);
        assertEquals("John Deere", deere.getText().toString());
        assertEquals(2, groups.getChildrenCount(3));

        list.expandGroup(0);
        list.expandGroup(3);
        // Expanding group 3 collapsed group 0, so only one OEM can be open at a time.
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(3));

        TextView model = groups.getChildView(3, 0, false, null, list).findViewById(R.id.modeltextadaptermode);
        assertEquals("5050 D", model.getText().toString());
        ((View) model.getParent()).performClick();
        // The wait also requires the listdata view, because the progress dialog may be the latest
        // dialog until the filter list replaces it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listdata) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView filters = dialog.findViewById(R.id.listdata);
        // The two filters shown for 5050 D come from the server data. Row 1 is the oil filter with
        // its description and LTF2002.
        assertEquals(2, filters.getAdapter().getCount());
        View row = filters.getAdapter().getView(1, null, filters);
        assertEquals("Oil Filter", ((TextView) row.findViewById(R.id.filterview)).getText().toString());
        assertEquals("Engine oil filter, spin-on", ((TextView) row.findViewById(R.id.descview)).getText().toString());
        assertEquals("LTF2002", ((TextView) row.findViewById(R.id.ltvsnoview)).getText().toString());

        row.findViewById(R.id.adapterclick).performClick();
        Intent details = started(screen);
        assertEquals(Dataviewfinal.class.getName(), details.getComponent().getClassName());
        assertEquals("LTF2002", details.getStringExtra("partnumber"));
        assertEquals("John Deere", details.getStringExtra("oem"));
        assertEquals("5050 D", details.getStringExtra("modelhead"));
        // The head extra tells the details screen which search it came from.
        assertEquals("Application Search", details.getStringExtra("head"));
    }
}
