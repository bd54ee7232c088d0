/*
 * Mutable holder for one boolean change flag, set at construction and overwritten through
 * setChange.
 */
package state;

public class ChangeState {
    private boolean change;

    public ChangeState(boolean change){
        this.change=change;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
