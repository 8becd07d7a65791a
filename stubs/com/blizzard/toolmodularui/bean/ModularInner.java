// Stand-in for the maker's modular-UI bean (com.blizzard.toolmodularui, not served); the code only
// passes it along, so it has no members.
package com.blizzard.toolmodularui.bean;

public class ModularInner {
}
