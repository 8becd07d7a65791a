package unnamed;

/** The third parser factory of the default chain. */
public class ParserFactoryC extends ParserFactory {
}
