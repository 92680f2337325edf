/*
 * Single callback that receives either the fetched reference summary or a dummy one after an
 * error.
 */
package app.reference;

import com.quabevel.android.base.presenter.BaseView;
import com.quabevel.android.model.references.ReferenceSummaryModel;

public interface ReferenceView extends BaseView {
    void showReferenceSummary(ReferenceSummaryModel body);
}
