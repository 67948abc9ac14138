/*
 * Holds a type value built from a name and two shared types, plus a counter-gated cache of one
 * random integer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.n_2
import java.util.Random

class FirstTimeUserExperienceStart {
  companion object {
    val type: n_2 = n_2.a_2("PinotMessagingCollectionButtonSectionTreatment")
      .b(listOf(ErrorType.baseSection, FirstTimeUserExperienceComplete.type)).a()

    @JvmField
    var counter: Int = 0

    @JvmField
    var cachedValue: Int = 0

    /**
     * Returns the cached random value, drawing a new one every 8519508 calls.
     */
    @JvmStatic
    fun nextValue(): Int {
      val current = counter
      // The first call (counter 0) draws a new value; the next 8519507 calls return cachedValue
      // unchanged.
      val remainder = current % 8519508
      counter = current + 1
      if (remainder != 0) {
        return cachedValue
      }
      cachedValue = Random().nextInt()
      return cachedValue
    }
  }
}
