/*
 * Holds a description of a cluster and converts it to and from the protostuff wire format. The
 * class is both the message and its own schema: DEFAULT_INSTANCE serves as the schema for every
 * ClusterInfo, and its mergeFrom and writeTo read or write the message passed to them. Nested
 * identity, version, source, node and property values are handed to the schemas of their own
 * types, and the three strings are handled here. Java serialization goes through readExternal and
 * writeExternal, which call the same schema methods by way of GraphIOUtil.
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

public final class ClusterInfo implements Externalizable, Message<ClusterInfo>, Schema<ClusterInfo> {

  public static Schema<ClusterInfo> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static ClusterInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One shared instance is returned by getSchema, getDefaultInstance and cachedSchema, so calling
   * a setter on it changes the value every caller of those methods sees.
   */
  static final ClusterInfo DEFAULT_INSTANCE = new ClusterInfo();

  
  private ClusterIdentity identity;
  private SoftwareVersion version;
  /**
   * The three lists are null until set or until mergeFrom reads their first element, and equals,
   * hashCode and writeTo all accept null here.
   */
  private List<Source> source;
  private List<Node> node;
  private List<SystemProperty> property;
  private String javaVmVersion;
  private String jreVersion;
  private String edition;

  public ClusterInfo() {
    
  }

  
  public ClusterIdentity getIdentity() {
    return identity;
  }

  public ClusterInfo setIdentity(ClusterIdentity identity) {
    this.identity = identity;
    return this;
  }

  
  public SoftwareVersion getVersion() {
    return version;
  }

  public ClusterInfo setVersion(SoftwareVersion version) {
    this.version = version;
    return this;
  }

  
  public List<Source> getSourceList() {
    return source;
  }

  public ClusterInfo setSourceList(List<Source> source) {
    this.source = source;
    return this;
  }

  
  public List<Node> getNodeList() {
    return node;
  }

  public ClusterInfo setNodeList(List<Node> node) {
    this.node = node;
    return this;
  }

  
  public List<SystemProperty> getPropertyList() {
    return property;
  }

  public ClusterInfo setPropertyList(List<SystemProperty> property) {
    this.property = property;
    return this;
  }

  
  public String getJavaVmVersion() {
    return javaVmVersion;
  }

  public ClusterInfo setJavaVmVersion(String javaVmVersion) {
    this.javaVmVersion = javaVmVersion;
    return this;
  }

  
  public String getJreVersion() {
    return jreVersion;
  }

  public ClusterInfo setJreVersion(String jreVersion) {
    this.jreVersion = jreVersion;
    return this;
  }

  
  public String getEdition() {
    return edition;
  }

  public ClusterInfo setEdition(String edition) {
    this.edition = edition;
    return this;
  }

  /**
   * Two objects are equal only when they have the same runtime class and all eight fields match,
   * with a null field matching only another null field.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final ClusterInfo that = (ClusterInfo) obj;
    return Objects.equals(this.identity, that.identity)
      && Objects.equals(this.version, that.version)
      && Objects.equals(this.source, that.source)
      && Objects.equals(this.node, that.node)
      && Objects.equals(this.property, that.property)
      && Objects.equals(this.javaVmVersion, that.javaVmVersion)
      && Objects.equals(this.jreVersion, that.jreVersion)
      && Objects.equals(this.edition, that.edition)
    ;
  }

  /**
   * Uses the same eight fields as equals, so equal objects always get the same hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
      identity,
      version,
      source,
      node,
      property,
      javaVmVersion,
      jreVersion,
      edition
    );
  }

  @Override
  public String toString() {
    return "ClusterInfo{"
      + "identity=" + identity
      + ", version=" + version
      + ", source=" + source
      + ", node=" + node
      + ", property=" + property
      + ", javaVmVersion=" + javaVmVersion
      + ", jreVersion=" + jreVersion
      + ", edition=" + edition
      + '}';
  }

  //
  // Externalizable
  //

  
  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads a length-delimited message and merges it into this object, using this object as the
    // schema; any field absent from the stream keeps its current value.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }
  
  /**
   * Returns the shared schema instance rather than this object, so a call on any ClusterInfo gives
   * the same schema.
   */
  @Override
  public Schema<ClusterInfo> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  //
  // Schema<ClusterInfo>
  //

  @Override
  public ClusterInfo newMessage() {
    return new ClusterInfo();
  }

  @Override
  public Class<ClusterInfo> typeClass() {
    return ClusterInfo.class;
  }

  @Override
  public String messageName() {
    return ClusterInfo.class.getSimpleName();
  }

  @Override
  public String messageFullName() {
    return ClusterInfo.class.getName();
  }

  @Override
  public boolean isInitialized(ClusterInfo message)
  {
    // No field is required, so every message counts as complete, including one with every field
    // null.
    return true;
  }

  @Override
  public void mergeFrom(Input input, ClusterInfo message) throws IOException {
    // readFieldNumber returns 0 once the message ends, and that is the only exit from this loop;
    // the tags may arrive in any order.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // Passing the current value to mergeObject merges a second occurrence of field 1 or 2
          // into the object already there instead of replacing it.
          message.identity = input.mergeObject(message.identity, ClusterIdentity.getSchema());
          break;
        case 2:
          message.version = input.mergeObject(message.version, SoftwareVersion.getSchema());
          break;
        case 3:
          if (message.source == null) {
            message.source = new ArrayList<>();
          }
          // Each occurrence of tag 3 appends one new element, so a list is built up one entry per
          // tag and is created only when its first entry arrives.
          message.source.add(input.mergeObject(null, Source.getSchema()));
          break;
        case 4:
          if (message.node == null) {
            message.node = new ArrayList<>();
          }
          message.node.add(input.mergeObject(null, Node.getSchema()));
          break;
        case 5:
          if (message.property == null) {
            message.property = new ArrayList<>();
          }
          message.property.add(input.mergeObject(null, SystemProperty.getSchema()));
          break;
        case 6:
          // A repeated string tag overwrites the earlier value, so the last one in the stream
          // wins.
          message.javaVmVersion = input.readString();
          break;
        case 7:
          message.jreVersion = input.readString();
          break;
        case 8:
          message.edition = input.readString();
          break;
        default:
          // A tag outside 1 to 8 is passed to the input to deal with and does not end the loop.
          input.handleUnknownField(number, this);
      }
    }
  }


  @Override
  public void writeTo(Output output, ClusterInfo message) throws IOException {
    if (message.identity != null) {
      output.writeObject(1, message.identity, ClusterIdentity.getSchema(), false);
    }

    if (message.version != null) {
      output.writeObject(2, message.version, SoftwareVersion.getSchema(), false);
    }

    // Null entries are skipped and an empty list writes nothing, so after a round trip an empty
    // source list comes back as null, and a list of [a, null, b] comes back as [a, b].
    if (message.source != null) {
      for (Source source : message.source) {
        if (source != null) {
          output.writeObject(3, source, Source.getSchema(), true);
        }
      }
    }

    if (message.node != null) {
      for (Node node : message.node) {
        if (node != null) {
          output.writeObject(4, node, Node.getSchema(), true);
        }
      }
    }

    if (message.property != null) {
      for (SystemProperty property : message.property) {
        if (property != null) {
          output.writeObject(5, property, SystemProperty.getSchema(), true);
        }
      }
    }

    if (message.javaVmVersion != null) {
      output.writeString(6, message.javaVmVersion, false);
    }

    if (message.jreVersion != null) {
      output.writeString(7, message.jreVersion, false);
    }

    if (message.edition != null) {
      output.writeString(8, message.edition, false);
    }
  }

  @Override
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "identity";
      case 2:
        return "version";
      case 3:
        return "source";
      case 4:
        return "node";
      case 5:
        return "property";
      case 6:
        return "javaVmVersion";
      case 7:
        return "jreVersion";
      case 8:
        return "edition";
      default:
        return null;
    }
  }

  /**
   * An unknown name maps to 0, the same number mergeFrom treats as the end of a message.
   */
  @Override
  public int getFieldNumber(String name) {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Maps each name to the same number that getFieldName returns for it, so the two lookups must
   * change together whenever a field is added.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

  static {
    __fieldMap.put("identity", 1);
    __fieldMap.put("version", 2);
    __fieldMap.put("source", 3);
    __fieldMap.put("node", 4);
    __fieldMap.put("property", 5);
    __fieldMap.put("javaVmVersion", 6);
    __fieldMap.put("jreVersion", 7);
    __fieldMap.put("edition", 8);
  }
  
}
