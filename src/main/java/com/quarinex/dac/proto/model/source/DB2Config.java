/*
 * Holds the connection settings for a DB2 source (host, port, database, credentials,
 * authentication type and fetch size) and converts them to and from the protostuff wire format.
 * The class extends the shared Source model type and also serves as its own schema through
 * DEFAULT_INSTANCE, and mergeFrom and writeTo read or write the message passed to them. The enum
 * field is encoded by its number, and fetch size is encoded as an unsigned 32-bit value. Java
 * serialization goes through GraphIOUtil with the same encoding.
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

public final class DB2Config extends com.quarinex.dac.model.sources.Source implements Externalizable, Message<DB2Config>, Schema<DB2Config> {

  public static Schema<DB2Config> getSchema() {
    return DEFAULT_INSTANCE;
  }

  public static DB2Config getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The one instance returned by getSchema, getDefaultInstance and cachedSchema, shared by every
   * caller.
   */
  static final DB2Config DEFAULT_INSTANCE = new DB2Config();

  
  private String hostname;
  /**
   * The port is kept and written as a string, not as a number.
   */
  private String port;
  private String databaseName;
  private String username;
  /**
   * Written to the wire as plain text like the other strings; only toString hides it.
   */
  private String password;
  private AuthenticationType authenticationType;
  private Integer fetchSize;

  public DB2Config() {
    
  }

  
  public String getHostname() {
    return hostname;
  }

  public DB2Config setHostname(String hostname) {
    this.hostname = hostname;
    return this;
  }

  
  public String getPort() {
    return port;
  }

  public DB2Config setPort(String port) {
    this.port = port;
    return this;
  }

  
  public String getDatabaseName() {
    return databaseName;
  }

  public DB2Config setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
    return this;
  }

  
  public String getUsername() {
    return username;
  }

  public DB2Config setUsername(String username) {
    this.username = username;
    return this;
  }

  
  public String getPassword() {
    return password;
  }

  public DB2Config setPassword(String password) {
    this.password = password;
    return this;
  }

  
  public AuthenticationType getAuthenticationType() {
    return authenticationType;
  }

  public DB2Config setAuthenticationType(AuthenticationType authenticationType) {
    this.authenticationType = authenticationType;
    return this;
  }

  
  public Integer getFetchSize() {
    return fetchSize;
  }

  public DB2Config setFetchSize(Integer fetchSize) {
    this.fetchSize = fetchSize;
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
    final DB2Config that = (DB2Config) obj;
    // Equality covers only the seven fields declared here, compared after a same-class check.
    return Objects.equals(this.hostname, that.hostname)
      && Objects.equals(this.port, that.port)
      && Objects.equals(this.databaseName, that.databaseName)
      && Objects.equals(this.username, that.username)
      && Objects.equals(this.password, that.password)
      && Objects.equals(this.authenticationType, that.authenticationType)
      && Objects.equals(this.fetchSize, that.fetchSize)
    ;
  }

  @Override
  public int hashCode() {
    return Objects.hash(
      hostname,
      port,
      databaseName,
      username,
      password,
      authenticationType,
      fetchSize
    );
  }

  @Override
  public String toString() {
    // A non-null password is shown as four asterisks and a null one as "null", so the output shows
    // whether a password is set without showing its value.
    return "DB2Config{"
      + "hostname=" + hostname
      + ", port=" + port
      + ", databaseName=" + databaseName
      + ", username=" + username
      + ", password=" + (password == null ? null : "****")
      + ", authenticationType=" + authenticationType
      + ", fetchSize=" + fetchSize
      + '}';
  }

  //
  // Externalizable
  //

  
  @Override
  public void readExternal(ObjectInput in) throws IOException {
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }
  
  @Override
  public Schema<DB2Config> cachedSchema() {
    return DEFAULT_INSTANCE;
  }

  //
  // Schema<DB2Config>
  //

  @Override
  public DB2Config newMessage() {
    return new DB2Config();
  }

  @Override
  public Class<DB2Config> typeClass() {
    return DB2Config.class;
  }

  @Override
  public String messageName() {
    return DB2Config.class.getSimpleName();
  }

  @Override
  public String messageFullName() {
    return DB2Config.class.getName();
  }

  @Override
  public boolean isInitialized(DB2Config message)
  {
    return true;
  }

  @Override
  public void mergeFrom(Input input, DB2Config message) throws IOException {
    // Loops until readFieldNumber returns 0; tags outside 1 to 7 go to handleUnknownField and do
    // not stop reading.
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
          message.port = input.readString();
          break;
        case 3:
          message.databaseName = input.readString();
          break;
        case 4:
          message.username = input.readString();
          break;
        case 5:
          message.password = input.readString();
          break;
        case 6:
          // The enum arrives as its number and is turned back into a constant by
          // AuthenticationType.valueOf, which matches writeTo sending the constant's number field.
          message.authenticationType = AuthenticationType.valueOf(input.readEnum());
          break;
        case 7:
          // Read as an unsigned 32-bit value into an Integer, matching writeUInt32 in writeTo.
          message.fetchSize = input.readUInt32();
          break;
        default:
          input.handleUnknownField(number, this);
      }
    }
  }


  @Override
  public void writeTo(Output output, DB2Config message) throws IOException {
    if (message.hostname != null) {
      output.writeString(1, message.hostname, false);
    }

    if (message.port != null) {
      output.writeString(2, message.port, false);
    }

    if (message.databaseName != null) {
      output.writeString(3, message.databaseName, false);
    }

    if (message.username != null) {
      output.writeString(4, message.username, false);
    }

    if (message.password != null) {
      output.writeString(5, message.password, false);
    }

    if (message.authenticationType != null) {
      // Only the enum's number goes on the wire, so the numbers of existing constants must stay
      // the same for stored data to keep reading back as the same constants.
      output.writeEnum(6, message.authenticationType.number, false);
    }

    if (message.fetchSize != null) {
      // Left out when null, so an unset fetch size reads back as null and not as 0.
      output.writeUInt32(7, message.fetchSize, false);
    }
  }

  @Override
  public String getFieldName(int number) {
    switch (number) {
      case 1:
        return "hostname";
      case 2:
        return "port";
      case 3:
        return "databaseName";
      case 4:
        return "username";
      case 5:
        return "password";
      case 6:
        return "authenticationType";
      case 7:
        return "fetchSize";
      default:
        return null;
    }
  }

  @Override
  public int getFieldNumber(String name) {
    // Unknown names give 0, which is not the number of any field here.
    final Integer number = __fieldMap.get(name);
    return number == null ? 0 : number.intValue();
  }

  private static final HashMap<String, Integer> __fieldMap = new HashMap<String, Integer>();

  static {
    __fieldMap.put("hostname", 1);
    __fieldMap.put("port", 2);
    __fieldMap.put("databaseName", 3);
    __fieldMap.put("username", 4);
    __fieldMap.put("password", 5);
    __fieldMap.put("authenticationType", 6);
    __fieldMap.put("fetchSize", 7);
  }
  
}
