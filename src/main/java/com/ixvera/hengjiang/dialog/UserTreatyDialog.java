/*
 * Shows a modal agreement dialog that the user must accept before going on. Two links fetch the
 * user agreement or the privacy policy from the config endpoint and open it in WebViewActivity.
 * The checkbox row toggles isCheck, and agree proceeds only when it is set: it calls the caller's
 * setOnClick callback, then dismisses. Cancel and the back key both exit the app through
 * AppManager, and outside touches and normal cancelling are turned off, so agreeing or leaving the
 * app are the only ways out.
 */
package com.ixvera.hengjiang.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.LoginRequestApi;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.base.WebViewActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

/**
 * 用户注册协议窗口
 */
public class UserTreatyDialog extends AlertDialog {

    /**
     * This Activity runs the config requests, hosts the toasts, starts WebViewActivity and is
     * passed to the app exit call.
     */
    Activity mActivity;
    /**
     * Callback run once when the user agrees. It may be null, and then agree only dismisses.
     */
    private setOnClick onclick;
    /**
     * This field starts false, so agree is refused until the row has been tapped an odd number of
     * times.
     */
    private boolean isCheck;//是否在选中状态

    public UserTreatyDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);

        //注册协议
        TextView registration_protocol = findViewById(R.id.tv_registration_protocol);
        //隐私协议
        TextView rivacy_protocol = findViewById(R.id.tv_rivacy_protocol);
        //同意协议
        TextView agree = findViewById(R.id.tv_garee);
        //取消按钮
        TextView cancel = findViewById(R.id.tv_cancel);
        LinearLayout ll_check_agreement = findViewById(R.id.ll_check_agreement);
        ImageView iv_agree_check = findViewById(R.id.iv_agree_check);
        // ll_check_agreement and iv_agree_check are used without the null checks given to the
        // other views, so the layout must contain both of them.
        ll_check_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheck = !isCheck;
                // The image is swapped on every tap so the checkbox always matches isCheck.
                iv_agree_check.setImageResource(isCheck ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselect_gray);
            }
        });



        // These null checks let a layout leave out any of the four text views without a crash.
        if (registration_protocol != null) {
            registration_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig("userAgreement");
                }
            });
        }
        if (rivacy_protocol != null) {
            rivacy_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig("privacyPolicy");
                }
            });
        }
        if (agree != null) {
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isCheck) {
                        ToastUtils.showCustom(mActivity,"请阅读并同意协议");
                        return;
                    }
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with this dialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    //拦截返回键
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    // Returning true consumes the back key, so only the app exit above runs.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载协议
     */
    private void getConfig(String type) {
        // One endpoint serves both documents. type chooses which one through configName, within
        // the protocol config group.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("configName", type)
                .addParam("configGroup", "protocol")
                .build()
                .getAsync(new ICallback<MyBaseResponse<String>>() {

                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        // A null response or body opens nothing and shows no message. Only onFail
                        // shows a toast.
                        if (data != null && data.data != null) {
                            // Any type other than privacyPolicy gets the registration-agreement
                            // title.
                            String name = "privacyPolicy".equals(type) ? "隐私政策" : "用户注册协议";
                            openWebActivity(name, data.data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        ToastUtils.showCustom(mActivity, errMsg);
                    }
                });

    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The View parameter matches the signature Android needs for an XML onClick handler. The view
     * itself is ignored.
     */
    public void close(View v) {
        dismiss();
    }

    /**
     * 打开浏览器界面（http之类）
     */
    public void openWebActivity(String name, String src) {

        // WebViewActivity gets the page title and the returned config text under the extras title
        // and link.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("link", src);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);

    }

    /**
     * Implemented by the caller to learn that the user agreed. It runs before the dialog is
     * dismissed.
     */
    public interface setOnClick {
        void onClick();
    }

}
