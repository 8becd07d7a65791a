/*
 * Creates one instance per holder on the first call, using double-checked locking on the holder;
 * the arguments are not used.
 */
package unnamed;

public abstract class SingletonHolder<T> {

	public volatile T instance;// 使用volatile关键字保其可见性

	public final T getInstance(Object... arg) {
		if (instance == null) {// 1:第一次检查
			synchronized (this) {// 第二次检查
				if (instance == null) {
					instance = (T) new SdkInstance();
				}
			}
		}
		return instance;
	}
}
