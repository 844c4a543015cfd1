/*
 * Fragment base that mirrors MvpBaseActivity: onCreate builds the presenter found by reflection
 * over the generic superclasses, binds it to this fragment and its context, starts it, and
 * onDestroy is forwarded; both bases share the static createPresenter.
 */
package com.evratro.mvpbase.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evratro.mvpbase.presenter.BasePresenter;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * describe：MVP 基础 Fragment，按泛型参数创建 presenter 并绑定视图
 */
public abstract class MvpBaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(getClass());
        if (presenter != null) {
            presenter.setVM(this);
            presenter.setContext(getContext());
            presenter.onStart();
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Walks up from cls to the first generic superclass whose type argument is a concrete
     * BasePresenter and creates it with its no-arg constructor. Returns null when there is none.
     */
    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> cls) {
        Class<?> c = cls;
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // A parameterized argument such as SomePresenter<Foo> is matched by its raw
                    // class; a type variable like P is neither a Class nor parameterized and is
                    // skipped.
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) raw)
                            && !Modifier.isAbstract(((Class<?>) raw).getModifiers())) {
                        try {
                            // newInstance needs an accessible no-argument constructor; if it
                            // throws, the search stops and null is returned instead of trying
                            // later arguments.
                            return (P) ((Class<?>) raw).newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            }
            // E.g. for B extends A and A extends BaseFragment<HomePresenter>, B's generic
            // superclass is the plain class A, so the loop moves to A and finds HomePresenter
            // there.
            c = c.getSuperclass();
        }
        return null;
    }
}
