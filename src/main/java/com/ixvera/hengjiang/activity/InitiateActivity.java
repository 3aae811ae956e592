/*
 * Lets the user launch a new talkback group or edit an existing one, then opens MapActivity with
 * the group the server returns. When the intent carries a GroupInfoModel under "data", the form is
 * prefilled and saving posts to the edit endpoint with its id. Otherwise the launch endpoint is
 * used and the secret code comes from getGroupCy, which runs from onReload. The cover image passes
 * through headImg: onActivityResult stores a local path, which the save handler uploads to OSS
 * before submite posts the form, while an http URL is sent unchanged. The shared loading popup is
 * shown once the form passes validation and is dismissed on every upload or request outcome.
 */
package com.ixvera.hengjiang.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.base.utils.ImageSelectUtil;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.base.BaseStateActivity;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;
import com.ixvera.hengjiang.bean.GroupInfoModel;
import com.ixvera.hengjiang.databinding.ActivityInitiateBinding;
import com.ixvera.hengjiang.mine.dialog.AvatarEditDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitiateActivity extends BaseStateActivity<ActivityInitiateBinding> {
  /**
   * Group being edited. Null means a new group, which selects the launch endpoint in submite and
   * leaves the code to getGroupCy.
   */
  private GroupInfoModel data;

  /**
   * Cover image, held either as a remote URL (from the edited group) or as a local file path from
   * the picker. When empty, no groupAvatar is sent.
   */
  private String headImg;

  @Override
  protected void initViewsAndEvents() {
    initTitle("发起对讲", Title.BLACK_TITLE);
    data = (GroupInfoModel) (getIntent().getSerializableExtra("data"));
    if (data != null) {
      binding.edSecretCode.setText(data.groupCypher);
      binding.edGroupName.setText(data.groupName);
      binding.edIntroduction.setText(data.about);
      // Seeds the counter for prefilled text; after this the TextWatcher keeps it current.
      binding.tvNumber.setText(binding.edIntroduction.length() + "/10");
      headImg = data.groupAvatar;
      Glide.with(mActivity)
          .load(data.groupAvatar)
          .placeholder(R.mipmap.ic_logo)
          .error(R.mipmap.ic_logo)
          .into(binding.imgCover);
    } else {
      // A new group has no code yet, so the form stays in the progress state until getGroupCy
      // swaps in the content view or the empty view.
      showProgressView("");
    }
    // Built once here and reused by the save flow and submite, which show and dismiss it.
    basePopupView = new XPopup.Builder(mActivity).asCustom(new LoadingPopupView(mActivity, 0));
    binding.edIntroduction.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Shows the current length against 10, e.g. seven characters give "7/10".
            binding.tvNumber.setText(s.length() + "/" + 10);
          }
        });
    binding.tvSure.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Map<String, Object> map = new HashMap<>();
            // Trimming rejects a name of only spaces; the field's hint text doubles as the error
            // message.
            if (StringUtils.isEmpty(binding.edGroupName.getText().toString().trim())) {
              toast(binding.edGroupName.getHint().toString());
              return;
            }
            map.put("groupName", binding.edGroupName.getText().toString());

            // Shown only after validation, so the early return above never leaves a popup open.
            basePopupView.show();
            // The intro is sent only when non-empty, while groupCypher is always sent, even as an
            // empty string.
            if (!StringUtils.isEmpty(binding.edIntroduction.getText().toString())) {
              map.put("about", binding.edIntroduction.getText().toString());
            }
            map.put("groupCypher", binding.edSecretCode.getText().toString());
            if (data != null) {
              // The id tells the edit endpoint which group to change.
              map.put("id", data.id);
            }
            if (StringUtils.isEmpty(headImg)) {
              submite(map);
            } else {
              // An http prefix marks a URL that is already uploaded; anything else is a local path
              // that must go to OSS first.
              if (headImg.startsWith("http")) {
                map.put("groupAvatar", headImg);
                submite(map);
              } else {
                ArrayList<String> imgs = new ArrayList<>();
                imgs.add(headImg);
                OssUploadUtils.getInstance()
                    .uploadOss(
                        mActivity,
                        imgs,
                        new OssUploadUtils.OssCallBack() {
                          @Override
                          public void onSuccess(List<String> urls) {
                            // An empty result dismisses the popup and stops, so nothing is
                            // submitted.
                            if (urls.isEmpty()) {
                              basePopupView.dismiss();
                            } else {
                              // Only one path was uploaded, so the first URL is the avatar.
                              map.put("groupAvatar", urls.get(0));
                              submite(map);
                            }
                          }

                          @Override
                          public void onErroe() {
                            basePopupView.dismiss();
                          }
                        });
              }
            }
          }
        });
    binding.imgCover.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new AvatarEditDialog(
                    mActivity,
                    new AvatarEditDialog.setClick() {
                      @Override
                      public void onSelect() {
                        // The gallery needs storage permission. The 100 passed to selectImg is the
                        // request code that onActivityResult checks.
                        if (XXPermissions.isGranted(
                            mActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
                          // 相册
                          ImageSelectUtil.selectImg(mActivity, false, 100, 1, 1);
                        } else {
                          twoButtonDialog()
                              .show(
                                  "温馨提示",
                                  "使用相册功能需要获取储存权限,是否授权",
                                  "取消",
                                  "授权",
                                  new IDialogListener() {
                                    @Override
                                    public void rightClick() {

                                      // Only onGranted is handled, so the picker opens from that
                                      // callback and nothing happens on any other outcome.
                                      XXPermissions.with(mActivity)
                                          .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                          .request(
                                              new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(
                                                    List<String> permissions, boolean allGranted) {
                                                  ImageSelectUtil.selectImg(
                                                      mActivity, false, 100, 1, 1);
                                                }
                                              });
                                    }

                                    // Cancel takes no action here.
                                    @Override
                                    public void leftClick() {}
                                  });
                        }
                      }

                      @Override
                      public void onCamera() {
                        // Taking a photo needs both camera and storage permission, checked
                        // together.
                        if (XXPermissions.isGranted(
                            mActivity, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                          ImageSelectUtil.selectImg(mActivity, true, 100, 1, 1);
                        } else {
                          twoButtonDialog()
                              .show(
                                  "温馨提示",
                                  "使用拍照功能需要获取相机与储存权限,是否授权",
                                  "取消",
                                  "授权",
                                  new IDialogListener() {
                                    @Override
                                    public void rightClick() {
                                      XXPermissions.with(mActivity)
                                          .permission(
                                              Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)
                                          .request(
                                              new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(
                                                    List<String> permissions, boolean allGranted) {
                                                  ImageSelectUtil.selectImg(
                                                      mActivity, true, 100, 1, 1);
                                                }
                                              });
                                    }

                                    @Override
                                    public void leftClick() {}
                                  });
                        }
                      }
                    })
                .show();
          }
        });
  }

  /**
   * Posts the form and, on success, moves to the map screen with the group the server returned.
   */
  private void submite(Map<String, Object> map) {
    ProRequest.get(mActivity)
        .setUrl(
            BaseRequestApi.getUrl(
                data == null
                    ? "/app-api/user/group/launchTalkback"
                    : "/app-api/user/group/edit"))
        .addParams(map)
        .build()
        .postBodyAsync(
            new ICallback<MyBaseResponse<GroupInfoModel>>() {
              @Override
              public void onSuccess(MyBaseResponse<GroupInfoModel> groupInfoModelMyBaseResponse) {
                basePopupView.dismiss();
                // A response that is not successful shows the server's message and leaves the form
                // open for another try.
                if (groupInfoModelMyBaseResponse.isSucc()) {
                  LocationManager locationManager =
                      (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                  // The map screen needs GPS. With the provider off, the user only gets a toast,
                  // even though the group was already saved.
                  if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // The AMap SDK requires privacy consent flags before its location client is
                    // used, so they are set before MapActivity opens.
                    AMapLocationClient.updatePrivacyAgree(mActivity, true);
                    AMapLocationClient.updatePrivacyShow(mActivity, true, true);
                    // Location and audio permissions must all be held before the map opens.
                    if (XXPermissions.isGranted(
                        mActivity,
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION,
                        Permission.RECORD_AUDIO)) {
                      Bundle bundle = new Bundle();
                      bundle.putSerializable("data", groupInfoModelMyBaseResponse.data);
                      openActivity(MapActivity.class, bundle);
                      // Finishing means Back from the map skips this form.
                      finish();
                    } else {
                      twoButtonDialog()
                          .show(
                              "温馨提示",
                              "使用骑行地图需要获取定位权限与录音权限,是否授权",
                              "取消",
                              "授权",
                              new IDialogListener() {
                                @Override
                                public void rightClick() {
                                  XXPermissions.with(mActivity)
                                      .permission(
                                          Permission.ACCESS_FINE_LOCATION,
                                          Permission.ACCESS_COARSE_LOCATION,
                                          Permission.RECORD_AUDIO)
                                      .request(
                                          new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(
                                                List<String> permissions, boolean allGranted) {
                                              // With only some permissions granted, the user stays
                                              // on this form.
                                              if (allGranted) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable(
                                                    "data", groupInfoModelMyBaseResponse.data);
                                                openActivity(MapActivity.class, bundle);
                                                finish();
                                              }
                                            }
                                          });
                                }

                                @Override
                                public void leftClick() {}
                              });
                    }
                  } else {
                    toast("请开启GPS定位");
                  }

                } else {
                  toast(groupInfoModelMyBaseResponse.message);
                }
              }

              @Override
              public void onFail(int errCode, String errMsg) {
                basePopupView.dismiss();
                toast(errMsg);
              }
            });
  }

  /**
   * Loading popup created in initViewsAndEvents. It is shown during save and upload and dismissed
   * on each outcome.
   */
  private BasePopupView basePopupView;

  @Override
  public void onClickEvent(View view) {}

  @Override
  public void onReload() {
    // Retry from the empty or progress state refetches the secret code.
    getGroupCy();
  }

  /**
   * Fetches a server-generated secret code for a new group and fills the code field with it.
   */
  private void getGroupCy() {
    ProRequest.get(mActivity)
        .setUrl(BaseRequestApi.getUrl("/app-api/user/group/getGroupCypher"))
        .build()
        .getAsync(
            new ICallback<MyBaseResponse<String>>() {
              @Override
              public void onSuccess(MyBaseResponse<String> data) {
                // On a failed response, the empty view offers a retry and the code field is left
                // unchanged.
                if (data.isSucc()) {
                  // Leaves the progress or empty state before writing the code into the field.
                  showContentView();
                  binding.edSecretCode.setText(data.data);
                } else {
                  showEmptyView("加载失败", 0);
                }
              }

              @Override
              public void onFail(int errCode, String errMsg) {
                showEmptyView("加载失败", 0);
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick or capture returns a result other than RESULT_OK and is ignored.
    if (resultCode == RESULT_OK) {
      ArrayList<UpdatePhotoInfo> updatePhotoInfos = ImageSelectUtil.parseData(this, data);
      if (com.ixvera.base.utils.StringUtils.isEmptyList(updatePhotoInfos)) {
        return;
      }
      // The picker is opened for a single image, so only the first entry is used.
      UpdatePhotoInfo updatePhotoInfo = updatePhotoInfos.get(0);
      if (TextUtils.isEmpty(updatePhotoInfo.localPath)) {
        return;
      }
      // 100 is the request code both selectImg calls use, so gallery and camera results are
      // handled the same way.
      if (requestCode == 100) {
        // The limit is 2 * 1024 = 2048 in photoSize's units, which the toast presents as 2M. A
        // larger image keeps the previous cover.
        if (updatePhotoInfo.photoSize > 2 * 1024) {
          showToast("请上传2M以内图片");
          return;
        }
        // Only the local path is stored here. Uploading waits until the save button is pressed.
        headImg = updatePhotoInfo.localPath;
        // Previews the local file at once, although the server still holds the old avatar until
        // save.
        Glide.with(mActivity).load(updatePhotoInfo.localPath).into(binding.imgCover);
      }
    }
  }
}
