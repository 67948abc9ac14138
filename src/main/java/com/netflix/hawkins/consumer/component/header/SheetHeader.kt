package com.netflix.hawkins.consumer.component.header

/** The header of a sheet: its title, and where the title sits. */
data class SheetHeader(val title: String, val alignment: Alignment = Alignment.Start) {
    enum class Alignment {
        Start,
        Center,
    }
}
