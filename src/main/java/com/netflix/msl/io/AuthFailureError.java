package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * JSON implementation of the MSL object input wrapper.
 */
public final class AuthFailureError extends logVDump {
    /** JSON parser. */
    private final JsonParser parser;

    /**
     * Create a new JSON input object from the provided byte array.
     *
     * @param bytes the byte array input.
     * @throws MslEncoderParseException if the JSON parser
     *         cannot be created.
     */
    public AuthFailureError(final byte[] bytes) throws MslEncoderParseException {
        try {
            this.parser = values.values_2.NetworkError.createParser(bytes);
            // Allow single-quoted names and strings, which strict JSON rejects, so such input
            // parses instead of failing.
            this.parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            // Wrap Jackson's IOException so callers see only MslEncoderParseException.
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }

    /**
     * Create a new JSON input wrapper for the provided input stream.
     *
     * @param source the input stream.
     * @throws MslEncoderParseException if the JSON parser
     *         cannot be created.
     */
    public AuthFailureError(final InputStream source) throws MslEncoderParseException {
        try {
            this.parser = values.values_2.NetworkError.createParser(source);
            // Same relaxed quoting as the byte-array constructor, so both sources accept identical
            // input.
            this.parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.logVDump#NetworkError()
     */
    @Override
    public Object NetworkError() throws IOException {
        // getText reflects the parser's current token, so the result depends on how far the parser
        // has already advanced.
        return new logW(parser.getText());
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.logVDump#values()
     */
    @Override
    public JsonParser values() {
        // Returns the live parser, not a copy; reading from it moves this wrapper's position too.
        return parser;
    }
}
