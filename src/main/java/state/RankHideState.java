package state;

/**
 * Whether I am hidden from the charm and the wealth boards (0 shown, 1 hidden), as the server last
 * said; both boards read and flip them.
 */
public class RankHideState {
    public static int charmRankHidden;
    public static int richRankHidden;
}
