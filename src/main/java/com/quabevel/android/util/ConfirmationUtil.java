/*
 * Builds StatusActivityModel instances for three confirmation outcomes: card pending, identity
 * confirmed and identity pending. Each factory creates a fresh model and sets an icon, a title and
 * a subtitle from string resources, plus a primary button whose intent opens MainActivity, either
 * plainly or with an index of 1. The caller supplies a Context, which is used to resolve strings
 * and build intents. No state is shared between calls.
 */
package com.quabevel.android.util;

import android.content.Context;

import com.quabevel.android.R;
import com.quabevel.android.model.common.StatusActivityModel;
import com.quabevel.android.ui.main.MainActivity;

public class ConfirmationUtil {
    /**
     * Card pending state: the information icon and a single button back to the home page, with the
     * second action part turned off.
     */
    public static StatusActivityModel getWaitingModelForCard(Context context) {
        StatusActivityModel statusActivityModel = new StatusActivityModel();
        statusActivityModel.setIconRes(R.drawable.icon_big_information);
        statusActivityModel.setActionButtonIntent(MainActivity.newIntent(context));
        statusActivityModel.setActionButtonText(context.getString(R.string.Go_to_home_page));
        statusActivityModel.setTitle(context.getString(R.string.card_confirmation_waiting_message_title));
        statusActivityModel.setSubTitle(context.getString(R.string.card_confirmation_waiting_message_info));
        statusActivityModel.setShowSeconActionPart(false);

        return statusActivityModel;
    }

    /**
     * Identity confirmed state. Unlike the two waiting models, it never calls
     * setShowSeconActionPart or sets any second-action field, so those keep whatever the new model
     * starts with.
     */
    public static StatusActivityModel getConfirmedModelForIdentity(Context context) {
        StatusActivityModel statusActivityModel = new StatusActivityModel();
        statusActivityModel.setIconRes(R.drawable.icon_big_success);
        // Index 1 is passed to MainActivity.newIntentWithIndex, the same index the
        // identity-pending button uses.
        statusActivityModel.setActionButtonIntent(MainActivity.newIntentWithIndex(context, 1));
        statusActivityModel.setActionButtonText(context.getString(R.string.BUY_COIN));
        statusActivityModel.setTitle(context.getString(R.string.THANKS));
        statusActivityModel.setSubTitle(context.getString(R.string.identity_confirmation_successful));

        return statusActivityModel;
    }

    public static StatusActivityModel getWaitingModelForIdentity(Context context) {
        StatusActivityModel statusActivityModel = new StatusActivityModel();
        statusActivityModel.setIconRes(R.drawable.icon_big_information);
        statusActivityModel.setActionButtonIntent(MainActivity.newIntentWithIndex(context, 1));
        statusActivityModel.setActionButtonText(context.getString(R.string.ADD_COIN_ADDRESS));
        statusActivityModel.setTitle(context.getString(R.string.identity_confirmation_waiting_message_title));
        statusActivityModel.setSubTitle(context.getString(R.string.identity_confirmation_waiting_message_info));
        // Only this factory turns the second action part on and fills its intent and text. That
        // second button opens MainActivity without an index.
        statusActivityModel.setShowSeconActionPart(true);
        statusActivityModel.setSecondActionIntent(MainActivity.newIntent(context));
        statusActivityModel.setSecondActionText(context.getString(R.string.back_to_main_screen));

        return statusActivityModel;
    }
}
