package com.rn.io.utils

import unnamed.Callback2

class CheckEcpmConfigCallback(val block: Callback2<Unit>): Callback2<Unit> {
    override fun invoke() {
        block.invoke()
    }
}
