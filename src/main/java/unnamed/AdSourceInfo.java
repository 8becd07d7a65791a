package unnamed;

/** An ad source of a position. */
public class AdSourceInfo {
}
