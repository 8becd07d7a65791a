package unnamed;

/** The last parser factory of the default chain. */
public class ParserFactoryD extends ParserFactory {
}
