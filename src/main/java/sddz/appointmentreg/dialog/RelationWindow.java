/*
 * Shows a bottom-anchored popup with a title and a list of strings, and reports the one the user
 * taps. The constructor builds the popup and wires its listeners, setData supplies the rows, and
 * showWindow displays it, so setData should come before showWindow or the list stays empty. The
 * same list backs both the adapter and the click handler, so a tapped position maps straight to
 * its string. Showing passes 0.6 to the base class's setAlpha, and any dismissal restores 1.
 */
package sddz.appointmentreg.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseWindow;

public class RelationWindow extends BaseWindow {
    private final PopupWindow popupWindow;
    private final ListView listView;
    /**
     * Starts empty so the click handler never reads null before setData; setData replaces it with
     * the caller's list.
     */
    private List<String> mList = new ArrayList<>();
    private RelationItemListener relationItemListener;
    private UniversalAdapter<String> adapter;

    /**
     * The popup is full width and as tall as its content, with title shown as the header text.
     */
    public RelationWindow(AppCompatActivity activity, String title) {
        super(activity);
        View myRoot = LayoutInflater.from(activity).inflate(R.layout.nation_layout, null);
        listView = (ListView) myRoot.findViewById(R.id.nation_list);
        TextView tv_window_title = (TextView) myRoot.findViewById(R.id.tv_window_title);
        tv_window_title.setText(title);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(myRoot);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background lets the popup close on outside touches and the back key on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.WindowAnim);
        initListener();
    }


    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing first means the dismiss listener has already restored alpha to 1 by the
                // time the selection is reported.
                dismiss();
                if (relationItemListener != null) {
                    // position indexes mList, the same list handed to the adapter, so tapping row
                    // 2 reports mList.get(2).
                    relationItemListener.relation(mList.get(position).toString());
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.6 set in showWindow however the popup was closed, whether by an
                // item tap, an outside touch or the back key.
                setAlpha(1f);
            }
        });
    }

    public void setData(List<String> list) {
        this.mList = list;
        // Each call builds a new adapter, so calling setData again swaps the whole list rather
        // than merging.
        adapter = new UniversalAdapter<String>(mActivity, list, R.layout.text_simple_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, String item) {
                holder.setText(R.id.text_simple, item);
            }
        };
        listView.setAdapter(adapter);
    }

    public void showWindow(View view) {
        // Anchored to the bottom of the window that holds view, with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setAlpha(0.6f);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface RelationItemListener {
        public void relation(String relation);
    }

    public void setRelationItemListener(RelationItemListener relationItemListener) {
        this.relationItemListener = relationItemListener;
    }
}
