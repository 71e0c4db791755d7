// Stand-in for Luban's CompressionPredicate (image compression library no registry serves).
package top.zibin.luban;

public interface CompressionPredicate {
    /**
     * @return false to pass the image on as it is, uncompressed
     */
    boolean apply(String path);
}
