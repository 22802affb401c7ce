/*
 * Holds five system-level acceleration settings and encodes them with protostuff; the class is its
 * own schema through the shared DEFAULT_INSTANCE. Every member is required: writeTo sends them as
 * tags 1 to 5 and throws UninitializedMessageException at the first null, and isInitialized checks
 * the same five. mergeFrom reads tags in any order into the boxed members, so a partial stream
 * leaves the missing ones null. Java serialization uses the same schema methods through
 * GraphIOUtil's length-delimited form.
 */
package com.quarinex.dac.proto.model.acceleration;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;
import io.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Objects;

public final class SystemSettingsApiDescriptor implements Externalizable, Message<SystemSettingsApiDescriptor>, Schema<SystemSettingsApiDescriptor>
{

  public static Schema<SystemSettingsApiDescriptor> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static SystemSettingsApiDescriptor getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returned by getSchema, getDefaultInstance and cachedSchema alike; all five of its members are
   * null, so writing it throws.
   */
  static final SystemSettingsApiDescriptor DEFAULT_INSTANCE = new SystemSettingsApiDescriptor();

  /**
   * Boxed types let null mean not set; isInitialized and writeTo both require all five to be
   * non-null.
   */
  private Integer limit;
  private Boolean accelerateAggregation;
  private Boolean accelerateRaw;
  private Long orphanCleanupInterval;
  private Integer layoutRefreshMaxAttempts;

  public SystemSettingsApiDescriptor()
  {

  }

  /**
   * Passing null for any argument gives an object that writeTo rejects.
   */
  public SystemSettingsApiDescriptor(
          Integer limit,
          Boolean accelerateAggregation,
          Boolean accelerateRaw,
          Long orphanCleanupInterval,
          Integer layoutRefreshMaxAttempts)
  {
    this.limit = limit;
    this.accelerateAggregation = accelerateAggregation;
    this.accelerateRaw = accelerateRaw;
    this.orphanCleanupInterval = orphanCleanupInterval;
    this.layoutRefreshMaxAttempts = layoutRefreshMaxAttempts;
  }

  // getters and setters

  // limit

  public Integer getLimit()
  {
      return limit;
  }

  public SystemSettingsApiDescriptor setLimit(Integer limit)
  {
      this.limit = limit;
      return this;
  }

  // accelerateAggregation

  public Boolean getAccelerateAggregation()
  {
      return accelerateAggregation;
  }

  public SystemSettingsApiDescriptor setAccelerateAggregation(Boolean accelerateAggregation)
  {
      this.accelerateAggregation = accelerateAggregation;
      return this;
  }

  // accelerateRaw

  public Boolean getAccelerateRaw()
  {
      return accelerateRaw;
  }

  public SystemSettingsApiDescriptor setAccelerateRaw(Boolean accelerateRaw)
  {
      this.accelerateRaw = accelerateRaw;
      return this;
  }

  public Long getOrphanCleanupInterval()
  {
    return orphanCleanupInterval;
  }

  public SystemSettingsApiDescriptor setOrphanCleanupInterval(Long orphanCleanupInterval)
  {
    this.orphanCleanupInterval = orphanCleanupInterval;
    return this;
  }
  public Integer getLayoutRefreshMaxAttempts()
  {
    return layoutRefreshMaxAttempts;
  }

  public SystemSettingsApiDescriptor setLayoutRefreshMaxAttempts(Integer layoutRefreshMaxAttempts)
  {
    this.layoutRefreshMaxAttempts = layoutRefreshMaxAttempts;
    return this;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    SystemSettingsApiDescriptor that = (SystemSettingsApiDescriptor) o;
    // Each member is compared with Objects.equals, so two instances with the same members null
    // compare equal.
    return Objects.equals(limit, that.limit) &&
            Objects.equals(accelerateAggregation, that.accelerateAggregation) &&
            Objects.equals(accelerateRaw, that.accelerateRaw) &&
            Objects.equals(orphanCleanupInterval, that.orphanCleanupInterval) &&
            Objects.equals(layoutRefreshMaxAttempts, that.layoutRefreshMaxAttempts);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(limit, accelerateAggregation, accelerateRaw, orphanCleanupInterval, layoutRefreshMaxAttempts);
  }

