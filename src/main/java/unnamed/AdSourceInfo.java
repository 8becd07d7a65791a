package unnamed;

/** An ad source of a position: its name. */
public class AdSourceInfo {
    public String name;
}
