/*
 * Lists permission entries with name, description and icon, and tags each one as on or off from
 * its current grant state.
 */
package com.ixvera.hengjiang.settings.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.hengjiang.settings.R;
import com.ixvera.hengjiang.settings.bean.PermissionItem;
import com.ixvera.hengjiang.settings.databinding.ListItemPermissionBinding;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PermissionManagerAdapter extends CommonQuickAdapter<PermissionItem> {

    public PermissionManagerAdapter() {
        super(R.layout.list_item_permission);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionItem item) {
        // The row is bound through the generated view binding on item_view, looked up again on
        // every bind.
        ListItemPermissionBinding binding = ListItemPermissionBinding.bind(holder.findView(R.id.item_view));
        binding.tvName.setText(item.getName());
        binding.tvDescription.setText(item.getDescription());
        binding.ivImg.setImageResource(item.getImageId());
        // Grant state is checked at bind time, so a permission changed elsewhere shows its new tag
        // only once the list rebinds. A granted permission is tagged green; one not granted is
        // tagged dark gray.
        if (PermissionUtils.isGranted(item.getPermissionGroup())) {
            binding.tvOpenCloseTag.setText("已开启");
            binding.tvOpenCloseTag.setTextColor(Color.parseColor("#1FC485"));
        } else {
            binding.tvOpenCloseTag.setText("未开启");
            binding.tvOpenCloseTag.setTextColor(Color.parseColor("#2A2A2A"));
        }
    }
}
