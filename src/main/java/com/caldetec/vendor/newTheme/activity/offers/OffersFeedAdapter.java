/*
 * Renders a service provider's offer timeline in a RecyclerView, one row per FeedResponse.Feed,
 * and reports paging and edit/delete requests back through FeedInterface. The adapter keeps one
 * FeedResponse and reads its feed list for every count and bind. upDate swaps the whole response,
 * updateList replaces the list contents in place, and upEnddData appends a fetched page and copies
 * its pos and total. Each bind fills a MsgImageHolder with author, status, time and either a
 * coloured card or an image slider, builds an overflow menu, and signals atLast when four rows
 * remain. Until setUpInterface is called, menu clicks and paging signals are dropped, because
 * every callback is skipped while feedInterface is null.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.FeedResponse;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.HeightWrappingViewPager;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.SeeMoreTextView;
import com.caldetec.vendor.utils.Tools;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.List;

public class OffersFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PreferenceManager preferenceManager;
    private final AudioManager mAudioManager;
    /**
     * Read once in the constructor from preferences under the key LoginResponse; supplies the
     * provider name and logo shown on card-style posts.
     */
    LoginResponse loginResponse;
    Tools tools;
    /**
     * Backing data for the adapter: getFeed() is the list every count and bind reads, and getPos
     * and getTotalFeed carry the paging values forwarded in atLast.
     */
    public FeedResponse feedResponce;
    /**
     * Stays null until setUpInterface is called.
     */
    private FeedInterface feedInterface;
    /**
     * Rebuilt on each overflow click, so it always refers to the most recently opened menu.
     */
    public PowerMenu powerMenu;
    /**
     * Shared by all rows: set while binding a non-card image post (true when it has no text) and
     * read later in the same bind to choose the menu items. The card branch leaves it unchanged.
     */
    boolean cardImage = false;

    public OffersFeedAdapter(FeedResponse feedResponce, Context context) {
        this.feedResponce = feedResponce;
        this.context = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        preferenceManager = new PreferenceManager(context);
        loginResponse = preferenceManager.getObject("LoginResponse", LoginResponse.class);
        tools = new Tools(context);
    }

    public void setUpInterface(FeedInterface feedInterface) {
        this.feedInterface = feedInterface;
    }


    /**
     * Redraws one row by re-running onBindViewHolder for that position.
     */
    public void notifyData(int position) {
        notifyItemChanged(position);

    }

    /**
     * Same as the single-argument form; type does not change what is refreshed.
     */
    public void notifyData(int position, String type) {
        notifyItemChanged(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_offers_feed_msg_text, parent, false);
                return new MsgTextHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_offers_feed_msg_image, parent, false);
                return new MsgImageHolder(view1);
            default:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_offers_feed_msg_text, parent, false);
                return new MsgTextHolder(view2);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int position) {

        // Looks the row up by adapter position, which must be below the size of getFeed().
        final FeedResponse.Feed model = feedResponce.getFeed().get(position);


        // Only image holders are populated; any other holder goes straight to the paging check at
        // the end.
        if (mHolder instanceof MsgImageHolder) {
            final MsgImageHolder holder = (MsgImageHolder) mHolder;
            holder.tv_user_name.setText(feedResponce.getFeed().get(position).getContact_person_name());
            holder.tv_status.setText(model.getServiceProviderTimelineStatusView());
            // The status-description row shows only for non-blank text; a null or whitespace-only
            // description hides it.
            if (model.getServiceProviderTimelineStatusDesc() != null && model.getServiceProviderTimelineStatusDesc().trim().length() > 0) {
                holder.llRejectReason.setVisibility(View.VISIBLE);
                holder.tv_time_status_desc.setText(model.getServiceProviderTimelineStatusDesc());
            } else {
                holder.llRejectReason.setVisibility(View.GONE);
            }


            Tools.displayImageProfileCir(context, holder.cir_profile, feedResponce.getFeed().get(position).getContact_person_profile());
            // The upload date must be non-null. An empty string hides the time label, and anything
            // else is formatted and shown after a colon.
            if (model.getServiceProviderTimelineUploadDate().equalsIgnoreCase("")) {
                holder.tv_time_post.setVisibility(View.GONE);
            } else {
                holder.tv_time_post.setVisibility(View.VISIBLE);
                holder.tv_time_post.setText(": " + tools.getFormattedDateLeave((model.getServiceProviderTimelineUploadDate())));
            }

            // Shown by default, then hidden again below for status 1 or 2.
            holder.iv_more.setVisibility(View.VISIBLE);

            // A null image field shows the text alone. Only an image post without text sets
            // cardImage.
            cardImage = false;
            if (model.getServiceProviderTimelineImage() != null) {
                // Card posts show a coloured card with the logged-in provider's name and logo in
                // place of the message text and slider.
                if (model.getIs_card()) {
                    holder.tv_msg_contain.setVisibility(View.GONE);
                    holder.linLayImageLayout.setVisibility(View.GONE);
                    holder.lyt_card.setVisibility(View.VISIBLE);
                    holder.tv_sp_name.setText(loginResponse.getServiceProviderName());
                    Tools.displayImage(context, holder.iv_sp_logo, loginResponse.getService_provider_user_image());
                    if (model.getServiceProviderTimelineImage() == null || model.getServiceProviderTimelineImage().equalsIgnoreCase("")) {
                        holder.iv_offer_img.setVisibility(View.GONE);
                    } else {
                        holder.iv_offer_img.setVisibility(View.VISIBLE);
                        Tools.displayImage(context, holder.iv_offer_img, model.getServiceProviderTimelineImage());
                    }
                    holder.tv_description.setContent(model.getServiceProviderTimelineDetail());


                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse, so card and text colours must be in a form such as #RRGGBB.
                    holder.card_post.setCardBackgroundColor(Color.parseColor(model.getCard_colour()));
                    holder.tv_description.setTextColor(Color.parseColor(model.getText_colour()));
                    holder.tv_description.setTextColor(Color.parseColor(model.getText_colour()));
                    holder.tv_sp_name.setTextColor(Color.parseColor(model.getText_colour()));
                } else {
                    // Blank or missing detail text hides the message and sets cardImage, which
                    // later cuts the menu down to a single delete item.
                    if (model.getServiceProviderTimelineDetail() == null || model.getServiceProviderTimelineDetail().trim().length() <= 0) {
                        holder.tv_msg_contain.setVisibility(View.GONE);
                        cardImage = true;
                    } else {
                        holder.tv_msg_contain.setContent(model.getServiceProviderTimelineDetail());
                        holder.tv_msg_contain.setVisibility(View.VISIBLE);
                        cardImage = false;
                    }

                    holder.linLayImageLayout.setVisibility(View.VISIBLE);
                    holder.lyt_card.setVisibility(View.GONE);
                    // A new pager adapter is built on every bind from the image field and the
                    // cardImage value just set. setupWithViewPager then ties tab_layout's tabs to
                    // the pager's pages.
                    MyCustomPagerAdapter customPagerAdapter = new MyCustomPagerAdapter(context, model.getServiceProviderTimelineImage(), cardImage);
                    holder.viewPager.setAdapter(customPagerAdapter);
                    holder.tab_layout.setupWithViewPager(holder.viewPager, true);

                }


            } else {
                holder.tv_msg_contain.setContent(model.getServiceProviderTimelineDetail());
                holder.tv_msg_contain.setVisibility(View.VISIBLE);
                holder.linLayImageLayout.setVisibility(View.GONE);
                holder.lyt_card.setVisibility(View.GONE);
            }

            // Status 1 or 2 hides the overflow menu, so the post cannot be edited or deleted from
            // this row. A null status or any other value keeps the menu visible.
            if (model.getServiceProviderTimelineStatus() != null && model.getServiceProviderTimelineStatus().equalsIgnoreCase("1")) {
                holder.iv_more.setVisibility(View.GONE);

            } else if (model.getServiceProviderTimelineStatus() != null && model.getServiceProviderTimelineStatus().equalsIgnoreCase("2")) {
                holder.iv_more.setVisibility(View.GONE);
            } else {
                holder.iv_more.setVisibility(View.VISIBLE);
            }
            List<PowerMenuItem> powerMenuItems;
            powerMenuItems = new ArrayList<>();

            // The menu has one item (delete) when cardImage is true, and two items (edit, then
            // delete) otherwise.
            if (cardImage) {
                powerMenuItems.add(new PowerMenuItem(context.getString(R.string.delete), R.drawable.ic_delete_new, false));
            } else {
                powerMenuItems.add(new PowerMenuItem(context.getString(R.string.edit), R.drawable.ic_edit, false));
                powerMenuItems.add(new PowerMenuItem(context.getString(R.string.delete), R.drawable.ic_delete_new, false));

            }

            // The menu is built at click time, so it captures this row's model, the position
            // passed to this bind, and the item list above.
            holder.iv_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {

                    powerMenu = new PowerMenu.Builder(context)
                            .addItemList(powerMenuItems)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                            .setMenuRadius(10f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER_VERTICAL)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setMenuColor(Color.LTGRAY)
                            .setAutoDismiss(true)
                            .setIconSize(20)
                            .setLifecycleOwner((LifecycleOwner) context)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setOnMenuItemClickListener((position1, item) -> {
                                // Each selection reaches feedInterface with this row's model and
                                // bind-time position, and is dropped if no interface is set.
                                if (item.getTitle().equals(context.getString(R.string.edit))) {


                                    if (feedInterface != null) {
                                        feedInterface.edit(model, position);
                                    }

                                } else {

                                    if (feedInterface != null) {
                                        feedInterface.delete(model, position);
                                    }
                                }
                            }).build();
                    // Anchors the dropdown to the overflow view; setAutoDismiss(true) closes it
                    // after a selection.
                    powerMenu.showAsDropDown(holder.iv_more);
                }
            });
        }
        // Fires the paging callback when exactly four rows remain from this position, e.g. with 20
        // items, binding position 16 gives 20 − 16 = 4. Binding the same position again fires it
        // again. getTotalFeed and getPos must hold decimal integers, or Integer.parseInt throws
        // NumberFormatException.
        if ((feedResponce.getFeed().size() - position) == 4) {
            if (feedInterface != null)
                feedInterface.atLast(true, position, feedResponce.getTotalFeed(), Integer.parseInt(feedResponce.getTotalFeed()), Integer.parseInt(feedResponce.getPos()), feedResponce.getFeed().size());

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    /**
     * Replaces the whole response, including its paging values, and redraws every row.
     */
    public void upDate(FeedResponse feedResponce1) {
        this.feedResponce = feedResponce1;
        notifyDataSetChanged();
    }

    /**
     * Keeps the same FeedResponse object and swaps its list contents in place, so a list obtained
     * earlier from getCurrentData shows the new items.
     */
    public void updateList(List<FeedResponse.Feed> listDATA) {
        feedResponce.getFeed().clear();
        feedResponce.getFeed().addAll(listDATA);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the existing list, takes the new pos and total from it, and reports the
     * appended range as inserted at the end. For example, 10 new items after 20 rows cover
     * positions 20 to 29.
     */
    public void upEnddData(FeedResponse responseMSg, int positionStart) {
        feedResponce.getFeed().addAll(responseMSg.getFeed());
        feedResponce.setPos(responseMSg.getPos());
        feedResponce.setTotalFeed(responseMSg.getTotalFeed());
        notifyItemRangeInserted(feedResponce.getFeed().size() - responseMSg.getFeed().size(), responseMSg.getFeed().size());    }

    /**
     * Returns the live backing list itself. Changing it without a notify call leaves the
     * RecyclerView out of step with its data.
     */
    public List<FeedResponse.Feed> getCurrentData() {
        return feedResponce.getFeed();
    }

    @Override
    public int getItemCount() {
        return feedResponce.getFeed().size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so onCreateViewHolder always inflates the image layout.
        return 1;
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */

    public static class MsgImageHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.linLayImageLayout)
        LinearLayout linLayImageLayout;
        @BindView(R.id.cir_profile)
        CircularImageView cir_profile;
        @BindView(R.id.tv_user_name)
        FincasysTextView tv_user_name;
        /**
         * Bound as a RelativeLayout here, unlike the ImageView with the same ID in MsgTextHolder;
         * the view in the layout must match this type.
         */
        @BindView(R.id.iv_more)
        RelativeLayout iv_more;
        @BindView(R.id.tv_msg_contain)
        SeeMoreTextView tv_msg_contain;
        @BindView(R.id.tv_time_post)
        FincasysTextView tv_time_post;
        @BindView(R.id.sliderCount)
        FincasysTextView sliderCount;

        @BindView(R.id.tv_status)
        FincasysTextView tv_status;
        @BindView(R.id.tv_time_status_desc)
        FincasysTextView tv_time_status_desc;
        @BindView(R.id.llRejectReason)
        LinearLayout llRejectReason;
        /**
         * Pager holding the post's images; onBindViewHolder pairs it with tab_layout.
         */
        @BindView(R.id.viewPager)
        HeightWrappingViewPager viewPager;
        @BindView(R.id.tab_layout)
        TabLayout tab_layout;
        @BindView(R.id.lyt_card)
        LinearLayout lyt_card;
        @BindView(R.id.card_post)
        CardView card_post;
        @BindView(R.id.iv_sp_logo)
        ImageView iv_sp_logo;
        @BindView(R.id.tv_sp_name)
        FincasysTextView tv_sp_name;
        @BindView(R.id.iv_offer_img)
        ImageView iv_offer_img;
        @BindView(R.id.tv_description)
        SeeMoreTextView tv_description;


        public MsgImageHolder(View view) {
            super(view);
            // Fills every @BindView field from this row view; this must happen before
            // onBindViewHolder touches the fields.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for the text-only layout. It has tv_block_name and an ImageView overflow instead of
     * the image post's slider and card views.
     */
    public static class MsgTextHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cir_profile)
        CircularImageView cir_profile;
        @BindView(R.id.tv_user_name)
        FincasysTextView tv_user_name;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.tv_block_name)
        FincasysTextView tv_block_name;
        @BindView(R.id.tv_msg_contain)
        SeeMoreTextView tv_msg_contain;
        @BindView(R.id.tv_time_post)
        FincasysTextView tv_time_post;


        public MsgTextHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks from the adapter to its host. All are invoked during a bind or a menu click, so
     * they run on the main thread.
     */
    public interface FeedInterface {
        /**
         * Receives true, the bind position, the raw total string alongside its parsed value, the
         * parsed pos, and the current list size.
         */
        void atLast(boolean isLast, int position, String total, int totalFeed, int pos, int feed_size);

        /**
         * Receives the row's Feed, despite the parameter name, plus the bind-time position.
         */
        void delete(FeedResponse.Feed integer, int position);

        void edit(FeedResponse.Feed integer, int position);


    }
}
