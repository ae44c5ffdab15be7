/*
 * Feeds a list the caller owns to a ListView. getView fetches the holder of the recycled row, or
 * makes one for a new row, passes it with the position and item to the subclass's convert, and
 * returns that holder's row view. Rows are reused, so convert must set every view it touches, not
 * only the ones that differ.
 */
package sddz.appointmentreg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over the caller's own list: changes to that list show after
 * notifyDataSetChanged. Every row is inflated from layoutId and filled by convert.
 */
public abstract class UniversalAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    private int layoutId;

    public UniversalAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UniversalViewHolder holder = UniversalViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, position, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(UniversalViewHolder holder, int position, T item);
}
