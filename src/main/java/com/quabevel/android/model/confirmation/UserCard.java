/*
 * Represents one card record belonging to a user: its number text, an image file name, whether it
 * is confirmed and the confirmation date as text. It has plain accessors only.
 */
package com.quabevel.android.model.confirmation;

public class UserCard {

    private String cardNumber;
    /**
     * The date is kept as a String, and this class does no date parsing.
     */
    private String confirmationDate;
    private long id;
    private String imageFilename;
    /**
     * This field is read through isConfirmed() and written through setConfirmed(), so the setter
     * name drops the "is" prefix.
     */
    private boolean isConfirmed;
    private long userId;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getConfirmationDate() {
        return confirmationDate;
    }

    public long getId() {
        return id;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setConfirmationDate(String confirmationDate) {
        this.confirmationDate = confirmationDate;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
