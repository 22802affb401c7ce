/*
 * Pins down serializer behaviour beyond plain round trips. Writing a message that lacks a required
 * value throws UninitializedMessageException, an enum number with no matching constant reads back
 * as null, and a field number the reading schema does not know is skipped. The last two tests
 * write with one schema and read with another, which works because field numbers line up.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quarinex.dac.proto.model.RoundTrip;
import com.quarinex.service.namespace.dataset.proto.FieldOrigin;
import com.quarinex.service.namespace.dataset.proto.ViewFieldType;

import io.protostuff.UninitializedMessageException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MessageRulesTest
{
    @Test
    void requiredFieldLeftNullIsNotWritten()
    {
        // assertAll runs every check and reports all failures together, so one message that writes
        // without complaint does not hide the others. Each message leaves out a value that the
        // same type's constructor takes in other tests, such as Order's direction or ExtractRule's
        // index type.
        assertAll(
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new Column().setName("a"), Column.getSchema())),
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new Order().setName("a"), Order.getSchema())),
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new ExtractRule().setPattern("a").setIndex(0), ExtractRule.getSchema())),
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new FieldConvertToTypeWithPatternIfPossible().setDesiredType(DataType.DATE).setPattern("YYYY"),
                    FieldConvertToTypeWithPatternIfPossible.getSchema())),
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new ViewFieldType().setName("a"), ViewFieldType.getSchema())),
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new FieldOrigin(), FieldOrigin.getSchema())),
            // a nested message without its required field fails the whole message
            () -> assertThrows(UninitializedMessageException.class,
                () -> RoundTrip.write(new VirtualDatasetState().setFrom(DatasetVersionsTest.from(FromType.SQL))
                    .setOrdersList(Arrays.asList(new Order("a", OrderDirection.ASC), new Order().setName("b"))), VirtualDatasetState.getSchema())),
            () -> assertFalse(Order.getSchema().isInitialized(new Order().setName("a"))));
    }

    @Test
    void unknownEnumNumberReadsBackAsNull()
    {
        // field 1 of Offset is an int32, field 1 of FieldTrim the TrimType enum: 9 is no TrimType
        byte[] bytes = RoundTrip.write(new Offset(9), Offset.getSchema());

        assertNull(RoundTrip.read(bytes, FieldTrim.getSchema()).getTrimType());
        // Number 2 reads back as TrimType.RIGHT. This shows the null above comes from the unknown
        // number, not from a field mismatch between the two schemas.
        assertEquals(TrimType.RIGHT, RoundTrip.read(RoundTrip.write(new Offset(2), Offset.getSchema()), FieldTrim.getSchema()).getTrimType());
    }

    @Test
    void fieldsTheReaderDoesNotKnowAreSkipped()
    {
        // JoinCondition writes fields 1 and 2; Dimension knows field 1 only
        byte[] bytes = RoundTrip.write(new JoinCondition().setLeftColumn("left").setRightColumn("right"), JoinCondition.getSchema());

        // The Dimension read back holds only "left", and the second string is dropped without an
        // error.
        assertEquals(new Dimension("left"), RoundTrip.read(bytes, Dimension.getSchema()));
    }
}
