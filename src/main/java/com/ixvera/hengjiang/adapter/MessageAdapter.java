/*
 * Binds message rows whose layout holds two sub-layouts, ll_group for group events and ll_msg for
 * plain messages. Every bind first resets the row to show ll_group, and then item.type decides
 * what shows. Type 1 switches the row to ll_msg, and types 2 to 5 put a labelled time into
 * tv_time. Type 2 also uses item.status to choose which of the accept, refuse, rejected and
 * received icons are visible. iv_accept and iv_refuse are registered so MyMessageActivity receives
 * their clicks.
 */
package com.ixvera.hengjiang.adapter;

import android.text.Html;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.bean.MessageModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 我的消息
 */
public class MessageAdapter extends CommonQuickAdapter<MessageModel> {
    public MessageAdapter() {
        super(R.layout.item_message);
        // onItemChildClick in MyMessageActivity fires only for ids registered here.
        addChildClickViewIds(R.id.iv_accept,R.id.iv_refuse);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel item) {
        holder.setText(R.id.tv_title,item.title);
        TextView tvContent = holder.getView(R.id.tv_content);
        // content is set twice: as plain text into tv_content, and parsed as HTML into
        // tv_content_msg. Which one the user sees depends on which sub-layout is visible.
        tvContent.setText(item.content);
        TextView tvContentMsg = holder.getView(R.id.tv_content_msg);
        tvContentMsg.setText(Html.fromHtml(item.content));
        // This reset is needed because views are recycled: a row last bound as type 1 would
        // otherwise keep ll_group hidden.
        holder.setGone(R.id.ll_group,false)
                .setGone(R.id.ll_msg,true);
        // A type outside 1 to 5 keeps the ll_group reset but leaves tv_time and the four icons as
        // the view's previous binding set them.
        switch (item.type){
            case 1:
                holder.setGone(R.id.ll_group,true)
                        .setGone(R.id.ll_msg,false)
                        .setText(R.id.tv_title_msg,item.title)
                        .setText(R.id.tv_time_msg,item.createTime);

                break;
            case 2:
                holder.setText(R.id.tv_time,"邀请时间："+item.createTime);
                // Status -1 hides all four icons. Status 0 shows only accept and refuse. Status 1
                // shows only received, and status 2 shows only rejected.
                switch (item.status){
                    case -1:
                        holder.setGone(R.id.iv_accept,true)
                                .setGone(R.id.iv_refuse,true)
                                .setGone(R.id.iv_rejected,true)
                                .setGone(R.id.iv_received,true);
                        break;
                    case 0:
                        holder.setGone(R.id.iv_accept,false)
                                .setGone(R.id.iv_refuse,false)
                                .setGone(R.id.iv_rejected,true)
                                .setGone(R.id.iv_received,true);
                        break;
                    case 1:
                        holder.setGone(R.id.iv_accept,true)
                                .setGone(R.id.iv_refuse,true)
                                .setGone(R.id.iv_rejected,true)
                                .setGone(R.id.iv_received,false);
                        break;
                    case 2:
                        holder.setGone(R.id.iv_accept,true)
                                .setGone(R.id.iv_refuse,true)
                                .setGone(R.id.iv_rejected,false)
                                .setGone(R.id.iv_received,true);
                        break;
                }
                break;
            case 3:
                // Types 3, 4 and 5 differ only in the label before the time, and each hides all
                // four icons.
                holder.setText(R.id.tv_time,"移出时间："+item.createTime)
                        .setGone(R.id.iv_accept,true)
                        .setGone(R.id.iv_refuse,true)
                        .setGone(R.id.iv_rejected,true)
                        .setGone(R.id.iv_received,true);
                break;
            case 4:
                holder.setText(R.id.tv_time,"退出时间："+item.createTime)
                        .setGone(R.id.iv_accept,true)
                        .setGone(R.id.iv_refuse,true)
                        .setGone(R.id.iv_rejected,true)
                        .setGone(R.id.iv_received,true);
                break;
            case 5:
                holder.setText(R.id.tv_time,"解散时间："+item.createTime)
                        .setGone(R.id.iv_accept,true)
                        .setGone(R.id.iv_refuse,true)
                        .setGone(R.id.iv_rejected,true)
                        .setGone(R.id.iv_received,true);
                break;
        }

        RadiusImageView riv = holder.getView(R.id.riv);
        RadiusImageView riv_img = holder.getView(R.id.riv_img);
        // The same imgUrl is loaded into riv and into riv_img, one in each sub-layout, so the
        // image shows whichever layout is visible.
        Glide.with(riv).load(item.imgUrl).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo)
                .into(riv);
        Glide.with(riv_img).load(item.imgUrl).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo)
                .into(riv_img);
    }
}
