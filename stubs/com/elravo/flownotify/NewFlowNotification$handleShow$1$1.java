// Stand-in for the maker's flow-notification module (com.elravo.flownotify), which is not in the first commit:
// the follow-up its handleShow gives NotificationTask, run once a posted notification is seen showing.
package com.elravo.flownotify;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewFlowNotification$handleShow$1$1 implements Function0<Unit> {
    public static final NewFlowNotification$handleShow$1$1 INSTANCE = new NewFlowNotification$handleShow$1$1();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
