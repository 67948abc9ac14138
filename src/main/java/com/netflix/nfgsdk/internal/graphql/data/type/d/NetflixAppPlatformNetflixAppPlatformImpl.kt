/*
 * Serializes an AlertActionType input value into JSON and refuses to read one back. The one
 * adapter object writes a name/value pair only for fields whose Optional is Present. Each value
 * goes under a fixed key through a chain of presentAdapter, nullableAdapter and objectAdapter
 * wrapped around that field's own adapter. An Absent field leaves no key at all, while
 * Present(null) yields an explicit null. toJson emits bare pairs, so the caller must open the
 * enclosing JSON object before the call and close it afterwards. Keys come out in the fixed order
 * of the checks, and nothing is kept between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import adapter.Adapter
import adapter.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AlertActionType
import json.JsonReader
import json.JsonWriter

/**
 * Stateless singleton, so one instance can serve any number of writes. Only the write direction
 * does real work, since the read side treats AlertActionType purely as input.
 */
public object NetflixAppPlatformNetflixAppPlatformImpl : Adapter<AlertActionType> {
  /**
   * Reading is rejected outright: any attempt to decode an AlertActionType throws
   * IllegalStateException without touching the reader. This adapter must therefore never sit in a
   * response-parsing path.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertActionType =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes one name/value pair per Present field and never calls beginObject or endObject itself.
   * Calling it twice into the same open object writes every present key twice. Example: with only
   * pinotAppIcon = Present(x) and irmaSuggestion = Present(null), the caller's object becomes
   * {"pinotAppIcon": {…x…}, "irmaSuggestion": null}. With all 80 fields Absent it stays {}.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertActionType
  ) {
    // The Present test is what separates "leave the field out" from "send null": an Absent field
    // skips both the name and the value. The key must therefore never be written before this test,
    // or a dangling name without a value would result. Only Present values ever reach
    // presentAdapter.
    if (value.pinotAppIcon is Optional.Present) {
      // The name is written first and must be followed by exactly one value. The string is the
      // wire key and is independent of the Kotlin property name, so renaming either side alone
      // breaks the mapping.
      writer.name("pinotAppIcon")
      // Read the chain inside out. The field's own adapter is wrapped by objectAdapter with false
      // as its second argument, then by nullableAdapter so a Present(null) payload can be written
      // as null, then by presentAdapter, which takes the Optional itself. The chain is built anew
      // on each call, but only for fields that passed the check.
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotAppIconInputAdapter, false))).write(writer, customScalarAdapters, value.pinotAppIcon)
    }
    // irma-prefixed and pinot-prefixed keys are separate properties with separate adapters. Both
    // irmaAppIcon and pinotAppIcon may therefore be written into the same object; nothing here
    // makes them mutually exclusive.
    if (value.irmaAppIcon is Optional.Present) {
      writer.name("irmaAppIcon")
      // Each key is paired with exactly the inner adapter named in its write call, and no inner
      // adapter is used for more than one key in this method. Changing one pairing therefore
      // affects only that key's output.
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DeviceBatteryMetrics, false))).write(writer, customScalarAdapters, value.irmaAppIcon)
    }
    if (value.pinotAppIconBillboard is Optional.Present) {
      writer.name("pinotAppIconBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotAppIconBillboardInputAdapter, false))).write(writer, customScalarAdapters, value.pinotAppIconBillboard)
    }
    if (value.pinotPlayGameBillboard is Optional.Present) {
      writer.name("pinotPlayGameBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(NetflixTraceEventTypeSample, false))).write(writer, customScalarAdapters, value.pinotPlayGameBillboard)
    }
    // Every block follows the same three-step shape: test Present, write the name, write the value
    // through the chain. A new field must copy all three steps, or it will either never appear or
    // appear without its value.
    if (value.pinotAwardsBillboard is Optional.Present) {
      writer.name("pinotAwardsBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotAwardsBillboardInputAdapter, false))).write(writer, customScalarAdapters, value.pinotAwardsBillboard)
    }
    if (value.pinotBannerWithTrailer is Optional.Present) {
      writer.name("pinotBannerWithTrailer")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotBannerWithTrailerInputAdapter, false))).write(writer, customScalarAdapters, value.pinotBannerWithTrailer)
    }
    if (value.pinotBoxshotWithReminder is Optional.Present) {
      writer.name("pinotBoxshotWithReminder")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotBoxshotWithReminderInputAdapter, false))).write(writer, customScalarAdapters, value.pinotBoxshotWithReminder)
    }
    // pinotBoxShot uses a capital S, while pinotStandardBoxshot and pinotShortBoxshot below use a
    // lowercase s. JSON keys are case-sensitive, so each must keep exactly the spelling shown.
    if (value.pinotBoxShot is Optional.Present) {
      writer.name("pinotBoxShot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotBoxShotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotBoxShot)
    }
    if (value.pinotStandardBoxshot is Optional.Present) {
      writer.name("pinotStandardBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(KidsMode, false))).write(writer, customScalarAdapters, value.pinotStandardBoxshot)
    }
    if (value.pinotShortBoxshot is Optional.Present) {
      writer.name("pinotShortBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotShortBoxshotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotShortBoxshot)
    }
    // irmaBoxShot and pinotBoxShot share the suffix but are distinct keys, each written
    // independently when its own Optional is Present.
    if (value.irmaBoxShot is Optional.Present) {
      writer.name("irmaBoxShot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(IrmaBoxShotInputAdapter, false))).write(writer, customScalarAdapters, value.irmaBoxShot)
    }
    if (value.irmaStandardBoxshot is Optional.Present) {
      writer.name("irmaStandardBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DeviceBatteryMetricsCollector1, false))).write(writer, customScalarAdapters, value.irmaStandardBoxshot)
    }
    // pinotBoxShotWithRank and pinotRankedBoxshot, written further down, are two different keys
    // with two different adapters. Setting one never implies or suppresses the other.
    if (value.pinotBoxShotWithRank is Optional.Present) {
      writer.name("pinotBoxShotWithRank")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotBoxShotWithRankInputAdapter, false))).write(writer, customScalarAdapters, value.pinotBoxShotWithRank)
    }
    if (value.pinotRankedAppIcon is Optional.Present) {
      writer.name("pinotRankedAppIcon")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(SummaryStatistics, false))).write(writer, customScalarAdapters, value.pinotRankedAppIcon)
    }
    if (value.pinotRankedBoxshot is Optional.Present) {
      writer.name("pinotRankedBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotRankedBoxshotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotRankedBoxshot)
    }
    // A Present value here is handed unchanged to its chain. No validation or defaulting happens
    // in this method, so any content checks must happen before the AlertActionType is built.
    if (value.pinotStandardCategoricalChip is Optional.Present) {
      writer.name("pinotStandardCategoricalChip")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Severed, false))).write(writer, customScalarAdapters, value.pinotStandardCategoricalChip)
    }
    if (value.pinotCharacterCircle is Optional.Present) {
      writer.name("pinotCharacterCircle")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotCharacterCircleInputAdapter, false))).write(writer, customScalarAdapters, value.pinotCharacterCircle)
    }
    if (value.pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotContinueWatchingInputAdapter, false))).write(writer, customScalarAdapters, value.pinotContinueWatching)
    }
    if (value.pinotStandardContinueGameplay is Optional.Present) {
      writer.name("pinotStandardContinueGameplay")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(TimeZone, false))).write(writer, customScalarAdapters, value.pinotStandardContinueGameplay)
    }
    // Wide boxshot variants are independent: pinotDoubleWideBoxshot here and
    // pinotTripleWideBoxshot later are each emitted only when individually Present.
    if (value.pinotDoubleWideBoxshot is Optional.Present) {
      writer.name("pinotDoubleWideBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotDoubleWideBoxshotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotDoubleWideBoxshot)
    }
    if (value.pinotDownloadsForYouHeader is Optional.Present) {
      writer.name("pinotDownloadsForYouHeader")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotDownloadsForYouHeaderInputAdapter, false))).write(writer, customScalarAdapters, value.pinotDownloadsForYouHeader)
    }
    if (value.pinotEpisodicBillboard is Optional.Present) {
      writer.name("pinotEpisodicBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(ContextType, false))).write(writer, customScalarAdapters, value.pinotEpisodicBillboard)
    }
    // The pinot and irma horizontal-artwork keys form another independent pair, emitted in this
    // order (pinot first) whenever both are Present.
    if (value.pinotHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("pinotHorizontalArtworkWithPlayback")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(HistogramBucket, false))).write(writer, customScalarAdapters, value.pinotHorizontalArtworkWithPlayback)
    }
    if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("irmaHorizontalArtworkWithPlayback")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(IrmaHorizontalArtworkWithPlaybackInputAdapter, false))).write(writer, customScalarAdapters, value.irmaHorizontalArtworkWithPlayback)
    }
    if (value.pinotMobileAppIconDetailCard is Optional.Present) {
      writer.name("pinotMobileAppIconDetailCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(InputKind, false))).write(writer, customScalarAdapters, value.pinotMobileAppIconDetailCard)
    }
    // Order of output follows these checks, not the order in which the caller filled the value.
    // For example, pinotStandardBillboard always precedes pinotStandardEducation when both are
    // Present.
    if (value.pinotStandardBillboard is Optional.Present) {
      writer.name("pinotStandardBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Esn, false))).write(writer, customScalarAdapters, value.pinotStandardBillboard)
    }
    if (value.pinotStandardEducation is Optional.Present) {
      writer.name("pinotStandardEducation")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(UserInput, false))).write(writer, customScalarAdapters, value.pinotStandardEducation)
    }
    if (value.pinotReminderBillboard is Optional.Present) {
      writer.name("pinotReminderBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotReminderBillboardInputAdapter, false))).write(writer, customScalarAdapters, value.pinotReminderBillboard)
    }
    if (value.pinotMobileAppIconBillboard is Optional.Present) {
      writer.name("pinotMobileAppIconBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Exclusive, false))).write(writer, customScalarAdapters, value.pinotMobileAppIconBillboard)
    }
    if (value.pinotCloudAppIconBillboard is Optional.Present) {
      writer.name("pinotCloudAppIconBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotCloudAppIconBillboardInputAdapter, false))).write(writer, customScalarAdapters, value.pinotCloudAppIconBillboard)
    }
    if (value.pinotGamesEducationBillboard is Optional.Present) {
      writer.name("pinotGamesEducationBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DataAccessEvent, false))).write(writer, customScalarAdapters, value.pinotGamesEducationBillboard)
    }
    if (value.pinotStandardEducationBillboard is Optional.Present) {
      writer.name("pinotStandardEducationBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(WifiConnection, false))).write(writer, customScalarAdapters, value.pinotStandardEducationBillboard)
    }
    // pinotSuggestion, irmaSuggestion and CREX_pinotSuggestion are three separate keys. A value
    // with all three Present produces all three pairs, in that order, each via its own adapter.
    if (value.pinotSuggestion is Optional.Present) {
      writer.name("pinotSuggestion")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(EngagementState, false))).write(writer, customScalarAdapters, value.pinotSuggestion)
    }
    if (value.irmaSuggestion is Optional.Present) {
      writer.name("irmaSuggestion")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(IrmaSuggestionInputAdapter, false))).write(writer, customScalarAdapters, value.irmaSuggestion)
    }
    if (value.pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(AndroidWebViewPackageInfo, false))).write(writer, customScalarAdapters, value.pinotTallPanel)
    }
    // Present(null) for pinotTitleCardWithCharacter writes "pinotTitleCardWithCharacter": null,
    // whereas Absent writes nothing. The two are distinguishable on the wire, so callers must pick
    // deliberately.
    if (value.pinotTitleCardWithCharacter is Optional.Present) {
      writer.name("pinotTitleCardWithCharacter")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotTitleCardWithCharacterInputAdapter, false))).write(writer, customScalarAdapters, value.pinotTitleCardWithCharacter)
    }
    if (value.pinotTrailerWithAppIcon is Optional.Present) {
      writer.name("pinotTrailerWithAppIcon")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Operation, false))).write(writer, customScalarAdapters, value.pinotTrailerWithAppIcon)
    }
    if (value.pinotTripleWideBoxshot is Optional.Present) {
      writer.name("pinotTripleWideBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotTripleWideBoxshotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotTripleWideBoxshot)
    }
    // Each field is tested independently with no early return. A failure thrown by one inner
    // adapter stops the method partway, leaving earlier pairs already written into the caller's
    // object.
    if (value.pinotPausedPlaybackAd is Optional.Present) {
      writer.name("pinotPausedPlaybackAd")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(JsonSerializer, false))).write(writer, customScalarAdapters, value.pinotPausedPlaybackAd)
    }
    if (value.pinotEclipseSmallBoxshot is Optional.Present) {
      writer.name("pinotEclipseSmallBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(AppStartType, false))).write(writer, customScalarAdapters, value.pinotEclipseSmallBoxshot)
    }
    if (value.pinotPrelaunchBillboard is Optional.Present) {
      writer.name("pinotPrelaunchBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(ProfileSettings, false))).write(writer, customScalarAdapters, value.pinotPrelaunchBillboard)
    }
    if (value.pinotSpecialLaunchBillboard is Optional.Present) {
      writer.name("pinotSpecialLaunchBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DeviceLocale, false))).write(writer, customScalarAdapters, value.pinotSpecialLaunchBillboard)
    }
    // The longest pinot key here still goes out verbatim. Shortening or reformatting it changes
    // the wire key.
    if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present) {
      writer.name("pinotEclipseExtraSmallContinueWatching")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PlatformLocalLogger, false))).write(writer, customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching)
    }
    if (value.pinotSmallBoxshot is Optional.Present) {
      writer.name("pinotSmallBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DeepLinkInput, false))).write(writer, customScalarAdapters, value.pinotSmallBoxshot)
    }
    // Example of ordering: if only pinotTextCard and pinotAppIcon are Present, the output is
    // pinotAppIcon first, then pinotTextCard, since that is the order of the checks.
    if (value.pinotTextCard is Optional.Present) {
      writer.name("pinotTextCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotTextCardInputAdapter, false))).write(writer, customScalarAdapters, value.pinotTextCard)
    }
    // The CREX_ prefix keeps its uppercase letters and underscore both in the property name and in
    // the key string. Both must match exactly.
    if (value.CREX_pinotConversationalCard is Optional.Present) {
      writer.name("CREX_pinotConversationalCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(ProcFileReader, false))).write(writer, customScalarAdapters, value.CREX_pinotConversationalCard)
    }
    if (value.CREX_pinotSuggestion is Optional.Present) {
      writer.name("CREX_pinotSuggestion")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(CrexPinotSuggestionInputAdapter, false))).write(writer, customScalarAdapters, value.CREX_pinotSuggestion)
    }
    // The card keys (pinotStandardCard, pinotRankedCard) and the destination keys after them are
    // independent fields. Any subset of them may be Present.
    if (value.pinotStandardCard is Optional.Present) {
      writer.name("pinotStandardCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(MobileConnection, false))).write(writer, customScalarAdapters, value.pinotStandardCard)
    }
    if (value.pinotRankedCard is Optional.Present) {
      writer.name("pinotRankedCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Tracked, false))).write(writer, customScalarAdapters, value.pinotRankedCard)
    }
    if (value.pinotStandardDestination is Optional.Present) {
      writer.name("pinotStandardDestination")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(UiLocale, false))).write(writer, customScalarAdapters, value.pinotStandardDestination)
    }
    if (value.pinotBoxshotDestination is Optional.Present) {
      writer.name("pinotBoxshotDestination")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotBoxshotDestinationInputAdapter, false))).write(writer, customScalarAdapters, value.pinotBoxshotDestination)
    }
    if (value.pinotEmphasizedDestination is Optional.Present) {
      writer.name("pinotEmphasizedDestination")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PlatformPlatformImpl, false))).write(writer, customScalarAdapters, value.pinotEmphasizedDestination)
    }
    // pinotStandardEpisodic and pinotCommonArtworkEpisodic are separate from the episodic keys
    // further down (rolling release, thematic, podcast). Each has its own check.
    if (value.pinotStandardEpisodic is Optional.Present) {
      writer.name("pinotStandardEpisodic")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(TestAllocations, false))).write(writer, customScalarAdapters, value.pinotStandardEpisodic)
    }
    if (value.pinotCommonArtworkEpisodic is Optional.Present) {
      writer.name("pinotCommonArtworkEpisodic")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotCommonArtworkEpisodicInputAdapter, false))).write(writer, customScalarAdapters, value.pinotCommonArtworkEpisodic)
    }
    if (value.pinotStandardMobileAppIcon is Optional.Present) {
      writer.name("pinotStandardMobileAppIcon")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(GameAppVersion, false))).write(writer, customScalarAdapters, value.pinotStandardMobileAppIcon)
    }
    if (value.pinotStandardCloudAppIcon is Optional.Present) {
      writer.name("pinotStandardCloudAppIcon")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PerformanceTrace, false))).write(writer, customScalarAdapters, value.pinotStandardCloudAppIcon)
    }
    // The post-play keys are six separate Optionals checked one by one. Setting several of them
    // Present writes all of them, in the order listed.
    if (value.pinotPostPlayStandardTile is Optional.Present) {
      writer.name("pinotPostPlayStandardTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PushNotificationType, false))).write(writer, customScalarAdapters, value.pinotPostPlayStandardTile)
    }
    if (value.pinotPostPlayStandardTitleArt is Optional.Present) {
      writer.name("pinotPostPlayStandardTitleArt")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(NetworkCallEvent, false))).write(writer, customScalarAdapters, value.pinotPostPlayStandardTitleArt)
    }
    if (value.pinotPostPlayActionTitleArt is Optional.Present) {
      writer.name("pinotPostPlayActionTitleArt")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(NetflixTraceEventTypeDataAccess, false))).write(writer, customScalarAdapters, value.pinotPostPlayActionTitleArt)
    }
    if (value.pinotPostPlayCountdownTile is Optional.Present) {
      writer.name("pinotPostPlayCountdownTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(NetlixAppState, false))).write(writer, customScalarAdapters, value.pinotPostPlayCountdownTile)
    }
    if (value.pinotPostPlayPreviewTile is Optional.Present) {
      writer.name("pinotPostPlayPreviewTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PushNotificationsRegistrationType, false))).write(writer, customScalarAdapters, value.pinotPostPlayPreviewTile)
    }
    if (value.pinotPostPlayStandardTeaser is Optional.Present) {
      writer.name("pinotPostPlayStandardTeaser")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PushCredentialsRequestedStatus, false))).write(writer, customScalarAdapters, value.pinotPostPlayStandardTeaser)
    }
    // Keys with an ab-number prefix are written with the prefix intact, so
    // ab74220_pinotPostPlayLogo and an unprefixed pinotPostPlayLogo would be different keys.
    if (value.ab74220_pinotPostPlayLogo is Optional.Present) {
      writer.name("ab74220_pinotPostPlayLogo")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(CompositeMetricsCollector, false))).write(writer, customScalarAdapters, value.ab74220_pinotPostPlayLogo)
    }
    if (value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile is Optional.Present) {
      writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Utilities, false))).write(writer, customScalarAdapters, value.ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile)
    }
    // ab67034_pinotVerticalClipCard and ab74427_pinotVerticalClipCard differ only in prefix. They
    // are distinct keys with distinct adapters, and both may appear in one object.
    if (value.ab67034_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab67034PinotVerticalClipCardInputAdapter, false))).write(writer, customScalarAdapters, value.ab67034_pinotVerticalClipCard)
    }
    if (value.ab67034_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab67034PinotVerticalClipTileInputAdapter, false))).write(writer, customScalarAdapters, value.ab67034_pinotVerticalClipTile)
    }
    if (value.ab74427_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipCard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(SystemMetricsCollector, false))).write(writer, customScalarAdapters, value.ab74427_pinotVerticalClipCard)
    }
    if (value.ab74427_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab74427PinotVerticalClipTileInputAdapter, false))).write(writer, customScalarAdapters, value.ab74427_pinotVerticalClipTile)
    }
    // The ab74427 group spans four keys (card, tile, module tile, single module), each gated by
    // its own Present check rather than by a shared flag.
    if (value.ab74427_pinotVerticalClipModuleTile is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipModuleTile")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab74427PinotVerticalClipModuleTileInputAdapter, false))).write(writer, customScalarAdapters, value.ab74427_pinotVerticalClipModuleTile)
    }
    if (value.ab74427_pinotVerticalClipSingleModule is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipSingleModule")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(CpuFrequencyMetrics, false))).write(writer, customScalarAdapters, value.ab74427_pinotVerticalClipSingleModule)
    }
    if (value.pinotSmallGameUpdateWithAppIcon is Optional.Present) {
      writer.name("pinotSmallGameUpdateWithAppIcon")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(DeepLinkSharedContext, false))).write(writer, customScalarAdapters, value.pinotSmallGameUpdateWithAppIcon)
    }
    // The AB70657 prefix is uppercase, unlike the lowercase ab prefixes elsewhere. Because keys
    // are case-sensitive, this casing must be preserved exactly.
    if (value.AB70657_pinotStandardSpotlight is Optional.Present) {
      writer.name("AB70657_pinotStandardSpotlight")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab70657PinotStandardSpotlightInputAdapter, false))).write(writer, customScalarAdapters, value.AB70657_pinotStandardSpotlight)
    }
    if (value.pinotCharacterAppIconWithTrailer is Optional.Present) {
      writer.name("pinotCharacterAppIconWithTrailer")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotCharacterAppIconWithTrailerInputAdapter, false))).write(writer, customScalarAdapters, value.pinotCharacterAppIconWithTrailer)
    }
    if (value.pinotStandardChannel is Optional.Present) {
      writer.name("pinotStandardChannel")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(OsVersion, false))).write(writer, customScalarAdapters, value.pinotStandardChannel)
    }
    if (value.pinotChannelBoxshot is Optional.Present) {
      writer.name("pinotChannelBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotChannelBoxshotInputAdapter, false))).write(writer, customScalarAdapters, value.pinotChannelBoxshot)
    }
    // ab73761_pinotShortSynopsisBoxshot is unrelated on the wire to pinotShortBoxshot earlier.
    // Matching suffixes do not merge or override entries.
    if (value.ab73761_pinotShortSynopsisBoxshot is Optional.Present) {
      writer.name("ab73761_pinotShortSynopsisBoxshot")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(SystemMetrics, false))).write(writer, customScalarAdapters, value.ab73761_pinotShortSynopsisBoxshot)
    }
    if (value.ab74214_pinotEpisodicRollingRelease is Optional.Present) {
      writer.name("ab74214_pinotEpisodicRollingRelease")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab74214PinotEpisodicRollingReleaseInputAdapter, false))).write(writer, customScalarAdapters, value.ab74214_pinotEpisodicRollingRelease)
    }
    if (value.ab74215_pinotEpisodicThematic is Optional.Present) {
      writer.name("ab74215_pinotEpisodicThematic")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(Ab74215PinotEpisodicThematicInputAdapter, false))).write(writer, customScalarAdapters, value.ab74215_pinotEpisodicThematic)
    }
    // pinotEpisodicPodcast has no prefix, unlike its two ab-prefixed neighbours, and is written
    // whenever its own Optional is Present.
    if (value.pinotEpisodicPodcast is Optional.Present) {
      writer.name("pinotEpisodicPodcast")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(PinotEpisodicPodcastInputAdapter, false))).write(writer, customScalarAdapters, value.pinotEpisodicPodcast)
    }
    // This is the final check. After it the method returns without closing anything, leaving the
    // writer inside the caller's object so the caller can close it or add more pairs.
    if (value.ab_pinotMultiTitleBillboard is Optional.Present) {
      writer.name("ab_pinotMultiTitleBillboard")
      Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.objectAdapter(AbPinotMultiTitleBillboardInputAdapter, false))).write(writer, customScalarAdapters, value.ab_pinotMultiTitleBillboard)
    }
  }
}
