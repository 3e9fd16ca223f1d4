/*
 * Tests screens and widgets that need no server. It covers the about pager with its home and back
 * controls, the ModelsOem layout, the custom font's choice of asset by style, and the three
 * check-box adapters sharing a single CheckboxModel list.
 */
package com.fenneren.lucasfilter;

import static com.fenneren.lucasfilter.Catalogue.launch;
import static com.fenneren.lucasfilter.Catalogue.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.Checkboxadapter;
import adapter.Checkboxadaptermodel;
import adapter.Checkboxadapteroem;
import adapter.SanRegularCustomFont;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import model.CheckboxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void aboutUsPagesItsFourImagesAndLeadsHome() {
        Aboutus about = launch(Aboutus.class, new Intent());
        ViewPager pager = about.findViewById(R.id.viewpager);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(4, pages.getCount());
        int[] images = {R.drawable.yamaha, R.drawable.bajaj, R.drawable.johndeere, R.drawable.hero};
        for (int i = 0; i < images.length; i++) {
            // instantiateItem returns the page view, and each page's image must match the resource
            // at the same index.
            ImageView image = ((View) pages.instantiateItem(pager, i)).findViewById(R.id.viewpager_imageView);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        about.findViewById(R.id.circlehome).performClick();
        Intent home = started(about);
        assertEquals(Homefilter.class.getName(), home.getComponent().getClassName());
        // The mask check passes as long as both flags are set, whatever other flags the intent
        // has.
        assertEquals(newTask, home.getFlags() & newTask);
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
        // The back arrow only finishes the screen and starts nothing, unlike the system back press
        // below.
        assertEquals(null, started(about));

        Aboutus again = launch(Aboutus.class, new Intent());
        // The system back press both starts home with a cleared task and finishes this screen.
        again.onBackPressed();
        assertEquals(newTask, started(again).getFlags() & newTask);
        assertTrue(again.isFinishing());
    }

    @Test
    public void modelsOemShowsItsLayout() {
        assertNotNull(launch(ModelsOem.class, new Intent()).findViewById(R.id.circlehome));
    }

    private static String font(TextView text) {
        // Robolectric records an asset-made typeface's path as its family name, which lets the
        // test check which font file was loaded.
        return ((ShadowTypeface) Shadow.extract(text.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void customFontTakesTheRegularAndTheBoldAsset() {
        SanRegularCustomFont text = new SanRegularCustomFont(launch(ModelsOem.class, new Intent()));
        assertEquals("fonts/SourceSansPro-Regular.otf", font(text));
        text.setTypeface(null, Typeface.BOLD);
        assertEquals("fonts/source-sans-pro.bold.ttf", font(text));
        // BOLD_ITALIC falls back to the regular asset, so only plain BOLD picks the bold file.
        text.setTypeface(null, Typeface.BOLD_ITALIC);
        assertEquals("fonts/SourceSansPro-Regular.otf", font(text));
    }

    @Test
    public void checkboxAdaptersShowTheNamesAndTheBoxFlipsTheModel() {
        ModelsOem screen = launch(ModelsOem.class, new Intent());
        List<CheckboxModel> models = Arrays.asList(new CheckboxModel("Oil Filter"), new CheckboxModel("Air Filter"));
        LinearLayout parent = new LinearLayout(screen);
        // All three adapters share one list, so a flag flipped through one adapter shows in all of
        // them.
        ArrayAdapter<?>[] adapters = {new Checkboxadapter(screen, models), new Checkboxadaptermodel(screen, models),
                new Checkboxadapteroem(screen, models)};
        int[] names = {R.id.checkboxtext, R.id.checkboxtextmodel, R.id.checkboxtextoem};
        for (int i = 0; i < adapters.length; i++) {
            assertEquals(2, adapters[i].getCount());
            View row = adapters[i].getView(1, null, parent);
            assertEquals("Air Filter", ((TextView) row.findViewById(names[i])).getText().toString());
        }

        CheckBox box = adapters[0].getView(1, null, parent).findViewById(R.id.checkboxclick1);
        // Each click toggles both the box and the model behind row 1, while row 0's model stays
        // unticked.
        box.performClick();
        assertTrue(models.get(1).isChecked());
        assertTrue(box.isChecked());
        assertFalse(models.get(0).isChecked());
        box.performClick();
        assertFalse(models.get(1).isChecked());
        assertFalse(box.isChecked());
    }
}
