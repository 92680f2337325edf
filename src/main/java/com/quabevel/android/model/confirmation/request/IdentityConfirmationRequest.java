/*
 * Carries one identity document image as a String, together with its file extension, through plain
 * getters and setters.
 */
package com.quabevel.android.model.confirmation.request;

public class IdentityConfirmationRequest {

    private String image;
    private String imageExtension;

    public String getImage() {
        return image;
    }

    public String getImageExtension() {
        return imageExtension;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageExtension(String imageExtension) {
        this.imageExtension = imageExtension;
    }
}
