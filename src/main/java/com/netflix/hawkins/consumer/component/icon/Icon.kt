/*
 * Loads the drawable that the icon supplies for the requested size with painterResource and draws
 * it through the Material3 Icon. The tint is the given color or, when that is null,
 * LocalContentColor. The second overload first turns a Token.Color into a Color against a theme,
 * LocalTheme by default, and then hands off to the first overload.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/**
 * A null color lets the icon inherit the surrounding content color rather than forcing one.
 */
@Composable
fun Icon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: Color? = null,
) = Icon(
    painter = painterResource(
        id = when (size) {
            // The size decides which of the icon's resource id getters supplies the drawable, and
            // Standard is the default.
            HawkinsIconSize.Small -> icon.smallRes()
            HawkinsIconSize.Standard -> icon.standardRes()
            HawkinsIconSize.Large -> icon.largeRes()
            HawkinsIconSize.Jumbo -> icon.jumboRes()
        },
    ),
    contentDescription = contentDescription,
    modifier = modifier,
    tint = color ?: LocalContentColor.current,
)

// Resolves the color token against the theme before rendering the icon.
@Composable
fun Icon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    color: Token.Color,
) = Icon(
    icon = icon,
    contentDescription = contentDescription,
    modifier = modifier,
    size = size,
    color = resolveColor(color, theme),
)
