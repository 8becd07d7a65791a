package unnamed;

/** The app's event bus under its short name: {@code oOOooOOo()} is the bus, {@code o00Ooo} posts an event. */
public final class uv3 {
    private static final uv3 INSTANCE = new uv3();

    public static uv3 oOOooOOo() {
        return INSTANCE;
    }

    public void o00Ooo(Object event) {
        EventBus.getInstance().post(event);
    }
}
