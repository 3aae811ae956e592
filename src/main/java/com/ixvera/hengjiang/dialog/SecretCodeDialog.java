/*
 * Shows a centered popup where the user enters a group passphrase to join a talkback group.
 * Tapping finish posts the text to joinTalkback. On success it records AMap privacy consent, asks
 * for location and audio permissions, and opens MapActivity with the returned group info once
 * every permission is granted and GPS is on. A rejected or failed request turns the field red,
 * shows an error tip and changes the finish button text, and clearing the field restores the
 * normal look.
 */
package com.ixvera.hengjiang.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.activity.MapActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.databinding.DialogSecretcodeBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SecretCodeDialog extends CenterPopupView {
    private DialogSecretcodeBinding binding;
    /**
     * The constructor casts the given Context to Activity, so the dialog must be created from an
     * Activity or the cast throws.
     */
    private final Activity context;

    public SecretCodeDialog(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_secretcode;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DialogSecretcodeBinding.bind(getPopupImplView());
        // Only the case of an emptied field is handled. It undoes the error look that a failed
        // join sets: normal background, tip hidden, original button text. Editing without fully
        // clearing the field keeps the red state.
        binding.edNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    binding.edNumber.setBackgroundResource(R.drawable.shape_f5f6f7_radius8);
                    binding.tvErrorTips.setVisibility(View.GONE);
                    binding.tvFinish.setText("完成");
                }
            }
        });
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvFinish.setOnClickListener(view -> {
            // No trim is done here, so a field holding only spaces passes this check and is sent
            // as the passphrase.
            if (StringUtils.isEmpty(binding.edNumber.getText().toString())) {
                ToastUtils.show(context, binding.edNumber.getHint().toString());
            } else {
                //校验口令
                joinTalkback();
            }
        });
    }

    private void joinTalkback() {
        ProRequest.get(context)
                .setUrl(BaseRequestApi.getUrl("/app-api/user/group/joinTalkback"))
                .addParam("groupCypher", binding.edNumber.getText().toString())
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse<GroupInfoModel>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<GroupInfoModel> data) {
                        if (data.isSucc()) {
                            //跳转地图页面
                            AMapLocationClient.updatePrivacyAgree(context, true);
                            AMapLocationClient.updatePrivacyShow(context, true, true);
                            //判断一下权限
                            XXPermissions.with(context)
                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Partial grants do nothing. The map opens only when
                                            // all three permissions, audio included, are granted.
                                            if (all) {
                                                //判断一下gps有没有打开
                                                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                                                // Only the GPS provider is checked, so network
                                                // location alone is not enough to open the map.
                                                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                                    Intent intent = new Intent(context, MapActivity.class);
                                                    // The group info goes to MapActivity under "data".
                                                    intent.putExtra("data", data.data);
                                                    context.startActivity(intent);
                                                } else {
                                                    ToastUtils.show(context, "请开启GPS定位");
                                                }
                                            }
                                        }
                                    });
                            // The dialog is dismissed right after the permission request is
                            // issued, not after its result arrives. The result callbacks use the
                            // Activity for toasts and navigation, not the dialog.
                            dismiss();
                        } else {
                            // A reply with success false gets the same three UI changes as a
                            // transport failure in onFail, and the entered text is kept for
                            // correction.
                            binding.tvFinish.setText("重新输入");
                            binding.edNumber.setBackgroundResource(R.drawable.shape_red_strock_radius8);
                            binding.tvErrorTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        binding.tvFinish.setText("重新输入");
                        binding.edNumber.setBackgroundResource(R.drawable.shape_red_strock_radius8);
                        binding.tvErrorTips.setVisibility(View.VISIBLE);
                    }
                });
    }
}
