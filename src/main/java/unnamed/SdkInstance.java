package unnamed;

/** The object SingletonHolder creates once. */
public class SdkInstance {
}
