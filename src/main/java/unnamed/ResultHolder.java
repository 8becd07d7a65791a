/*
 * Mutable pair of an integer status code and an optional value of type T. The one-argument
 * constructor leaves value null, and the no-argument one leaves code at 0 and value null. The
 * fields are public, so the getters and direct field access read the same state.
 */
package unnamed;

import android.os.Build;

public class ResultHolder<T> {

    public int code;
    public T value;


    public ResultHolder() {
    }

    public ResultHolder(int code) {
        this.code = code;
        this.value = null;
    }

    public ResultHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public T getValue() {
        if (android.os.Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return value;
    }

    public int getCode() {
        if ((64 * 1024 * 1024L) > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
            return code;

    }
}
