package g9;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * A node holding a primitive value: a boolean, a number or a string.
 */
public final class q_2 extends JsonElement {

  private static final Class<?>[] PRIMITIVE_TYPES = {
      int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class, char.class,
      Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class
  };
  /**
   * Always a Boolean, Number or String once constructed. A Character is stored as a one-character
   * String.
   */
  private Object value;

  /**
   * Creates a node from the specified object.
   *
   * @param bool the object to create the primitive node for. <p>Must not be {@code null}.</p>
   */
  public q_2(Boolean bool) {
    setValue(bool);
  }

  /**
   * Creates a node from the specified object.
   *
   * @param number the object to create the primitive node for. <p>Must not be {@code null}.</p>
   */
  public q_2(Number number) {
    setValue(number);
  }

  /**
   * Creates a node from the specified object.
   *
   * @param string the object to create the primitive node for. <p>Must not be {@code null}.</p>
   */
  public q_2(String string) {
    setValue(string);
  }

  /**
   * Throws NullPointerException on a null target, so setValue rejects null before storing it.
   * Primitive class entries never match an object's class; only the wrapper entries can.
   */
  private static boolean isPrimitiveOrString(Object target) {
    if (target instanceof String) {
      return true;
    }

    Class<?> classOfPrimitive = target.getClass();
    for (Class<?> standardPrimitive : PRIMITIVE_TYPES) {
      if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only BigInteger, Long, Integer, Short and Byte count. Float, Double, other Number types and
   * strings do not.
   */
  private static boolean isIntegral(q_2 primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
          || number instanceof Short || number instanceof Byte;
    }
    return false;
  }

  /**
   * check whether this primitive contains a String value.
   *
   * @return true if this primitive contains a String, false otherwise.
   */
  public boolean isString() {
    return value instanceof String;
  }

  void setValue(Object primitive) {
    // After this step a Character node reports isString() true and compares equal to the same text
    // given as a String.
    if (primitive instanceof Character) {
      // characters are stored as one-character strings
      char c = ((Character) primitive).charValue();
      primitive = String.valueOf(c);
    } else {
      // Numbers skip the type scan. A null value reaches isPrimitiveOrString and fails there.
      $Gson$Preconditions.checkArgument(primitive instanceof Number || isPrimitiveOrString(primitive));
    }
    this.value = primitive;
  }

  /**
   * check whether the two objects contain equivalent primitive data.
   *
   * <p>Two Numbers are equivalent if {@code a.longValue() == b.longValue()} or both Numbers are {@code Float#NaN}
   * / {@code Double#NaN} or {@code a.doubleValue() == b.doubleValue()} .
   *
   * <p> If the two objects are not Numbers, this call is equivalent to {@link #equals(Object)}.
   *
   * @param obj The object to compare with this instance.
   * @return true if the two objects have Number equality or simple primitive equality.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Other JsonElement kinds never equal a primitive node.
    if (obj == null || q_2.class != obj.getClass()) {
      return false;
    }

    q_2 other = (q_2) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integral values compare by long, so Integer 5 equals Long 5L.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }

    // Mixed number kinds compare as doubles, so Integer 1 equals Double 1.0.
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      // two NaN values count as equal
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    // A String never equals a Number here: "1" and Integer 1 differ.
    return value.equals(other.value);
  }

  /**
   * Returns the hash code of this node, consistent with {@link #equals(Object)}
   *
   * @return The hashCode of this node according to {@link #equals(Object)}
   */
  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }

    long temp;
    if (isIntegral(this)) {
      temp = getAsNumber().longValue();
    } else if (value instanceof Number) {
      temp = Double.doubleToLongBits(getAsNumber().doubleValue());
    } else {
      return value.hashCode();
    }
    // Folds 64 bits into 32 by XORing the high half into the low one. For example, -1L gives 0.
    return (int) (temp ^ (temp >>> 32));
  }

  /**
   * convenience method to get this node as a boolean.
   *
   * @return get this node as a boolean.
   */
  public boolean getAsBoolean() {
    // Non-Boolean values go through Boolean.parseBoolean, so only "true" in any case gives true.
    // The number 1 gives false.
    if (isBoolean()) {
      return getAsBooleanWrapper();
    } else {
      return Boolean.parseBoolean(getAsString());
    }
  }

  /**
   * convenience method to get this node as a {@link Boolean}.
   *
   * @return get this node as an Boolean.
   */
  Boolean getAsBooleanWrapper() {
    Boolean aBooleanWrapper;
    // Throws ClassCastException unless the value is a Boolean. Callers check isBoolean first.
    aBooleanWrapper = (Boolean) value;
    return aBooleanWrapper;
  }

  /**
   * convenience method to get this node as a double.
   *
   * @return get this node as a double.
   */
  public double getAsDouble() {
    // A string that is not a number, or a Boolean value ("true"), throws NumberFormatException.
    return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
  }

  /**
   * convenience method to get this node as an integer.
   *
   * @return get this node as an integer.
   */
  public int getAsInt() {
    // intValue narrows, so a Long 4294967297 yields 1.
    return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  /**
   * convenience method to get this node as a long.
   *
   * @return get this node as a long.
   */
  public long getAsLong() {
    return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
  }

  /**
   * convenience method to get this node as a {@link Number}.
   *
   * @return get this node as a number.
   */
  public Number getAsNumber() {
    // A String is wrapped without parsing. A Boolean value throws ClassCastException here.
    return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
  }

  /**
   * convenience method to get this node as a string. If the value of the node is not a string, a valid,
   * parsable string form of the value is returned.
   *
   * @return get this node as a string.
   */
  public String getAsString() {
    // Characters are already stored as strings, so they fall through to the cast.
    if (isNumber()) {
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return getAsBooleanWrapper().toString();
    } else {
      return (String) value;
    }
  }

  /**
   * check whether this primitive contains a Boolean value.
   *
   * @return true if this primitive contains a Boolean, false otherwise.
   */
  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  /**
   * check whether this primitive contains a Number.
   *
   * @return true if this primitive contains a Number, false otherwise.
   */
  public boolean isNumber() {
    return value instanceof Number;
  }

  // The value is never changed after construction, so a node is its own copy (as in JsonPrimitive).
  @Override
  public q_2 deepCopy() {
    return this;
  }
}
