package com.netflix.games.social.ui.components.bottomsheet.actions

import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction

/** State for the primary and secondary actions of a bottom sheet. */
public data class BottomSheetActions(
    public val primaryAction: PrimaryAction? = null,
    public val primaryActionEnabled: Boolean = true,
    public val primaryActionInProgress: Boolean = false,
    public val primaryActionSuccess: Boolean = false,
    public val primaryActionActionAfterSuccess: (() -> Unit)? = null,
    public val secondaryAction: SecondaryAction? = null,
    public val secondaryActionEnabled: Boolean = true,
    public val secondaryActionInProgress: Boolean = false,
    public val secondaryActionSuccess: Boolean = false,
    public val secondaryActionActionAfterSuccess: (() -> Unit)? = null,
    public val secondaryActionVisible: Boolean = true,
)
