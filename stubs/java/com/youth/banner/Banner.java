package com.youth.banner;

/*
 * Stand-in for com.youth.banner's Banner (not served by the registries): a ViewPager of images
 * loaded with Glide from the given list (URLs, or any model Glide loads), turning to the next page
 * every few seconds and wrapping to the first after the last. Offered:
 *   Banner(Context), Banner(Context, AttributeSet)
 *   Banner setImages(List<?> imageUrls)                  - taken when start() is called
 *   Banner start()                                       - shows the images from the first one;
 *                                                          call again after new setImages
 */

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final List<Object> pendingImages = new ArrayList<>();
    private final List<Object> images = new ArrayList<>();
    private boolean started;

    /**
     * This runnable scrolls back visibly from the last page to the first and keeps firing while
     * the user touches the pager; the library's Banner loops through extra padding pages and
     * pauses auto-play on touch.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
            }
            scheduleNextPage();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        pendingImages.clear();
        if (imageUrls != null) pendingImages.addAll(imageUrls);
        return this;
    }

    public Banner start() {
        images.clear();
        images.addAll(pendingImages);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        started = true;
        scheduleNextPage();
        return this;
    }

    private void scheduleNextPage() {
        removeCallbacks(nextPage);
        if (started && images.size() > 1) postDelayed(nextPage, DELAY_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever start() brings a new list.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The stub loads each image with Glide directly; the library's Banner takes no loader
            // of its own and hands each image to the ImageLoader given through setImageLoader.
            Glide.with(getContext()).load(images.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
