/*
 * Shows the "mine" tab: a header with the user's name and avatar, order-status badges, an
 * unread-message badge and a grid of feature entries taken from MineUseListUtil. Taps route to
 * other screens, either through RoutePathCommon paths or by opening an activity class directly.
 * The presenter is created in initViewsAndEvents, and each onResume asks it for user info, order
 * counts and the unread count. Those requests come back through the IMineView callbacks, which
 * refresh AccountManger, the entry list and the header and badge views.
 */
package com.ixvera.hengjiang.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.hengjiang.base.BaseFragment;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.bean.UserInfo;
import com.ixvera.hengjiang.base.interfaces.IDialogListener;
import com.ixvera.hengjiang.base.manager.AccountManger;
import com.ixvera.hengjiang.mine.adapter.MineUseAdapter;
import com.ixvera.hengjiang.mine.bean.ContactBean;
import com.ixvera.hengjiang.mine.bean.MessageNumBean;
import com.ixvera.hengjiang.mine.bean.MineUseBean;
import com.ixvera.hengjiang.mine.bean.OrderNumBean;
import com.ixvera.hengjiang.mine.bean.UserInfoBean;
import com.ixvera.hengjiang.mine.collect.MineCollectActivity;
import com.ixvera.hengjiang.mine.databinding.FragmentMineBinding;
import com.ixvera.hengjiang.mine.presenter.IMineView;
import com.ixvera.hengjiang.mine.presenter.MinePresenter;
import com.ixvera.hengjiang.mine.team.TeamCenterActivity;
import com.ixvera.hengjiang.mine.utils.MineUseListUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements IMineView {

    /**
     * Created in initViewsAndEvents; onResume checks it for null before issuing the three refresh
     * requests.
     */
    private MinePresenter mPresenter;

    /**
     * Holds MineUseBean entries; it is filled once at setup and refilled from resetMineUseList
     * each time user info arrives.
     */
    private MineUseAdapter mUseAdapter;

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        addTopMargin(binding.llMineTop, 20);

        mPresenter = new MinePresenter(this, mActivity);

        mUseAdapter = new MineUseAdapter();
        binding.rvMineUse.setAdapter(mUseAdapter);

        // Starts with the cached entry list, so the grid shows before any server response;
        // getUserInfo later replaces it.
        mUseAdapter.addNewData(MineUseListUtil.getInstance().getMineUseList());
        mUseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because every item in this adapter comes from MineUseListUtil as
                // a MineUseBean; the bean's string id picks the target in intentUse.
                MineUseBean bean = (MineUseBean) adapter.getData().get(position);
                intentUse(bean);
            }
        });

        // The fragment itself is the click listener for all these views, so every tap lands in
        // onClickEvent.
        binding.ivMineHeader.setOnClickListener(this);
        binding.tvMineName.setOnClickListener(this);
        binding.tvMineMemberCenter.setOnClickListener(this);
        binding.llMineWallet.setOnClickListener(this);
        binding.llMineWalletPlat.setOnClickListener(this);
        binding.llIntegralMall.setOnClickListener(this);
        binding.ivMineMessage.setOnClickListener(this);
        binding.llMineAppointment.setOnClickListener(this);
        binding.llMineOrder.setOnClickListener(this);

        binding.clPendingPayment.setOnClickListener(this);
        binding.clToBeDelivered.setOnClickListener(this);
        binding.clToBeReceived.setOnClickListener(this);
        binding.clComment.setOnClickListener(this);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        // The avatar and the name both open the same profile editor, PersonalActivity.
        if (id == R.id.iv_mine_header || id == R.id.tv_mine_name) {
            openActivity(PersonalActivity.class);
        } else if (id == R.id.tv_mine_member_center) {
            routeActivity(RoutePathCommon.ACTIVITY_MEMBER);
        } else if (id == R.id.iv_mine_message) {
            routeActivity(RoutePathCommon.ACTIVITY_MESSAGE_CENTER);
        } else if (id == R.id.ll_mine_wallet) {
            routeActivity(RoutePathCommon.ACTIVITY_USER_WALLET);
        } else if (id == R.id.ll_mine_wallet_plat) {
            Bundle bundle = new Bundle();
            // Passes the coin text exactly as tvMineCoin currently shows it, without parsing, so
            // the next screen gets whatever label is on screen.
            bundle.putString("coinNum", binding.tvMineCoin.getText().toString());
            routeActivity(RoutePathCommon.ACTIVITY_WALLET_PLAT, bundle);
        } else if (id == R.id.ll_integral_mall) {
            Bundle bundle = new Bundle();
            bundle.putString("Integral", binding.tvMineScore.getText().toString());
            routeActivity(RoutePathCommon.ACTIVITY_MALL_INTEGRAL, bundle);
        } else if (id == R.id.ll_mine_appointment) {
            Bundle bundle = new Bundle();
            // The appointment entry opens the shop order screen at position 0.
            bundle.putInt("pos", 0);
            routeActivity(RoutePathCommon.ACTIVITY_SHOP_ORDER, bundle);
        } else if (id == R.id.ll_mine_order) {
            // With no bundle, the order screen opens at its default tab; the four status cells
            // below pass mPosition 1 to 4 (pending payment, to be delivered, to be received,
            // comment).
            routeActivity(RoutePathCommon.ACTIVITY_ORDER);
        } else if (id == R.id.cl_pendingPayment) {
            Bundle bundle = new Bundle();
            bundle.putInt("mPosition", 1);
            routeActivity(RoutePathCommon.ACTIVITY_ORDER, bundle);
        } else if (id == R.id.cl_to_be_delivered) {
            Bundle bundle = new Bundle();
            bundle.putInt("mPosition", 2);
            routeActivity(RoutePathCommon.ACTIVITY_ORDER, bundle);
        } else if (id == R.id.cl_to_be_received) {
            Bundle bundle = new Bundle();
            bundle.putInt("mPosition", 3);
            routeActivity(RoutePathCommon.ACTIVITY_ORDER, bundle);
        } else if (id == R.id.cl_comment) {
            Bundle bundle = new Bundle();
            bundle.putInt("mPosition", 4);
            routeActivity(RoutePathCommon.ACTIVITY_ORDER, bundle);
        }
    }

    /**
     * Matches the bean's string id against fixed keys; an id with no case falls to default and
     * does nothing.
     */
    public void intentUse(MineUseBean bean) {
        String id = bean.id;
        switch (id) {
            case "ll_mine_anchor":
                routeActivity(RoutePathCommon.ACTIVITY_LIVE_CERTIFICATION);
                break;
            case "ll_mine_daili":
                routeActivity(RoutePathCommon.ACTIVITY_MEMBER);
                break;
            case "ll_mine_join":
                openActivity(JoinUsActivity.class);
                break;
            case "ll_mine_income":
                openActivity(MineEarningActivity.class);
                break;
            case "ll_mine_address":
                routeActivity(RoutePathCommon.ACTIVITY_ADDRESS);
                break;
            case "ll_mine_invite":
                openActivity(TeamCenterActivity.class);
                break;
            case "ll_mine_contact":
                // Makes no navigation here: the presenter fetches the service number
                // asynchronously and the result comes back in getContactPhone.
                mPresenter.getContactPhone();
                break;
            case "ll_mine_collect":
                openActivity(MineCollectActivity.class);
                break;
            case "ll_mine_setting":
                routeActivity(RoutePathCommon.ACTIVITY_SETTINGS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from PersonalActivity or an order screen shows
        // new data; the null check covers a resume before setup has run.
        if (mPresenter != null) {
            mPresenter.getUserInfo();
            mPresenter.getOrderNum();
            mPresenter.getMessageNoReadNum();
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userBean) {
        UserInfo data = userBean.data;
        // Stores the fresh user in AccountManger before rebuilding the entry list, so other code
        // reading the account sees the same data as this screen.
        AccountManger.getInstance().setUserInfo(data);
        if (mUseAdapter != null) {
            // Replaces the adapter contents with the list from resetMineUseList, rebuilt after the
            // new user info is stored.
            mUseAdapter.addNewData(MineUseListUtil.getInstance().resetMineUseList());
        }
        setUserData(data);

    }

    public void setUserData(UserInfo data) {
        binding.tvMineName.setText(data.nickname);
        // Uses ava_default both while loading and when the avatar URL fails.
        ImageLoader.loadNetImage(mActivity, data.avatar, R.mipmap.ava_default, R.mipmap.ava_default, binding.ivMineHeader);
    }

    @Override
    public void getContactPhone(ContactBean contactBean) {
        // A null result ends here quietly, with no dialog.
        if (contactBean == null) {
            return;
        }
        String phone = contactBean.service_phone;
        // The dialog shows the number even when it is empty; only the "呼叫" (right) button acts on
        // it.
        twoButtonDialog().show("联系我们", "拨打" + phone, "取消", "呼叫", new IDialogListener() {
            @Override
            public void rightClick() {
                // An empty number makes the call button do nothing.
                if (!TextUtils.isEmpty(phone)) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call; it is started from the top activity with
                        // FLAG_ACTIVITY_NEW_TASK.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityUtils.getTopActivity().startActivity(dialIntent);
                    } catch (Exception e) {
                        // Any failure to start the dialer, such as no app handling tel: links,
                        // shows "此手机不支持拨打电话".
                        ToastUtils.getDefaultMaker().show("此手机不支持拨打电话");
                    }
                }
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    public void getMineOrderNum(OrderNumBean numBean) {
        // Each badge follows one rule: zero or negative hides it with INVISIBLE, which keeps its
        // layout space. For example, no_pay of 3 makes the badge visible with text "3".
        if (numBean.getNo_pay() <= 0) {
            binding.tvPendingPaymentNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvPendingPaymentNum.setVisibility(View.VISIBLE);
            binding.tvPendingPaymentNum.setText(String.valueOf(numBean.getNo_pay()));
        }


        if (numBean.getDeliver() <= 0) {
            binding.tvToBeDeliveredNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvToBeDeliveredNum.setVisibility(View.VISIBLE);
            binding.tvToBeDeliveredNum.setText(String.valueOf(numBean.getDeliver()));
        }


        if (numBean.getReceiv() <= 0) {
            binding.tvToBeReceivedNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvToBeReceivedNum.setVisibility(View.VISIBLE);
            binding.tvToBeReceivedNum.setText(String.valueOf(numBean.getReceiv()));
        }


        if (numBean.getEvaluate() <= 0) {
            binding.tvCommentNum.setVisibility(View.INVISIBLE);
        } else {
            binding.tvCommentNum.setVisibility(View.VISIBLE);
            binding.tvCommentNum.setText(String.valueOf(numBean.getEvaluate()));
        }
    }

    @Override
    public void getMineMessageNum(MessageNumBean numBean) {
        int messageNumber = numBean.all;
        // The count text is set even while the badge is hidden, so a value of 0 is written but not
        // shown.
        binding.tvMsg.setVisibility(messageNumber > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvMsg.setText(messageNumber + "");
    }
}
