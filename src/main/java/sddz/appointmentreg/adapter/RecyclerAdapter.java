/*
 * Binds a list the caller owns to a RecyclerView. onCreateViewHolder inflates one layout into a
 * ViewHolder that caches its child views, and onBindViewHolder hands the item at each position to
 * the subclass's convert. The count is read from the list on every call, so the list's size must
 * not change without a matching notify call.
 */
package sddz.appointmentreg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list: changes to that list show after
 * notifyDataSetChanged. Every item is inflated from layoutId and filled by convert.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mList;
    private int layoutId;

    public RecyclerAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout's own LayoutParams and leaves
        // the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
