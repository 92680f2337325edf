/*
 * Lists three identity document kinds and ties each one to an option string and to the Android
 * string and drawable resources used to display it. Each constant passes its values to the
 * constructor by position, so every constant's argument order must match the constructor's
 * parameter order.
 */
package com.quabevel.android.model.verifyidentity;

import com.quabevel.android.R;

public enum IdentityType {

    /**
     * Following the constructor's parameter order, the second argument fills dynamicInfoTextResId
     * and the fourth fills nameRes, which differs from the field declaration order.
     */
    PASSPORT(
            "INTERNATIONAL_PASSPORT",
            R.string.passport,
            R.drawable.icon_passport,
            R.string.verify_identity_select_passport,
            R.drawable.image_passport_example,
            R.string.passport_verification_condition_html,
            R.string.passport_document_example),
    DRIVER_LICENSE(
            "DRIVER_LICENSE",
            R.string.driving_license,
            R.drawable.icon_driver_license,
            R.string.verify_identity_select_driver_license,
            R.drawable.image_driver_license_example,
            R.string.driver_license_verification_condition_html,
            R.string.driving_license_document_example),
    IDENTITY(
            "NATIONAL_ID_CARD",
            R.string.personal_id,
            R.drawable.icon_photo_id,
            R.string.verify_identity_select_identity,
            R.drawable.image_id_card_example,
            R.string.personal_id_verification_condition_html,
            R.string.id_card_document_example);

    /**
     * Option string for each kind, such as INTERNATIONAL_PASSPORT for PASSPORT. It can differ from
     * the constant name: IDENTITY holds NATIONAL_ID_CARD.
     */
    private String option;
    // Seçilen kimlik tipinin yazılı metin karşılığı
    private int dynamicInfoTextResId;

    // Kimlik paneli için seçenek ikonu
    private int iconRes;

    private int nameRes;

    // Mesela pasaport fotoğrafı örneği
    private int imageRes;

    private int conditionRes;
    private int exampleTitleRes;

    IdentityType(String option,
                 int dynamicInfoTextResId,
                 int iconRes,
                 int nameRes,
                 int imageRes,
                 int conditionRes,
                 int exampleTitleRes) {

        // The assignments do not follow parameter order, which has no effect because each field is
        // assigned by name exactly once.
        this.option = option;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.conditionRes = conditionRes;
        this.exampleTitleRes = exampleTitleRes;
        this.dynamicInfoTextResId = dynamicInfoTextResId;
    }

    public int getConditionRes() {
        return conditionRes;
    }

    public int getDynamicInfoTextResId() {
        return dynamicInfoTextResId;
    }

    public int getExampleTitleRes() {
        return exampleTitleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getOption() {
        return option;
    }
}
