/*
 * Holds twenty-one nullable fields describing a virtual dataset and serializes them with
 * protostuff, with the class acting as both the message and its own schema. writeTo emits only the
 * non-null fields, each under a fixed tag number. mergeFrom reads those tags back into a target
 * instance. For that reason, the numbers used by writeTo, mergeFrom, getFieldName and __fieldMap
 * must agree. Java serialization goes through readExternal and writeExternal, which hand the same
 * schema methods to GraphIOUtil, so both paths produce the same field layout.
 */
package com.quarinex.dac.proto.model.dataset;

import com.quarinex.service.namespace.dataset.DatasetVersion;
import com.quarinex.service.namespace.dataset.proto.FieldOrigin;
import com.quarinex.service.namespace.dataset.proto.ParentDataset;
import com.quarinex.service.namespace.dataset.proto.ViewFieldType;

import io.protostuff.ByteString;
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

/**
 * Because one type implements both Message and Schema, an object can carry data and also describe
 * how to read and write it; the schema methods act only on the message argument and never read
 * their own fields.
 */
@SuppressWarnings("unused")
public final class VirtualDatasetUI implements Externalizable, Message<VirtualDatasetUI>, Schema<VirtualDatasetUI>
{

  public static Schema<VirtualDatasetUI> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static VirtualDatasetUI getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared instance returned by getSchema, getDefaultInstance and cachedSchema; it is built during
   * class initialization before the static block fills __fieldMap, which works because the
   * constructor touches no static state.
   */
  static final VirtualDatasetUI DEFAULT_INSTANCE = new VirtualDatasetUI();

  /**
   * Every field uses a wrapper or reference type so that null means absent: writeTo skips null
   * fields, and mergeFrom leaves a field as it was when its tag does not appear in the input.
   */
  private String name;
  private String parentPath;
  private Boolean accelerated;
  private String sql;
  /**
   * Travels as text: writeTo stores version.toString() and mergeFrom rebuilds it with the
   * DatasetVersion string constructor, so a round trip keeps the value only if that constructor
   * accepts what toString produces.
   */
  private DatasetVersion version;
  private VirtualDatasetState state;
  /**
   * Repeated field stored as one tag-7 entry per element; an empty list writes nothing and
   * therefore reads back as null rather than as an empty list.
   */
  private List<ViewFieldType> sqlFields;
  private Transform lastTransform;
  private NameDatasetRef previousVersion;
  private Long createdAt;
  private List<ParentDataset> parents;
  private List<String> fullPath;
  private Long savedVersion;
  private List<FieldOrigin> fieldOrigins;
  private Boolean isNamed;
  private Derivation derivation;
  private List<ParentDataset> grandParents;
  private String owner;
  private String id;
  private List<ViewFieldType> calciteFields;
  /**
   * Opaque bytes written with writeBytes under tag 22 and read back as a single ByteString.
   */
  private ByteString recordSchema;

  public VirtualDatasetUI()
  {

  }

  // getters and setters

  // name

  public String getName()
  {
    return name;
  }

  public VirtualDatasetUI setName(String name)
  {
    this.name = name;
    return this;
  }

  // parentPath

  @Deprecated
  public String getParentPath()
  {
    return parentPath;
  }

  @Deprecated
  public VirtualDatasetUI setParentPath(String parentPath)
  {
    this.parentPath = parentPath;
    return this;
  }

  // accelerated

  @Deprecated
  public Boolean getAccelerated()
  {
    return accelerated;
  }

  @Deprecated
  public VirtualDatasetUI setAccelerated(Boolean accelerated)
  {
    this.accelerated = accelerated;
    return this;
  }

  // sql

  public String getSql()
  {
    return sql;
  }

  public VirtualDatasetUI setSql(String sql)
  {
    this.sql = sql;
    return this;
  }

  // version

  public DatasetVersion getVersion()
  {
    return version;
  }

  public VirtualDatasetUI setVersion(DatasetVersion version)
  {
    this.version = version;
    return this;
  }

  // state

  public VirtualDatasetState getState()
  {
    return state;
  }

  public VirtualDatasetUI setState(VirtualDatasetState state)
  {
    this.state = state;
    return this;
  }

  // sqlFields

  public List<ViewFieldType> getSqlFieldsList()
  {
    return sqlFields;
  }

