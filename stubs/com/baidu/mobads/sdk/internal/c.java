// Stand-in for the Baidu ad SDK (com.baidu.mobads), which is not served: its internal key-value registry,
// c.a() the registry, a(key) the entry, a() the entry's value (null until one is put).
package com.baidu.mobads.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class c {
    private static final c INSTANCE = new c();
    private final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

    public static c a() {
        return INSTANCE;
    }

    public Entry a(String key) {
        return entries.computeIfAbsent(String.valueOf(key), k -> new Entry());
    }

    public static final class Entry {
        private volatile Object value;

        public Object a() {
            return value;
        }

        public void a(Object value) {
            this.value = value;
        }
    }
}
