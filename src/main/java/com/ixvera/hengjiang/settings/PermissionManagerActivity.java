/*
 * Lists two permission groups, location and storage, in a RecyclerView. Tapping a row checks with
 * PermissionUtils whether the whole group is granted. If it is not, the group is requested through
 * XXPermissions; if it is, a toast says it is already on. A grant refreshes the list. A denial
 * shows a dialog that can open this app's system details page. onResume also refreshes the list,
 * so rows are redrawn after returning from system settings.
 */
package com.ixvera.hengjiang.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.settings.adapter.PermissionManagerAdapter;
import com.ixvera.hengjiang.settings.bean.PermissionItem;
import com.ixvera.hengjiang.settings.databinding.ActivityPermissionManagerBinding;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseActivity<ActivityPermissionManagerBinding> {

    /**
     * Created in initRvAndAdapter; onResume calls it, so it must be assigned before the first
     * resume.
     */
    private PermissionManagerAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle("权限设置");
        initRvAndAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds every row so the adapter redraws each item on return.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickEvent(View view) {

    }


    private void initRvAndAdapter() {
        mAdapter = new PermissionManagerAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        // Rows appear in the order getData builds them, and position in the click handler indexes
        // into that list.
        mAdapter.addNewData(getData());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PermissionItem item = mAdapter.getItem(position);
                // For a group, isGranted is true only when every permission in it is granted. So
                // location is requested again if only the coarse one is held.
                if (!PermissionUtils.isGranted(item.getPermissionGroup())) {
                    performRequestPermission(item);
                }else{
                    ToastUtils.show(PermissionManagerActivity.this,"权限已开启");
                }
            }
        });
    }

    private void performRequestPermission(PermissionItem item) {
        XXPermissions.with(this)
                .permission(item.getPermissionGroup())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                       mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showPermissionDialog(PermissionManagerActivity.this);
                    }
                });

    }

    /**
     * Static and working only from the passed context. The positive button opens the system
     * details page for this app, and the negative button just closes the dialog.
     */
    private static void showPermissionDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("请至系统权限中心去打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The URI has the form "package:" followed by this app's package name,
                        // which ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        context.startActivity(intent);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }


    private List<PermissionItem> getData() {
        List<PermissionItem> list = new ArrayList<>();
        //位置信息
        PermissionItem permissionItem = new PermissionItem();
        permissionItem.setName("位置信息");
        permissionItem.setImageId(R.mipmap.ic_permission1);
        permissionItem.setDescription("根据您的位置为您推荐周边的服务");
        // Coarse and fine location share one item, so a single tap requests both at once.
        permissionItem.setPermissionGroup(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        list.add(permissionItem);

        PermissionItem permissionItem2 = new PermissionItem();
        permissionItem2.setImageId(R.mipmap.ic_permission2);
        permissionItem2.setName("存储权限");
        permissionItem2.setDescription("用于图片或视频的上传");
        // Storage is a one-permission group.
        permissionItem2.setPermissionGroup(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        list.add(permissionItem2);
        return list;
    }
}
