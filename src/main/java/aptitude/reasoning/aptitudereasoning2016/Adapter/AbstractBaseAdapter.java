/*
 * Base RecyclerView adapter that can mix native ad rows into a data list. Ad rows appear only when
 * both the ads flag and the network flag are set. getItemViewType places an ad at every tenth
 * adapter position after 0, getAdsCount adds those rows to the count, and getPosition maps an
 * adapter position back to a data index. Subclasses create and bind only the data rows and always
 * receive that data index. The three methods must stay consistent, or rows shift or overrun the
 * list.
 */
package aptitude.reasoning.aptitudereasoning2016.Adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptitude.reasoning.aptitudereasoning2016.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public abstract class AbstractBaseAdapter extends RecyclerView.Adapter<AbstractBaseAdapter.MyViewHolder> {

    public final int ITEM_NATIVE_ADS = 0;
    public final int ITEM_NORMAL = 1;
    /**
     * Spacing of ad rows: adapter positions 10, 20, 30 and so on hold ads.
     */
    public final int NATIVE_ADS_ITEM_COUNT = 10;
    private OnInfiniteScroll onInfiniteScroll = null;
    private boolean isNetwork = false;
    private boolean isAdsEnabled = false;
    ArrayList articleBeans;
    OnItemClick onItemClick;

    /**
     * Leaves isAdsEnabled false, so adapters built this way have no ad rows and positions equal
     * data indexes.
     */
    public AbstractBaseAdapter(ArrayList articleBeans, OnItemClick onItemClick, boolean isNetwork) {
        this.articleBeans = articleBeans;
        this.onItemClick = onItemClick;
        this.isNetwork = isNetwork;
    }

    public AbstractBaseAdapter(ArrayList articleBeans, OnItemClick onItemClick, boolean isNetwork, boolean isAdsEnabled) {
        this.articleBeans = articleBeans;
        this.onItemClick = onItemClick;
        this.isNetwork = isNetwork;
        this.isAdsEnabled = isAdsEnabled;
    }

    public void setOnInfiniteScroll(OnInfiniteScroll onInfiniteScroll) {
        this.onInfiniteScroll = onInfiniteScroll;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final MyViewHolder viewHolder;
        if (viewType == ITEM_NATIVE_ADS) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate
                    (R.layout.item_native_ad, viewGroup, false);
            viewHolder = new AdsViewHolder(view);
            // The ad request is made once when the holder is created, not on each bind, so a
            // recycled ad row keeps its loaded ad.
            loadNativeAds(((AdsViewHolder) viewHolder).nativeExpressAdView);
        } else if (viewType == ITEM_NORMAL)
            viewHolder = getNormalItemHolder(viewGroup, onItemClick);
        else
            viewHolder = null;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int index) {
        int position = getPosition(index);
        // Ad rows are not bound; only data rows reach the subclass.
        if (!(myViewHolder instanceof AdsViewHolder)) {
            customBindViewHolder(myViewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Data rows plus the ad rows at positions 10, 20, ...: the first ad follows ten items and
        // each further one nine more; for example, 25 items give 27 rows and 29 give 32.
        return articleBeans == null ? 0 : articleBeans.size() + getAdsCount();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Position 0 is excluded so the list never starts with an ad.
        return ((isAdsEnabled && isNetwork) && (position != 0) && (position % NATIVE_ADS_ITEM_COUNT == 0)) ? ITEM_NATIVE_ADS : ITEM_NORMAL;
    }

    protected int getPosition(int position) {
        // Subtracts the ads before this position; for example, position 11 maps to index 10 and 21
        // maps to 19, while positions 10 and 20 are ads.
        return (isAdsEnabled && isNetwork) ? position - position / NATIVE_ADS_ITEM_COUNT : position;
    }

    protected int getAdsCount() {
        // An empty list gives (0 - 1) / 9, which is 0 under Java's integer division, so no ads are
        // added.
        return (isAdsEnabled && isNetwork) ? (articleBeans.size() - 1) / (NATIVE_ADS_ITEM_COUNT - 1) : 0;
    }

    private void loadNativeAds(NativeExpressAdView nativeExpressAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(adRequest);
    }

    /*
        Click item for Recycler View
     */
    public interface OnItemClick {
        public void OnItemClick(int position);
    }

    public interface OnInfiniteScroll {
        public void OnInfiniteScroll(String firstItemRef);
    }

    /**
     * Common holder type so the adapter can return either ad or data holders.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class AdsViewHolder extends MyViewHolder {
        public NativeExpressAdView nativeExpressAdView;

        public AdsViewHolder(View itemView) {
            super(itemView);
            nativeExpressAdView = itemView.findViewById(R.id.adView);
        }
    }

    public abstract void customBindViewHolder(MyViewHolder myViewHolder, int position);

    public abstract MyViewHolder getNormalItemHolder(ViewGroup viewGroup, OnItemClick onItemClick);

}
