package unnamed;

public interface Transformer<P1, R> extends ev2<P1, R> {
}
