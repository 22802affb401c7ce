/*
 * Holds six nullable fields for a virtual dataset version and serializes them with protostuff,
 * with the class serving as its own schema. writeTo writes each non-null field under tags 1 to 6,
 * and mergeFrom reads tags until it sees 0. Both of these methods, plus getFieldName and
 * __fieldMap, must use the same numbers. readExternal and writeExternal route Java serialization
 * through these same schema methods.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.service.namespace.dataset.proto.DatasetConfig;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Objects;

/**
 * The shared DEFAULT_INSTANCE answers for getSchema, getDefaultInstance and cachedSchema; the
 * schema methods act only on the message they are given.
 */
@SuppressWarnings("unused")
public final class VirtualDatasetVersion implements Externalizable, Message<VirtualDatasetVersion>, Schema<VirtualDatasetVersion>
{

  public static Schema<VirtualDatasetVersion> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static VirtualDatasetVersion getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  static final VirtualDatasetVersion DEFAULT_INSTANCE = new VirtualDatasetVersion();

  private VirtualDatasetState state;
  private Transform lastTransform;
  private NameDatasetRef previousVersion;
  /**
   * Nested DatasetConfig written as a sub-message with its own schema under tag 4; reading merges
   * into any config already present.
   */
  private DatasetConfig dataset;
  private Derivation derivation;
  /**
   * Boolean wrapper, so null (nothing written) stays distinct from false (written under tag 6).
   */
  private Boolean named;

  public VirtualDatasetVersion()
  {

  }

  // getters and setters

  // state

  public VirtualDatasetState getState()
  {
    return state;
  }

  public VirtualDatasetVersion setState(VirtualDatasetState state)
  {
    this.state = state;
    return this;
  }

  // lastTransform

  public Transform getLastTransform()
  {
    return lastTransform;
  }

  public VirtualDatasetVersion setLastTransform(Transform lastTransform)
  {
    this.lastTransform = lastTransform;
    return this;
  }

  // previousVersion

  public NameDatasetRef getPreviousVersion()
  {
    return previousVersion;
  }

  public VirtualDatasetVersion setPreviousVersion(NameDatasetRef previousVersion)
  {
    this.previousVersion = previousVersion;
    return this;
  }

  // dataset

  public DatasetConfig getDataset()
  {
    return dataset;
  }

  public VirtualDatasetVersion setDataset(DatasetConfig dataset)
  {
    this.dataset = dataset;
    return this;
  }

  // derivation

  public Derivation getDerivation()
  {
    return derivation;
  }

  public VirtualDatasetVersion setDerivation(Derivation derivation)
  {
    this.derivation = derivation;
    return this;
  }

  // named

  public Boolean getNamed()
  {
    return named;
  }

  public VirtualDatasetVersion setNamed(Boolean named)
  {
    this.named = named;
    return this;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null || getClass() != obj.getClass())
    {
      return false;
    }
    VirtualDatasetVersion that = (VirtualDatasetVersion) obj;
    // Compares all six fields with Objects.equals so that nulls match; hashCode covers the same
    // six fields, and the two methods must change together.
    return Objects.equals(this.state, that.state)
      && Objects.equals(this.lastTransform, that.lastTransform)
      && Objects.equals(this.previousVersion, that.previousVersion)
      && Objects.equals(this.dataset, that.dataset)
      && Objects.equals(this.derivation, that.derivation)
      && Objects.equals(this.named, that.named);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(
      state,
      lastTransform,
      previousVersion,
      dataset,
      derivation,
      named
    );
  }

  @Override
  public String toString()
  {
    return "VirtualDatasetVersion{"
      + "state=" + state
      + ", lastTransform=" + lastTransform
      + ", previousVersion=" + previousVersion
      + ", dataset=" + dataset
      + ", derivation=" + derivation
      + ", named=" + named
      + '}';
  }

  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-delimited protostuff graph into this instance; fields missing from the
    // stream keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // schema methods

  public Schema<VirtualDatasetVersion> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public VirtualDatasetVersion newMessage()
  {
    return new VirtualDatasetVersion();
  }

  public Class<VirtualDatasetVersion> typeClass()
  {
    return VirtualDatasetVersion.class;
  }

  public String messageName()
  {
    return VirtualDatasetVersion.class.getSimpleName();
  }

  public String messageFullName()
  {
    return VirtualDatasetVersion.class.getName();
  }

  public boolean isInitialized(VirtualDatasetVersion message)
  {
    // No field is required, so a message with every field null still counts as complete.
    return true;
  }

  public void mergeFrom(Input input, VirtualDatasetVersion message) throws IOException
  {
    // Loops until readFieldNumber returns 0, which ends the message; tags may come in any order,
    // and a repeated tag overwrites or merges into the earlier value.
    for (int number = input.readFieldNumber(this); ; number = input.readFieldNumber(this))
    {
      switch (number)
      {
        case 0:
          return;
        case 1:
          // mergeObject receives the existing state, so reading into a populated instance updates
          // that object rather than replacing it.
          message.state = input.mergeObject(message.state, VirtualDatasetState.getSchema());
          break;
        case 2:
          message.lastTransform = input.mergeObject(message.lastTransform, Transform.getSchema());
          break;
        case 3:
          message.previousVersion = input.mergeObject(message.previousVersion, NameDatasetRef.getSchema());
          break;
        case 4:
          message.dataset = input.mergeObject(message.dataset, DatasetConfig.getSchema());
          break;
        case 5:
          // The stored enum number is turned back into a constant by Derivation.valueOf, which
          // matches the derivation.number written by writeTo.
          message.derivation = Derivation.valueOf(input.readEnum());
          break;
        case 6:
          message.named = input.readBool();
          break;
        default:
          // Tags other than 1 to 6 go to handleUnknownField, and reading continues with the next
          // tag.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, VirtualDatasetVersion message) throws IOException
  {
    // Writes the fields in tag order, skipping nulls, so a field left null here reads back as
    // null.
    if (message.state != null)
    {
      output.writeObject(1, message.state, VirtualDatasetState.getSchema(), false);
    }

    if (message.lastTransform != null)
    {
      output.writeObject(2, message.lastTransform, Transform.getSchema(), false);
    }

    if (message.previousVersion != null)
    {
      output.writeObject(3, message.previousVersion, NameDatasetRef.getSchema(), false);
    }

    if (message.dataset != null)
    {
      output.writeObject(4, message.dataset, DatasetConfig.getSchema(), false);
    }

    if (message.derivation != null)
    {
      // Writes only the enum's number, so stored data depends on those numbers staying fixed.
      output.writeEnum(5, message.derivation.number, false);
    }

    if (message.named != null)
    {
      output.writeBool(6, message.named, false);
    }
  }

  public String getFieldName(int number)
  {
    // Returns the name for tags 1 to 6 and null for any other number.
    switch (number)
    {
      case 1:
        return "state";
      case 2:
        return "lastTransform";
      case 3:
        return "previousVersion";
      case 4:
        return "dataset";
      case 5:
        return "derivation";
      case 6:
        return "named";
      default:
        return null;
    }
  }

  public int getFieldNumber(String name)
  {
    // Unknown names map to 0, which no field uses.
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Name-to-number table filled once by the static block; it must match getFieldName and the tags
   * in mergeFrom and writeTo.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

  static
  {
    __fieldMap.put("state", 1);
    __fieldMap.put("lastTransform", 2);
    __fieldMap.put("previousVersion", 3);
    __fieldMap.put("dataset", 4);
    __fieldMap.put("derivation", 5);
    __fieldMap.put("named", 6);
  }

}