  @Override
  public String toString()
  {
    return "SystemSettingsApiDescriptor{" +
            "limit=" + limit + ", " +
            "accelerateAggregation=" + accelerateAggregation + ", " +
            "accelerateRaw=" + accelerateRaw + ", " +
            "orphanCleanupInterval=" + orphanCleanupInterval + ", " +
            "layoutRefreshMaxAttempts=" + layoutRefreshMaxAttempts +
            '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
      GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
      GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<SystemSettingsApiDescriptor> cachedSchema()
  {
      return DEFAULT_INSTANCE;
  }

  // schema methods

  public SystemSettingsApiDescriptor newMessage()
  {
      return new SystemSettingsApiDescriptor();
  }

  public Class<SystemSettingsApiDescriptor> typeClass()
  {
      return SystemSettingsApiDescriptor.class;
  }

  public String messageName()
  {
      return SystemSettingsApiDescriptor.class.getSimpleName();
  }

  public String messageFullName()
  {
      return SystemSettingsApiDescriptor.class.getName();
  }

  public boolean isInitialized(SystemSettingsApiDescriptor message)
  {
      // Matches the checks in writeTo: true only when none of the five members is null.
      return
              message.limit != null &&
              message.accelerateAggregation != null &&
              message.accelerateRaw != null &&
              message.orphanCleanupInterval != null &&
              message.layoutRefreshMaxAttempts != null;
  }

  public void mergeFrom(Input input, SystemSettingsApiDescriptor message) throws IOException
  {
      // Tag 0 from readFieldNumber ends the message; a tag read twice overwrites the earlier
      // value, and unlisted tags go to handleUnknownField.
      for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
      {
          switch(number)
          {
              case 0:
                  return;
              case 1:
                  message.limit = input.readInt32();
                  break;
              case 2:
                  message.accelerateAggregation = input.readBool();
                  break;
              case 3:
                  message.accelerateRaw = input.readBool();
                  break;
              case 4:
                  // Tag 4 is read as an unsigned 64-bit varint into a Long, pairing with
                  // writeUInt64 in writeTo.
                  message.orphanCleanupInterval = input.readUInt64();
                  break;
              case 5:
                  message.layoutRefreshMaxAttempts = input.readInt32();
                  break;
              default:
                  input.handleUnknownField(number, this);
          }
      }
  }


  public void writeTo(Output output, SystemSettingsApiDescriptor message) throws IOException
  {
      // Checks are interleaved with writes in tag order, so when a later member such as
      // orphanCleanupInterval is null, tags 1 to 3 are already in the output before the exception.
      if (message.limit == null)
          throw new UninitializedMessageException(message);
      // The Integer is unboxed for writeInt32, so the null check must come first; without it this
      // line would throw NullPointerException instead.
      output.writeInt32(1, message.limit, false);

      if (message.accelerateAggregation == null)
          throw new UninitializedMessageException(message);
      output.writeBool(2, message.accelerateAggregation, false);

      if (message.accelerateRaw == null)
          throw new UninitializedMessageException(message);
      output.writeBool(3, message.accelerateRaw, false);

      if (message.orphanCleanupInterval == null)
        throw new UninitializedMessageException(message);
      output.writeUInt64(4, message.orphanCleanupInterval, false);

      if (message.layoutRefreshMaxAttempts == null)
        throw new UninitializedMessageException(message);
      output.writeInt32(5, message.layoutRefreshMaxAttempts, false);
  }

  public String getFieldName(int number)
  {
      switch(number)
      {
          case 1: return "limit";
          case 2: return "accelerateAggregation";
          case 3: return "accelerateRaw";
          case 4: return "orphanCleanupInterval";
          case 5: return "layoutRefreshMaxAttempts";
          default: return null;
      }
  }

  /**
   * Returns 0 for names not in __fieldMap; unboxing happens only after the null test.
   */
  public int getFieldNumber(String name)
  {
      final Integer number = __fieldMap.get(name);
      return number == null ? 0 : number;
  }

  /**
   * Name-to-tag table filled once in the static block; it has to match getFieldName and the cases
   * in mergeFrom and writeTo.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
      __fieldMap.put("limit", 1);
      __fieldMap.put("accelerateAggregation", 2);
      __fieldMap.put("accelerateRaw", 3);
      __fieldMap.put("orphanCleanupInterval", 4);
      __fieldMap.put("layoutRefreshMaxAttempts", 5);
  }
}
