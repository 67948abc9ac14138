/*
 * A chip's graphic, either a HawkinsIcon or an Int drawable reference.
 */
package com.netflix.hawkins.consumer.component.chip

sealed class ChipGraphic {
    data class Icon(val image: com.netflix.hawkins.consumer.icons.HawkinsIcon) : ChipGraphic()
    data class Pictogram(val drawable: Int) : ChipGraphic()
}
