/*
 * Empty abstract type with no members, used only through subclasses.
 */
package com.quarinex.dac.model.sources;

public abstract class Source
{
}
