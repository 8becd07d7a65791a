package unnamed;

public class StringBuilderFactory {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(String.valueOf(start));
    }
}
