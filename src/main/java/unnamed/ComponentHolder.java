package unnamed;

public class ComponentHolder {

    public static ParserFactory defaultProvider;

    static {
        defaultProvider = new ParserFactoryA();
        ParserFactory middleware = new ParserFactoryB();
        defaultProvider.next = middleware;
        ParserFactory  finalHandler= new ParserFactoryC();
        middleware.next = finalHandler;
        finalHandler.next = new ParserFactoryD();
    }

}
