package g9;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeAdapter<T> {

  /**
   * Returns a type adapter which wraps this adapter to support {@code null} reads and writes.
   *
   * @return a type adapter which wraps this adapter to support {@code null} reads and writes.
   */
  public final TypeAdapter<T> nullSafe() {
    return new TypeAdapter<T>() {
      @Override
      public T read(JsonReader reader) throws IOException {
        // The wrapped adapter is never handed a null token, so it need not handle one.
        if (reader.peek() == JsonToken.NULL) {
          // consume the null token
          reader.nextNull();
          return null;
        }
        return TypeAdapter.this.read(reader);
      }

      @Override
      public void write(JsonWriter writer, T value) throws IOException {
        // A null value never reaches the wrapped adapter's write.
        if (value == null) {
          // write a null value
          writer.nullValue();
          return;
        }
        TypeAdapter.this.write(writer, value);
      }
    };
  }

  /**
   * Reads one JSON value (an array, object, string, number, boolean or null) and converts it to a Java object.
   * Returns the converted object.
   *
   * @param reader the reader to read the JSON from.
   * @return the converted Java object. May be null.
   */
  public abstract T read(JsonReader reader) throws IOException;

  /**
   * Converts {@code value} to a JSON tree node.
   *
   * @return the converted JsonElement.
   * @throws JsonIOException if the conversion failed
   */
  public final JsonElement toJsonTree(T value) {
    // The tree writer's IOException becomes the unchecked JsonIOException, so callers need no
    // throws clause.
    try {
      JsonTreeWriter jsonWriter = new JsonTreeWriter();
      write(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Converts {@code value} to a JSON document and writes it to {@code out}.
   *
   * @param out the writer to write the JSON to.
   *
   * @param value the Java object to convert. May be null.
   *
   * @throws IOException if an I/O error occurs.
   */
  public abstract void write(JsonWriter out, T value) throws IOException;
}
