/*
 * Shows introduction text fetched from the server in a WebView. onCreateView binds the views and
 * starts a GET to API.getGuides, and baseDialog stays on screen until a response or an error comes
 * back. A successful body is parsed with Gson into YuyuezhinanBean, and the appIntroduction of the
 * first data entry is loaded as HTML. The WebView binding lasts from onCreateView until
 * onDestroyView unbinds it.
 */
package sddz.appointmentreg.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.base.BaseFragment;
import sddz.appointmentreg.mode.YuyuezhinanBean;
import sddz.appointmentreg.utils.API;
import sddz.appointmentreg.utils.HttpUtils;

public class HospitalIntroFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.tv_hospital_content)
    WebView tvHospitalContent;

    /**
     * Puts the given text under the "data" argument key, which survives re-creation of the
     * fragment.
     */
    public static HospitalIntroFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        HospitalIntroFragment fragment = new HospitalIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_intro, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        return view;
    }

    private void initData() {
        // Sets text to 85 percent of its default size for every page later loaded into this
        // WebView.
        tvHospitalContent.getSettings().setTextZoom(85);
        // The dialog is dismissed first thing in both callbacks, so it closes whether the request
        // succeeds or fails.
        baseDialog.show();
        HttpUtils.getInstance().GET(mActivity, API.getGuides, new HttpUtils.OnOkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                baseDialog.dismiss();
                Log.e("医院详情",response);
                // A null or empty body leaves the WebView untouched and shows no message.
                if (!TextUtils.isEmpty(response)){
                    YuyuezhinanBean yuyuezhinanBean;
                    // Malformed JSON is printed and dropped, which leaves the page blank.
                    try {
                        yuyuezhinanBean = new Gson().fromJson(response,YuyuezhinanBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.e("gonggobean111", yuyuezhinanBean.getMsg() + "");
                    // Only code 0 with an entry loads content; any other answer, or a view destroyed
                    // before it came, leaves the WebView blank.
                    if (yuyuezhinanBean.getCode() == 0 && !yuyuezhinanBean.getData().isEmpty() && tvHospitalContent != null) {

                        if (!"".equals(yuyuezhinanBean.getData().get(0).getAppIntroduction()))
                         tvHospitalContent.loadDataWithBaseURL("", yuyuezhinanBean.getData().get(0).getAppIntroduction(), "text/html", "utf-8",null);

                    }
                }
            }

            @Override
            public void onError(Request request, Exception exception) {
                baseDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the WebView field is null, which is why the success callback checks
        // tvHospitalContent before loading.
        unbinder.unbind();
    }

}
