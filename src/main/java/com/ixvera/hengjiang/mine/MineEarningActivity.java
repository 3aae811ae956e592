/*
 * Shows shop earning totals and a statistics table for a period chosen on a wheel and a date range
 * chosen in a calendar dialog. Wheel labels map through dayMap to the date_type codes the request
 * sends. startDate and endDate start as today and are replaced by calendar picks. A
 * pull-to-refresh, a wheel choice or a date pick each call getShopEarning. Its callback ends the
 * refresh and, on success, fills the summary and replaces the table rows.
 */
package com.ixvera.hengjiang.mine;

import android.view.View;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.hengjiang.MineRequestApi;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.base.dialog.CalendarScreenDialog;
import com.ixvera.hengjiang.base.dialog.CommonWheelDialog;
import com.ixvera.hengjiang.base.http.MyBaseResponse;
import com.ixvera.hengjiang.mine.adapter.TableStatisticAdapter;
import com.ixvera.hengjiang.mine.bean.ShopEarningBean;
import com.ixvera.hengjiang.mine.databinding.ActivityMineEarningBinding;
import com.ixvera.network.ProRequest;
import com.ixvera.network.core.ICallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineEarningActivity extends BaseActivity<ActivityMineEarningBinding> {

    private CommonWheelDialog wheelDialog;
    private TableStatisticAdapter mAdapter;
    private String startDate;
    private String endDate;
    /**
     * Keys must match the wheel labels exactly. The lookup uses the filter view's text, so text
     * outside these five labels yields a null date_type.
     */
    private Map<String, String> dayMap;

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的收入");

        wheelDialog = new CommonWheelDialog(mActivity);
        List<String> list = new ArrayList<>();
        list.add("昨日");
        list.add("本日");
        list.add("本周");
        list.add("本月");
        list.add("本年");
        wheelDialog.setWheelData(list);

        dayMap = new HashMap<>();
        dayMap.put("昨日", "yesterday");
        dayMap.put("本日", "today");
        dayMap.put("本周", "week");
        dayMap.put("本月", "month");
        dayMap.put("本年", "year");

        // Shows the chosen label, then requests with its code, for example "本周" sends "week".
        wheelDialog.setOnWheelSelectCompleteListener((position, content) -> {
            binding.tvStatisticFilter.setText(content);

            getShopEarning(dayMap.get(content));
        });

        // Only pull-to-refresh is used, so onLoadMore stays empty.
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-reads the filter text so a refresh keeps the current period and the stored
                // range.
                getShopEarning(dayMap.get(binding.tvStatisticFilter.getText().toString()));
            }
        });

        // Both ends default to today, formatted yyyy-MM-dd, so the first request covers a single
        // day.
        String formatTime = StringUtils.getTime(System.currentTimeMillis(), "yyyy-MM-dd");

        binding.tvDateStart.setText(formatTime);
        binding.tvDateEnd.setText(formatTime);

        startDate = formatTime;
        endDate = formatTime;

        mAdapter = new TableStatisticAdapter();
        binding.rvTable.setAdapter(mAdapter);
        // The empty view shows whenever the adapter holds no rows.
        mAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        binding.llEarningDate.setOnClickListener(this);
        binding.tvStatisticFilter.setOnClickListener(this);

        // The first load uses whatever text the layout gives the filter view.
        getShopEarning(dayMap.get(binding.tvStatisticFilter.getText().toString()));
    }

    @Override
    public void onClickEvent(View view) {

        if (view.getId() == R.id.tv_statistic_filter) {
            // 展示公共时间选择框
            wheelDialog.show();
        } else if (view.getId() == R.id.ll_earning_date) {
            // 日期筛选框
            CalendarScreenDialog calendarDialog = new CalendarScreenDialog(mActivity);
            calendarDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                @Override
                public void OnCalendarListener(String start_time, String end_time) {
                    // The range is stored before the request because getShopEarning reads these
                    // fields, not the callback arguments.
                    startDate = start_time;
                    endDate = end_time;

                    getShopEarning(dayMap.get(binding.tvStatisticFilter.getText().toString()));

                    // The labels update after the request starts; the request already used the
                    // fields.
                    binding.tvDateStart.setText(start_time);
                    binding.tvDateEnd.setText(end_time);
                }
            });
            calendarDialog.show();
        }
    }

    /**
     * Sends the period code together with the current startDate and endDate, so the stored range
     * goes with every request, including a wheel change.
     */
    public void getShopEarning(String dateType) {
        ProRequest.get(this).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_MINE_SHOP_EARNING))
                .addParam("date_type", dateType)
                .addParam("start_time", startDate)
                .addParam("end_time", endDate)
                .build().postAsync(new ICallback<MyBaseResponse<ShopEarningBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ShopEarningBean> data) {

                        // Ends the refresh before the success check, so the spinner stops on an
                        // unsuccessful response too.
                        binding.srlRefresh.finishRefresh();
                        if (data.isSucc()) {
                            binding.tvTodayMoney.setText(data.data.today_money);
                            binding.tvTodayTable.setText(data.data.today_num);
                            binding.tvTotalMoney.setText(data.data.turnover);
                            binding.tvTotalUser.setText(data.data.order_sum);
                            binding.tvTotalTime.setText(data.data.times);

                            // A missing or empty list clears the rows, so the empty view shows
                            // instead of an earlier period's rows.
                            if (data.data.count_list != null && data.data.count_list.size() > 0) {
                                mAdapter.addNewData(data.data.count_list);
                            } else {
                                mAdapter.addNewData(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                        // On failure, the summary values and rows from the last success stay on
                        // screen.
                        binding.srlRefresh.finishRefresh();
                    }
                });
    }
}
