/*
 * Immutable pair of a position and a drawable int, read through two getters.
 */
package app.model;

public final class AlignmentItem {
    private int position;
    private int drawale;

    public AlignmentItem(int position, int drawale) {
        this.position = position;
        this.drawale = drawale;
    }

    public final int getDrawable() {
        return this.drawale;
    }

    public final int getPosition() {
        return this.position;
    }
}
