/*
 * Plain mutable bean: every field starts at 0 or an empty string, so a key missing from the JSON
 * leaves that default in place.
 */
package com.alnerex.bean

/** One bottom tab of the local tab module, serialised by fastjson. */
class NewTabDataBean {
    var index: Int = 0
    var id: Int = 0
    var type: Int = 0
    var url: String = ""
    var iconSelInt: Int = 0
    var iconUnSelInt: Int = 0
    var iconSelected: String = ""
    var aroundStyle: Int = 0
    var iconUnSelect: String = ""
    var title: String = ""
}
