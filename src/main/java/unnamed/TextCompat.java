package unnamed;

/** String equality that treats two nulls as equal, optionally ignoring case. */
public final class TextCompat {
    private TextCompat() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
