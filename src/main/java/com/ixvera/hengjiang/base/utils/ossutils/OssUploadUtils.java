package com.ixvera.hengjiang.base.utils.ossutils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.CommonBack;
import com.ixvera.hengjiang.base.utils.ossutils.bean.ImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for handling Alibaba Cloud OSS uploads
 */
public class OssUploadUtils {
    private static OssUploadUtils instance;
    /**
     * Cached STS credentials shared by all uploads. They are cleared only when OSS rejects the
     * security token.
     */
    private OSSUploadDocumentsBean ossUploadDocumentsBean;

    private OssUploadUtils() {
    }

    /**
     * Get the singleton instance of the OssUploadUtils class in a thread-safe way
     *
     * @return OssUploadUtils instance
     */
    public static OssUploadUtils getInstance() {
        if (instance == null) {
            synchronized (OssUploadUtils.class) {
                if (instance == null) {
                    instance = new OssUploadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Get Alibaba Cloud OSS information
     *
     * @param mActivity The activity context for making the network request
     * @param commonBack Callback interface for handling the response
     */
    public void getOssInfo(Activity mActivity, CommonBack<OSSUploadDocumentsBean> commonBack) {
        // Cached credentials are returned at once with no request and no expiry check. Stale
        // tokens are handled in uploadOss's failure path.
        if (ossUploadDocumentsBean != null) {
            if (commonBack != null) {
                commonBack.getSucc(ossUploadDocumentsBean);
            }
        } else {
            ProRequest.get(mActivity)
                    .setUrl(BaseRequestApi.getUrl("/app-api/common/queryOssAutograph"))
                    .build()
                    .getAsync(new ICallback<MyBaseResponse<OSSUploadDocumentsBean>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<OSSUploadDocumentsBean> data) {
                            if (data != null) {
                                // A null payload is stored too, leaving the cache empty so the
                                // next call fetches again. A null response calls no callback.
                                ossUploadDocumentsBean = data.data;
                                if (commonBack != null) {
                                    if (ossUploadDocumentsBean == null) {
                                        commonBack.getError(data.code, data.msg);
                                    } else {
                                        commonBack.getSucc(data.data);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail(int error, String msg) {
                            if (commonBack != null) {
                                commonBack.getError(String.valueOf(error), msg);
                            }
                        }
                    });
        }
    }

    /**
     * Get picture IDs for a list of local path pictures
     *
     * @param mActivity The activity context for making the network request
     * @param paths List of local path pictures
     * @param commonBack Callback interface for handling the response
     */
    public void getPicId(Activity mActivity, List<String> paths, CommonBack<List<ImageBean>> commonBack) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < paths.size(); i++) {
            JSONObject picInfo = new JSONObject();
            try {
                picInfo.put("path", paths.get(i));
                picInfo.put("ext", "png");
                // Every entry is sent with ext "png" and size "50" whatever the file is. Only path
                // varies.
                picInfo.put("size", "50");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(picInfo);
        }

        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl("/api/v1/5eccc4a4573bf"))
                .addParam("pic_info", jsonArray.toString())
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                        if (data != null) {
                            // commonBack must not be null, because both callbacks invoke it
                            // without a check.
                            commonBack.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        commonBack.getError(String.valueOf(error), msg);
                    }
                });
    }

    /**
     * Upload a list of pictures to Alibaba Cloud OSS asynchronously
     *
     * @param mActivity   The activity context
     * @param path        The list of local picture paths
     * @param ossCallBack Callback interface for handling the asynchronous response
     */
    public void uploadOss(Activity mActivity, ArrayList<String> path, OssCallBack ossCallBack) {
        uploadOss(mActivity, path, null, ossCallBack);
    }

    /**
     * Upload a list of pictures to Alibaba Cloud OSS asynchronously
     *
     * @param mActivity      The activity context
     * @param path - The list of local picture paths to be uploaded
     * @param uploadedImages - The list of uploaded image URLs
     * @param ossCallBack    Callback interface for handling the asynchronous response
     */
    public void uploadOss(Activity mActivity, ArrayList<String> path, ArrayList<String> uploadedImages, OssCallBack ossCallBack) {
        // urls collects URLs across the recursive calls. A passed-in uploadedImages list is
        // appended to in place, and path is consumed from the head, so the caller's lists change.
        ArrayList<String> urls;
        if (uploadedImages == null) {
            urls = new ArrayList<>();
        } else {
            urls = uploadedImages;
        }

        // Without credentials, fetch them and restart with the same lists. Here ossCallBack is
        // called without a null check and not posted to the UI thread.
        if (ossUploadDocumentsBean == null) {
            getOssInfo(mActivity, new CommonBack<OSSUploadDocumentsBean>() {
                @Override
                public void getSucc(OSSUploadDocumentsBean info) {
                    uploadOss(mActivity, path, urls, ossCallBack);
                }

                @Override
                public void getError(String code, String msg) {
                    ossCallBack.onErroe();
                }
            });
            return;
        }

        try {
            if (null == path) {
                // Results are delivered on the UI thread even though the recursion runs on OSS
                // callback threads.
                ThreadUtils.runOnUiThread(() -> {
                    if (ossCallBack != null) {
                        ossCallBack.onSuccess(urls);
                    }
                });
                return;
            } else if (path.isEmpty()) {
                ThreadUtils.runOnUiThread(() -> {
                    if (ossCallBack != null) {
                        ossCallBack.onSuccess(urls);
                    }
                });
                return;
            } else {
                // An empty first entry ends the whole batch and drops any later paths. For
                // example, ["a.jpg", "", "b.jpg"] uploads a.jpg and then delivers only its URL.
                if (TextUtils.isEmpty(path.get(0))) {
                    ThreadUtils.runOnUiThread(() -> {
                        if (ossCallBack != null) {
                            ossCallBack.onSuccess(urls);
                        }
                    });
                    return;
                }
            }

            String filePath = path.get(0);
            // Entries already starting with http are kept as they are without an upload, so a list
            // may mix remote URLs and local files.
            if (PictureMimeType.isHasHttp(filePath)) {
                urls.add(filePath);
                path.remove(0);
                uploadOss(mActivity, path, urls, ossCallBack);
                return;
            }

            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    ossUploadDocumentsBean.accessKeyId,
                    ossUploadDocumentsBean.accessKeySecret,
                    ossUploadDocumentsBean.securityToken);

            // A content URI is copied into the app sandbox to get a file path. The extension is
            // taken from the original string.
            if (PictureMimeType.isContent(filePath)) {
                String fileExtension = FileUtils.getFileExtension(filePath);
                filePath = SandboxTransformUtils.copyPathToSandbox(mActivity, filePath, fileExtension);
            }
            OSS oss = new OSSClient(mActivity, ossUploadDocumentsBean.region, credentialProvider);
            // The folder is chosen by type, with video checked before audio. For example, an mp4
            // video becomes "video/<uuid>.mp4".
            String pathName = setName(PictureMimeType.isHasVideo(filePath), PictureMimeType.isHasAudio(filePath), FileUtils.getFileExtension(filePath));

            PutObjectRequest put = new PutObjectRequest(ossUploadDocumentsBean.bucketName, pathName, filePath);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = oss.presignPublicObjectURL(ossUploadDocumentsBean.bucketName, pathName);
                    // The head entry is removed only after its upload succeeds, so a retry after a
                    // token refresh resumes at the same file. The URLs in urls follow
                    // the order of path.
                    if (path.size() > 0) {
                        path.remove(0);
                    }
                    urls.add(url);
                    try {
                        uploadOss(mActivity, path, urls, ossCallBack);
                    } catch (Exception e) {
                        // 处理异常
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // An invalid or expired STS token drops the cached credentials and retries the same file
                    // once new ones are fetched. Any other failure ends the batch with onErroe,
                    // and the URLs gathered so far are not delivered.
                    if (serviceException != null && (TextUtils.equals("InvalidSecurityToken", serviceException.getErrorCode())
                            || TextUtils.equals("SecurityTokenExpired", serviceException.getErrorCode()))) {
                        ossUploadDocumentsBean = null;
                        uploadOss(mActivity, path, urls, ossCallBack);
                    } else {
                        ThreadUtils.runOnUiThread(() -> {
                            if (ossCallBack != null) {
                                ossCallBack.onErroe();
                            }
                        });
                    }
                    Log.e("图片上传", "onFailure: ." + JSON.toJSONString(request) + "\n" + JSON.toJSONString(clientException) + "\n" + JSON.toJSONString(serviceException));

                }
            });
        } catch (Exception e) {
            // Any exception while preparing an upload, such as from the sandbox copy or client
            // setup, ends the batch with onErroe.
            e.printStackTrace();
            ThreadUtils.runOnUiThread(() -> {
                if (ossCallBack != null) {
                    ossCallBack.onErroe();
                }
            });
        }
    }

    public interface OssCallBack {
        void onSuccess(List<String> path);

        void onErroe();
    }

    /**
     * Set the file name based on the file type
     *
     * @param isVideo      - Whether the file is a video
     * @param isAudio      - Whether the file is an audio
     * @param fileNameEnd - The file extension
     * @return The new file name
     */
    public String setName(boolean isVideo, boolean isAudio, String fileNameEnd) {
        String folderName;
        if (isVideo) {
            String uuid = UUID.randomUUID().toString();
            folderName = "video/" + uuid + "." + fileNameEnd;
        } else if (isAudio) {
            String uuid = UUID.randomUUID().toString();
            folderName = "voice/" + uuid + "." + fileNameEnd;
        } else {
            String uuid = UUID.randomUUID().toString();
            // An empty extension leaves a trailing dot, as in "image/<uuid>.".
            folderName = "image/" + uuid + "." + fileNameEnd;
        }
        return folderName;
    }

    /**
     * Set the file name based on the file name end
     *
     * @param fileNameEnd The file name end
     * @return The new file name
     */
    public String setName(String fileNameEnd) {
        // A null or empty argument, or one without "T", keeps the "ZYDX_" prefix. Otherwise the
        // text before the first "T" is used, so "clipT01" gives "clip<millis>.mp4".
        String nameStart = "ZYDX_";
        if (!TextUtils.isEmpty(fileNameEnd) && fileNameEnd.contains("T")) {
            // Extract the portion of the file name before the 'T'
            nameStart = fileNameEnd.substring(0, fileNameEnd.indexOf("T"));
        }

        // Generate a unique file name with the current time stamp
        return nameStart + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Filled from the credential endpoint. The first three fields feed
     * OSSStsTokenCredentialProvider, region is passed to OSSClient, and bucketName names the
     * target bucket for both the upload and the URL.
     */
    public static class OSSUploadDocumentsBean implements Serializable {
        public String accessKeyId;
        public String accessKeySecret;
        public String securityToken;
        public String bucketName;
        public String region;
    }

}
