/*
 * Holds connection and query settings for a data source (a list of hosts, credentials, an
 * authentication type, several on/off flags, two timeouts and a scroll size) and serializes them
 * with protostuff. The class is its own schema. The static DEFAULT_INSTANCE is handed out as the
 * schema, writeTo emits fields 1 to 13, and mergeFrom reads them back into a message.
 * getFieldName, getFieldNumber and the static name table translate between field names and
 * numbers. Java serialization uses the same pair, since readExternal and writeExternal pass this
 * object to GraphIOUtil as both message and schema. Flag and scroll-size fields start as shared
 * default objects, so writeTo can leave out values nobody changed.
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

/**
 * Extending Source lets these settings be used where a Source is expected, while the three
 * interfaces hook the class into Java and protostuff serialization.
 */
public final class ElasticConfig extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<ElasticConfig>, Schema<ElasticConfig>
{

  /**
   * Every schema method reads only its message argument and static tables, so one shared instance
   * can act as the schema for all ElasticConfig messages.
   */
  public static Schema<ElasticConfig> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static ElasticConfig getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single shared instance handed out by getSchema, getDefaultInstance and cachedSchema.
   */
  static final ElasticConfig DEFAULT_INSTANCE = new ElasticConfig();

  // distinct instances: writeTo compares by reference, so only untouched defaults are skipped
  static final Boolean DEFAULT_SCRIPTS_ENABLED = new Boolean(true);
  static final Boolean DEFAULT_SHOW_HIDDEN_INDICES = new Boolean(false);
  static final Boolean DEFAULT_SSL_ENABLED = new Boolean(false);
  static final Boolean DEFAULT_SHOW_ID_COLUMN = new Boolean(false);
  static final Boolean DEFAULT_USE_PAINLESS = new Boolean(true);
  static final Boolean DEFAULT_USE_WHITELIST = new Boolean(false);
  /**
   * New configs start with a scroll size of 4000. Because writeTo compares by identity,
   * setScrollSize(4000) autoboxes to a different Integer object and is still written as field 13.
   */
  static final Integer DEFAULT_SCROLL_SIZE = new Integer(4000);
  
  /**
   * Stays null until it is set or until mergeFrom meets field 1 and creates it. writeTo sends each
   * non-null element as its own field-1 entry.
   */
  private List<Host> host;
  private String username;
  /**
   * Goes out as field 3, exactly as held, whenever it is non-null; only toString hides it.
   */
  private String password;
  private AuthenticationType authenticationType;
  /**
   * Each flag starts as the very default object, so writeTo can recognise an untouched value by
   * identity and omit it. A reader's newMessage instance starts from the same values.
   */
  private Boolean scriptsEnabled = DEFAULT_SCRIPTS_ENABLED;
  private Boolean showHiddenIndices = DEFAULT_SHOW_HIDDEN_INDICES;
  private Boolean sslEnabled = DEFAULT_SSL_ENABLED;
  private Boolean showIdColumn = DEFAULT_SHOW_ID_COLUMN;
  /**
   * No default: null means field 9 is not written, and the field stays null after a read.
   */
  private Integer readTimeoutMillis;
  private Integer scrollTimeoutMillis;
  private Boolean usePainless = DEFAULT_USE_PAINLESS;
  private Boolean useWhitelist = DEFAULT_USE_WHITELIST;
  private Integer scrollSize = DEFAULT_SCROLL_SIZE;

  // getters and setters

  // host

