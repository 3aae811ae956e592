/*
 * Shows one kind of collected item in a paged, pull-to-refresh list: goods for type 1, ball venues
 * for 2, trainings for 3. mType decides which of the three adapters is created and which branch
 * every later method takes, so each method repeats the same three-way split. Pages are requested
 * through MineCollectPresenter, which answers through getCollectData(response) and
 * cancelCollect(response); page 1 replaces the list and later pages append to it. Manage mode
 * arrives as a CollectManageEvent through the @Subscribe handler, turning item taps into selection
 * toggles, and each toggle posts a CollectSelectEvent.
 */
package com.ixvera.hengjiang.mine.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.base.BaseFragment;
import com.ixvera.hengjiang.base.RoutePathCommon;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.mine.R;
import com.ixvera.hengjiang.mine.collect.adapter.CollectBallAdapter;
import com.ixvera.hengjiang.mine.collect.adapter.CollectGoodsAdapter;
import com.ixvera.hengjiang.mine.collect.adapter.CollectTrainAdapter;
import com.ixvera.hengjiang.mine.collect.bean.CollectBean;
import com.ixvera.hengjiang.mine.collect.bean.CollectData;
import com.ixvera.hengjiang.mine.collect.presenter.ICollectView;
import com.ixvera.hengjiang.mine.collect.presenter.MineCollectPresenter;
import com.ixvera.hengjiang.mine.databinding.FragmentCollectBinding;
import com.ixvera.hengjiang.mine.event.CollectManageEvent;
import com.ixvera.hengjiang.mine.event.CollectSelectEvent;
import com.ixvera.network.bean.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectFragment extends BaseFragment<FragmentCollectBinding> implements ICollectView {
    /**
     * Only 1, 2 and 3 create an adapter. Any other value leaves all three adapters null and the
     * list without an adapter, and every later branch does nothing.
     */
    public int mType;
    private MineCollectPresenter mPresenter;
    private CollectGoodsAdapter mGoodsAdapter;
    private CollectBallAdapter mBallAdapter;
    private CollectTrainAdapter mTrainAdapter;
    /**
     * Starts at 1. Load-more raises it before fetching, refresh resets it to 1, and a failed
     * load-more lowers it again.
     */
    public int page = 1;
    /**
     * isManageMode decides whether a tap selects an item or opens its detail page. isSelectAll
     * tracks the state drawn on ivCheck.
     */
    private boolean isManageMode, isSelectAll;

    /**
     * The system re-creates fragments through this constructor and restores the saved arguments. A
     * fragment built here without arguments would throw at requireArguments in initViewsAndEvents.
     */
    public CollectFragment() {
    }

    public CollectFragment(int type) {
        mType = type;
        // Kept in the arguments too, so a fragment the system re-creates after a restore knows its type.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override

    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Read from the arguments rather than trusting the field, because after re-creation the
        // field is back at 0.
        mType = requireArguments().getInt("type");
        mPresenter = new MineCollectPresenter(this, getActivity());
        if (mType == 1) {
            mGoodsAdapter = new CollectGoodsAdapter();
            binding.rvContent.setAdapter(mGoodsAdapter);
            mGoodsAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Toggles the tapped item, then rescans every item to work out select-all. For
                    // example, with three items of which two are selected, tapping the third sets
                    // isSelectAll true and shows the selected icon; tapping any selected one turns
                    // it false again.
                    if (isManageMode) {
                        mGoodsAdapter.getData().get(position).isSelect = !mGoodsAdapter.getData().get(position).isSelect;
                        mGoodsAdapter.notifyItemChanged(position);
                        boolean isAllSelect = true;
                        for (CollectBean bean : mGoodsAdapter.getData()) {
                            if (!bean.isSelect) {
                                isAllSelect = false;
                                break;
                            }
                        }
                        isSelectAll = isAllSelect;
                        if (isSelectAll) {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_selected);
                        } else {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
                        }
                        // Listeners get the same all-selected flag that the icon now shows.
                        EventBus.getDefault().post(new CollectSelectEvent(isAllSelect));
                    } else {
                        Bundle bundle = new Bundle();
                        // Goods detail receives collect_id as an int under "goods_id", converted
                        // by StringUtils.toInt. The other two types pass it as a String under
                        // "ID".
                        bundle.putInt("goods_id",StringUtils.toInt(mGoodsAdapter.getData().get(position).collect_id));
                        routeActivity(RoutePathCommon.ACTIVITY_GOODS_DETAIL, bundle);
                    }
                }
            });
        } else if (mType == 2) {
            mBallAdapter = new CollectBallAdapter();
            binding.rvContent.setAdapter(mBallAdapter);
            mBallAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            mBallAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Same select-all scan as the goods list, run over the venue adapter's items.
                    if (isManageMode) {
                        mBallAdapter.getData().get(position).isSelect = !mBallAdapter.getData().get(position).isSelect;
                        mBallAdapter.notifyItemChanged(position);
                        boolean isAllSelect = true;
                        for (CollectBean bean : mBallAdapter.getData()) {
                            if (!bean.isSelect) {
                                isAllSelect = false;
                                break;
                            }
                        }
                        isSelectAll = isAllSelect;
                        if (isSelectAll) {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_selected);
                        } else {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
                        }
                        EventBus.getDefault().post(new CollectSelectEvent(isAllSelect));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID",mBallAdapter.getData().get(position).collect_id);
                        // Venue detail also receives the item's juli string under "Distance".
                        bundle.putString("Distance",mBallAdapter.getData().get(position).juli);
                        routeActivity(RoutePathCommon.ACTIVITY_SHOP_DETAIL, bundle);
                    }
                }
            });
        } else if (mType == 3) {
            mTrainAdapter = new CollectTrainAdapter();
            binding.rvContent.setAdapter(mTrainAdapter);
            mTrainAdapter.setEmptyView(R.layout.layout_information_view_no_data);
            mTrainAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Same select-all scan again, over the training adapter's items.
                    if (isManageMode) {
                        mTrainAdapter.getData().get(position).isSelect = !mTrainAdapter.getData().get(position).isSelect;
                        mTrainAdapter.notifyItemChanged(position);
                        boolean isAllSelect = true;
                        for (CollectBean bean : mTrainAdapter.getData()) {
                            if (!bean.isSelect) {
                                isAllSelect = false;
                                break;
                            }
                        }
                        isSelectAll = isAllSelect;
                        if (isSelectAll) {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_selected);
                        } else {
                            binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
                        }
                        EventBus.getDefault().post(new CollectSelectEvent(isAllSelect));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ID",mTrainAdapter.getData().get(position).collect_id);
                        routeActivity(RoutePathCommon.ACTIVITY_TRAIN_DETAIL, bundle);
                    }
                }
            });
        }
        // Both gestures call getCollectData(), which reads the page field, so page must be set
        // before each call.
        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the response handler knows a later page was asked
                // for. getCollectData(response) lowers it again if the load fails.
                page++;
                getCollectData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCollectData();
            }
        });
        // Both views share onClickEvent, which tells them apart by view id.
        binding.ivCheck.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        // The first load asks for page 1, since page starts there.
        getCollectData();
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.iv_check) {
            // Flips from the current state. If per-item taps had already selected everything, this
            // tap clears all items.
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                binding.ivCheck.setImageResource(R.mipmap.ic_check_selected);
            } else {
                binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
            }
            checkAll(mType, isSelectAll);
        } else if (view.getId() == R.id.tv_delete) {
            // Starts as an empty list, so an unknown type selects nothing and ends at the goods
            // toast.
            List<CollectBean> beans = new ArrayList<>();
            if (mType == 1) {
                beans = mGoodsAdapter.getData();
            } else if (mType == 2) {
                beans = mBallAdapter.getData();
            } else if (mType == 3) {
                beans = mTrainAdapter.getData();
            }
            // Joins the aid of each selected item with commas. For example, selected aids 5, 9 and
            // 12 give "5,9,12".
            String ids = "";
            for (CollectBean bean : beans) {
                if (bean.isSelect) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = bean.aid;
                    } else {
                        ids = ids + "," + bean.aid;
                    }
                }
            }
            // With nothing selected, shows a hint naming the current type and sends no request.
            if (TextUtils.isEmpty(ids)) {
                if (mType == 3) {
                    toast("请选择要取消收藏的培训");
                } else if (mType == 2) {
                    toast("请选择要取消收藏的球馆");
                } else {
                    toast("请选择要取消收藏的商品");
                }
                return;
            }
            // The presenter reports the result through cancelCollect(response).
            mPresenter.cancelCollect(ids, mType);
        }
    }

    /**
     * Requests whatever page the field holds, so callers set page first.
     */
    public void getCollectData() {
        mPresenter.getMineCollectFromType(mType, page);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstance) {

    }

    /**
     * Forwards the mode to the current adapter and shows or hides the manage bar. This method
     * leaves the items' isSelect flags and isSelectAll unchanged.
     */
    public void changeMode(boolean isManage) {
        isManageMode = isManage;
        if (mType == 1) {
            mGoodsAdapter.isManageMode(isManage);
        } else if (mType == 2) {
            mBallAdapter.isManageMode(isManage);
        } else if (mType == 3) {
            mTrainAdapter.isManageMode(isManage);
        }
        binding.llCollectManage.setVisibility(isManage ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets every item's flag to the same value and redraws the whole list, since any row may
     * change.
     */
    private void checkAll(int type, boolean selectAll) {
        if (type == 1) {
            for (CollectBean model : mGoodsAdapter.getData()) {
                model.isSelect = selectAll;
            }
            mGoodsAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            for (CollectBean model : mBallAdapter.getData()) {
                model.isSelect = selectAll;
            }
            mBallAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            for (CollectBean model : mTrainAdapter.getData()) {
                model.isSelect = selectAll;
            }
            mTrainAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null events are ignored; otherwise the event's isManage flag is passed straight to
     * changeMode.
     */
    @Subscribe()
    public void collectManageEvent(CollectManageEvent event) {
        if (event != null) {
            changeMode(event.isManage);
        }
    }

    @Override
    public void getCollectData(MyBaseResponse<CollectData> response) {
        // Both finish calls run on every response, so whichever indicator started the request
        // stops, whether the request succeeded or failed.
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore();
        if (response != null && response.isSucc()) {
            // Missing or empty data on page 1 replaces the list with an empty one, letting the
            // empty view show. On a later page nothing is appended, and page keeps its raised
            // value.
            if (response.data == null || response.data.data == null || response.data.data.size() <= 0) {
                if (page == 1) {
                    if (mType == 1) {
                        mGoodsAdapter.addNewData(new ArrayList<>());
                    } else if (mType == 2) {
                        mBallAdapter.addNewData(new ArrayList<>());
                    } else if (mType == 3) {
                        mTrainAdapter.addNewData(new ArrayList<>());
                    }
                }
            } else {
                // Page 1 replaces the adapter's items through addNewData; later pages append
                // through addData.
                if (mType == 1) {
                    if (page == 1) {
                        mGoodsAdapter.addNewData(response.data.data);
                    } else {
                        mGoodsAdapter.addData(response.data.data);
                    }
                } else if (mType == 2) {
                    if (page == 1) {
                        mBallAdapter.addNewData(response.data.data);
                    } else {
                        mBallAdapter.addData(response.data.data);
                    }
                } else if (mType == 3) {
                    if (page == 1) {
                        mTrainAdapter.addNewData(response.data.data);
                    } else {
                        mTrainAdapter.addData(response.data.data);
                    }
                }
            }
        } else if (page > 1) {
            // A failed load-more gives its page back, so the next one asks for it again.
            page--;
        }
    }

    @Override
    public void cancelCollect(BaseResponse response) {
        // After a successful removal the list is reloaded from page 1, replacing the items shown,
        // and select-all starts off again, as none of the fresh items is selected.
        if (response.isSucc()) {
            // Shows the server's msg as the toast. A response that is not successful changes
            // nothing, so selections and manage mode stay as they are.
            showToast(response.msg);
            isSelectAll = false;
            binding.ivCheck.setImageResource(R.mipmap.ic_check_unselect_gray);
            page = 1;
            // Asks for page 1 directly; the result is the same as calling getCollectData(), since
            // page was just set to 1.
            mPresenter.getMineCollectFromType(mType, 1);
        }
    }

}
