/*
 * Builds a bottom-anchored popup with a title, a string list and two buttons. setItems wraps the
 * caller's list in a UniversalAdapter whose row clicks store the row's position in selected and
 * redraw the list. showWindow clears that mark, redraws, shows the popup and dims the activity to
 * 0.6. A single dismiss listener sets the alpha back to 1 however the popup closes. setItems has
 * to run before showWindow, or the list has no adapter.
 */
package sddz.appointmentreg.dialog;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.adapter.UniversalAdapter;
import sddz.appointmentreg.adapter.UniversalViewHolder;
import sddz.appointmentreg.base.BaseWindow;

/**
 * Bottom popup list of plain strings. Tapping a row marks it (tinted), and 确定 closes the popup
 * and hands the marked row's string to OnClickOkListener; 取消 closes it without a choice.
 */
public class ChooseListWindow extends BaseWindow {
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final TextView tvTitle;
    /**
     * setItems replaces this; the empty default keeps the 确定 bounds check meaningful when no items
     * were set.
     */
    private List<String> mList = new ArrayList<>();
    private UniversalAdapter<String> adapter;
    private OnClickOkListener onClickOkListener;
    /**
     * Position of the marked row, -1 while none is marked. Every show starts unmarked.
     */
    private int selected = -1;

    public ChooseListWindow(AppCompatActivity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.window_choose_list, null);
        listView = (ListView) view.findViewById(R.id.choose_list_view);
        tvTitle = (TextView) view.findViewById(R.id.choose_list_title);
        // Full screen width; the height fits the title, list and buttons.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        // A focusable popup that has a background closes on an outside touch or the back key, and
        // that close also reaches the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.WindowAnim);
        view.findViewById(R.id.choose_list_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.choose_list_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs. The bounds check drops the choice
                // when nothing is marked (-1) or when the list has shrunk below the mark, e.g.
                // selected 3 with only 2 items.
                popupWindow.dismiss();
                if (selected >= 0 && selected < mList.size() && onClickOkListener != null) {
                    onClickOkListener.clickOk(mList.get(selected));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Each close path, whether 取消, 确定 or an outside touch, ends here, so the activity
                // returns to full alpha.
                setAlpha(1f);
            }
        });
    }

    /**
     * The list is kept by reference, so entries the caller adds later show on the next
     * showWindow.
     */
    public void setItems(List<String> list) {
        this.mList = list;
        adapter = new UniversalAdapter<String>(mActivity, list, R.layout.text_simple_item_layout) {
            @Override
            public void convert(UniversalViewHolder holder, final int position, String item) {
                holder.setText(R.id.text_simple, item);
                View row = holder.getView(R.id.text_simple);
                // Rows are recycled, so the white branch has to clear a tint left by a row that
                // was marked earlier.
                row.setBackgroundColor(position == selected ? Color.parseColor("#D6E8FC") : Color.WHITE);
                // Tapping a row marks it; 确定 then reports it.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured when this row was bound. Redrawing
                        // rebinds every row, so only the new mark is tinted.
                        selected = position;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void showWindow(View view) {
        // Clearing the mark here keeps a choice from an earlier showing from being reported again.
        selected = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setAlpha(0.6f);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public interface OnClickOkListener {
        void clickOk(String item);
    }
}
