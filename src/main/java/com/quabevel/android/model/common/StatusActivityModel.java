/*
 * Describes what a status screen shows: an icon resource, a title and subtitle, a main action
 * button with its text and Intent, and a second action guarded by a flag. The class implements
 * Parcelable so it can travel inside an Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. Android uses CREATOR to rebuild instances.
 */
package com.quabevel.android.model.common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class StatusActivityModel implements Parcelable {

    private int iconRes;
    private String title;
    private String subTitle;
    private String actionButtonText;
    private Intent actionButtonIntent;
    /**
     * The flag travels on its own: secondActionText and secondActionIntent are written to the
     * parcel whether it is true or false.
     */
    private boolean showSeconActionPart;
    private String secondActionText;
    private Intent secondActionIntent;

    /**
     * Empty constructor for building a model through setters; CREATOR goes through the Parcel
     * constructor instead.
     */
    public StatusActivityModel() {

    }

    public Intent getActionButtonIntent() {
        return actionButtonIntent;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Intent getSecondActionIntent() {
        return secondActionIntent;
    }

    public String getSecondActionText() {
        return secondActionText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSeconActionPart() {
        return showSeconActionPart;
    }

    public void setActionButtonIntent(Intent actionButtonIntent) {
        this.actionButtonIntent = actionButtonIntent;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSecondActionIntent(Intent secondActionIntent) {
        this.secondActionIntent = secondActionIntent;
    }

    public void setSecondActionText(String secondActionText) {
        this.secondActionText = secondActionText;
    }

    public void setShowSeconActionPart(boolean showSeconActionPart) {
        this.showSeconActionPart = showSeconActionPart;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format, because the Parcel constructor reads in exactly
        // this order. Adding or moving a field means changing both places together, or every later
        // value is read from the wrong position.
        dest.writeInt(this.iconRes);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.actionButtonText);
        dest.writeParcelable(this.actionButtonIntent, flags);
        // The boolean goes out as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.showSeconActionPart ? (byte) 1 : (byte) 0);
        dest.writeString(this.secondActionText);
        dest.writeParcelable(this.secondActionIntent, flags);
    }

    public StatusActivityModel(Parcel in) {
        this.iconRes = in.readInt();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.actionButtonText = in.readString();
        // Intent's class loader is passed so the nested Intent can be unmarshalled.
        this.actionButtonIntent = in.readParcelable(Intent.class.getClassLoader());
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        this.showSeconActionPart = in.readByte() != 0;
        this.secondActionText = in.readString();
        this.secondActionIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<StatusActivityModel> CREATOR = new Parcelable.Creator<StatusActivityModel>() {
        @Override
        public StatusActivityModel createFromParcel(Parcel source) {
            return new StatusActivityModel(source);
        }

        @Override
        public StatusActivityModel[] newArray(int size) {
            return new StatusActivityModel[size];
        }
    };
}
