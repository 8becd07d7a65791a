// Stand-in for the maker's flow-notification module (com.elravo.flownotify), which is not in the first commit:
// the follow-up its handleShow gives NotificationTask, run once a posted notification is seen showing. It counts them.
package com.elravo.flownotify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewFlowNotification$handleShow$1$1 implements Function0<Unit> {
    public static final NewFlowNotification$handleShow$1$1 INSTANCE = new NewFlowNotification$handleShow$1$1();

    /** How many shown notifications this follow-up was run for. */
    public static int shownCount;

    @Override
    public Unit invoke() {
        shownCount++;
        return Unit.INSTANCE;
    }
}
