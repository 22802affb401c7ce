/*
 * Holds a hostname, a port, an impersonation flag and a list of Property entries for a data
 * source, and serializes them with protostuff, with the static DEFAULT_INSTANCE serving as the
 * schema. writeTo emits fields 1 to 4, and mergeFrom reads them into a message created by
 * newMessage. readExternal and writeExternal send Java serialization through that pair via
 * GraphIOUtil. The impersonation flag starts as a shared default object, and writeTo leaves it out
 * while it is still that exact object.
 */
package com.quarinex.dac.proto.model.source;

import io.protostuff.GraphIOUtil;
import io.protostuff.Input;
import io.protostuff.Message;
import io.protostuff.Output;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class HdfsConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<HdfsConfig>, Schema<HdfsConfig>
{

  public static Schema<HdfsConfig> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static HdfsConfig getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single shared instance returned as the schema by getSchema and cachedSchema.
   */
  static final HdfsConfig DEFAULT_INSTANCE = new HdfsConfig();

  // distinct instance: writeTo compares by reference, so only an untouched default is skipped
  static final Boolean DEFAULT_ENABLE_IMPERSONATION = new Boolean(false);
  
  private String hostname;
  private Integer port;
  /**
   * Starts as the shared default, so an untouched flag is not written and a reader still gets
   * false from this initializer.
   */
  private Boolean enableImpersonation = DEFAULT_ENABLE_IMPERSONATION;
  /**
   * Null until it is set or until field 4 arrives in mergeFrom.
   */
  private List<Property> property;

  // getters and setters

  // hostname

  public String getHostname()
  {
    return hostname;
  }

  public HdfsConfig setHostname(String hostname)
  {
    this.hostname = hostname;
    return this;
  }

  // port

  public Integer getPort()
  {
    return port;
  }

  public HdfsConfig setPort(Integer port)
  {
    this.port = port;
    return this;
  }

  // enableImpersonation

  public Boolean getEnableImpersonation()
  {
    return enableImpersonation;
  }

  /**
   * Passing null and leaving the default both omit field 3, and a reader then sees false either
   * way.
   */
  public HdfsConfig setEnableImpersonation(Boolean enableImpersonation)
  {
    this.enableImpersonation = enableImpersonation;
    return this;
  }

  // property

  public List<Property> getPropertyList()
  {
    return property;
  }

  /**
   * Keeps the caller's list itself; mergeFrom appends to that same list.
   */
  public HdfsConfig setPropertyList(List<Property> property)
  {
    this.property = property;
    return this;
  }

  /**
   * Compares by value, so a Boolean false read back from the wire equals the default object, even
   * though only the read-back one is written out again.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;

    HdfsConfig that = (HdfsConfig) obj;
    return 
        Objects.equals(this.hostname, that.hostname) &&
        Objects.equals(this.port, that.port) &&
        Objects.equals(this.enableImpersonation, that.enableImpersonation) &&
        Objects.equals(this.property, that.property);    
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(
        this.hostname, 
        this.port, 
        this.enableImpersonation, 
        this.property);

  }

  @Override
  public String toString()
  {
    return "HdfsConfig{" + 
        "hostname=" + hostname + 
        ", port=" + port + 
        ", enableImpersonation=" + enableImpersonation + 
        ", property=" + property + '}';

  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    // Merges a length-prefixed message from the stream into this instance, using this instance as
    // the schema.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  @Override
  public Schema<HdfsConfig> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  @Override
  public HdfsConfig newMessage()
  {
    // A new instance has enableImpersonation at its default, so a missing field 3 reads as false.
    return new HdfsConfig();
  }

  @Override
  public Class<HdfsConfig> typeClass()
  {
    return HdfsConfig.class;
  }

  @Override
  public String messageName()
  {
    return HdfsConfig.class.getSimpleName();
  }

  @Override
  public String messageFullName()
  {
    return HdfsConfig.class.getName();
  }

  @Override
  public boolean isInitialized(HdfsConfig message)
  {
    return true;
  }

  @Override
  public void mergeFrom(Input input, HdfsConfig message) throws IOException
  {
    // Reads until field number 0 marks the end. A later occurrence of field 1, 2 or 3 overwrites
    // the earlier value.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.hostname = input.readString();
          break;

        case 2:
          message.port = input.readInt32();
          break;

        case 3:
          message.enableImpersonation = input.readBool();
          break;
        case 4:
          // The list is created on the first property. Merging into a message that already has
          // properties appends to them.
          if(message.property == null)
            message.property = new ArrayList<Property>();
          message.property.add(input.mergeObject(null, Property.getSchema()));
          break;

        default:
          // Unknown numbers go back to the input to handle instead of stopping the loop.
          input.handleUnknownField(number, this);
      }   
    }
  }


  public void writeTo(Output output, HdfsConfig message) throws IOException
  {
    if(message.hostname != null)
      output.writeString(1, message.hostname, false);

    if(message.port != null)
      output.writeInt32(2, message.port, false);

    // Identity check: after a round trip, readBool yields a boxed constant rather than
    // DEFAULT_ENABLE_IMPERSONATION, so a false read back is written explicitly the next time.
    if(message.enableImpersonation != null && message.enableImpersonation != DEFAULT_ENABLE_IMPERSONATION)
      output.writeBool(3, message.enableImpersonation, false);

    if(message.property != null)
    {
      for(Property property : message.property)
      {
        // Null entries are dropped, so a list of [p1, null] reads back with one property.
        if(property != null)
          output.writeObject(4, property, Property.getSchema(), true);
      }
    }
  }

  /**
   * Inverse of __fieldMap; gives null for numbers outside 1 to 4.
   */
  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "hostname";
      case 2: return "port";
      case 3: return "enableImpersonation";
      case 4: return "property";
      default: return null;
    }
  }

  /**
   * Returns 0 for a name not in the table.
   */
  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Must keep the same name-number pairs as getFieldName, mergeFrom and writeTo.
   */
  private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
  static
  {
    __fieldMap.put("hostname", 1);
    __fieldMap.put("port", 2);
    __fieldMap.put("enableImpersonation", 3);
    __fieldMap.put("property", 4);
  }

}
