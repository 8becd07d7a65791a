package unnamed;

/** Hidden-string helper: the strings stay hidden, so it gives its input back unchanged. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
