// Stand-in for Luban (top.zibin.luban.CompressionPredicate): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** true: compress this path; false: hand it back unchanged. */
    boolean apply(String path);
}
