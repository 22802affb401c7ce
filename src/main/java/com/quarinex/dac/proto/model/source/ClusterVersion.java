/*
 * Holds a cluster version as major, minor, patch and build numbers plus a qualifier string, and
 * converts it to and from the protostuff wire format. The class is its own schema:
 * DEFAULT_INSTANCE serves as the schema, and mergeFrom and writeTo work on the message given to
 * them. The numbers are written as int32 values and the qualifier as a string. readExternal and
 * writeExternal let Java serialization use the same encoding through GraphIOUtil.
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
import java.util.HashMap;
import java.util.Objects;

public final class ClusterVersion implements Externalizable, Message<ClusterVersion>, Schema<ClusterVersion> {

  public static Schema<ClusterVersion> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static ClusterVersion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared by getSchema, getDefaultInstance and cachedSchema, so mutating it affects all callers
   * of those methods.
   */
  static final ClusterVersion DEFAULT_INSTANCE = new ClusterVersion();

  
  /**
   * Each number is boxed so that an unset value stays null and is left out of the output, which
   * keeps an unset value separate from an explicit zero.
   */
  private Integer major;
  private Integer minor;
  private Integer patch;
  private Integer buildNumber;
  private String qualifier;

  public ClusterVersion() {
    
  }

  
  public Integer getMajor() {
    return major;
  }

  public ClusterVersion setMajor(Integer major) {
    this.major = major;
    return this;
  }

  
  public Integer getMinor() {
    return minor;
  }

  public ClusterVersion setMinor(Integer minor) {
    this.minor = minor;
    return this;
  }

  
  public Integer getPatch() {
    return patch;
  }

  public ClusterVersion setPatch(Integer patch) {
    this.patch = patch;
    return this;
  }

  
  public Integer getBuildNumber() {
    return buildNumber;
  }

  public ClusterVersion setBuildNumber(Integer buildNumber) {
    this.buildNumber = buildNumber;
    return this;
  }

  
  public String getQualifier() {
    return qualifier;
  }

  public ClusterVersion setQualifier(String qualifier) {
    this.qualifier = qualifier;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final ClusterVersion that = (ClusterVersion) obj;
    // Compares all five fields, so versions 1.2.3 with build 7 and with no build number are not
    // equal.
    return Objects.equals(this.major, that.major)
      && Objects.equals(this.minor, that.minor)
      && Objects.equals(this.patch, that.patch)
      && Objects.equals(this.buildNumber, that.buildNumber)
      && Objects.equals(this.qualifier, that.qualifier)
    ;
  }

  @Override
  public int hashCode() {
    return Objects.hash(
      major,
      minor,
      patch,
      buildNumber,
      qualifier
    );
  }

  @Override
  public String toString() {
    return "ClusterVersion{"
      + "major=" + major
      + ", minor=" + minor
      + ", patch=" + patch
      + ", buildNumber=" + buildNumber
      + ", qualifier=" + qualifier
      + '}';
  }

  //
  // Externalizable
  //

  
  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Merges a length-delimited message from the stream into this object; any field not present in
    // the stream keeps its earlier value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }
  
  @Override
  public Schema<ClusterVersion> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  //
  // Schema<ClusterVersion>
  //

  @Override
  public ClusterVersion newMessage() {
    return new ClusterVersion();
  }

  @Override
  public Class<ClusterVersion> typeClass() {
    return ClusterVersion.class;
  }

  @Override
  public String messageName() {
    return ClusterVersion.class.getSimpleName();
  }

  @Override
  public String messageFullName() {
    return ClusterVersion.class.getName();
  }

  @Override
  public boolean isInitialized(ClusterVersion message)
  {
    return true;
  }

  @Override
  public void mergeFrom(Input input, ClusterVersion message) throws IOException {
    // Stops when readFieldNumber returns 0 at the end of the message, and handles tags in whatever
    // order they arrive.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // If the same tag appears twice, the later value replaces the earlier one.
          message.major = input.readInt32();
          break;
        case 2:
          message.minor = input.readInt32();
          break;
        case 3:
          message.patch = input.readInt32();
          break;
        case 4:
          message.buildNumber = input.readInt32();
          break;
        case 5:
          message.qualifier = input.readString();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  @Override
  public void writeTo(Output output, ClusterVersion message) throws IOException {
    // Writes only non-null fields: with major 1, minor 2 and the rest null, only tags 1 and 2 are
    // written, and reading back gives null for patch, buildNumber and qualifier.
    if (message.major != null) {
      output.writeInt32(1, message.major, false);
    }

    if (message.minor != null) {
      output.writeInt32(2, message.minor, false);
    }

    if (message.patch != null) {
      output.writeInt32(3, message.patch, false);
    }

    if (message.buildNumber != null) {
      output.writeInt32(4, message.buildNumber, false);
    }

    if (message.qualifier != null) {
      output.writeString(5, message.qualifier, false);
    }
  }

  @Override
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "major";
      case 2:
        return "minor";
      case 3:
        return "patch";
      case 4:
        return "buildNumber";
      case 5:
        return "qualifier";
      default:
        return null;
    }
  }

  @Override
  public int getFieldNumber(String name) {
    // Gives 0 for a name not in the map, and 0 is never used as a real field number.
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

  static {
    __fieldMap.put("major", 1);
    __fieldMap.put("minor", 2);
    __fieldMap.put("patch", 3);
    __fieldMap.put("buildNumber", 4);
    __fieldMap.put("qualifier", 5);
  }
  
}
