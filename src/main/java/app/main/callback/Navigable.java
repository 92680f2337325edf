package app.main.callback;

/**
 * Told when its pager tab is selected and when it is left.
 */
public interface Navigable {
    void onTabSelected();

    void onTabUnselected();
}
