package com.ixvera.hengjiang.mine.team;

import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.bean.TreatyBean;
import com.ixvera.hengjiang.base.dialog.CommonInfoTipDialogType3;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.databinding.ActivityTeamCenterBinding;
import com.ixvera.hengjiang.mine.dialog.InviteFriendDialog;
import com.ixvera.hengjiang.mine.team.adapter.TeamUserAdapter;
import com.ixvera.hengjiang.mine.team.bean.TeamData;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;

/**
 * Shows the team promotion page: the current user's name and avatar from AccountManger, today,
 * month and total team earnings, and a member list filtered by three tabs. getTeamDetail runs on
 * each onResume and caches the response in mData. changeTab then reads that cache to switch the
 * list between all members, merchants and individuals without another request. Clicks are
 * dispatched by view id to the tabs, a rule dialog fetched from the server, the earnings detail
 * screen or an invite dialog.
 */
public class TeamCenterActivity extends BaseActivity<ActivityTeamCenterBinding> {

    /**
     * Null until the first successful getTeamDetail; while it is null, changeTab only updates
     * which tab is checked.
     */
    private TeamData mData;
    private TeamUserAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("团队推广");

        binding.tvTeamRule.setOnClickListener(this);
        binding.llTeamEarning.setOnClickListener(this);
        binding.tvTeamInvite.setOnClickListener(this);
        binding.tabAll.setOnClickListener(this);
        binding.tabCity.setOnClickListener(this);
        binding.tabStroe.setOnClickListener(this);

        binding.tvUserName.setText(AccountManger.getInstance().getUserName());
        ImageLoader.loadNetImage(this, AccountManger.getInstance().getUserInfo().avatar, R.mipmap.ava_default, R.mipmap.ava_default, binding.ivAvatar);

        mAdapter = new TeamUserAdapter();
        binding.rvTeamUser.setAdapter(mAdapter);
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_team_rule) {
            getConfig();
        } else if (view.getId() == R.id.tab_all) {
            changeTab(0);
        } else if (view.getId() == R.id.tab_city) {
            // The ids and types do not follow layout order: tab_city selects type 2 (the people
            // list) and tab_stroe type 1 (the store list).
            changeTab(2);
        } else if (view.getId() == R.id.tab_stroe) {
            changeTab(1);
        } else if (view.getId() == R.id.ll_team_earning) {
            openActivity(TeamEarningActivity.class);
        } else if (view.getId() == R.id.tv_team_invite) {
            new InviteFriendDialog(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on each resume, so coming back from TeamEarningActivity refreshes the totals
        // and reloads the list with all members.
        getTeamDetail();
    }

    public void changeTab(int type) {
        // Exactly one tab is checked for types 0, 1 and 2; any other type unchecks all three and
        // falls through the switch, leaving the list unchanged.
        binding.tabAll.setChecked(type == 0);
        binding.tabStroe.setChecked(type == 1);
        binding.tabCity.setChecked(type == 2);

        // Before the first response there are no lists to show, so only the checked states change.
        if (mData == null) return;

        switch (type) {
            case 0: {
                mAdapter.addNewData(mData.list);
                break;
            }
            case 1: {
                mAdapter.addNewData(mData.store);
                break;
            }
            case 2: {
                mAdapter.addNewData(mData.people);
                break;
            }
        }
    }

    /**
     * 获取团队详情
     */
    public void getTeamDetail() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/m3868/64dc33492131a"))
                .build().postAsync(new ICallback<MyBaseResponse<TeamData>>() {
            @Override
            public void onSuccess(MyBaseResponse<TeamData> data) {
                if (data.isSucc()) {
                    mData = data.data;

                    // The amount gets 元 appended, and the range passed runs from the amount's
                    // length to one past it, which covers only the 元 character; for "12.50" that
                    // is 5 to 6, at scale 0.68.
                    binding.tvTeamToday.setText(StringUtils.changeTextSize(data.data.today_money + "元", 0.68f, data.data.today_money.length(), data.data.today_money.length() + 1));
                    binding.tvTeamMonth.setText(StringUtils.changeTextSize(data.data.month_money + "元", 0.68f, data.data.month_money.length(), data.data.month_money.length() + 1));
                    binding.tvTeamTotal.setText(StringUtils.changeTextSize(data.data.sum_money + "元", 0.68f, data.data.sum_money.length(), data.data.sum_money.length() + 1));
                    // Each tab label embeds its count from the response, e.g. 全部人员(8); only the
                    // all tab is passed true.
                    binding.tabAll.setData("全部人员(" + data.data.list_total + ")", true);
                    binding.tabStroe.setData("商家(" + data.data.store_total + ")", false);
                    binding.tabCity.setData("个人(" + data.data.people_total + ")", false);

                    // After each successful fetch the adapter shows the all-members list, whatever
                    // tab was selected before.
                    if (data.data.list != null) {
                        mAdapter.addNewData(data.data.list);
                    }
                }
            }

            // On failure mData, the totals and the list keep their previous values.
            @Override
            public void onFail(int code, String msg) {
            }
        });

    }

    /**
     * Fetches the rule text for category_id 8 and shows its name and content in a dialog.
     */
    private void getConfig() {
        ProRequest.get(mActivity)
                .setUrl(MineRequestApi.getUrl(MineRequestApi.URL_RULE_CONFIG))
                .addParam("category_id", 8)
                .build().postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<TreatyBean> data) {
                // Unlike getTeamDetail, this does not check isSucc: any response with a non-null
                // data payload opens the dialog.
                if (data != null) {
                    if (data.data != null) {
                        new CommonInfoTipDialogType3.Builder(TeamCenterActivity.this)
                                .setTitleText(data.data.getName())
                                .setContentText(data.data.getContent())
                                .build();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errorMessage) {
            }
        });
    }
}
