/*
 * Drives the resend countdown on a verification-code button. sendCode rejects an empty or
 * malformed phone number with a toast and disables the button. It then starts a 60-second timer
 * that writes the remaining seconds to SpfUtils on every tick, and posts the number to the
 * send-code endpoint. sendCodemiao runs the same countdown for a given number of seconds without
 * sending any request, so a saved remainder can be resumed.
 */
package sddz.appointmentreg.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import sddz.appointmentreg.R;
import sddz.appointmentreg.mode.ResultData;

public class SendCodeUtils {



    public static void sendCode(final Activity mActivity, String phone, final TextView textView){
        if (TextUtils.isEmpty(phone)) {
            show(mActivity,"手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            show(mActivity,"手机号格式不正确");
            return;
        }
        // Disabled before the timer and request start, so repeated taps cannot start a second
        // countdown and request.
        textView.setEnabled(false);

        // onTick receives the milliseconds left and l/1000 truncates, so at 42 700 ms the label
        // shows "42s后可重发" and 42 is stored.
        CountDownTimer timer1 = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                textView.setEnabled(false);
                SpfUtils.setphonemiao(mActivity, (int) (l/1000));
                textView.setText((l/1000)+"s后可重发");
                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_radio_gray));

            }

            @Override
            public void onFinish() {
                textView.setText("重新发送");
                textView.setEnabled(true);
                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_radio_blue));

            }
        };
        timer1.start();

        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        // fastjson turns the map into a body of the form {"phone":<number>}.
        String param = JSON.toJSONString(params);

        HttpUtils.getInstance().POST(mActivity,  API.getSendCode, param, new HttpUtils.OnOkHttpCallback() {

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {

                    //成功
                    Log.e("lbb发送验证码", "onSuccess");
                    ResultData bean = new Gson().fromJson(response, ResultData.class);
                    // A code of 0 only toasts the server message; any other code also clears the
                    // stored phone code, and the countdown keeps running in both cases.
                    if (bean.getCode()==0){
                        show(mActivity,bean.getMsg());
                    }else {
                        show(mActivity,bean.getMsg());
                        SpfUtils.clearphoneCode(mActivity);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("lbb发送验证码e", e.toString());
                SpfUtils.clearphoneCode(mActivity);
                // cancel stops further ticks but does not call onFinish, so onFinish is called
                // directly to re-enable the button and reset its text and background at once.
                timer1.cancel();
                timer1.onFinish();
                show(mActivity,"访问网络失败，请稍后重试");
            }
        });
    }


    public static void sendCodemiao(final Activity mActivity, String phone, final TextView textView, int miao){
        if (TextUtils.isEmpty(phone)) {
            show(mActivity,"手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            show(mActivity,"手机号格式不正确");
            return;
        }
        textView.setEnabled(false);

        // miao is in seconds; a value of zero or less makes the timer finish immediately, which
        // leaves the button enabled.
        CountDownTimer timer1 = new CountDownTimer(1000 * miao, 1000) {
            @Override
            public void onTick(long l) {
                textView.setEnabled(false);
                SpfUtils.setphonemiao(mActivity, (int) (l/1000));
                textView.setText((l/1000)+"s后可重发");
                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_radio_gray));

            }

            @Override
            public void onFinish() {
                textView.setText("重新发送");
                textView.setEnabled(true);
                textView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_radio_blue));

            }
        };
        timer1.start();
    }

    /**
     * Short toast on the given activity.
     */
    private static void show(Activity mActivity, String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

}
