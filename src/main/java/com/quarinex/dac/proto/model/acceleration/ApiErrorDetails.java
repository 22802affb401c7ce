/*
 * Holds an API error as a code, a message, a stack trace and an optional nested materialization
 * failure, and acts as both the protostuff message and its own schema. Writing goes through
 * writeTo: the code is required and goes out as field 1, and fields 2 to 4 are written only when
 * they are non-null. Reading goes through mergeFrom, which assigns tagged fields until the input
 * reports field number 0. Java serialization reuses the same path by handing this object to
 * GraphIOUtil as both the message and the schema. The shared DEFAULT_INSTANCE is returned wherever
 * a schema is requested.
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

@SuppressWarnings("unchecked")
public final class ApiErrorDetails implements Externalizable, Message<ApiErrorDetails>, Schema<ApiErrorDetails>
{

  /**
   * The returned schema is the shared instance, because the class implements Schema for itself.
   */
  public static Schema<ApiErrorDetails> getSchema()
  {
    return DEFAULT_INSTANCE;
  }

  public static ApiErrorDetails getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared by getSchema, getDefaultInstance and cachedSchema, so setting fields on it would change
   * what every one of those callers sees.
   */
  static final ApiErrorDetails DEFAULT_INSTANCE = new ApiErrorDetails();


    /**
     * The only required field: isInitialized checks it, and writeTo throws
     * UninitializedMessageException when it is null.
     */
    private ApiErrorCode code;
    private String message;
    private String stackTrace;
    private MaterializationFailureDetails materializationFailure;

  public ApiErrorDetails()
  {

  }

  /**
   * Sets the required field, so the result passes isInitialized whenever the given code is
   * non-null.
   */
  public ApiErrorDetails(
      ApiErrorCode code
  )
  {
    this.code = code;
  }

  // getters and setters

  // code

  public ApiErrorCode getCode()
  {
    return code;
  }


  /**
   * Setters return this so calls can be chained, for example new
   * ApiErrorDetails(c).setMessage(m).setStackTrace(s).
   */
  public ApiErrorDetails setCode(ApiErrorCode code)
  {
    this.code = code;
    return this;
  }

  // message

  public String getMessage()
  {
    return message;
  }


  public ApiErrorDetails setMessage(String message)
  {
    this.message = message;
    return this;
  }

  // stackTrace

  public String getStackTrace()
  {
    return stackTrace;
  }


  public ApiErrorDetails setStackTrace(String stackTrace)
  {
    this.stackTrace = stackTrace;
    return this;
  }

  // materializationFailure

  public MaterializationFailureDetails getMaterializationFailure()
  {
    return materializationFailure;
  }


  public ApiErrorDetails setMaterializationFailure(MaterializationFailureDetails materializationFailure)
  {
    this.materializationFailure = materializationFailure;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (null == obj || getClass() != obj.getClass()) {
      return false;
    }
    ApiErrorDetails that = (ApiErrorDetails) obj;
    return Objects.equals(this.code, that.code)
        && Objects.equals(this.message, that.message)
        && Objects.equals(this.stackTrace, that.stackTrace)
        && Objects.equals(this.materializationFailure, that.materializationFailure);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, message, stackTrace, materializationFailure);
  }

  @Override
  public String toString() {
    return "ApiErrorDetails{"
      + "code=" + code
      + ", message=" + message
      + ", stackTrace=" +  stackTrace
      + ", materializationFailure=" +  materializationFailure
      + '}';
  }

  // java serialization

  public void readExternal(ObjectInput in) throws IOException
  {
    // Reads a length-delimited protostuff graph and merges it into this object; fields missing
    // from the stream keep their current values.
    GraphIOUtil.mergeDelimitedFrom(in, this, this);
  }

  public void writeExternal(ObjectOutput out) throws IOException
  {
    // Writes a length-delimited graph through writeTo, so a null code fails here as well.
    GraphIOUtil.writeDelimitedTo(out, this, this);
  }

  // message method

  public Schema<ApiErrorDetails> cachedSchema()
  {
    return DEFAULT_INSTANCE;
  }

  // schema methods

  public ApiErrorDetails newMessage()
  {
    return new ApiErrorDetails();
  }

  public Class<ApiErrorDetails> typeClass()
  {
    return ApiErrorDetails.class;
  }

  public String messageName()
  {
    return ApiErrorDetails.class.getSimpleName();
  }

  public String messageFullName()
  {
    return ApiErrorDetails.class.getName();
  }

  public boolean isInitialized(ApiErrorDetails message)
  {
    return
        message.code !=null;
  }

  public void mergeFrom(Input input, ApiErrorDetails message) throws IOException
  {
    // Each loop pass reads the next field number and dispatches on it; 0 ends the message, so no
    // real field may use number 0.
    for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
    {
      switch(number)
      {
        case 0:
          return;
        case 1:
          message.code = ApiErrorCode.valueOf(input.readEnum());
          break;
        case 2:
          message.message = input.readString();
          break;
        case 3:
          message.stackTrace = input.readString();
          break;
        case 4:
          // The current nested value is passed in so a later occurrence of field 4 merges into it
          // rather than replacing it.
          message.materializationFailure = input.mergeObject(message.materializationFailure, MaterializationFailureDetails.getSchema());
          break;

        default:
          // Field numbers this schema does not know go to the input's unknown-field handling, so
          // the loop keeps reading instead of failing.
          input.handleUnknownField(number, this);
      }
    }
  }


  public void writeTo(Output output, ApiErrorDetails message) throws IOException
  {
    // The required check runs before anything is written, so a missing code produces no partial
    // output from this message.
    if(message.code == null)
      throw new UninitializedMessageException(message);
    output.writeEnum(1, message.code.number, false);

    if(message.message != null)
    {
      output.writeString(2, message.message, false);
    }

    if(message.stackTrace != null)
    {
      output.writeString(3, message.stackTrace, false);
    }

    if(message.materializationFailure != null)
    {
      output.writeObject(4, message.materializationFailure, MaterializationFailureDetails.getSchema(), false);
    }

  }

  /**
   * The numbers here must match the cases in mergeFrom and the entries in __fieldMap.
   */
  public String getFieldName(int number)
  {
    switch(number)
    {
      case 1: return "code";
      case 2: return "message";
      case 3: return "stackTrace";
      case 4: return "materializationFailure";
      default: return null;
    }
  }

  public int getFieldNumber(String name)
  {
    final Integer number = __fieldMap.get(name);
    // An unknown name maps to 0, the same number that marks the end of a message.
    return number == null ? 0 : number.intValue();
  }

  /**
   * Filled once by the static block below and only read afterwards.
   */
  private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
  static
  {
    __fieldMap.put("code", 1);
    __fieldMap.put("message", 2);
    __fieldMap.put("stackTrace", 3);
    __fieldMap.put("materializationFailure", 4);
  }

}
