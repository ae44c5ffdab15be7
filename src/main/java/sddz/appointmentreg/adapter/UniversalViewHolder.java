/*
 * Inflates one ListView row and caches its child views by id. get makes a new holder when the
 * ListView has no view to recycle, and otherwise takes the holder already stored on the recycled
 * view.
 */
package sddz.appointmentreg.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of UniversalAdapter. It rides on the row view's tag, so a recycled row reuses it and
 * the views it has already found.
 */
public class UniversalViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private UniversalViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static UniversalViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new UniversalViewHolder(context, parent, layoutId);
        }
        // The cast assumes convertView was inflated by this class; a view from elsewhere would
        // carry no such holder.
        return (UniversalViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }
}
