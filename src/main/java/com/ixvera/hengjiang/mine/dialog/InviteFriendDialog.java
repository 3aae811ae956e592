/*
 * Shows a popup with the current user's name and a server-provided invite QR code, with buttons to
 * close it, share it or save it. initView creates the SharePop and then requests the QR data. On
 * success, that data supplies both the share link and the QR image. Saving copies the QR
 * ImageView's drawing cache into a bitmap and writes it to the gallery, asking for read and write
 * storage permissions first if either is missing.
 */
package com.ixvera.hengjiang.mine.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.SharleyUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BasePopup;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.bean.InviteQrBean;
import com.ixvera.hengjiang.mine.databinding.DialogTeamInviteBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.ixvera.share.pop.SharePop;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class InviteFriendDialog extends BasePopup<DialogTeamInviteBinding> {
    /**
     * Created in initView before getQrCode runs, so the success callback can always configure it.
     * It has no share config until that callback succeeds.
     */
    private SharePop sharePop;

    public InviteFriendDialog(Activity activity) {
        super(activity, 3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_team_invite;
    }

    @Override
    protected void initView() {
        binding.tvUserName.setText(AccountManger.getInstance().getUserName());
        sharePop = new SharePop(mActivity);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvInviteShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this popup before showing the share popup, so only one of the two is on
                // screen.
                dismiss();
                if (sharePop != null) {
                    sharePop.show();
                }
            }
        });
        binding.tvInviteSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture();
            }
        });

        getQrCode();
    }

    public void getQrCode() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_INVITE_QR))
                .build()
                .postAsync(new ICallback<MyBaseResponse<InviteQrBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InviteQrBean> data) {
                        // Only a response with isSucc sets the share link and loads the QR. onFail
                        // does nothing, so the image stays as laid out and sharing has no link.
                        if (data.isSucc()) {
                            // The share title is a fixed string, the two middle arguments are
                            // empty, and the link is the url field from the response.
                            sharePop.setShareConfig("示例课堂", "", "", data.data.url);
                            ImageLoader.loadNetImage(mActivity, data.data.qrcode_url, binding.ivUserQr);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public void savePicture() {
        // Both storage permissions must already be granted to save directly; if either is missing,
        // the permission request path runs instead.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Enables and builds the drawing cache, copies it with createBitmap, and only then
            // disables it, because disabling the cache drops the cached bitmap.
            binding.ivUserQr.setDrawingCacheEnabled(true);
            binding.ivUserQr.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(binding.ivUserQr.getDrawingCache());
            binding.ivUserQr.setDrawingCacheEnabled(false);
            // Saves the copied bitmap to the gallery under the fixed name gst_team_share and then
            // shows a saved toast.
            SharleyUtil.saveBmp2Gallery(mActivity, bitmap, "gst_team_share");
            ToastUtils.showCustom(mActivity, "已保存至相册");
        } else {
            XXPermissions.with(mActivity)
                    .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            binding.ivUserQr.setDrawingCacheEnabled(true);
                            binding.ivUserQr.buildDrawingCache();
                            Bitmap bitmap = Bitmap.createBitmap(binding.ivUserQr.getDrawingCache());
                            binding.ivUserQr.setDrawingCacheEnabled(false);
                            SharleyUtil.saveBmp2Gallery(mActivity, bitmap, "gst_team_share");
                            ToastUtils.showCustom(mActivity, "已保存至相册");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the denial is permanent. In that case the app
                            // settings page is opened from the current top activity so the user
                            // can grant the permissions by hand.
                            if (never) {
                                ToastUtils.showCustom(mActivity, "被永久拒绝授权，请手动授予存储权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), permissions);
                            } else {
                                ToastUtils.showCustom(mActivity, "获取存储权限失败");
                            }
                        }
                    });
        }
    }

}
