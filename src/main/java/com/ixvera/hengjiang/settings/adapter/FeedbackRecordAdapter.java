/*
 * Binds a user's feedback records. Each row shows contact, type, time and reply text, plus the
 * message body collapsed to about two lines with a tap-to-expand icon. It also shows the current
 * user's avatar and a grid of attached images. Collapsing needs measured line data, so it runs in
 * a one-shot global layout listener after the text is laid out. Image URLs arrive as one
 * comma-separated string that is split into the grid, and tapping an image passes the whole list
 * and its index to ImageShowUtils.
 */
package com.ixvera.hengjiang.settings.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ImageShowUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.FeedbackRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedbackRecordBean item) {
        final TextView text = holder.getView(R.id.tv_connet);
        NineGridTestLayout nineGridLayout = holder.findView(R.id.ngv_view);
        nineGridLayout.setRadius(8);

        // The contact and type rows are hidden when null or empty. The reply block is hidden when
        // processStatus is 1.
        holder.setText(R.id.tv_phone, "联系方式：" + item.contact)
                .setGone(R.id.tv_phone, item.contact == null || item.contact.isEmpty())
                .setText(R.id.tv_type, "反馈类型：" + item.feedbackType)
                .setGone(R.id.tv_type, item.feedbackType == null || item.feedbackType.isEmpty())
                .setText(R.id.tv_time, "反馈时间：" + item.createTime)
                .setText(R.id.tv_reply_connet, item.processResult)
                .setGone(R.id.ll_reply, item.processStatus == 1);


        text.setText(item.content);
        // Line count and widths are known only after layout, so truncation waits for the first
        // global layout. The listener then removes itself, so it runs once per bind.
        text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (text.getLineCount() > 2) {
                    //每个字符的平均宽度
                    float avg = text.getLayout().getLineWidth(0) / (text.getLayout().getLineEnd(0) + 1);
                    // This counts the characters that fit across the view: a 320px view with that
                    // average gives floor(320 / 20) = 16.
                    int number = (int) Math.floor(text.getWidth() / avg);
                    // Keeps (16 - 2) * 2 = 28 characters, about two lines with room left for the
                    // icon, capped at the content length.
                    String str = item.content.substring(0, Math.min((number - 2) * 2, item.content.length()));
                    // Two trailing spaces are appended. The last one becomes the icon, and both
                    // the image span and the click span cover only that final character.
                    SpannableString spannableString = new SpannableString(str + "  ");
                    //末尾显示展开图标
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_feed_back_more);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    //点击事件
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Log.e("tag", "onClick: ");
                            text.getLineCount();
                            // Tapping the icon restores the full content. The layout listener has
                            // already been removed, so the text is not collapsed again.
                            text.setText(item.content);
                        }
                    }, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    text.setText(spannableString);
                    // LinkMovementMethod is what lets the ClickableSpan receive taps.
                    text.setMovementMethod(LinkMovementMethod.getInstance());
                }
                text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        ImageView imageView = holder.getView(R.id.iv_head);
        // The avatar is the logged-in user's, not a value from the record. When nobody is logged
        // in, the image is not set here.
        if (AccountManger.getInstance().isLogin()) {
            ImageLoader.displayCircle(mContext, imageView, AccountManger.getInstance().getUserInfo().avatar, R.mipmap.ic_logo);
        }
        if (StringUtils.isEmpty(item.imgUrls)) {
            nineGridLayout.setVisibility(View.GONE);
        } else {
            // Each comma-separated piece becomes one grid URL, so a string of three URLs gives
            // three images.
            nineGridLayout.setUrlList(Arrays.asList(item.imgUrls.split(",")));
            nineGridLayout.setVisibility(View.VISIBLE);
            nineGridLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int pos, List<String> urls) {
                    ImageShowUtils.showImage(urls, pos);
                }
            });
        }
    }
}
