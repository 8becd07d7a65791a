package unnamed;

/** The second parser factory of the default chain. */
public class ParserFactoryB extends ParserFactory {
}
