package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtostuffIOUtil;
import io.protostuff.Schema;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TransformsTest
{
    static <T> T roundTrip(T message, Schema<T> schema)
    {
        byte[] bytes = ProtostuffIOUtil.toByteArray(message, schema, LinkedBuffer.allocate());
        T read = schema.newMessage();
        ProtostuffIOUtil.mergeFrom(bytes, read, schema);
        return read;
    }

    @Test
    void groupByReadsBackEqual()
    {
        TransformGroupBy groupBy = new TransformGroupBy()
            .setColumnsDimensionsList(Arrays.asList(new Dimension("city"), new Dimension("state")))
            .setColumnsMeasuresList(Arrays.asList(new Measure(MeasureType.Sum).setColumn("pop"), new Measure(MeasureType.Average).setColumn("age")));

        TransformGroupBy read = roundTrip(groupBy, TransformGroupBy.getSchema());

        assertEquals(groupBy, read);
        assertEquals(groupBy.hashCode(), read.hashCode());
    }
}
