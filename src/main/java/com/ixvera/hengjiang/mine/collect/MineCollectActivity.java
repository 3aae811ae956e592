/*
 * Hosts three CollectFragment pages in a ViewPager: goods at position 0, venues at 1 and trainings
 * at 2. The tab buttons and the pager stay in step both ways, since a tab click moves the pager
 * and a page change checks the matching tab. The title's right button toggles manage mode and
 * broadcasts it as a CollectManageEvent, which each fragment's subscriber turns into changeMode.
 */
package com.ixvera.hengjiang.mine.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.databinding.ActivityMineCollectBinding;
import com.ixvera.hengjiang.mine.event.CollectManageEvent;

import org.greenrobot.eventbus.EventBus;

public class MineCollectActivity extends BaseActivity<ActivityMineCollectBinding> {
    private BaseFragmentAdapter mFragmentAdapter;
    private boolean isManage;
    /**
     * Holds the position last passed to changeTab.
     */
    private int curPos;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的收藏");
        binding.includedTitle.rightTitle.setVisibility(View.VISIBLE);
        binding.includedTitle.rightTitle.setText("编辑");
        binding.includedTitle.rightTitle.setOnClickListener(this);
        initViewPage();
        binding.tabBallShop.setOnClickListener(this);
        binding.tabTrain.setOnClickListener(this);
        binding.tabGoods.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tab_ball_shop) {
            // These positions must match the order in which initViewPage adds the fragments.
            binding.vpCollect.setCurrentItem(1);
        } else if (view.getId() == R.id.tab_train) {
            binding.vpCollect.setCurrentItem(2);
        } else if (view.getId() == R.id.tab_goods) {
            binding.vpCollect.setCurrentItem(0);
        }else if (view.getId() == R.id.right_title) {
            // One flag serves the whole activity, so every fragment that receives the event gets
            // the same mode. The button reads 完成 while managing and 编辑 otherwise.
            isManage = !isManage;
            binding.includedTitle.rightTitle.setText(isManage ? "完成" : "编辑");
            EventBus.getDefault().post(new CollectManageEvent(isManage));
        }
    }

    public void changeTab(int position) {
        binding.tabGoods.setChecked(position == 0);
        binding.tabBallShop.setChecked(position == 1);
        binding.tabTrain.setChecked(position == 2);
        curPos = position;
    }


    private void initViewPage() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        binding.vpCollect.setAdapter(mFragmentAdapter);
        // A limit of 3 with only three pages keeps every fragment alive, so each keeps its list,
        // page and selection when the user switches tabs.
        binding.vpCollect.setOffscreenPageLimit(3);
        binding.vpCollect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // fragment子item;
        mFragmentAdapter.add(new CollectFragment(1));
        mFragmentAdapter.add(new CollectFragment(2));
        mFragmentAdapter.add(new CollectFragment(3));
        // Runs once all three pages are added, so the pager sees them. Their add order, types 1, 2
        // and 3, fixes the positions 0, 1 and 2 that changeTab and the tab clicks use.
        mFragmentAdapter.notifyDataSetChanged();

    }

}