  public VirtualDatasetUI setSqlFieldsList(List<ViewFieldType> sqlFields)
  {
    this.sqlFields = sqlFields;
    return this;
  }

  // lastTransform

  public Transform getLastTransform()
  {
    return lastTransform;
  }

  public VirtualDatasetUI setLastTransform(Transform lastTransform)
  {
    this.lastTransform = lastTransform;
    return this;
  }

  // previousVersion

  public NameDatasetRef getPreviousVersion()
  {
    return previousVersion;
  }

  public VirtualDatasetUI setPreviousVersion(NameDatasetRef previousVersion)
  {
    this.previousVersion = previousVersion;
    return this;
  }

  // createdAt

  public Long getCreatedAt()
  {
    return createdAt;
  }

  public VirtualDatasetUI setCreatedAt(Long createdAt)
  {
    this.createdAt = createdAt;
    return this;
  }

  // parents

  public List<ParentDataset> getParentsList()
  {
    return parents;
  }

  public VirtualDatasetUI setParentsList(List<ParentDataset> parents)
  {
    this.parents = parents;
    return this;
  }

  // fullPath

  public List<String> getFullPathList()
  {
    return fullPath;
  }

  public VirtualDatasetUI setFullPathList(List<String> fullPath)
  {
    this.fullPath = fullPath;
    return this;
  }

  // savedVersion

  public Long getSavedVersion()
  {
    return savedVersion;
  }

  public VirtualDatasetUI setSavedVersion(Long savedVersion)
  {
    this.savedVersion = savedVersion;
    return this;
  }

  // fieldOrigins

  public List<FieldOrigin> getFieldOriginsList()
  {
    return fieldOrigins;
  }

  public VirtualDatasetUI setFieldOriginsList(List<FieldOrigin> fieldOrigins)
  {
    this.fieldOrigins = fieldOrigins;
    return this;
  }

  // isNamed

  public Boolean getIsNamed()
  {
    return isNamed;
  }

  public VirtualDatasetUI setIsNamed(Boolean isNamed)
  {
    this.isNamed = isNamed;
    return this;
  }

  // derivation

  public Derivation getDerivation()
  {
    return derivation;
  }

  public VirtualDatasetUI setDerivation(Derivation derivation)
  {
    this.derivation = derivation;
    return this;
  }

  // grandParents

  public List<ParentDataset> getGrandParentsList()
  {
    return grandParents;
  }

  public VirtualDatasetUI setGrandParentsList(List<ParentDataset> grandParents)
  {
    this.grandParents = grandParents;
    return this;
  }

  // owner

  public String getOwner()
  {
    return owner;
  }

  public VirtualDatasetUI setOwner(String owner)
  {
    this.owner = owner;
    return this;
  }

  // id

  public String getId()
  {
    return id;
  }

  public VirtualDatasetUI setId(String id)
  {
    this.id = id;
    return this;
  }

  // calciteFields

  public List<ViewFieldType> getCalciteFieldsList()
  {
    return calciteFields;
  }

  public VirtualDatasetUI setCalciteFieldsList(List<ViewFieldType> calciteFields)
  {
    this.calciteFields = calciteFields;
    return this;
  }

  // recordSchema

  public ByteString getRecordSchema()
  {
    return recordSchema;
  }

  public VirtualDatasetUI setRecordSchema(ByteString recordSchema)
  {
    this.recordSchema = recordSchema;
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
    VirtualDatasetUI that = (VirtualDatasetUI) obj;
    // Compares all fields with Objects.equals, so two nulls match and lists must hold equal
    // elements in the same order; an object of another class is never equal because getClass is
    // compared.
    return Objects.equals(this.name, that.name)
      && Objects.equals(this.parentPath, that.parentPath)
      && Objects.equals(this.accelerated, that.accelerated)
      && Objects.equals(this.sql, that.sql)
      && Objects.equals(this.version, that.version)
      && Objects.equals(this.state, that.state)
      && Objects.equals(this.sqlFields, that.sqlFields)
      && Objects.equals(this.lastTransform, that.lastTransform)
      && Objects.equals(this.previousVersion, that.previousVersion)
      && Objects.equals(this.createdAt, that.createdAt)
      && Objects.equals(this.parents, that.parents)
      && Objects.equals(this.fullPath, that.fullPath)
      && Objects.equals(this.savedVersion, that.savedVersion)
      && Objects.equals(this.fieldOrigins, that.fieldOrigins)
      && Objects.equals(this.isNamed, that.isNamed)
      && Objects.equals(this.derivation, that.derivation)
      && Objects.equals(this.grandParents, that.grandParents)
      && Objects.equals(this.owner, that.owner)
      && Objects.equals(this.id, that.id)
      && Objects.equals(this.calciteFields, that.calciteFields)
      && Objects.equals(this.recordSchema, that.recordSchema);
  }

