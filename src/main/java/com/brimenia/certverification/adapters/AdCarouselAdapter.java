package com.brimenia.certverification.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimenia.certverification.R;
import com.brimenia.certverification.models.EbayAdsResult;
import com.brimenia.certverification.models.EbayItem;
import com.brimenia.certverification.models.EbayItemPrice;

import analytics.AnalyticsLogger;

/**
 * Adapter for displaying eBay ads
 */
public class AdCarouselAdapter extends RecyclerView.Adapter<AdCarouselAdapter.AdCarouselViewHolder> {
    private static final String TAG = "AdCarouselAdapter";
    private EbayAdsResult result;
    private Activity activity;

    /**
     * Adapter for ebay ad carousel pager.
     * @param result       -> ebay result containing list of items available and urls.
     * @param activity     -> activity used to open links and log analytics
     */
    public AdCarouselAdapter(EbayAdsResult result, Activity activity) {
        this.result = result;
        this.activity = activity;
    }

    /**
     * Holds the eBay item data, such as title, price, and image
     * Sets click listener to open the item's eBay URL
     */
    public class AdCarouselViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, price;
        protected ImageView ebayImage;
        protected CardView container;

        /**
         * ViewHolder for a single ebay item.
         * @param view   -> ebay carousel card view xml
         */
        public AdCarouselViewHolder(View view) {
            super(view);
            this.ebayImage = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.title);
            this.price = (TextView) view.findViewById(R.id.price);
            this.container = (CardView) view.findViewById(R.id.carouselCardView);
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked card's position picks the item whose eBay URL is opened.
            Intent ebayLink = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getExactSearchResultItems().get(getLayoutPosition()).getEbayURL()));
            // Starts the browser in a new task.
            ebayLink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(ebayLink);
            AnalyticsLogger.logEvent(activity, "shop_carousel");
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the exact-search items list; every other access indexes into this same
        // list.
        return result.getExactSearchResultItems().size();
    }

    /**
     * Uses {@link Glide} to load the item image
     * @param ebayCarouselViewHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(AdCarouselViewHolder ebayCarouselViewHolder, int i) {

        // Clear the old image so we don't show the wrong item on scrolling
        ebayCarouselViewHolder.ebayImage.setImageBitmap(null);

        // Load a larger version of the eBay image
        String imageUrl = result.getExactSearchResultItems().get(i).getPictureURL().replace("/m/", "/d/l600/m/").replace("/140", "");
        // Glide is tied to the activity, so loads stop with its lifecycle.
        Glide.with(activity).load(imageUrl).into(ebayCarouselViewHolder.ebayImage);

        ebayCarouselViewHolder.title.setText(result.getExactSearchResultItems().get(i).getDescription());

        EbayItemPrice price = result.getExactSearchResultItems().get(i).getCurrentBidPrice();
        // Shows the current bid when there is one, and otherwise the buy-it-now price. Each is
        // shown as title, a space, then price.
        ebayCarouselViewHolder.price.setText(price == null ?
                result.getExactSearchResultItems().get(i).getBuyItNowPrice().getTitle() + " " + result.getExactSearchResultItems().get(i).getBuyItNowPrice().getPrice() :
                result.getExactSearchResultItems().get(i).getCurrentBidPrice().getTitle() + " " + result.getExactSearchResultItems().get(i).getCurrentBidPrice().getPrice());
    }

    @Override
    public AdCarouselViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ebay_carousel_card, viewGroup, false);
        return new AdCarouselViewHolder(v);

    }
}
