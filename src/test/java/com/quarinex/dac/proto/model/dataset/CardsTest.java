/*
 * Builds one card of each kind (extract, extract list, replace pattern) plus a split rule and a
 * list selection, and checks that each object equals what RoundTrip.of returns for its own schema.
 * The three cards share one examples list, so the nested CardExample and CardExamplePosition
 * messages are read back inside every card.
 */
package com.quarinex.dac.proto.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quarinex.dac.proto.model.RoundTrip;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CardsTest
{
    @Test
    void cardsWithExamplesAndRulesReadBackEqual()
    {
        // The first example lists its positions out of offset order (4 before 0) and the second
        // has no positions at all, so both list order and an empty position list must survive
        // reading back.
        List<CardExample> examples = Arrays.asList(
            new CardExample().setText("abc 123").setPositionList(Arrays.asList(new CardExamplePosition().setOffset(4).setLength(3),
                new CardExamplePosition().setOffset(0).setLength(1))),
            new CardExample().setText("xyz"));
        ListSelection selection = new ListSelection().setStart(new Offset(0)).setEnd(new Offset(2));
        ExtractCard extract = new ExtractCard(new ExtractRule("\\d+", 0, IndexType.INDEX).setIgnoreCase(false), 2, 1, "first number")
            .setExamplesList(examples);
        ExtractListCard extractList = new ExtractListCard(new ExtractListRule(selection), 3, 0, "first two").setExamplesList(examples);
        ReplacePatternCard replace = new ReplacePatternCard().setRule(new ReplacePatternRule().setSelectionType(ReplaceSelectionType.CONTAINS)
                .setSelectionPattern("b").setIgnoreCase(true))
            .setExamplesList(examples).setMatchedCount(1).setUnmatchedCount(1).setDescription("contains b");
        SplitRule split = new SplitRule().setPattern("\\s").setMatchType(MatchType.regex).setIgnoreCase(true);

        assertEquals(extract, RoundTrip.of(extract, ExtractCard.getSchema()));
        assertEquals(extractList, RoundTrip.of(extractList, ExtractListCard.getSchema()));
        assertEquals(replace, RoundTrip.of(replace, ReplacePatternCard.getSchema()));
        assertEquals(split, RoundTrip.of(split, SplitRule.getSchema()));
        assertEquals(selection, RoundTrip.of(selection, ListSelection.getSchema()));
    }
}
