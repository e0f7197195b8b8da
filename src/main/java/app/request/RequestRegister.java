/*
 * Gson request body for registration with username, email and password fields. Value equality and
 * hashing cover all three, and toString prints all three values, the password included.
 */
package app.request;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestRegister {
   @SerializedName("email")
   private String email;
   @SerializedName("password")
   private String password;
   @SerializedName("username")
   private String username;

   public RequestRegister() {
      // Mask 7 sets bits 1, 2 and 4, so all three fields start as empty strings.
      this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   /**
    * Argument order is username, email, password, which differs from the field declaration order.
    */
   public RequestRegister(String username, String email, String password) {
      this.username = username;
      this.email = email;
      this.password = password;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public RequestRegister(String username, String email, String password, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? "" : username, (mask & 2) != 0 ? "" : email, (mask & 4) != 0 ? "" : password);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.request.RequestRegister)) {
         return false;
      } else {
         RequestRegister that = (RequestRegister)other;
         if (!Objects.equals(this.username, that.username)) {
            return false;
         } else if (!Objects.equals(this.email, that.email)) {
            return false;
         } else {
            return Objects.equals(this.password, that.password);
         }
      }
   }

   @Override
   public int hashCode() {
      // Hash is (username*31 + email)*31 + password; for "a", "b", "c" that gives (97*31 + 98)*31
      // + 99 = 96354.
      return (this.username.hashCode() * 31 + this.email.hashCode()) * 31 + this.password.hashCode();
   }

   @Override
   public String toString() {
      return "RequestRegister(username=" + this.username + ", email=" + this.email + ", password=" + this.password + ")";
   }
}
