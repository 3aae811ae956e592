/*
 * Keeps selectList as the one source of truth: the adapter draws a cell per path plus an "+" cell
 * while fewer than MAX_COUNT are held. Tapping "+" opens the gallery with the remaining allowance.
 * The host activity must pass its results to onActivityResult, where parseData turns the Intent
 * into paths that are appended up to the cap and the grid is refreshed. The nested
 * ImageCompressEngine is a separate compress step that a picker can use, and it shares decoding
 * with ImageCropEngine.
 */
package com.ixvera.base.widget.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images (four per row, at most nine) ending in a "+" cell that opens
 * PictureSelector for a result under this view's request code. The host activity forwards
 * onActivityResult; results with this view's code are read by parseData and appended.
 * com.ixvera.picture.selectgvimage.CustomSelectImageView is the concrete view.
 */
public abstract class PictureSelectorImageView extends RecyclerView {

    /**
     * Caps both the stored paths and the picker allowance.
     */
    private static final int MAX_COUNT = 9;
    private static final int SPAN_COUNT = 4;

    /**
     * Paths in insertion order. Cells are drawn by index, so positions 0..size-1 are images and
     * the next one is the add cell.
     */
    private final List<String> selectList = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();
    private boolean camera = true;
    /**
     * Two of these views on one screen need different codes, or each would accept the other's
     * results.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;

    public PictureSelectorImageView(Context context) {
        this(context, null);
    }

    public PictureSelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureSelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Scrolling is left to an enclosing scroll container, as this grid is meant to show every
        // cell.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
    }

    /**
     * Whether the gallery shows a camera cell.
     */
    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Local paths of the images shown, in the order they were added.
     */
    public List<String> getSelectsImageList() {
        // A copy, so callers cannot change what the adapter draws.
        return new ArrayList<>(selectList);
    }

    /**
     * Takes a result only when it carries this view's request code and RESULT_OK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Paths beyond the cap and empty paths are skipped. With 7 held and 4 returned, only the
        // first 2 are added.
        for (String path : parseData(data)) {
            if (selectList.size() < MAX_COUNT && !TextUtils.isEmpty(path)) {
                selectList.add(path);
            }
        }
        // A full refresh also covers the add cell vanishing once the count reaches MAX_COUNT.
        adapter.notifyDataSetChanged();
    }

    /**
     * Local paths of the images in a PictureSelector result Intent.
     */
    protected abstract List<String> parseData(Intent data);

    private void openPicker() {
        // Does nothing when the view's context chain holds no Activity.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setSandboxFileEngine(new UriToFileTransformEngine() {
                    @Override
                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                                          OnKeyValueResultCallbackListener call) {
                        // A file copy in the app sandbox, so the result holds plain file paths.
                        if (call != null) {
                            // The selector gets back, for each source path, a copy in the app
                            // sandbox under the same key.
                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                        }
                    }
                })
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(MAX_COUNT - selectList.size())
                .isDisplayCamera(camera)
                .isGif(false)
                .forResult(requestCode);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, for example a themed wrapper, until an Activity is found
        // or the chain ends.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Rounded to whole pixels. For example, 4dp at density 2.75 gives 11px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_IMAGE = 0;
        private static final int TYPE_ADD = 1;

        @Override
        public int getItemCount() {
            // One extra cell for "+" while below the cap: 3 paths give 4 cells, and 9 give exactly
            // 9.
            return selectList.size() < MAX_COUNT ? selectList.size() + 1 : selectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < selectList.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is square, so the row height follows the column width the grid layout
            // gives it.
            SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
            GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            cell.setLayoutParams(params);
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(parent.getContext());
                add.setText("+");
                add.setGravity(Gravity.CENTER);
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                add.setTextColor(Color.parseColor("#999999"));
                add.setBackgroundColor(Color.parseColor("#F5F6F7"));
                cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPicker();
                    }
                });
                // The add cell needs no fields, so an empty anonymous holder is enough.
                return new ViewHolder(cell) {
                };
            }
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ImageHolder(cell, image);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only image cells are bound; the add cell looks the same at every position.
            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder = (ImageHolder) holder;
                // The load is tied to the cell's ImageView, so a recycled cell's earlier request
                // is replaced by this one.
                Glide.with(imageHolder.image).load(selectList.get(position)).centerCrop().into(imageHolder.image);
            }
        }
    }

    private static class ImageHolder extends ViewHolder {
        final ImageView image;

        ImageHolder(View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }

    /**
     * A cell as high as it is wide.
     */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring the height with the width spec makes the cell as tall as it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    /**
     * PictureSelector compress step: each picked image is decoded upright with its longer side at
     * most 1280px and written as JPEG (quality 80) to the cache directory. When that file is not
     * smaller than the source, the source is kept (a null compressed path).
     */
    public static class ImageCompressEngine implements CompressFileEngine {

        /**
         * The longer side of each compressed image is capped at about 1280px through decode's
         * halving.
         */
        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Every source gets exactly one callback, in input order, whether compression
            // succeeded or not.
            for (int i = 0; i < source.size(); i++) {
                Uri uri = source.get(i);
                // The key PictureSelector matches: the path for file URIs, the URI text otherwise.
                String key = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                String compressed = null;
                try {
                    // A failure leaves compressed null, so the selector keeps the source for that
                    // key.
                    compressed = compress(context, uri, i);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                if (call != null) {
                    call.onCallback(key, compressed);
                }
            }
        }

        private String compress(Context context, Uri uri, int index) throws IOException {
            Bitmap bitmap = ImageCropEngine.decode(context, uri, MAX_SIDE);
            File dir = new File(context.getCacheDir(), "compress");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The index keeps file names apart when several images are written within the same
            // millisecond.
            File out = new File(dir, "CMP_" + System.currentTimeMillis() + "_" + index + ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
            // Only file URIs have a readable length here; content URIs get -1, so their compressed
            // file is always kept.
            long sourceSize = "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
            // A result at least as large as the source is deleted, and null tells the selector to
            // use the source.
            if (sourceSize > 0 && out.length() >= sourceSize) {
                out.delete();
                return null;
            }
            return out.getAbsolutePath();
        }
    }
}
