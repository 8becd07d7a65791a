// Stand-in for the Getui push SDK (com.igexin), which is not served: its log sink interface.
package com.igexin.c.a.c.a;

public interface c {
    void a(String msg);
}
