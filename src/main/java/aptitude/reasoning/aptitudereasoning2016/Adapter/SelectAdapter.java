/*
 * Adapter for a multi-select list, built without ad rows. Each row shows a 1-based number, the
 * item's name and a checkbox. The checkbox is drawn checked when the row's data index is in
 * mSelected, a list owned and changed by the caller and held here by reference. Clicks only report
 * the index to the OnItemClick; toggling and refreshing are left to that listener.
 */
package aptitude.reasoning.aptitudereasoning2016.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;

import java.util.ArrayList;

public class SelectAdapter extends AbstractBaseAdapter {
    /**
     * Not copied, so changes the caller makes appear on the next redraw.
     */
    ArrayList<Integer> mSelected;
    private OnItemClick onItemClick;
    ArrayList<NotedModel> data;

    public SelectAdapter(ArrayList<NotedModel> data, ArrayList<Integer> mSelected, OnItemClick onItemClick, boolean isNetwork) {
        super(data, onItemClick, isNetwork);
        this.data = data;
        this.mSelected = mSelected;
        this.onItemClick = onItemClick;
    }


    @Override
    public MyViewHolder getNormalItemHolder(ViewGroup viewGroup, OnItemClick onItemClick) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_select, viewGroup, false);
        ViewHolder vh = new ViewHolder(v, this.onItemClick);
        return vh;
    }

    @Override
    public void customBindViewHolder(MyViewHolder myViewHolder, int position) {
        ViewHolder holder = (ViewHolder) myViewHolder;
        holder.position = position;
        // Shows 1-based numbering, so position 0 is labelled "1".
        holder.mTextCount.setText(String.valueOf(position + 1));
        holder.mTextView.setText(data.get(position).getName());
        // With a null mSelected, the image keeps whatever the layout or a previous bind set.
        if (mSelected != null) {
            // indexOf matches boxed Integers by value, so a position in the list shows the checked
            // icon.
            if (mSelected.indexOf(position) != -1)
                holder.mImageView.setImageResource(R.drawable.ic_checkbox);
            else
                holder.mImageView.setImageResource(R.drawable.ic_unckeck_box);
        }
    }

    /**
     * The view holder.
     */
    class ViewHolder extends AbstractBaseAdapter.MyViewHolder implements View.OnClickListener {

        /**
         * The title and count text views.
         */
        public TextView mTextView, mTextCount;
        public ImageView mImageView;
        OnItemClick onItemClick;

        /**
         * Instantiates a new view holder.
         */
        public ViewHolder(View v, OnItemClick onItemClick) {
            super(v);
            mTextCount = v.findViewById(R.id.tv_select_count);
            mTextView = v.findViewById(R.id.tv_select);
            mImageView = v.findViewById(R.id.iv_select_selection);
            this.onItemClick = onItemClick;
            v.setOnClickListener(this);
        }

        /**
         * Updated on every bind, so a recycled holder reports the row it currently shows.
         */
        public int position;

        @Override
        public void onClick(View view) {
            onItemClick.OnItemClick(position);
        }
    }
}
