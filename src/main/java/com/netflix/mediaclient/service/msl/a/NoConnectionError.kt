package com.netflix.mediaclient.service.msl.a

/**
 * Used to flatten the multi-line GraphQL query strings, e.g. "\n    flowKey" becomes " flowKey".
 */
object NoConnectionError {
  // Replaces each whitespace character, together with the spaces after it, by a single space.
  @JvmStatic
  fun collapseWhitespace(query: String): String = query.replace(Regex("""\s *"""), " ")
}
