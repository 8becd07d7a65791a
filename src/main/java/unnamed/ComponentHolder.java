/*
 * Builds, at class load, a singly linked chain of four parser factories, A then B then C then D,
 * headed by defaultProvider.
 */
package unnamed;

public class ComponentHolder {

    public static ParserFactory defaultProvider;

    static {
        defaultProvider = new ParserFactoryA();
        ParserFactory second = new ParserFactoryB();
        defaultProvider.next = second;
        ParserFactory third = new ParserFactoryC();
        second.next = third;
        third.next = new ParserFactoryD();
    }

}
