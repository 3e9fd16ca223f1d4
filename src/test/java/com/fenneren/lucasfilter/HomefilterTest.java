/*
 * Tests the home screen. setUp first proves the manifest's launcher intent names Homefilter, then
 * starts it from that intent. The tests cover the menu tiles and the overall search: the button
 * appearing, the result rows with their coloured match, the details intent, and how back acts in
 * two steps.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.alert;
import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static com.fenneren.lucasfilter.Catalogue.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomefilterTest {

    private Homefilter home;

    @Before
    public void setUp() throws Exception {
        Catalogue.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenneren.lucasfilter");
        assertEquals(Homefilter.class.getName(), launcher.getComponent().getClassName());
        home = launch(Homefilter.class, launcher);
    }

    @Test
    public void eachTileStartsItsScreen() {
        // The two arrays line up by index, so tile i must open screen i. Launching each target
        // afterwards catches a screen that fails with the extras home sends.
        int[] tiles = {R.id.filtersearch, R.id.searchproduct, R.id.application, R.id.price, R.id.aboutus};
        Class<?>[] screens = {PartNumbersearch.class, Selectfiltertype.class, Listexpandable.class,
                Price_List.class, Aboutus.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent intent = started(home);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("Home", intent.getStringExtra("headinghome"));
            // The raw Class cast lets a Class<?> satisfy launch's Activity type bound.
            launch((Class) screens[i], intent);
        }
    }

    @Test
    public void overallSearchListsAndHighlightsMatchesAndOpensDetails() throws Exception {
        View button = home.findViewById(R.id.oversearch);
        ListView results = home.findViewById(R.id.searchlist);
        // The search button stays hidden until the query has text.
        assertEquals(View.GONE, button.getVisibility());
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("Pulsar", false);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor(() -> results.getAdapter() != null);

        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(2, results.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = results.getAdapter().getView(i, null, results);
            TextView model = row.findViewById(R.id.appview);
            // The two Pulsar rows come back in server order, and each model name is the text that
            // gets highlighted.
            assertEquals(i == 0 ? "Pulsar 150" : "Pulsar 220", model.getText().toString());
            ForegroundColorSpan[] spans = ((Spanned) model.getText()).getSpans(0, 6, ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(Color.GREEN, spans[0].getForegroundColor());
            // The span covers offsets 0 to 6, exactly the six letters of "Pulsar" at the start of
            // the model name.
            assertEquals(6, ((Spanned) model.getText()).getSpanEnd(spans[0]));
        }

        results.getAdapter().getView(1, null, results).findViewById(R.id.searchid).performClick();
        Intent details = started(home);
        assertEquals(Dataviewfinal.class.getName(), details.getComponent().getClassName());
        // The row at index 1 opens details with its Lucas number as partnumber and a separate
        // value as partnumberhead, so the two extras are not interchangeable.
        assertEquals("LTF1004", details.getStringExtra("partnumber"));
        assertEquals("JF531009", details.getStringExtra("partnumberhead"));
        assertEquals("Overall Search", details.getStringExtra("head"));

        // The first back press only hides the results and leaves the activity alive. The second
        // one finishes it.
        home.onBackPressed();
        assertEquals(View.GONE, results.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void partNumberMatchIsHighlightedInThePartNumberItself() throws Exception {
        // The fixed reply makes the match appear only in PartNumber, so the highlight must land in
        // the part-number view.
        Catalogue.answering("{\"result\":\"success\",\"data\":[{\"Segment\":\"Two Wheeler\",\"Model\":\"FZ-S\","
                + "\"FilterType\":\"Oil Filter\",\"LucasTvsPartNo\":\"LTF1001\",\"OEMName\":\"Yamaha\","
                + "\"OEMPartNo\":\"E3440\",\"PartNumber\":\"GEN-E3440-00\"}]}");
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("e3440-00", false);
        home.findViewById(R.id.oversearch).performClick();
        ListView results = home.findViewById(R.id.searchlist);
        waitFor(() -> results.getAdapter() != null);
        TextView shown = results.getAdapter().getView(0, null, results).findViewById(R.id.segmentview);
        assertEquals("GEN-E3440-00", shown.getText().toString());
        ForegroundColorSpan[] spans = ((Spanned) shown.getText()).getSpans(0, 12, ForegroundColorSpan.class);
        // The lowercase query still matches, so matching ignores case. "GEN-" is 4 characters
        // long, so the 8-character "E3440-00" spans offsets 4 to 12.
        assertEquals(4, ((Spanned) shown.getText()).getSpanStart(spans[0]));
        assertEquals(12, ((Spanned) shown.getText()).getSpanEnd(spans[0]));
    }

    @Test
    public void overallSearchWithoutMatchesShowsNoData() throws Exception {
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("Tractor Seat", false);
        home.findViewById(R.id.oversearch).performClick();
        // This query matches nothing in the server data, so the nodata string resource is expected
        // as the alert text.
        assertEquals(home.getString(R.string.nodata), alert());
    }
}
