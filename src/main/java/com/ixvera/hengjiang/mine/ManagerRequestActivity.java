/*
 * Collects an agency application whose area level comes from the launching screen's "type" extra,
 * then submits it. The type (1, 2 or 3) sets the prompt label, is handed to the city picker, and
 * decides how the picked area is joined into typeName. The gallery result stores the chosen image
 * path in imgPath. On submit, the form is checked and the image is uploaded, and only the upload's
 * success callback calls requestManager with the first returned URL. typeName and imgPath are set
 * by the picker and gallery callbacks and are read at submit time.
 */
package com.ixvera.hengjiang.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.pickercity.AddressInfo;
import com.ixvera.base.pickercity.PickerUtil;
import com.ixvera.base.widget.selectorimage.GlideEngine;
import com.ixvera.base.widget.selectorimage.ImageCropEngine;
import com.ixvera.base.widget.selectorimage.PictureSelectorImageView;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;
import com.ixvera.hengjiang.mine.databinding.ActivityManagerRequestBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnResultCallbackListener lets the gallery's forResult(this) deliver picks to
 * onResult and onCancel here.
 */
public class ManagerRequestActivity extends BaseActivity<ActivityManagerRequestBinding> implements OnResultCallbackListener<LocalMedia> {

    /**
     * Holds 1, 2 or 3 as the branches below use it. Any other value leaves the prompt label as the
     * layout set it, and picking an area then assigns no typeName.
     */
    public int mType;
    private String typeName;
    private String imgPath;

    @Override
    protected void getBundleData(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, and 0 matches none of the type branches.
        mType = bundle.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("申请代理");

        if (mType == 1) {
            binding.tvRequestType.setText("选择省份");
        } else if (mType == 2) {
            binding.tvRequestType.setText("选择城市");
        } else if (mType == 3) {
            binding.tvRequestType.setText("选择市区");
        }

        binding.ivRequestImage.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvRequestArea.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_submit) {
            // The invite code is not validated, so an empty code is submitted as is.
            final String manage = binding.tvRequestArea.getText().toString();
            final String realName = binding.tvTrueName.getText().toString();
            final String phone = binding.edDailiMobile.getText().toString();
            final String inviteCode = binding.edDailiInviteCode.getText().toString();
            final String desc = binding.edDailiArea.getText().toString();

            // Checks run in order, and the first empty field shows its own hint and stops. With
            // both name and phone empty, only the name hint appears.
            if (TextUtils.isEmpty(realName)) {
                showToast(binding.tvTrueName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast(binding.edDailiMobile.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(desc)) {
                showToast(binding.edDailiArea.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(imgPath)) {
                showToast("请选择营业执照");
                return;
            }

            // The uploader takes a list, so the single path is wrapped, and its one URL is read
            // back as urls.get(0).
            final List<String> imagePathList = new ArrayList<>();
            imagePathList.add(imgPath);
            // The licence is uploaded first and its URL goes with the application.
            OssUploadUtils.getInstance().uploadOss(mActivity, new ArrayList<>(imagePathList), new OssUploadUtils.OssCallBack() {
                @Override
                public void onSuccess(List<String> urls) {
                    requestManager(realName, phone, desc, urls.get(0), inviteCode);
                }

                @Override
                public void onErroe() {
                    showToast("图片上传失败");
                }
            });

        } else if (view.getId() == R.id.tv_request_area) {
            // mType is passed to the picker together with the layout, and the chosen AddressInfo
            // comes back through onCityClick.
            PickerUtil.getInstance().initCityPicker(this, mType, R.layout.layout_pickerview_city, new PickerUtil.OnCityClickListener() {
                @Override
                public void onCityClick(AddressInfo addressInfo) {
                    // The label joins as many levels as the type asks for. With type 2, province A
                    // and city B give "A-B"; with type 3 and district C they give "A-B-C".
                    if (mType == 1) {
                        typeName = addressInfo.proviceName;
                    } else if (mType == 2) {
                        typeName = addressInfo.proviceName + "-" + addressInfo.cityName;
                    } else if (mType == 3) {
                        typeName = addressInfo.proviceName + "-" + addressInfo.cityName + "-" + addressInfo.districtName;
                    }

                    binding.tvRequestArea.setText(typeName);
                }
            }).show();
        } else if (view.getId() == R.id.iv_request_image) {
            // Opens a single-choice image gallery with no camera and no GIFs, crops to 1:1 and
            // compresses, and returns the picks to onResult.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                    .setSandboxFileEngine(new UriToFileTransformEngine() {
                        @Override
                        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                                              OnKeyValueResultCallbackListener call) {
                            if (call != null) {
                                // Copies the picked file into the app sandbox and reports the copy
                                // back keyed by its source path.
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    })
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setImageSpanCount(3)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isPreviewZoomEffect(true)
                    .setCompressEngine(new PictureSelectorImageView.ImageCompressEngine())
                    .setCropEngine(new ImageCropEngine(1, 1))
                    .isGif(false)
                    .forResult(this);
        }
    }

    /**
     * Cancelling leaves any earlier imgPath and preview untouched.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (null != result && result.size() != 0) {
            LocalMedia media = null;

            // Single selection normally yields one item; if several arrive, the last one's path is
            // kept and shown.
            for (int i = 0; i < result.size(); i++) {
                media = result.get(i);

                imgPath = media.getAvailablePath();
                ImageLoader.displayCircle(this, binding.ivRequestImage, imgPath);
            }
        }
    }

    /**
     * typeName is read when this is called, so it is sent as null if no area was picked. Only a
     * successful response opens the success page and closes this form. A failed request shows
     * its message.
     */
    public void requestManager(String realName, String phone, String desc, String img, String inviteCode) {
        // The upload URL goes in as img, the current area label as daili_name, and the level as
        // type.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_REQUEST_DAILI))
                .addParam("true_name", realName)
                .addParam("daili_name", typeName)
                .addParam("type", mType)
                .addParam("address", desc)
                .addParam("mobile", phone)
                .addParam("img", img)
                .addParam("invite_no", inviteCode)
                .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {

                        if (data.isSucc()) {
                            openActivity(RequestSuccessActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }


}
