/*
 * Callbacks the identity presenter invokes after a successful identity submission or card
 * creation.
 */
package app.identity;

import com.quabevel.android.base.presenter.BaseView;

public interface IdentityConfirmationView extends BaseView {
    void onIdentityConfirmed();

    void onCardCreated();
}
