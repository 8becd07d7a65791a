package unnamed;

/** Thread names that tell which class started the thread. */
public final class ThreadNameUtils {
    /** The tag, '#', then the name; a name that already starts with the tag stays as it is. */
    public static String buildName(String name, String tag) {
        if (name == null) {
            return tag;
        }
        return name.startsWith(tag) ? name : tag + "#" + name;
    }
}
