/*
 * Callback receiving each fetched page of bonuses as a BonusResponse.
 */
package app.reference.bonus;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.references.BonusResponse;

public interface BonusView extends BaseView {
    void showBonus(BonusResponse body);
}