  @Override
  public int hashCode()
  {
    // Hashes exactly the fields compared in equals, which keeps equal objects at equal hash codes;
    // a field added to one method must be added to the other.
    return Objects.hash(
      name,
      parentPath,
      accelerated,
      sql,
      version,
      state,
      sqlFields,
      lastTransform,
      previousVersion,
      createdAt,
      parents,
      fullPath,
      savedVersion,
      fieldOrigins,
      isNamed,
      derivation,
      grandParents,
      owner,
      id,
      calciteFields,
      recordSchema
    );
  }

  @Override
  public String toString()
  {
    // Nested objects and lists are rendered through their own toString, and null fields print as
    // the word null.
    return "VirtualDatasetUI{"
      + "name=" + name
      + ", parentPath=" + parentPath
      + ", accelerated=" + accelerated
      + ", sql=" + sql
      + ", version=" + version
      + ", state=" + state
      + ", sqlFields=" + sqlFields
      + ", lastTransform=" + lastTransform
      + ", previousVersion=" + previousVersion
      + ", createdAt=" + createdAt
      + ", parents=" + parents
      + ", fullPath=" + fullPath
      + ", savedVersion=" + savedVersion
      + ", fieldOrigins=" + fieldOrigins
      + ", isNamed=" + isNamed
      + ", derivation=" + derivation
      + ", grandParents=" + grandParents
      + ", owner=" + owner
      + ", id=" + id
      + ", calciteFields=" + calciteFields
      + ", recordSchema=" + recordSchema
      + '}';
  }

