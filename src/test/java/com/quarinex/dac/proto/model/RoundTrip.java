/*
 * Test helper that encodes a message to bytes with a protostuff schema and decodes it into a fresh
 * instance of the same schema, so tests can compare the original with what comes back.
 */
package com.quarinex.dac.proto.model;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;

/**
 * Writes a message with protostuff and reads it back as a caller does.
 */
public final class RoundTrip
{
    private RoundTrip()
    {
    }

    public static <T> byte[] write(T message, Schema<T> schema)
    {
        // Allocates a fresh LinkedBuffer for each call, so calls don't share buffer state.
        return ProtostuffIOUtil.toByteArray(message, schema, LinkedBuffer.allocate());
    }

    public static <T> T read(byte[] bytes, Schema<T> schema)
    {
        // Starts from the schema's newMessage so the decoded object holds only what the bytes
        // contain plus what that message starts with.
        T read = schema.newMessage();
        ProtostuffIOUtil.mergeFrom(bytes, read, schema);
        return read;
    }

    /**
     * Round-trips in one call: writes with the schema, then reads the bytes back with that same
     * schema.
     */
    public static <T> T of(T message, Schema<T> schema)
    {
        return read(write(message, schema), schema);
    }
}
