/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.quarinex.dac.explore.model;

public abstract class TransformBase
{
}
