/*
 * Callback interface that hands one String message to its implementer.
 */
package app.buycoin.callbacks;

public interface MessageListener {
    void onMessage(String message);
}
