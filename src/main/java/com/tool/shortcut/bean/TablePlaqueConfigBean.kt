package com.tool.shortcut.bean

/** One switch of the plaque config: its function type (3900...) and the most shows it allows. */
class TablePlaqueConfigBean {
    var functionType: Int = 0
    var maxNum: Int = 0
}
