/*
 * Mutable holder for one boolean change flag, given in the constructor and replaced through
 * setChange.
 */
package state;

public class ChangeTracker {
    private boolean change;

    public ChangeTracker(boolean change){
        this.change=change;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
