/*
 * Gson request body holding one effect id, serialized as effect_id, with equality and hashing
 * based on that id alone.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestPurchaseEffect {
   @SerializedName("effect_id")
   private int effectId;

   public RequestPurchaseEffect() {
      // Mask 1 selects the default, so the no-argument constructor yields effectId 0.
      this(0, 1, (DefaultConstructorMarker)null);
   }

   public RequestPurchaseEffect(int effectId) {
      this.effectId = effectId;
   }

   // Each set bit of the mask replaces the matching argument with its default value.
   public RequestPurchaseEffect(int effectId, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : effectId);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof app.request.RequestPurchaseEffect)) {
         return false;
      } else {
         RequestPurchaseEffect that = (RequestPurchaseEffect)other;
         return this.effectId == that.effectId;
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so effect 5 hashes to 5.
      return Integer.hashCode(this.effectId);
   }

   @Override
   public String toString() {
      return "RequestPurchaseEffect(effectId=" + this.effectId + ")";
   }
}
