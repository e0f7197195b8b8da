/*
 * Gson request body for a report, pairing a type with free-text information under the JSON names
 * type and information, with equality and hashing over both.
 */
package app.request;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestReport {
   @SerializedName("information")
   private String information;
   @SerializedName("type")
   private String type;

   public RequestReport() {
      // Mask 3 defaults both arguments, giving an empty type and empty information.
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   /**
    * Takes type first, although information is declared first.
    */
   public RequestReport(String type, String information) {
      this.type = type;
      this.information = information;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public RequestReport(String type, String information, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : type, (mask & 2) != 0 ? "" : information);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.request.RequestReport)) {
         return false;
      } else {
         RequestReport that = (RequestReport)other;
         if (!Objects.equals(this.type, that.type)) {
            return false;
         } else {
            return Objects.equals(this.information, that.information);
         }
      }
   }

   @Override
   public int hashCode() {
      // Computed as type*31 plus information; "a" with "b" gives 97*31 + 98 = 3105.
      return this.type.hashCode() * 31 + this.information.hashCode();
   }

   @Override
   public String toString() {
      return "RequestReport(type=" + this.type + ", information=" + this.information + ")";
   }
}
