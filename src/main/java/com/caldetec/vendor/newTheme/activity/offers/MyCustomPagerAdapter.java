/*
 * Shows a single image, given as a path or URL, as the only page of a ViewPager. The constructor
 * adds that one path to the list, so getCount always returns 1 and instantiateItem is only asked
 * for position 0. Each page inflates feed_img_item, and Glide loads the image into either the card
 * ImageView or the aspect-ratio post view. useCardImage chooses which view is used, and the other
 * one is hidden. destroyItem removes the same view that instantiateItem returned.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caldetec.vendor.R;
import com.caldetec.vendor.timeline.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCustomPagerAdapter extends PagerAdapter {
    Context context;
    /**
     * Holds only the one path added by the constructor.
     */
    private final List<String> images = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * true puts the image in cardImage; false puts it in iv_post_img.
     */
    private final boolean useCardImage;

    public MyCustomPagerAdapter(Context context, String path, boolean useCardImage) {
        this.context = context;
        images.add(path);
        this.useCardImage = useCardImage;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Uses PagerAdapter's default of POSITION_UNCHANGED, so notifyDataSetChanged keeps the
        // existing page instead of rebuilding it.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the inflated view itself, so checking identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching it, because it is added to the container below
        // and then returned as the page key.
        View itemView = layoutInflater.inflate(R.layout.feed_img_item, container, false);

        ImageView ivCard = itemView.findViewById(R.id.cardImage);
        AspectRatioImageView ivPostImg = itemView.findViewById(R.id.iv_post_img);

        if (useCardImage) {
            ivCard.setVisibility(View.VISIBLE);
            ivPostImg.setVisibility(View.GONE);

            // With DiskCacheStrategy.ALL, Glide caches both the source image and the decoded image
            // on disk; banner_placeholder is shown while loading and if loading fails.
            Glide.with(context).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.banner_placeholder)
                            .error(R.drawable.banner_placeholder)).into(ivCard);

            container.addView(itemView);

        } else {
            ivCard.setVisibility(View.GONE);
            ivPostImg.setVisibility(View.VISIBLE);

            Glide.with(context).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.banner_placeholder)
                            .error(R.drawable.banner_placeholder)).into(ivPostImg);

            container.addView(itemView);
        }

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem for this position.
        container.removeView((RelativeLayout) object);
    }
}
