package com.ixvera.hengjiang.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.hengjiang.base.app.BaseRequestApi;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.interfaces.CommonBack;
import com.ixvera.hengjiang.base.utils.ossutils.bean.ImageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

import java.util.HashMap;
import java.util.List;

/**
 * Utility class for handling image uploads
 */
public class ImageUploadUtils {

    private static ImageUploadUtils instance;

    /**
     * Get the singleton instance of the ImageUploadUtils class in a thread-safe way
     *
     * @return ImageUploadUtils instance
     */
    public static ImageUploadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUploadUtils.class) {
                if (instance == null) {
                    instance = new ImageUploadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Upload images to the server
     *
     * @param mActivity The activity context for making the network request
     * @param images    List of image paths to be uploaded
     * @param commonBack Callback interface for handling the response
     */
    public void imageUplad(Activity mActivity, List<String> images, CommonBack<List<ImageBean>> commonBack) {
        // commonBack must not be null, because both callbacks invoke it without a check.
        HashMap<String, List<String>> map = new HashMap<>();
        // Every path goes under the single field name "file[]", in list order.
        map.put("file[]", images);
        ProRequest.get(mActivity)
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_UPLOAD_FILE)) // Set the URL for image uploading
                .upLoadImages(map) // Add images to the request
                .build()
                .uploadFiles(new ICallback<MyBaseResponse<List<ImageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ImageBean>> data) {
                        // Check if data is not null and notify the callback with the list of uploaded images
                        if (data != null) {
                            // A null response calls neither getSucc nor getError, so the caller
                            // hears nothing. A null data.data is passed through as is.
                            commonBack.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int error, String msg) {
                        // Notify the callback with an error code and message
                        commonBack.getError(error + "", msg);
                    }
                });
    }
}
