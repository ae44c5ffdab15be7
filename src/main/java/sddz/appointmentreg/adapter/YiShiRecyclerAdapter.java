/*
 * Shows a list of DoctorMode records as rows inflated from yi_yuan_detail_rlv_item and reports row
 * taps to an optional listener. Each row shows name, office, title, remaining count and specialty.
 * YiShiListHolder looks up its views once for each inflated row. onBindViewHolder then refills
 * those views for each position and attaches a new click handler bound to that row's record. The
 * adapter keeps the caller's list reference, so the caller must change that same list and notify
 * the adapter for rows to update.
 */
package sddz.appointmentreg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sddz.appointmentreg.R;
import sddz.appointmentreg.mode.DoctorMode;

public class YiShiRecyclerAdapter extends RecyclerView.Adapter<YiShiRecyclerAdapter.YiShiListHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for a
     * position.
     */
    private List<DoctorMode> list;
    private OnYiShiItemClickListener onYiShiItemClickListener;

    public YiShiRecyclerAdapter(Context context, List<DoctorMode> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public YiShiListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yi_yuan_detail_rlv_item, parent, false);
        return new YiShiListHolder(view);
    }

    @Override
    public void onBindViewHolder(YiShiListHolder holder, int position) {
        // Captured by the click handler at bind time, so when a holder is recycled and rebound,
        // its new handler reports the new row's record.
        final DoctorMode bean = list.get(position);
        holder.name.setText(bean.getDoctorName());
        holder.keShi.setText(bean.getOfficeName());
        holder.zhiWu.setText(bean.getDoctorZhicheng());
        // The int cast makes the label a whole number after 剩余 (remaining), e.g. a count of 3
        // shows as 剩余3.
        holder.count.setText("剩余" + (int) bean.getCountNumber());
        holder.shanChang.setText(bean.getDoctorSpecialty());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after binding still
                // receives taps; with none set, taps are ignored.
                if (onYiShiItemClickListener != null) onYiShiItemClickListener.OnItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    public class YiShiListHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, keShi, zhiWu, count, shanChang;

        public YiShiListHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.yi_shi_icon);
            name = (TextView) view.findViewById(R.id.yi_shi_name);
            keShi = (TextView) view.findViewById(R.id.yi_shi_keShi);
            zhiWu = (TextView) view.findViewById(R.id.yi_shi_zhiwu);
            count = (TextView) view.findViewById(R.id.yi_shi_count);
            shanChang = (TextView) view.findViewById(R.id.yi_shi_shan_chang);
        }
    }

    /**
     * Can be called at any time, including after rows are bound, because the click handlers read
     * this field only when tapped.
     */
    public void setOnYiShiItemClickListener(OnYiShiItemClickListener onYiShiItemClickListener) {
        this.onYiShiItemClickListener = onYiShiItemClickListener;
    }

    //对外提供接口
    public interface OnYiShiItemClickListener {
        void OnItemClick(DoctorMode bean);
    }
}
