package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate: whether a path is compressed at all. */
public interface CompressionPredicate {
    boolean apply(String path);
}
