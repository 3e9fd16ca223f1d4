/*
 * Shows four fixed drawable pages in a ViewPager through the older View-based PagerAdapter
 * callbacks. Each page is inflated in instantiateItem, added to the pager and returned as its own
 * key. Because of that, isViewFromObject can match pages by identity, and destroyItem removes that
 * same view.
 */
package adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenneren.lucasfilter.R;

import java.util.Arrays;
import java.util.List;

public class AboutUsImageAdapter extends PagerAdapter{

    Context context;
    LayoutInflater layoutInflater;
    private List<Integer> aboutimage;

    public AboutUsImageAdapter(Context context){
        this.context=context;
        // This order sets the page order, and getCount reads the size of this list, so adding a
        // drawable here adds a page.
        aboutimage= Arrays.asList(R.drawable.yamaha,R.drawable.bajaj,R.drawable.johndeere,R.drawable.hero);
    }

    @Override
    public Object instantiateItem(View view, int position) {
        layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout=layoutInflater.inflate(R.layout.aboutsusviewer, null);
        ImageView imageView=viewLayout.findViewById(R.id.viewpager_imageView);
        imageView.setImageResource(aboutimage.get(position));
        // The tag holds the page index; the third drawable, for example, gets tag 2.
        imageView.setTag(position);

        ((ViewPager)view).addView(viewLayout, 0);
        return viewLayout;
    }

    @Override
    public int getCount() {
        return aboutimage.size();
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager)view).removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works as the match because instantiateItem returns the inflated view itself as
        // the page key.
        return object==view;
    }
}
