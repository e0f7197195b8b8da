package ui;

/**
 * A tap on the coin corner (layout_coin_corner), which opens the coin purchase.
 */
public interface ItemClickAction {
    void onClick();
}
