/*
 * Declares one callback through which an identity type reaches the screen.
 */
package app.ui.verify;

import com.quabevel.android.model.verifyidentity.IdentityType;

public interface VerifyIdentityView {

    void showIdentityType(IdentityType identityType);
}
