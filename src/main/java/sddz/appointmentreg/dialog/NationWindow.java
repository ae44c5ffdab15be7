/*
 * Bottom popup that lists NationBean entries by TEXT and reports the tapped entry's TEXT and
 * VALUE. setData installs the list and a new adapter. showWindow shows the popup at the bottom and
 * dims the activity with the inherited setAlpha. A tap closes the popup before calling the
 * listener, and every dismissal restores full alpha. Until setData is called the ListView has no
 * adapter, so showWindow displays an empty list.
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

import java.util.ArrayList;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseWindow;
import sddz.appointmentreg.mode.NationBean;

public class NationWindow extends BaseWindow {
    private final ListView listView;
    private OnNationItemListener onNationItemListener;
    /**
     * Starts empty; setData replaces the reference with the caller's list, which the adapter also
     * shows, so click positions index the same data.
     */
    private List<NationBean> mList = new ArrayList<>();
    private UniversalAdapter<NationBean> adapter;
    private final PopupWindow popupWindow;

    public NationWindow(AppCompatActivity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.nation_layout, null);
        listView = (ListView) view.findViewById(R.id.nation_list);
        // Created without content and given its view afterwards; MATCH_PARENT width makes it span
        // the screen at the bottom.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background lets the focusable popup close on an outside touch or the back
        // key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.WindowAnim);
        initListener();
    }


    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup closes before the listener runs, so a listener that opens another
                // window does not stack on top of this one.
                dismiss();
                if (onNationItemListener != null) {
                    // Position i comes from the adapter built over mList, so it indexes the same
                    // list; the TEXT shown in the row is passed with its VALUE.
                    onNationItemListener.nation(mList.get(i).getTEXT(), mList.get(i).getVALUE());
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha however the popup closes, whether by a tap, an outside
                // touch, the back key or dismiss.
                setAlpha(1f);
            }
        });
    }

    /**
     * Each call builds a fresh adapter over the given list, so the caller can change data by
     * calling this again rather than editing the old list.
     */
    public void setData(List<NationBean> list) {
        mList = list;
        adapter = new UniversalAdapter<NationBean>(mActivity, mList, R.layout.text_simple_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, int position, NationBean nationBean) {
                // Rows show only the TEXT; the VALUE stays in the bean until the row is tapped.
                holder.setText(R.id.text_simple, nationBean.getTEXT());
            }
        };
        listView.setAdapter(adapter);
    }

    public void showWindow(View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dimming follows the show, and the dismiss listener undoes it.
        setAlpha(0.6f);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnNationItemListener(OnNationItemListener onNationItemListener) {
        this.onNationItemListener = onNationItemListener;
    }

    public interface OnNationItemListener {
        void nation(String nation, String value);
    }
}
