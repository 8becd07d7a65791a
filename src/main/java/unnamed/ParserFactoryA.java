package unnamed;

/** The first parser factory of the default chain. */
public class ParserFactoryA extends ParserFactory {
}
