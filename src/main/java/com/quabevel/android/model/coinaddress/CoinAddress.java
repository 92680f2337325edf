/*
 * Holds one stored address record: the address text, a destination tag, and the ids of its
 * cryptocurrency and owning user. It is read and written only through plain getters and setters.
 */
package com.quabevel.android.model.coinaddress;

public class CoinAddress {
    private String address;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int cryptocurrencyId;
    private String destinationTag;
    private int id;
    /**
     * Declared long while id is int, so user ids get a wider range than record ids.
     */
    private long userId;

    public String getAddress() {
        return address;
    }

    public int getCryptocurrencyId() {
        return cryptocurrencyId;
    }

    public String getDestinationTag() {
        return destinationTag;
    }

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCryptocurrencyId(int cryptocurrencyId) {
        this.cryptocurrencyId = cryptocurrencyId;
    }

    public void setDestinationTag(String destinationTag) {
        this.destinationTag = destinationTag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