  public void readExternal(ObjectInput in) throws IOException
  {
    // Reads one length-delimited protostuff graph from the stream and merges it into this
    // instance, with this object also serving as the schema; fields absent from the stream keep
    // their current values and list fields are appended to.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Counterpart of readExternal: writes this instance as a length-delimited graph by way of
    // writeTo.
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // schema methods

  public Schema<VirtualDatasetUI> cachedSchema()
  {
    // Returns the shared instance rather than this, so every message reports the same schema
    // object.
    return DEFAULT_INSTANCE;
  }

  public VirtualDatasetUI newMessage()
  {
    return new VirtualDatasetUI();
  }

  public Class<VirtualDatasetUI> typeClass()
  {
    return VirtualDatasetUI.class;
  }

  public String messageName()
  {
    return VirtualDatasetUI.class.getSimpleName();
  }

  public String messageFullName()
  {
    return VirtualDatasetUI.class.getName();
  }

  public boolean isInitialized(VirtualDatasetUI message)
  {
    // No field is required, so any mix of set and null fields counts as complete.
    return true;
  }

  public void mergeFrom(Input input, VirtualDatasetUI message) throws IOException
  {
    // Reads tags until readFieldNumber returns 0, the end-of-message marker; tags may arrive in
    // any order, and a scalar tag seen twice keeps the later value.
    for (int number = input.readFieldNumber(this); ; number = input.readFieldNumber(this))
    {
      switch (number)
      {
        case 0:
          return;
        case 1:
          message.name = input.readString();
          break;
        case 2:
          message.parentPath = input.readString();
          break;
        case 3:
          message.accelerated = input.readBool();
          break;
        case 4:
          message.sql = input.readString();
          break;
        case 5:
          // Builds a new DatasetVersion from the stored string, replacing any earlier version
          // rather than merging.
          message.version = new DatasetVersion(input.readString());
          break;
        case 6:
          // Message-typed fields pass the current value to mergeObject, so reading into an
          // instance that already has a state merges into it instead of discarding it.
          message.state = input.mergeObject(message.state, VirtualDatasetState.getSchema());
          break;
        case 7:
          // The list is created only when its first element arrives, and each occurrence is
          // appended, so merging into an instance that already holds a list extends it; passing
          // null to mergeObject builds each element from scratch.
          if (message.sqlFields == null)
          {
            message.sqlFields = new ArrayList<ViewFieldType>();
          }
          message.sqlFields.add(input.mergeObject(null, ViewFieldType.getSchema()));
          break;
        case 8:
          message.lastTransform = input.mergeObject(message.lastTransform, Transform.getSchema());
          break;
        case 9:
          message.previousVersion = input.mergeObject(message.previousVersion, NameDatasetRef.getSchema());
          break;
        case 10:
          // Long fields are read with readInt64 and autoboxed, so a field that appears, even with
          // value 0, becomes non-null.
          message.createdAt = input.readInt64();
          break;
        case 11:
          if (message.parents == null)
          {
            message.parents = new ArrayList<ParentDataset>();
          }
          message.parents.add(input.mergeObject(null, ParentDataset.getSchema()));
          break;
        case 12:
          if (message.fullPath == null)
          {
            message.fullPath = new ArrayList<String>();
          }
          message.fullPath.add(input.readString());
          break;
        case 13:
          message.savedVersion = input.readInt64();
          break;
        // No case handles tag 14, so any data under that number takes the default branch.
        case 15:
          if (message.fieldOrigins == null)
          {
            message.fieldOrigins = new ArrayList<FieldOrigin>();
          }
          message.fieldOrigins.add(input.mergeObject(null, FieldOrigin.getSchema()));
          break;
        case 16:
          message.isNamed = input.readBool();
          break;
        case 17:
          // The enum travels as its number: writeTo sends derivation.number, and
          // Derivation.valueOf maps that number back to a constant.
          message.derivation = Derivation.valueOf(input.readEnum());
          break;
        case 18:
          if (message.grandParents == null)
          {
            message.grandParents = new ArrayList<ParentDataset>();
          }
          message.grandParents.add(input.mergeObject(null, ParentDataset.getSchema()));
          break;
        case 19:
          message.owner = input.readString();
          break;
        case 20:
          message.id = input.readString();
          break;
        case 21:
          if (message.calciteFields == null)
          {
            message.calciteFields = new ArrayList<ViewFieldType>();
          }
          message.calciteFields.add(input.mergeObject(null, ViewFieldType.getSchema()));
          break;
        case 22:
          message.recordSchema = input.readBytes();
          break;
        default:
          // Any other tag goes to handleUnknownField with this schema, and then the loop reads the
          // next tag.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, VirtualDatasetUI message) throws IOException
  {
    // Fields are written in ascending tag order with the repeated flag false; a null field writes
    // nothing and so reads back as null.
    if (message.name != null)
    {
      output.writeString(1, message.name, false);
    }

    if (message.parentPath != null)
    {
      output.writeString(2, message.parentPath, false);
    }

    if (message.accelerated != null)
    {
      output.writeBool(3, message.accelerated, false);
    }

    if (message.sql != null)
    {
      output.writeString(4, message.sql, false);
    }

    if (message.version != null)
    {
      // Written through toString, which must yield the text that the DatasetVersion constructor in
      // mergeFrom parses.
      output.writeString(5, message.version.toString(), false);
    }

    if (message.state != null)
    {
      output.writeObject(6, message.state, VirtualDatasetState.getSchema(), false);
    }

    if (message.sqlFields != null)
    {
      // Each element becomes its own tag-7 entry with the repeated flag set, and null elements are
      // skipped, so a list [a, null, b] reads back as [a, b].
      for (ViewFieldType sqlFields : message.sqlFields)
      {
        if (sqlFields != null)
        {
          output.writeObject(7, sqlFields, ViewFieldType.getSchema(), true);
        }
      }
    }

    if (message.lastTransform != null)
    {
      output.writeObject(8, message.lastTransform, Transform.getSchema(), false);
    }

    if (message.previousVersion != null)
    {
      output.writeObject(9, message.previousVersion, NameDatasetRef.getSchema(), false);
    }

    if (message.createdAt != null)
    {
      output.writeInt64(10, message.createdAt, false);
    }

    if (message.parents != null)
    {
      for (ParentDataset parents : message.parents)
      {
        if (parents != null)
        {
          output.writeObject(11, parents, ParentDataset.getSchema(), true);
        }
      }
    }

    if (message.fullPath != null)
    {
      for (String fullPath : message.fullPath)
      {
        if (fullPath != null)
        {
          // Path segments are written one string per tag-12 entry in list order, which mergeFrom
          // restores by appending in arrival order.
          output.writeString(12, fullPath, true);
        }
      }
    }

    if (message.savedVersion != null)
    {
      output.writeInt64(13, message.savedVersion, false);
    }

    if (message.fieldOrigins != null)
    {
      for (FieldOrigin fieldOrigins : message.fieldOrigins)
      {
        if (fieldOrigins != null)
        {
          output.writeObject(15, fieldOrigins, FieldOrigin.getSchema(), true);
        }
      }
    }

    if (message.isNamed != null)
    {
      output.writeBool(16, message.isNamed, false);
    }

    if (message.derivation != null)
    {
      // Only the enum's number is written, so the numbers in Derivation must stay stable for
      // stored data to read back.
      output.writeEnum(17, message.derivation.number, false);
    }

    if (message.grandParents != null)
    {
      for (ParentDataset grandParents : message.grandParents)
      {
        if (grandParents != null)
        {
          output.writeObject(18, grandParents, ParentDataset.getSchema(), true);
        }
      }
    }

    if (message.owner != null)
    {
      output.writeString(19, message.owner, false);
    }

    if (message.id != null)
    {
      output.writeString(20, message.id, false);
    }

    if (message.calciteFields != null)
    {
      for (ViewFieldType calciteFields : message.calciteFields)
      {
        if (calciteFields != null)
        {
          output.writeObject(21, calciteFields, ViewFieldType.getSchema(), true);
        }
      }
    }

    if (message.recordSchema != null)
    {
      output.writeBytes(22, message.recordSchema, false);
    }
  }

  public String getFieldName(int number)
  {
    // Maps tag numbers to field names for formats that key fields by name; any unlisted number,
    // including 14, yields null.
    switch (number)
    {
      case 1:
        return "name";
      case 2:
        return "parentPath";
      case 3:
        return "accelerated";
      case 4:
        return "sql";
      case 5:
        return "version";
      case 6:
        return "state";
      case 7:
        return "sqlFields";
      case 8:
        return "lastTransform";
      case 9:
        return "previousVersion";
      case 10:
        return "createdAt";
      case 11:
        return "parents";
      case 12:
        return "fullPath";
      case 13:
        return "savedVersion";
      case 15:
        return "fieldOrigins";
      case 16:
        return "isNamed";
      case 17:
        return "derivation";
      case 18:
        return "grandParents";
      case 19:
        return "owner";
      case 20:
        return "id";
      case 21:
        return "calciteFields";
      case 22:
        return "recordSchema";
      default:
        return null;
    }
  }

  public int getFieldNumber(String name)
  {
    // A name that is not in __fieldMap maps to 0, a number that no field uses.
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Name-to-number table behind getFieldNumber; its entries must match getFieldName and the tags
   * used in mergeFrom and writeTo.
   */
  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

  /**
   * Filled once during class initialization; after that the shown code only reads from the map.
   */
  static
  {
    __fieldMap.put("name", 1);
    __fieldMap.put("parentPath", 2);
    __fieldMap.put("accelerated", 3);
    __fieldMap.put("sql", 4);
    __fieldMap.put("version", 5);
    __fieldMap.put("state", 6);
    __fieldMap.put("sqlFields", 7);
    __fieldMap.put("lastTransform", 8);
    __fieldMap.put("previousVersion", 9);
    __fieldMap.put("createdAt", 10);
    __fieldMap.put("parents", 11);
    __fieldMap.put("fullPath", 12);
    __fieldMap.put("savedVersion", 13);
    __fieldMap.put("fieldOrigins", 15);
    __fieldMap.put("isNamed", 16);
    __fieldMap.put("derivation", 17);
    __fieldMap.put("grandParents", 18);
    __fieldMap.put("owner", 19);
    __fieldMap.put("id", 20);
    __fieldMap.put("calciteFields", 21);
    __fieldMap.put("recordSchema", 22);
  }

}
