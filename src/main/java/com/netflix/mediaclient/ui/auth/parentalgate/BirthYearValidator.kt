/*
 * Checks a birth year against a window set by the current year and the PlayerAgeGate minimum and
 * maximum ages, and returns a sealed Result whose Invalid cases each carry a display message;
 * isValid reduces that Result to a boolean.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.time.LocalDate

class BirthYearValidator(private val playerAgeGate: PlayerAgeGate) {

    fun isValid(birthYear: Int): Boolean {
        return validate(birthYear) is Result.Valid
    }

    fun validate(birthYear: Int): Result {
        val currentYear = LocalDate.now().year
        val maxBirthYear = currentYear - playerAgeGate.minimumAge
        val minBirthYear = currentYear - playerAgeGate.maximumAge

        // The checks run in order, so a year after the current one reports FutureYear rather than
        // TooYoung; with minimumAge 18, any year in the 17 years after currentYear minus 18 is
        // TooYoung.
        return when {
            birthYear > currentYear -> Result.Invalid.FutureYear
            birthYear > maxBirthYear -> Result.Invalid.TooYoung
            birthYear < minBirthYear -> Result.Invalid.TooOld
            else -> Result.Valid
        }
    }

    sealed interface Result {
        object Valid : Result
        sealed class Invalid(val message: String) : Result {
            object TooYoung : Invalid("Must be at least 18 years old")
            object FutureYear : Invalid("Birth year cannot be in the future")
            object TooOld : Invalid("Birth year cannot be earlier than 1900")
        }
    }
}
