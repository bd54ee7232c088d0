/*
 * Holds an outer rectangle and an inner content rectangle as int edges, deriving sizes as edge
 * differences and centers with integer division; left 10 and right 15 give width 5 and horizontal
 * center 12.
 */
package geometry;

public class ViewBounds {
    public int top;
    public int bottom;
    public int left;
    public int right;

    public int contentTop;
    public int contentBottom;
    public int contentLeft;
    public int contentRight;

    public int contentHeight() {
        return this.contentBottom - this.contentTop;
    }

    public int contentWidth() {
        return this.contentRight - this.contentLeft;
    }

    public int height() {
        return this.bottom - this.top;
    }

    public int horizontalCenter() {
        return this.left + (this.width() / 2);
    }

    public int verticalCenter() {
        return this.top + (this.height() / 2);
    }

    public int width() {
        return this.right - this.left;
    }
}
