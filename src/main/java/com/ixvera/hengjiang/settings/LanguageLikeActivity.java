/*
 * Lets the user pick an app language from a fixed list and apply it with the confirm button in the
 * title bar. setLanguageList builds one LanguageBean per entry from two parallel arrays. A tap
 * stores that bean in curBean and highlights its row. Confirm sets curBean's language on the
 * application resources and closes the screen.
 */
package com.ixvera.hengjiang.settings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.base.adapter.ListItemDecoration;
import com.ixvera.hengjiang.base.BaseActivity;
import com.ixvera.hengjiang.settings.adapter.LanguageLikeAdapter;
import com.ixvera.hengjiang.settings.bean.LanguageBean;
import com.ixvera.hengjiang.settings.databinding.ActivityLanguageLikeBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageLikeActivity extends BaseActivity<ActivityLanguageLikeBinding> {
    private LanguageLikeAdapter mAdapter;
    private LanguageBean curBean;
    /**
     * Display names shown in the list; each index pairs with the same index in locals.
     */
    private String[] languages = new String[]{"中文", "English", "français", "español", "língua portuguesa"};
    /**
     * Language codes in the same order as languages, so index 2 pairs "français" with "fr"; locals
     * must be at least as long as languages, because setLanguageList indexes both with the same
     * counter.
     */
    private String[] locals = new String[]{"zh", "en", "fr", "es", "pt"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_like;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.setting_language_like));
        binding.includeTitle.rightTitle.setVisibility(View.VISIBLE);
        binding.includeTitle.rightTitle.setText(getString(R.string.setting_sure));
        binding.rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageLikeAdapter();
        binding.rcvLanguage.addItemDecoration(new ListItemDecoration(this, 1));
        binding.rcvLanguage.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped bean is stored here so the confirm button can read its code.
                curBean = (LanguageBean) adapter.getData().get(position);
                // Highlighting is done by position, so it matches the order of the list built in
                // setLanguageList.
                mAdapter.setSelectLanguage(position);
            }
        });
        setLanguageList();
        binding.includeTitle.rightTitle.setOnClickListener(this);
    }

    public void setLanguageList() {
        List<LanguageBean> list = new ArrayList<>();
        // The loop runs over languages.length, which decides how many rows the list has.
        for (int i = 0; i < languages.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name = languages[i];
            bean.local = locals[i];
            list.add(bean);
        }
        mAdapter.addNewData(list);
    }

    @Override
    public void onClickEvent(View view) {
        int viewId = view.getId();
        // Until a row is tapped curBean is null, and pressing confirm does nothing.
        if (viewId == R.id.right_title && curBean != null) {
            Resources resources = getApplicationContext().getResources();
            Configuration config = resources.getConfiguration();
            // Builds a locale from the language code alone, such as new Locale("en"), with no
            // country part.
            config.setLocale(new Locale(curBean.local));
            // Changes the application context's resources in place, and the screen closes right
            // afterwards.
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            finish();
        }
    }
}
