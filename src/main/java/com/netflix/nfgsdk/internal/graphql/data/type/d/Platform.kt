/*
 * Serializes a TransferType input object into JSON field by field and never reads one back. toJson
 * checks 46 Optional accessors in a fixed order. For each one that is Optional.Present, it writes
 * a key and then passes the value to a nested object adapter chosen for that field. Keys come out
 * in the order of the if-chain, so where a branch sits decides where its key lands in the output.
 * fromJson only throws, so this adapter works in the write direction alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.TransferType

import adapter.ValueAdapter
import adapter.ValueAdapters

import json.ValueReader
import json.ValueWriter

/**
 * Stateless singleton with no fields, so one instance serves every call and the output depends
 * only on the value and the adapters passed in. toJson writes only names and values and never
 * begins or ends an object itself, so the writer must already be inside an open JSON object when
 * it is called.
 */
object Platform : ValueAdapter<TransferType> {
  // Only fields that were explicitly set are written.
  override fun toJson(
    writer: ValueWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TransferType,
  ) {
    // Every branch has this shape. The accessor is called once for the test and again for the
    // write, so it must return the same Optional both times. Optional.Absent skips the key
    // entirely, while a Present that wraps null still gets its key written. For example, if only
    // getMetric() and start() are Present, the output has exactly two keys: pinotBanner first and
    // ab71816_pinotEntityNavigation last.
    if (value.getMetric() is Optional.Present) {
      writer.name("pinotBanner")
      // The same three-layer wrapper chain is built fresh for every field on every call, since
      // nothing is cached in this object. The Optional returned by the accessor is passed whole to
      // the outer layer rather than unwrapped here.
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(flush))).write(writer, customScalarAdapters, value.getMetric())
    }
    if (value.diff() is Optional.Present) {
      writer.name("pinotBillboard")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(flushPriorityEvent))).write(writer, customScalarAdapters, value.diff())
    }
    if (value.CompositeMetrics() is Optional.Present) {
      writer.name("pinotCategorical")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(isDisabled))).write(writer, customScalarAdapters, value.CompositeMetrics())
    }
    if (value.putMetric() is Optional.Present) {
      writer.name("pinotCharacter")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getCurrentTimeInMs))).write(writer, customScalarAdapters, value.putMetric())
    }
    if (value.set() is Optional.Present) {
      writer.name("pinotCreatorHome")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(reInit))).write(writer, customScalarAdapters, value.set())
    }
    if (value.setIsValid() is Optional.Present) {
      writer.name("irmaCreatorHome")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getBatteryIntent))).write(writer, customScalarAdapters, value.setIsValid())
    }
    if (value.getMetrics() is Optional.Present) {
      writer.name("pinotKidsFavorites")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getErrorString))).write(writer, customScalarAdapters, value.getMetrics())
    }
    // equals() here is a no-argument accessor of TransferType that returns an Optional. It is not
    // the equality check from Any, which takes one argument, so this call cannot resolve to
    // Any.equals.
    if (value.equals() is Optional.Present) {
      writer.name("pinotMultiColumnWithChevron")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(MaturityLevel))).write(writer, customScalarAdapters, value.equals())
    }
    if (value.isValid() is Optional.Present) {
      writer.name("pinotReminderHoverSoon")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(TimingEventArgs))).write(writer, customScalarAdapters, value.isValid())
    }
    if (value.CompositeMetricsCollectorBuilder() is Optional.Present) {
      writer.name("pinotStandard")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(GameSdkVersion))).write(writer, customScalarAdapters, value.CompositeMetricsCollectorBuilder())
    }
    if (value.createMetrics() is Optional.Present) {
      writer.name("pinotSuggestions")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(WiredConnection))).write(writer, customScalarAdapters, value.createMetrics())
    }
    if (value.CompositeMetricsCollector() is Optional.Present) {
      writer.name("pinotTallPanel")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(CompactConsolidatedLoggingEnvelope))).write(writer, customScalarAdapters, value.CompositeMetricsCollector())
    }
    if (value.getSnapshot() is Optional.Present) {
      writer.name("pinotTextButtonWithChevron")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(ComplexOperation))).write(writer, customScalarAdapters, value.getSnapshot())
    }
    if (value.getLatestDiff() is Optional.Present) {
      writer.name("pinotTrailers")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(RemovedContext))).write(writer, customScalarAdapters, value.getLatestDiff())
    }
    if (value.build() is Optional.Present) {
      writer.name("pinotMultiHeadline")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(NetflixTraceCategory))).write(writer, customScalarAdapters, value.build())
    }
    if (value.addMetricsCollector() is Optional.Present) {
      writer.name("pinotEmpty")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(addStringToJson))).write(writer, customScalarAdapters, value.addMetricsCollector())
    }
    if (value.StatefulSystemMetricsCollector() is Optional.Present) {
      writer.name("pinotContinueWatching")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(resetSequence))).write(writer, customScalarAdapters, value.StatefulSystemMetricsCollector())
    }
    if (value.getLatestDiffAndReset() is Optional.Present) {
      writer.name("pinotStandardContinueEngaging")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(SeveredForVppa))).write(writer, customScalarAdapters, value.getLatestDiffAndReset())
    }
    if (value.wtf() is Optional.Present) {
      writer.name("pinotEclipseLarge")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(debug))).write(writer, customScalarAdapters, value.wtf())
    }
    if (value.SystemMetrics() is Optional.Present) {
      writer.name("pinotEclipseMedium")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(AppView))).write(writer, customScalarAdapters, value.SystemMetrics())
    }
    if (value.SystemMetricsLogger() is Optional.Present) {
      writer.name("pinotEclipseMediumGames")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(CommandValue))).write(writer, customScalarAdapters, value.SystemMetricsLogger())
    }
    if (value.SystemMetricsLoggerDelegate() is Optional.Present) {
      writer.name("pinotEclipseSmall")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getSchemaVersion))).write(writer, customScalarAdapters, value.SystemMetricsLoggerDelegate())
    }
    if (value.SystemMetricsCollector() is Optional.Present) {
      writer.name("pinotEclipseExtraSmall")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(isDebug))).write(writer, customScalarAdapters, value.SystemMetricsCollector())
    }
    // checkNotNull() is called on value with no argument, so it is a TransferType accessor
    // returning an Optional, not Kotlin's standard checkNotNull.
    if (value.checkNotNull() is Optional.Present) {
      writer.name("pinotSmall")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(NetworkConnection))).write(writer, customScalarAdapters, value.checkNotNull())
    }
    if (value.simpleArrayMapEquals() is Optional.Present) {
      writer.name("pinotExtraSmall")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(toJSONObject))).write(writer, customScalarAdapters, value.simpleArrayMapEquals())
    }
    if (value.CpuFrequencyMetrics() is Optional.Present) {
      writer.name("pinotVerticallyOrderedMultiRow")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(ReverseDelta))).write(writer, customScalarAdapters, value.CpuFrequencyMetrics())
    }
    if (value.Utilities() is Optional.Present) {
      writer.name("pinotAccessibilityEmpty")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(dumpExlusiveSessions))).write(writer, customScalarAdapters, value.Utilities())
    }
    if (value.copyArrayInto() is Optional.Present) {
      writer.name("pinotPostPlayPreview")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(NetflixTraceEventTypeTiming))).write(writer, customScalarAdapters, value.copyArrayInto())
    }
    if (value.getReader() is Optional.Present) {
      writer.name("pinotMessagingHeader")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(add))).write(writer, customScalarAdapters, value.getReader())
    }
    if (value.sparseIntArrayEquals() is Optional.Present) {
      writer.name("pinotMessagingFooter")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getTimeInMs))).write(writer, customScalarAdapters, value.sparseIntArrayEquals())
    }
    // From here on some keys carry prefixes such as CREX_, ab67034_ or AB70657_. Each string is
    // written verbatim, so changing its spelling or case changes the key in the output.
    if (value.readCoreStats() is Optional.Present) {
      writer.name("CREX_pinotOptIn")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(reset))).write(writer, customScalarAdapters, value.readCoreStats())
    }
    // Accessor names and keys do not match by name: getPath() feeds ab67034_pinotVerticalClipGrid
    // and uses the SystemMetricsLogger adapter. When branches are moved, each key must stay paired
    // with its own accessor and adapter.
    if (value.getPath() is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipGrid")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(SystemMetricsLogger))).write(writer, customScalarAdapters, value.getPath())
    }
    if (value.CpuFrequencyMetricsCollector() is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipFan")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(build))).write(writer, customScalarAdapters, value.CpuFrequencyMetricsCollector())
    }
    if (value.CpuFrequencyMetricsCollectorInitializer1() is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTall")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(SystemMetricsLoggerDelegate))).write(writer, customScalarAdapters, value.CpuFrequencyMetricsCollectorInitializer1())
    }
    if (value.accept() is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipGridWithModule")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(copyArrayInto))).write(writer, customScalarAdapters, value.accept())
    }
    if (value.getTotalCores() is Optional.Present) {
      writer.name("ab74427_pinotVerticalClipSingleModule")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(checkNotNull))).write(writer, customScalarAdapters, value.getTotalCores())
    }
    if (value.CpuFrequencyMetricsCollectorInitializer() is Optional.Present) {
      writer.name("AB70657_pinotSpotlight")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(diff))).write(writer, customScalarAdapters, value.CpuFrequencyMetricsCollectorInitializer())
    }
    if (value.getProcessorCountFromProc() is Optional.Present) {
      writer.name("pinotStandardChannel")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(ScreenResolution))).write(writer, customScalarAdapters, value.getProcessorCountFromProc())
    }
    if (value.getClockTicksPerSecond() is Optional.Present) {
      writer.name("ab74220_pinotButton")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(CompositeMetricsCollectorBuilder))).write(writer, customScalarAdapters, value.getClockTicksPerSecond())
    }
    if (value.CpuMetrics() is Optional.Present) {
      writer.name("ab74214_pinotEpisodicRollingRelease")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(setIsValid))).write(writer, customScalarAdapters, value.CpuMetrics())
    }
    if (value.CpuMetricsCollector() is Optional.Present) {
      writer.name("ab74215_pinotEpisodicThematic")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getSnapshot))).write(writer, customScalarAdapters, value.CpuMetricsCollector())
    }
    if (value.readProcFile() is Optional.Present) {
      writer.name("pinotEpisodicPodcast")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(SimpleOperation))).write(writer, customScalarAdapters, value.readProcFile())
    }
    if (value.readFieldAsS() is Optional.Present) {
      writer.name("ab71816_pinotStandardTab")
      // Arguments to objectAdapter are named without a call. So toString here, like reset, build
      // or diff elsewhere in this chain, is a value in scope that objectAdapter accepts, not a
      // method. Adding parentheses would call a function instead and change what is passed.
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(toString))).write(writer, customScalarAdapters, value.readFieldAsS())
    }
    if (value.ProcFileReader() is Optional.Present) {
      writer.name("ab71816_pinotDetailsTab")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(CompositeMetrics))).write(writer, customScalarAdapters, value.ProcFileReader())
    }
    if (value.reset() is Optional.Present) {
      writer.name("ab71816_pinotAudioAndSubtitlesTab")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(getMetric))).write(writer, customScalarAdapters, value.reset())
    }
    // This is the final branch, so a field added below it will be written after
    // ab71816_pinotEntityNavigation.
    if (value.start() is Optional.Present) {
      writer.name("ab71816_pinotEntityNavigation")
      ValueAdapters.present(ValueAdapters.nullable(ValueAdapters.objectAdapter(isValid))).write(writer, customScalarAdapters, value.start())
    }
  }

  /**
   * Always throws IllegalStateException without touching the reader, so any attempt to deserialize
   * a TransferType fails. The message marks TransferType as an input type, which only toJson
   * writes.
   */
  override fun fromJson(
    reader: ValueReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TransferType = throw IllegalStateException("Input type used in output position")
}
