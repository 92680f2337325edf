/*
 * Holds three int arrays, indexed by IdentityType ordinal, that map DRIVER_LICENSE to 1 and
 * IDENTITY to 2, so a switch can branch on a small fixed case number. The static block fills all
 * three the same way. Any other constant keeps the default 0.
 */
package app.profile.verify;

import com.quabevel.android.model.verifyidentity.IdentityType;

// Ordinal lookup tables used by switches over IdentityType.
public final class IdentityTypeSwitchMap
{
    public static final int[] $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType = new int[IdentityType.values().length];
    public static final int[] $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$;
    public static final int[] $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$$;

    /**
     * Each array is sized from IdentityType.values().length, so every ordinal is a valid index,
     * and constants added later map to 0 rather than failing.
     */
    static
    {
        IdentityType driverLicense = IdentityType.DRIVER_LICENSE;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType[driverLicense.ordinal()] = 1;
        IdentityType identity = IdentityType.IDENTITY;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType[identity.ordinal()] = 2;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$ = new int[IdentityType.values().length];
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$[driverLicense.ordinal()] = 1;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$[identity.ordinal()] = 2;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$$ = new int[IdentityType.values().length];
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$$[driverLicense.ordinal()] = 1;
        $SwitchMap$com$quabevel$android$model$verifyidentity$IdentityType$$[identity.ordinal()] = 2;
    }
}
