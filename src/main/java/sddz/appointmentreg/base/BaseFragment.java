/*
 * Base for the app's fragments. onAttach stores the host activity and prepares a loading
 * ProgressDialog. onCreateView builds the bind-card prompt that isBindCard shows. The class also
 * holds shared helpers: toasts, a styled pull-to-refresh header, JSON conversion, and back
 * navigation that either finishes an OpenFragmentActivity host or pops the fragment back stack.
 * The order matters: baseDialog exists only after onAttach and cardDiaLog only after onCreateView.
 */
package sddz.appointmentreg.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import sddz.appointmentreg.R;
import sddz.appointmentreg.activity.OpenFragmentActivity;
import sddz.appointmentreg.dialog.BindCardDiaLog;

public class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Fragment mFragment;
    protected Handler baseHandler = new Handler();
    protected ProgressDialog baseDialog;

    static {
        // Runs once when the class loads. It enables vector drawables from resources for compat
        // widgets in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private BindCardDiaLog cardDiaLog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mActivity is set here, so the helpers that use it (show, initProgress, getJson callers)
        // need the fragment to be attached.
        mActivity = activity;
        mFragment = this;
        // Created but not shown; subclasses show and dismiss baseDialog around their own work. The
        // message 加载中... reads as Loading.
        baseDialog = new ProgressDialog(mActivity);
        baseDialog.setMessage("加载中...");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A subclass that overrides onCreateView must call super, or cardDiaLog stays null and
        // isBindCard throws a NullPointerException.
        cardDiaLog = new BindCardDiaLog(mActivity);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Callback shape for postString: onError gets the OkHttp request and the exception, and
     * onSuccess gets the parsed JSON body.
     */
    public interface OnHttpCallback {

        void onError(Request request, Exception e);

        void onSuccess(JSONObject object);

    }

    public void postString(String url, String params, OnHttpCallback call) {


    }

    protected void show(String content) {
        Toast.makeText(mActivity, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the refresh layout's header with a progress spinner colored by colorPrimary.
     */
    protected void initProgress(TwinklingRefreshLayout refreshLayout) {
        ProgressLayout headerView = new ProgressLayout(mActivity);
        headerView.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setHeaderView(headerView);
    }

    protected void popFragment() {
        // A fragment hosted alone in OpenFragmentActivity closes its whole activity; otherwise
        // only the top back-stack entry is popped.
        if (mActivity instanceof OpenFragmentActivity) mActivity.finish();
        else getFragmentManager().popBackStack();
    }

    protected JSONObject getJson(Map<String, String> map) {
        JSONObject object = new JSONObject(map);
        return object;
    }

    protected JSONObject getJson(String content) {
        // Stays null when parsing fails, so callers must check the result; for example, the input
        // abc prints a stack trace and returns null.
        JSONObject object = null;
        try {
            object = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    protected void isBindCard() {
        cardDiaLog.showDiaLog();
    }
}
