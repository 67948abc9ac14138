/*
 * Supplies GraphQL repository settings: a base URL, no dispatcher, error parsing off, and an HTTP
 * engine built once from the context and dataRequestSender. Two static helpers sit beside them.
 * One reads a local file's bytes after checking it. The other swaps a Spannable's URL spans for
 * versions drawn without an underline and sets the text on a TextView.
 */
package com.netflix.mediaclient.e

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.mediaclient.service.b.valueOf
import com.netflix.nfgsdk.internal.graphql.b.b.GraphQlRepositoryConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher

class GraphQlClient(
    private val context: Context,
    private val graphQlBaseUrl: String,
    private val dataRequestSender: valueOf
) : GraphQlRepositoryConfig {
    override val dispatcher: CoroutineDispatcher? = null
    override val baseUrl: String = graphQlBaseUrl
    override val parseError: Boolean = false
    override val engine: HttpEngine =
        com.netflix.nfgsdk.internal.graphql.d.e.b.valueOf(context, dataRequestSender)

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun readFileBytes(uri: String): ByteArray {
            //We assume that the file is local
            val file = File(uri.replaceFirst("file://", ""))
            return file.readBytes()
        }

        @Throws(IOException::class)
        private fun File.readBytes(): ByteArray {
            // The checks run in this order before any stream opens: a missing file throws
            // FileNotFoundException, and a directory or an unreadable file throws a plain
            // IOException.
            if (!exists()) {
                throw FileNotFoundException("File '$this' does not exist")
            }
            if (isDirectory) {
                throw IOException("File '$this' exists but is a directory")
            }
            if (!canRead()) {
                throw IOException("File '$this' cannot be read")
            }
            val input = FileInputStream(this)
            try {
                val output = ByteArrayOutputStream()
                input.copyTo(output)
                return output.toByteArray()
            } finally {
                // Failures while closing are ignored
                try {
                    input.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @Throws(IOException::class)
        private fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 4096):
            Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(bufferSize)
            var bytes = read(buffer)
            // read returns -1 only at the end of the stream, and a zero-length read just loops
            // again.
            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun underlineLinks(view: TextView, link: Spannable) {
            val urls = link.getSpans(0, link.length, URLSpan::class.java)
            for (span in urls) {
                val start = link.getSpanStart(span)
                val end = link.getSpanEnd(span)
                // The old span is removed first so the range does not carry two URLSpans; the new
                // one keeps the same url, start and end.
                link.removeSpan(span)
                link.setSpan(object : URLSpan(span.url) {
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        // Keeps the link colour set by URLSpan but clears the underline.
                        textPaint.isUnderlineText = false
                    }
                }, start, end, 0)
            }
            view.text = link
        }
    }
}
