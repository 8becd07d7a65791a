package unnamed;

// Interface for converting types
public interface TypeConverter<T> {
    boolean canHandle(Class<?> type);
    T decode(Object rawValue, Class<?> targetType) throws Exception;
}
