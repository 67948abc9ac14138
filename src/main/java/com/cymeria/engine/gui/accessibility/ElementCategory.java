package com.cymeria.engine.gui.accessibility;

/**
 * The kind of engine element a peer stands for; native code passes the ordinal.
 */
public enum ElementCategory {
    None,
    Screen,
    Panel,
    Button,
    Text,
    Slider,
    ScrollPanel,
    Scroller;

    static ElementCategory fromOrdinal(int ordinal) {
        ElementCategory[] all = values();
        return (ordinal >= 0 && ordinal < all.length) ? all[ordinal] : None;
    }
}
