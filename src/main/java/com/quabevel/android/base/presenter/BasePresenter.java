package com.quabevel.android.base.presenter;

/**
 * Base class for presenter
 */
public abstract class BasePresenter {

    /**
     * attachView receives the view that results are reported to; unSubscribe is the matching
     * teardown.
     */
    public abstract void attachView(BaseView view);

    public abstract void unSubscribe();
}