  public List<Host> getHostList()
  {
    return host;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes by either side are shared, and
   * mergeFrom appends to this same list.
   */
  public ElasticConfig setHostList(List<Host> host)
  {
    this.host = host;
    return this;
  }

  // username

  public String getUsername()
  {
    return username;
  }

  public ElasticConfig setUsername(String username)
  {
    this.username = username;
    return this;
  }

  // password

  public String getPassword()
  {
    return password;
  }

  public ElasticConfig setPassword(String password)
  {
    this.password = password;
    return this;
  }

  // authenticationType

  public AuthenticationType getAuthenticationType()
  {
    return authenticationType;
  }

  public ElasticConfig setAuthenticationType(AuthenticationType authenticationType)
  {
    this.authenticationType = authenticationType;
    return this;
  }

  // scriptsEnabled

  public Boolean getScriptsEnabled()
  {
    return scriptsEnabled;
  }

  /**
   * Passing null makes writeTo skip field 5, so the copy read back gets true from the field
   * initializer rather than null.
   */
  public ElasticConfig setScriptsEnabled(Boolean scriptsEnabled)
  {
    this.scriptsEnabled = scriptsEnabled;
    return this;
  }

  // showHiddenIndices

  public Boolean getShowHiddenIndices()
  {
    return showHiddenIndices;
  }

  public ElasticConfig setShowHiddenIndices(Boolean showHiddenIndices)
  {
    this.showHiddenIndices = showHiddenIndices;
    return this;
  }

  // sslEnabled

  public Boolean getSslEnabled()
  {
    return sslEnabled;
  }

  public ElasticConfig setSslEnabled(Boolean sslEnabled)
  {
    this.sslEnabled = sslEnabled;
    return this;
  }

  // showIdColumn

  public Boolean getShowIdColumn()
  {
    return showIdColumn;
  }

  public ElasticConfig setShowIdColumn(Boolean showIdColumn)
  {
    this.showIdColumn = showIdColumn;
    return this;
  }

  // readTimeoutMillis

  public Integer getReadTimeoutMillis()
  {
    return readTimeoutMillis;
  }

  public ElasticConfig setReadTimeoutMillis(Integer readTimeoutMillis)
  {
    this.readTimeoutMillis = readTimeoutMillis;
    return this;
  }

  // scrollTimeoutMillis

  public Integer getScrollTimeoutMillis()
  {
    return scrollTimeoutMillis;
  }

  public ElasticConfig setScrollTimeoutMillis(Integer scrollTimeoutMillis)
  {
    this.scrollTimeoutMillis = scrollTimeoutMillis;
    return this;
  }

  // usePainless

  public Boolean getUsePainless()
  {
    return usePainless;
  }

  public ElasticConfig setUsePainless(Boolean usePainless)
  {
    this.usePainless = usePainless;
    return this;
  }

  // useWhitelist

  public Boolean getUseWhitelist()
  {
    return useWhitelist;
  }

  public ElasticConfig setUseWhitelist(Boolean useWhitelist)
  {
    this.useWhitelist = useWhitelist;
    return this;
  }

  // scrollSize

  public Integer getScrollSize()
  {
    return scrollSize;
  }

  public ElasticConfig setScrollSize(Integer scrollSize)
  {
    this.scrollSize = scrollSize;
    return this;
  }

  /**
   * Compares values, not identity. A fresh config therefore equals one given setScrollSize(4000),
   * even though only the second one writes field 13.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    // Uses getClass rather than instanceof; the class is final, so only another ElasticConfig can
    // match.
    if (obj == null || getClass() != obj.getClass())
      return false;

    ElasticConfig that = (ElasticConfig) obj;
    return 
        Objects.equals(this.host, that.host) &&
        Objects.equals(this.username, that.username) &&
        Objects.equals(this.password, that.password) &&
        Objects.equals(this.authenticationType, that.authenticationType) &&
        Objects.equals(this.scriptsEnabled, that.scriptsEnabled) &&
        Objects.equals(this.showHiddenIndices, that.showHiddenIndices) &&
        Objects.equals(this.sslEnabled, that.sslEnabled) &&
        Objects.equals(this.showIdColumn, that.showIdColumn) &&
        Objects.equals(this.readTimeoutMillis, that.readTimeoutMillis) &&
        Objects.equals(this.scrollTimeoutMillis, that.scrollTimeoutMillis) &&
        Objects.equals(this.usePainless, that.usePainless) &&
        Objects.equals(this.useWhitelist, that.useWhitelist) &&
        Objects.equals(this.scrollSize, that.scrollSize);    
  }

  /**
   * Uses the same thirteen fields as equals, so equal configs hash alike.
   */
  @Override
  public int hashCode()
  {
    return Objects.hash(
        this.host, 
        this.username, 
        this.password, 
        this.authenticationType, 
        this.scriptsEnabled, 
        this.showHiddenIndices, 
        this.sslEnabled, 
        this.showIdColumn, 
        this.readTimeoutMillis, 
        this.scrollTimeoutMillis, 
        this.usePainless, 
        this.useWhitelist, 
        this.scrollSize);

  }

  @Override
  public String toString()
  {
    // Prints "****" for a set password and null for an unset one, so the returned text never
    // contains the password itself.
    return "ElasticConfig{" + 
        "host=" + host + 
        ", username=" + username + 
        ", password=" + (password == null ? null : "****") + 
        ", authenticationType=" + authenticationType + 
        ", scriptsEnabled=" + scriptsEnabled + 
        ", showHiddenIndices=" + showHiddenIndices + 
        ", sslEnabled=" + sslEnabled + 
        ", showIdColumn=" + showIdColumn + 
        ", readTimeoutMillis=" + readTimeoutMillis + 
        ", scrollTimeoutMillis=" + scrollTimeoutMillis + 
        ", usePainless=" + usePainless + 
        ", useWhitelist=" + useWhitelist + 
        ", scrollSize=" + scrollSize + '}';

  }

  // java serialization

  @Override
  public void readExternal(ObjectInput in) throws IOException
  {
    // Reads a length-prefixed protostuff message from the stream and merges it into this object,
    // with this object as schema. Java serialization calls this on an instance made by the
    // implicit public no-argument constructor, so the field defaults are applied first.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Writes a length prefix and then the fields from writeTo, which lets readExternal know where
    // the message ends.
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  @Override
  public Schema<ElasticConfig> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  @Override
  public ElasticConfig newMessage()
  {
    // A new instance carries the field-initializer defaults, so any flag or scroll size missing
    // from the input reads back as that default.
    return new ElasticConfig();
  }

  @Override
  public Class<ElasticConfig> typeClass()
  {
    return ElasticConfig.class;
  }

  @Override
  public String messageName()
  {
    return ElasticConfig.class.getSimpleName();
  }

  @Override
  public String messageFullName()
  {
    return ElasticConfig.class.getName();
  }

  @Override
  public boolean isInitialized(ElasticConfig message)
  {
    // No field is required, so every message counts as complete.
    return true;
  }

  @Override
  public void mergeFrom(Input input, ElasticConfig message) throws IOException
  {
    // Loops until readFieldNumber returns 0, which marks the end of the message. Fields may arrive
    // in any order, and a repeated scalar field overwrites the earlier value.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          // The list is created on the first host, so an input without field 1 leaves it null.
          // Merging into a message that already has hosts appends to them.
          if(message.host == null)
            message.host = new ArrayList<Host>();
          // Each field-1 entry becomes a new Host built through Host's own schema.
          message.host.add(input.mergeObject(null, Host.getSchema()));
          break;
        case 2:
          message.username = input.readString();
          break;
        case 3:
          message.password = input.readString();
          break;
        case 4:
          // The wire number is turned back into the enum via AuthenticationType.valueOf. writeTo
          // sends the constant's number field, so the two must use the same numbering.
          message.authenticationType = AuthenticationType.valueOf(input.readEnum());
          break;
        case 5:
          message.scriptsEnabled = input.readBool();
          break;
        case 6:
          message.showHiddenIndices = input.readBool();
          break;
        case 7:
          message.sslEnabled = input.readBool();
          break;
        case 8:
          message.showIdColumn = input.readBool();
          break;
        case 9:
          message.readTimeoutMillis = input.readInt32();
          break;
        case 10:
          message.scrollTimeoutMillis = input.readInt32();
          break;
        case 11:
          message.usePainless = input.readBool();
          break;
        case 12:
          message.useWhitelist = input.readBool();
          break;
        case 13:
          message.scrollSize = input.readInt32();
          break;
        default:
          // Numbers not listed above are passed back to the input to handle, instead of failing
          // inside this switch.
          input.handleUnknownField(number, this);
      }   
    }
  }


