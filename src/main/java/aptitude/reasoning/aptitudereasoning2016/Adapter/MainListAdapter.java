/*
 * Adapter for a plain list of named items, built without ad rows. Each card shows an item's name
 * and one of two icon backgrounds chosen by the isCount flag. A click reports the row's data index
 * to the OnItemClick given at construction.
 */
package aptitude.reasoning.aptitudereasoning2016.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import aptitude.reasoning.aptitudereasoning2016.R;
import aptitude.reasoning.aptitudereasoning2016.Util.NotedModel;

import java.util.ArrayList;

public class MainListAdapter extends AbstractBaseAdapter {
    ArrayList<NotedModel> dataModel;
    boolean isCount;
    /**
     * Set from the same constructor argument as the base class field, so both refer to one
     * listener.
     */
    OnItemClick onItemClick;

    public MainListAdapter(ArrayList<NotedModel> dataModel, OnItemClick onItemClick, boolean isCount, boolean isnetwork) {
        super(dataModel, onItemClick, isnetwork);
        this.dataModel = dataModel;
        this.isCount = isCount;
        this.onItemClick = onItemClick;
    }

    @Override
    public void customBindViewHolder(MyViewHolder myViewHolder, int position) {
        ViewHolder holder = (ViewHolder) myViewHolder;
        // Stored so a click reports the index from the latest bind, which stays correct when
        // holders are recycled.
        holder.position = position;
        holder.tvTitleString.setText(dataModel.get(position).getName());
        // isCount applies to every row alike; it switches the icon for the whole list.
        if (!isCount) {
            holder.tvTitleIcon.setBackgroundResource(R.drawable.main_one);
        } else {
            holder.tvTitleIcon.setBackgroundResource(R.drawable.main_two);
        }
    }

    /**
     * The view holder.
     */
    class ViewHolder extends AbstractBaseAdapter.MyViewHolder implements View.OnClickListener {

        /**
         * The Tv title string.
         */
        public TextView tvTitleString, tvTitleIcon;
        OnItemClick onItemClick;

        /**
         * Instantiates a new view holder.
         */
        public ViewHolder(View v, OnItemClick onItemClick) {
            super(v);
            tvTitleString = v.findViewById(R.id.tv_title);
            tvTitleIcon = v.findViewById(R.id.tv_count);
            this.onItemClick = onItemClick;
            v.setOnClickListener(this);
        }

        public int position;

        @Override
        public void onClick(View view) {
            onItemClick.OnItemClick(position);
        }
    }

    @Override
    public MyViewHolder getNormalItemHolder(ViewGroup viewGroup, OnItemClick onItemClick) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view, viewGroup, false);
        ViewHolder vh = new ViewHolder(v, this.onItemClick);
        return vh;
    }
}
