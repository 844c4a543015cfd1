/*
 * Base fragment for screens that may run a search. A type passed to the constructor decides search
 * mode, and the keyword is stored separately through getKeyword and setKeyword. Subclasses must
 * implement toSearch.
 */
package com.evratro.mvpbase.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * 描述：父类fragment
 */
abstract class BaseSearchFragmentKt<P : BasePresenter<*>>(private val type: Int) : BaseFragmentKt<P>(), IBaseView {
    /**
     * Only changed through setKeyword; nothing in this class sets it from toSearch.
     */
    private var keyword: String? = null

    fun getKeyword(): String? = keyword

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }


    /**
     * isSeach compares type only against NOT_SEARCH. So any value other than 0, not just SEARCH,
     * counts as search mode; for example, type 5 gives true.
     */
    interface Type {
        companion object {

            const val SEARCH = 1

            const val NOT_SEARCH = 0
        }
    }

    /**
     * check out if is search type
     */
    fun isSeach(): Boolean = type != Type.NOT_SEARCH


    /**
     * BaseFragmentKt.onCreateView makes the same two calls before reaching BaseFragment, so each
     * runs twice per view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isKtGrammar()
        presenter?.setContext(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun toSearch(keyWord: String)
}
