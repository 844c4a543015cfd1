/*
 * Runs a search screen that swaps two fragments inside search_fragment_lay: a history fragment
 * while the user types and a result fragment once a keyword is submitted. The fragment on screen
 * is tracked in currentFragment, which every text change, submit and suggestion callback checks
 * before casting. Typing returns to history and asks the presenter for keyword suggestions, which
 * come back through refishAutoResult. Submitting by the keyboard action or the search button
 * records the keyword and hands it to the result fragment.
 */
package com.evratro.garlarel.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldebex.R;
import com.evratro.garlarel.ui.search.contract.SearchContract;
import com.evratro.garlarel.ui.search.fragment.HistroyFragment;
import com.evratro.garlarel.ui.search.fragment.SearchResultFragment;
import com.evratro.garlarel.ui.search.presenter.SearchPresenter;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 搜索结果页面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clear_img)
    LinearLayout clearImg;
    /**
     * The fragment now shown; null only before the first replaceFragment call.
     */
    private BaseFragment currentFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_search;
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.white));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        replaceFragment("HISTROY");
        initEditextView();
    }

    /**
     * Fragments are hidden rather than removed, so each tag is added to the container once and
     * later switches only hide and show. The commits allow state loss, so a switch made after
     * state is saved can be lost on restore.
     */
    private void replaceFragment(String tag) {
        if (currentFragment != null)
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        // A fragment already registered under the tag, for example after the activity is
        // recreated, is reused instead of building a new one.
        currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            switch (tag) {
                case "HISTROY":
                    currentFragment = new HistroyFragment();
                    break;
                case "SEARCH":
                    currentFragment = new SearchResultFragment();
                    break;
            }
            getSupportFragmentManager().beginTransaction().add(com.evratro.garlarel.R.id.search_fragment_lay, currentFragment, tag).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    private void initEditextView() {
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only IME_NULL submits; other action ids return false so the editor handles them.
            // Blank input is consumed without searching, and this path does not save the keyword
            // to the history fragment as the search button does.
            if (EditorInfo.IME_NULL == actionId) {
                if (searchEdit.getText().toString().trim().length() == 0) {
                    return true;
                }
                getSearchResult(searchEdit.getText().toString());
                return true;
            } else {
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including setText from setSearchEdit or a clear, switches back to
                // history.
                if (!(currentFragment instanceof HistroyFragment)) {
                    replaceFragment("HISTROY");
                }
                if (currentFragment instanceof HistroyFragment && s.toString().length() == 0) {
                    ((HistroyFragment) currentFragment).showHistroyView();
                }

                if (s.toString().length() == 0) {
                    clearImg.setVisibility(View.GONE);
                } else {
                    clearImg.setVisibility(View.VISIBLE);
                    // Suggestions arrive later in refishAutoResult, which forwards them only if
                    // history is still shown.
                    getPresenter().getSearchKeywordAuto(s.toString());
                }
            }
        });

        // Clearing the text triggers afterTextChanged, which hides this button and shows the
        // history view.
        clearImg.setOnClickListener(v -> searchEdit.setText(""));
    }

    @Override
    protected void finishThisPage() {
        finish();
    }

    public void setSearchEdit(String keyword) {
        if (searchEdit != null && keyword != null) {
            searchEdit.setText(keyword);
            // Places the cursor after the inserted keyword.
            searchEdit.setSelection(keyword.length());
        }
    }

    @OnClick({R.id.search_tv, com.evratro.garlarel.R.id.delete_img})
    public void onViewClicked(View view) {
        String keyword;
        switch (view.getId()) {
            case R.id.search_tv:
                keyword = searchEdit.getText().toString();
                if (keyword.trim().length() == 0) {
                    return;
                }
                // Must run before getSearchResult, because it saves only while the history
                // fragment is current and getSearchResult switches to results.
                saveKeyWordLocation();
                getSearchResult(keyword);
                break;
            case com.evratro.garlarel.R.id.delete_img:
                searchEdit.setText("");
                break;
        }
    }

    /**
     * 保存关键字
     */
    private void saveKeyWordLocation() {
        try {
            if (currentFragment instanceof HistroyFragment) {
                ((HistroyFragment) currentFragment).saveKeyWordLocation(searchEdit.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键字搜索
     */
    public void getSearchResult(String keyword) {
        // Only null or zero length is rejected here; callers check the trimmed text but pass it
        // untrimmed.
        if (null == keyword || keyword.length() <= 0) return;
        // The keyword is stored through the presenter's static saveKeyWord before the view
        // changes.
        SearchPresenter.saveKeyWord(keyword);
        try {
            if (!(currentFragment instanceof SearchResultFragment)) {
                replaceFragment("SEARCH");
            }
            // setKeyword is called before setRefreshData on the result fragment, whether it was
            // just added or shown again.
            if (currentFragment instanceof SearchResultFragment) {
                ((SearchResultFragment) currentFragment).setKeyword(keyword);
                ((SearchResultFragment) currentFragment).setRefreshData(keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索关键详联想
     */
    @Override
    public void refishAutoResult(List<String> searchKeywordList) {
        try {
            if (currentFragment instanceof HistroyFragment) {
                ((HistroyFragment) currentFragment).refishAutoResult(searchKeywordList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(int key, String value) {

    }

    @Override
    public void onFailt(int key, String msg) {

    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen: replaceFragment never adds a switch to a back stack, so
        // there is nothing to pop.
        finishThisPage();
    }
}
