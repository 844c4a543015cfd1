/*
 * Base fragment that, before handing view creation to BaseFragment, calls isKtGrammar() and gives
 * the fragment's context to its presenter.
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
abstract class BaseFragmentKt<P : BasePresenter<*>?> : BaseFragment<P>(), IBaseView {


    /**
     * The body is empty and super is not called, so nothing is added to outState by this class or
     * by BaseFragment's version.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * presenter is nullable, and the safe call skips setContext when no presenter is set. The
     * context is set before super builds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isKtGrammar()
        presenter?.setContext(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
