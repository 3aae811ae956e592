/*
 * Screen for submitting or resubmitting a merchant application with name, phone, shop name, an
 * optional invite code and three images (both sides of the ID card and the business license). On
 * start it loads any saved application, and setJoinUsData fills the form and sets joinStatus,
 * which decides whether the inputs and image pickers are active. Images picked in onActivityResult
 * are held as local paths. On submit, local images are uploaded through OssUploadUtils and their
 * URLs are merged into the parameters before joinUs posts to either the submit or the update
 * endpoint.
 */
package com.ixvera.hengjiang.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageSelectUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.selectorimage.UpdatePhotoInfo;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.base.utils.ossutils.OssUploadUtils;
import com.ixvera.hengjiang.mine.bean.JoinUsBean;
import com.ixvera.hengjiang.mine.databinding.ActivityJoinUsBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.bean.BaseResponse;
import com.ixvera.network.core.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinUsActivity extends BaseActivity<ActivityJoinUsBinding>{
    /**
     * Current ID card emblem-side image: a local file path after picking, or whatever the server
     * returned; a value starting with "http" is sent without uploading.
     */
    private String idcPath;
    /**
     * Same rule for the ID card portrait side.
     */
    private String idfPath;
    /**
     * Same rule for the business license image.
     */
    private String businessPath;
    /**
     * -1 means no application has been loaded; editing is allowed only at a negative status or at
     * 2.
     */
    private int joinStatus = -1; // 0 待审核 1 审核通过 2 审核失败
    /**
     * Last loaded application; the copy button needs it and does nothing while it is null.
     */
    private JoinUsBean mData;
    /**
     * Stays empty until an application is loaded. While empty, joinUs uses the submit endpoint and
     * leaves out aid; once set, it uses the update endpoint and sends aid.
     */
    private String mID;

    @Override
    protected void getBundleData(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent, which the screen treats as under review
        // until getJoinUsDetail replaces it.
        joinStatus = bundle.getInt("joinStatus");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("加入我们");
        binding.ivIdcardCountry.setOnClickListener(this);
        binding.ivIdcardFace.setOnClickListener(this);
        binding.ivBusinessImg.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.tvAdminCopy.setOnClickListener(this);

        // The detail result arrives asynchronously, so until then joinStatus holds the value from
        // the bundle.
        getJoinUsDetail();
    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // Request codes 100, 101 and 102 tell onActivityResult which image a picker result belongs
        // to.
        if (id == R.id.iv_idcard_country){
            // Picking is allowed only when no application exists (negative status) or the last one
            // failed (2).
            if (joinStatus < 0 || joinStatus == 2){
                ImageSelectUtil.selectImg(this, 100);
            }
        }else if (id == R.id.iv_idcard_face){
            if (joinStatus < 0 || joinStatus == 2){
                ImageSelectUtil.selectImg(this, 101);
            }
        }else if (id == R.id.iv_business_img){
            if (joinStatus < 0 || joinStatus == 2){
                ImageSelectUtil.selectImg(this, 102);
            }
        }else if (id == R.id.tv_admin_copy){
            // Copies the merchant backend URL from the loaded application; the tap is ignored
            // before any detail has loaded.
            if (mData != null){
                StringUtils.copyToClipBoard(mActivity,mData.url);
                ToastUtils.show(mActivity,"复制成功，请前往PC浏览器登录");
            }
        }else if (id == R.id.tv_submit){
            // Statuses 0 and 1 only show a toast; a status that is not 0, 1, 2 or negative does
            // nothing.
            if (joinStatus == 0){
                showToast("信息审核中");
            }else if (joinStatus == 1){
                showToast("审核通过，请复制商户后台地址到浏览器登录");
            }else if (joinStatus < 0 || joinStatus == 2){
                String name = binding.edJoinName.getText().toString();
                String phone = binding.edJoinPhone.getText().toString();
                String shop = binding.edJoinShop.getText().toString();
                String invite = binding.edJoinInvite.getText().toString();
                // Fields are checked in the order name, phone, shop, then the three images; the
                // first missing one shows its hint or a message and stops the submit.
                if (TextUtils.isEmpty(name)){
                    showToast(binding.edJoinName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    showToast(binding.edJoinPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(shop)){
                    showToast(binding.edJoinShop.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(idcPath)){
                    showToast("请添加身份证国徽面");
                    return;
                }
                if (TextUtils.isEmpty(idfPath)){
                    showToast("请添加身份证人像面");
                    return;
                }
                if (TextUtils.isEmpty(businessPath)){
                    showToast("请添加营业执照");
                    return;
                }
                Map<String,Object> params = new HashMap<>();
                // aid is sent only when a saved application exists, matching the update endpoint
                // that joinUs then picks.
                if (!TextUtils.isEmpty(mID)){
                    params.put("aid",mID);
                }
                params.put("user_id", AccountManger.getInstance().getUserId());
                params.put("name",name);
                params.put("mobile",phone);
                params.put("compay_name",shop);
                // invited_no is left out entirely when the invite field is empty.
                if (!TextUtils.isEmpty(invite)){
                    params.put("invited_no",invite);
                }
                // paths and keys grow together, so index i of one matches index i of the other.
                // For example, if the emblem side is a URL and the other two are local, paths
                // holds two entries, keys holds idcard_reverse and business_license, and the
                // emblem URL goes straight into params.
                List<String> paths = new ArrayList<>();
                List<String> keys = new ArrayList<>();
                if (!idcPath.startsWith("http")){
                    paths.add(idcPath);
                    keys.add("idcard_front");
                }else {
                    params.put("idcard_front",idcPath);
                }
                if (!idfPath.startsWith("http")){
                    paths.add(idfPath);
                    keys.add("idcard_reverse");
                }else {
                    params.put("idcard_reverse",idfPath);
                }
                if (!businessPath.startsWith("http")){
                    paths.add(businessPath);
                    keys.add("business_license");
                }else {
                    params.put("business_license",businessPath);
                }
                // joinUs runs at once when no local image is pending, that is, when all three
                // images are URLs.
                if (paths.size() <= 0){
                    joinUs(params);
                } else {
                    // Local images are uploaded first; the URLs come back in the order of paths,
                    // so each one goes under the key at the same index.
                    OssUploadUtils.getInstance().uploadOss(mActivity, new ArrayList<>(paths), new OssUploadUtils.OssCallBack() {
                        @Override
                        public void onSuccess(List<String> urls) {
                            for (int i = 0; i < urls.size(); i++) {
                                // No uploaded URL overwrites a value already in params, because a
                                // key goes into keys only when it was not put into params.
                                params.put(keys.get(i), urls.get(i));
                            }
                            joinUs(params);
                        }

                        @Override
                        public void onErroe() {
                            // On upload failure nothing is submitted, and the form stays as it is
                            // for another try.
                            showToast("图片上传失败");
                        }
                    });
                }
            }
        }
    }

    public void setJoinUsData(JoinUsBean bean){
        // A null detail leaves the form empty and joinStatus unchanged.
        if (bean == null){
            return;
        }
        mData = bean;
        // The saved application's id, so a resubmission updates it.
        mID = bean.aid;
        // From here on, the server status drives both the look of the submit button and which
        // controls accept input.
        joinStatus = bean.check_status;
        if (joinStatus == 2){
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_red_22radius);
            binding.tvSubmit.setTextColor(Color.parseColor("#ffffff"));
            binding.tvSubmit.setText("审核失败");
            binding.llAdminContent.setVisibility(View.GONE);
        }else if (joinStatus == 0){
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_gray_22);
            binding.tvSubmit.setTextColor(Color.parseColor("#333333"));
            binding.tvSubmit.setText("审核中");
            binding.llAdminContent.setVisibility(View.GONE);
        }else if (joinStatus == 1){
            binding.tvSubmit.setBackgroundResource(R.drawable.shape_main_22radius);
            binding.tvSubmit.setTextColor(Color.parseColor("#ffffff"));
            binding.tvSubmit.setText("审核通过");
            // The backend address and account rows appear only for an approved application.
            binding.llAdminContent.setVisibility(View.VISIBLE);
            binding.tvAdminAddress.setText("商家管理后台地址："+bean.url);
            // The account shown is the logged-in user's mobile, not the one stored in the
            // application.
            binding.tvAdminAccount.setText("商家管理后台账户："+AccountManger.getInstance().getUserInfo().getMobile());
        }

        // Inputs stay editable only at a negative status or at 2. A status outside 0..2, e.g. 3,
        // matches no branch above and still disables them.
        binding.edJoinName.setEnabled(joinStatus < 0 || joinStatus == 2);
        binding.edJoinPhone.setEnabled(joinStatus < 0 || joinStatus == 2);
        binding.edJoinShop.setEnabled(joinStatus < 0 || joinStatus == 2);
        binding.edJoinInvite.setEnabled(joinStatus < 0 || joinStatus == 2);

        binding.edJoinName.setText(bean.name);
        binding.edJoinPhone.setText(bean.mobile);
        binding.edJoinShop.setText(bean.compay_name);
        binding.edJoinInvite.setText(bean.invite);
        // The server's image values become the current paths, so unchanged images are resent as
        // they are when they start with "http".
        idcPath = bean.idcard_front;
        idfPath = bean.idcard_reverse;
        businessPath = bean.business_license;

        ImageLoader.loadNetImage(this,idcPath,R.mipmap.ic_join_add,binding.ivIdcardCountry);
        ImageLoader.loadNetImage(this,idfPath,R.mipmap.ic_join_add,binding.ivIdcardFace);
        ImageLoader.loadNetImage(this,businessPath,R.mipmap.ic_join_add,binding.ivBusinessImg);
    }

    public void joinUs(Map<String,Object> params){
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(TextUtils.isEmpty(mID) ? MineRequestApi.URL_MINE_JOIN_US_SUBMIT : MineRequestApi.URL_MINE_JOIN_US_UPDATE))
                .addParams(params)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The screen closes only when the response reports success; otherwise it
                        // stays open.
                        if (data.isSucc()){
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    public void getJoinUsDetail(){
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_JOIN_US_DETAIL))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<JoinUsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<JoinUsBean> data) {
                        // Only a successful response updates the form; setJoinUsData then ignores
                        // a null payload.
                        if (data.isSucc()){
                            setJoinUsData(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current image untouched.
        if (resultCode == RESULT_OK) {
            List<UpdatePhotoInfo> dataPhoto = ImageSelectUtil.parseData(this, data);
            if (StringUtils.isEmptyList(dataPhoto)){
                return;
            }
            // Only the first selected photo is used.
            UpdatePhotoInfo info = dataPhoto.get(0);
            String imagePath = info.localPath;
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            if (requestCode == 100){
                // A photoSize above 2048 is rejected with a toast, and the previous image is kept.
                if (info.photoSize > 2048){
                    showToast("请上传2M以内图片");
                    return;
                }
                ImageLoader.display(this,binding.ivIdcardCountry,imagePath,R.mipmap.ic_join_add);
                // The path is stored after display and is uploaded on submit unless it starts with
                // "http".
                idcPath = imagePath;
            }else if (requestCode == 101){
                ImageLoader.display(this,binding.ivIdcardFace,imagePath,R.mipmap.ic_join_add);
                idfPath = imagePath;
            }else if (requestCode == 102){
                ImageLoader.display(this,binding.ivBusinessImg,imagePath,R.mipmap.ic_join_add);
                businessPath = imagePath;
            }
        }
    }

}
