/*
 * Bundles what is sent to add a new card: the first six and last four digits as ints, plus a card
 * image as a String. The image's file extension is carried in a separate field.
 */
package com.quabevel.android.model.confirmation.request;

public class CreateNewCardRequest {

    private int first6;
    /**
     * The image and its extension are independent fields, so setting one does not fill the other.
     */
    private String image;
    private String imageExtension;
    private int last4;

    public int getFirst6() {
        return first6;
    }

    public String getImage() {
        return image;
    }

    public String getImageExtension() {
        return imageExtension;
    }

    public int getLast4() {
        return last4;
    }

    public void setFirst6(int first6) {
        this.first6 = first6;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageExtension(String imageExtension) {
        this.imageExtension = imageExtension;
    }

    public void setLast4(int last4) {
        this.last4 = last4;
    }
}
