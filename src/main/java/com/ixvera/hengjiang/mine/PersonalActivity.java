/*
 * Profile editing screen for nickname and avatar. onReload fetches the current user and fills the
 * fields, and it also requests OSS info. The avatar can be replaced with a gallery or camera
 * image; the picker returns under request code 100, and onActivityResult then stores the local
 * path in headImg. Submitting checks the nickname, uploads headImg to OSS first when it is a local
 * path, then posts the edited fields and closes the screen on success.
 */
package com.ixvera.hengjiang.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageSelectUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;
import com.ixvera.hengjiang.base.utils.ossutils.bean.OssInfoBean;
import com.ixvera.hengjiang.mine.databinding.ActivityPersonalBinding;
import com.ixvera.hengjiang.mine.dialog.AvatarEditDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseStateActivity<ActivityPersonalBinding> {

    private boolean isState = false;
    /**
     * Holds the server avatar URL after loading, or a local file path after a new image is picked;
     * upUser tells the two apart by checking for "http".
     */
    private String headImg;
    private String certificateImg;
    private TimePickerView mPvTime;
    private String sex = "";

    @Override
    protected void initViewsAndEvents() {
        initTitle("编辑资料", BaseStateActivity.Title.BLACK_TITLE);
        // The progress state stays until getUserInfo succeeds and calls showContentView.
        showProgressView("");

        binding.ivHeader.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Runs before every click action, so the keyboard opened from the nickname field is closed
        // before the dialog appears or the form is sent.
        hideSoftInput();
        if (view.getId() == R.id.iv_header) {
            new AvatarEditDialog(PersonalActivity.this, new AvatarEditDialog.setClick() {
                @Override
                public void onSelect() {
                    // Opens the picker at once if the permission is already granted; otherwise it
                    // asks in a dialog first and opens the picker only from onGranted. The 100
                    // passed here is the request code onActivityResult checks, and the second
                    // argument is false here but true in the camera path.
                    if (XXPermissions.isGranted(mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                        ImageSelectUtil.selectImg(mActivity, false, 100, 1, 1);
                    } else {
                        twoButtonDialog()
                                .show("温馨提示", "使用相册功能需要获取储存权限,是否授权", "取消", "授权", new IDialogListener() {
                                    @Override
                                    public void rightClick() {
                                        XXPermissions.with(mActivity)
                                                .permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        ImageSelectUtil.selectImg(mActivity, false, 100, 1, 1);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void leftClick() {

                                    }
                                });

                    }
                }

                @Override
                public void onCamera() {
                    // Same flow as the gallery path, but it checks and requests the CAMERA
                    // permission.
                    if (XXPermissions.isGranted(mActivity, Permission.CAMERA)) {
                        ImageSelectUtil.selectImg(mActivity, true, 100, 1, 1);
                    } else {
                        twoButtonDialog()
                                .show("温馨提示", "使用拍摄功能需要获取相机与媒体权限,是否授权", "取消", "授权", new IDialogListener() {
                                    @Override
                                    public void rightClick() {
                                        XXPermissions.with(mActivity)
                                                .permission(Permission.CAMERA).request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        ImageSelectUtil.selectImg(mActivity, true, 100, 1, 1);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void leftClick() {

                                    }
                                });
                    }
                }
            }).show();
        } else if (view.getId() == R.id.tv_submit) {
            upUser();
        }

    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtNickName.getWindowToken(), 0);
    }

    private void upUser() {
        // Empty or whitespace-only input is rejected, and the field's hint is shown as the toast
        // message.
        String nickName = binding.edtNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(mActivity, binding.edtNickName
                    .getHint().toString());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickName);
        // Sends the stored account user name under "nickName" next to the edited "nickname"; the
        // two keys differ only in letter case.
        params.put("nickName", AccountManger.getInstance().getUserName());

        // list and tag grow together: tag.get(i) is the param key under which the i-th uploaded
        // URL is stored, so their order must match.
        ArrayList<String> list = new ArrayList<>();
        List<String> tag = new ArrayList<>();
        // A path without "http" is taken to be a local picked file and queued for upload. An
        // existing URL, or a null or empty headImg, is put into params as "avatar" unchanged.
        if (!TextUtils.isEmpty(headImg) && !headImg.contains("http")) {
            list.add(headImg);
            tag.add("avatar");
        } else {
            params.put("avatar", headImg);
        }

        if (list.size() > 0) {
            OssUploadUtils.getInstance().uploadOss(mActivity, list, new OssUploadUtils.OssCallBack() {
                @Override
                public void onSuccess(List<String> urlList) {
                    // Relies on urlList coming back in the same order and size as list; for
                    // example, one local avatar path yields urlList[0], which is stored under
                    // "avatar".
                    for (int i = 0; i < urlList.size(); i++) {
                        params.put(tag.get(i), urlList.get(i));
                    }
                    goEditUserInfo(params);
                }

                @Override
                public void onErroe() {
                    // On upload failure nothing is submitted; the user only sees the toast.
                    showToast("图片上传失败");
                }
            });
        } else {
            goEditUserInfo(params);
        }

    }

    @Override
    public void onReload() {
        // Reloads the profile and the OSS info together; the form is shown only after the
        // user-info request succeeds.
        getUserInfo();
        getOss();
    }

    private void getOss() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_OSS))
                .build()
                .getAsync(new ICallback<MyBaseResponse<OssInfoBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OssInfoBean> data) {
                        // The response's success flag is read, but nothing is done with the
                        // result.
                        data.isSucc();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getUserInfo() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_USER_INFO))
                .build()
                .getAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> data) {
                        if (data.isSucc()) {
                            showContentView();
                            // The tvSex view is filled with the account field of the response.
                            binding.tvSex.setText(data.data.account);
                            binding.edtNickName.setText(data.data.nickname);
                            // Records the server URL so that an untouched avatar is sent back as
                            // is rather than uploaded again.
                            headImg = data.data.avatar;
                            Glide.with(mActivity)
                                    .load(data.data.avatar)
                                    .placeholder(R.mipmap.ic_logo)
                                    .error(R.mipmap.ic_logo)
                                    .into(binding.ivHeader);

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Any request failure switches to the empty state with "加载失败".
                        showEmptyView("加载失败", 0);
                    }
                });
    }


    /***
     * 我的信息
     * @param params
     */
    public void goEditUserInfo(Map<String, Object> params) {
        // Builds the request from the current top activity, not from this one; on success it
        // toasts and finishes, and a failure gives no feedback.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_EDIT_USER_INFO))
                .addParams(params)
                .build()
                .postBodyAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        if (data.isSucc()) {
                            ToastUtils.show(mActivity, "修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with at least one photo and a non-empty local path goes
        // further; only the first photo is used.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<UpdatePhotoInfo> photos = ImageSelectUtil.parseData(this, data);
            if (StringUtils.isEmptyList(photos)) {
                return;
            }
            UpdatePhotoInfo photoInfo = photos.get(0);
            if (TextUtils.isEmpty(photoInfo.localPath)) {
                return;
            }
            if (requestCode == 100) {
                //头像
                if (photoInfo.photoSize > 2 * 1024) {
                    showToast("请上传2M以内图片");
                    return;
                }
                headImg = photoInfo.localPath;
                // Sets headImg before showing the preview, so the next submit uploads this local
                // file.
                ImageLoader.displayCircle(this, binding.ivHeader, photoInfo.localPath);
            }
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