  /**
   * Writes fields in number order and leaves out nulls. The flags and the scroll size are also
   * left out while they are the identical default object.
   */
  public void writeTo(Output output, ElasticConfig message) throws IOException
  {
    if(message.host != null)
    {
      for(Host host : message.host)
      {
        // Null entries are dropped. A list of [h1, null, h2] is written as two field-1 entries and
        // reads back with two hosts.
        if(host != null)
          output.writeObject(1, host, Host.getSchema(), true);
      }
    }

    if(message.username != null)
      output.writeString(2, message.username, false);

    if(message.password != null)
      output.writeString(3, message.password, false);

    if(message.authenticationType != null)
        output.writeEnum(4, message.authenticationType.number, false);

    // After a round trip, readBool has boxed the value to a Boolean constant rather than
    // DEFAULT_SCRIPTS_ENABLED, so a value read back as true is written explicitly the next time.
    if(message.scriptsEnabled != null && message.scriptsEnabled != DEFAULT_SCRIPTS_ENABLED)
      output.writeBool(5, message.scriptsEnabled, false);

    if(message.showHiddenIndices != null && message.showHiddenIndices != DEFAULT_SHOW_HIDDEN_INDICES)
      output.writeBool(6, message.showHiddenIndices, false);

    if(message.sslEnabled != null && message.sslEnabled != DEFAULT_SSL_ENABLED)
      output.writeBool(7, message.sslEnabled, false);

    if(message.showIdColumn != null && message.showIdColumn != DEFAULT_SHOW_ID_COLUMN)
      output.writeBool(8, message.showIdColumn, false);

    // The timeouts have no default, so any non-null value is written, 0 included.
    if(message.readTimeoutMillis != null)
      output.writeInt32(9, message.readTimeoutMillis, false);

    if(message.scrollTimeoutMillis != null)
      output.writeInt32(10, message.scrollTimeoutMillis, false);

    if(message.usePainless != null && message.usePainless != DEFAULT_USE_PAINLESS)
      output.writeBool(11, message.usePainless, false);

    if(message.useWhitelist != null && message.useWhitelist != DEFAULT_USE_WHITELIST)
      output.writeBool(12, message.useWhitelist, false);

    if(message.scrollSize != null && message.scrollSize != DEFAULT_SCROLL_SIZE)
      output.writeInt32(13, message.scrollSize, false);
  }

