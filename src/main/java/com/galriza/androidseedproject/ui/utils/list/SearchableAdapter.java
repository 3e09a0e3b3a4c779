/*
 * RecyclerView adapter that shows SearchableModel rows and posts a bus event when a row is tapped.
 * It keeps one list and edits it in place: animateTo reshapes it into a target list through
 * removals, then additions, then moves, each notifying the view, while addItem, removeItem and
 * remove(dispatchId) change single rows. The view holders read the adapter's context for image
 * loading and its bus for click events.
 */
package com.galriza.androidseedproject.ui.utils.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchableAdapter extends RecyclerView.Adapter<SearchableAdapter.ModelViewHolder> {

    public static final String TAG = "SearchableAdapter";
    /**
     * This is the caller's own list, not a copy, so every edit here also changes the list the
     * caller passed in.
     */
    private final List<SearchableModel> mModels;
    private final Context context;
    private Bus bus;

    public SearchableAdapter(Context context, List<SearchableModel> models, Bus bus) {
        this.context = context;
        mModels = models;
        this.bus = bus;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.searchable_item_view, parent, false);

        return new ModelViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        SearchableModel model = mModels.get(position);
        holder.bind(model);
    }


    /**
     * The order matters. For current [A, B, C] and target [C, A]: removals drop B giving [A, C],
     * additions find nothing new, and moves put A at index 1, giving [C, A].
     */
    public void animateTo(List<SearchableModel> models) {
        Log.d(TAG, "onQueryTextSubmit models.size: " + models.size());
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<SearchableModel> newModels) {
        // Walks backwards so removing index i doesn't shift the indices still to be visited.
        for (int i = mModels.size() - 1; i >= 0; i--) {
            final SearchableModel model = mModels.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<SearchableModel> newModels) {
        // Inserts each missing model at its target index; this is done left to right, so the
        // earlier target positions are already filled.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final SearchableModel model = newModels.get(i);
            if (!mModels.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<SearchableModel> newModels) {
        // After removals and additions both lists hold the same models, so indexOf finds each one
        // and only the order differs.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final SearchableModel model = newModels.get(toPosition);
            final int fromPosition = mModels.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public SearchableModel removeItem(int position) {
        final SearchableModel model = mModels.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, SearchableModel model) {
        mModels.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final SearchableModel model = mModels.remove(fromPosition);
        mModels.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes only the first row whose id matches; if no row matches, nothing changes.
     */
    public void remove(int dispatchId) {
        for(int x = 0;x < mModels.size();x++ )
        {
            if(mModels.get(x).getId() == dispatchId)
            {
                this.removeItem(x);
                break;
            }
        }
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The id and name are cached at bind time so a click reports the row this holder shows
         * now, since holders are reused for other positions.
         */
        int id;
        String name;
        private final TextView nameText;
        private final TextView subNameText;
        private final ImageView icon;

        public ModelViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name);
            subNameText = (TextView) itemView.findViewById(R.id.sub_name);
            icon = (ImageView) itemView.findViewById(R.id.profile_pic);
            itemView.setOnClickListener(this);
        }

        public void bind(SearchableModel model) {
            // Name and sub-name are rendered as HTML markup, but the click event carries the raw
            // name string.
            nameText.setText(Html.fromHtml(model.getName()));
            subNameText.setText(Html.fromHtml(model.getSubName()));
            // The logo drawable shows until the icon loads.
            Picasso.with(context).load(model.getIconId()).placeholder(R.drawable.logo).into(icon);
            this.id = model.getId();
            this.name = model.getName();
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick name: " + name + " Id: " + id);
            // Listeners on the shared bus receive the tapped row's name and id.
            bus.post(new Events.SearchableListItemClicked(name, id));
        }
    }
}