  /**
   * Reverse of __fieldMap; unknown numbers give null.
   */
  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "host";
      case 2: return "username";
      case 3: return "password";
      case 4: return "authenticationType";
      case 5: return "scriptsEnabled";
      case 6: return "showHiddenIndices";
      case 7: return "sslEnabled";
      case 8: return "showIdColumn";
      case 9: return "readTimeoutMillis";
      case 10: return "scrollTimeoutMillis";
      case 11: return "usePainless";
      case 12: return "useWhitelist";
      case 13: return "scrollSize";
      default: return null;
    }
  }

  /**
   * Unknown names give 0, a number that no field here uses.
   */
  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  /**
   * Name-to-number table read by getFieldNumber. Its numbers must stay in step with getFieldName,
   * mergeFrom and writeTo, or names and wire numbers will disagree.
   */
  private static final HashMap<String,Integer> __fieldMap = new HashMap<String,Integer>();
  static
  {
    __fieldMap.put("host", 1);
    __fieldMap.put("username", 2);
    __fieldMap.put("password", 3);
    __fieldMap.put("authenticationType", 4);
    __fieldMap.put("scriptsEnabled", 5);
    __fieldMap.put("showHiddenIndices", 6);
    __fieldMap.put("sslEnabled", 7);
    __fieldMap.put("showIdColumn", 8);
    __fieldMap.put("readTimeoutMillis", 9);
    __fieldMap.put("scrollTimeoutMillis", 10);
    __fieldMap.put("usePainless", 11);
    __fieldMap.put("useWhitelist", 12);
    __fieldMap.put("scrollSize", 13);
  }

}
