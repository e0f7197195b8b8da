/*
 * Immutable holder for one a_2 value, created through a Builder and turned into bytes by h0_2.a.
 * The builder's field starts as null, so DEFAULT_INSTANCE and any envelope built without calling
 * the setter hold null.
 */
package messaging;

import messaging.a_2;

import com.google.firebase.messaging.h0_2;

import p8.d_2;

public final class MessagingEventEnvelope {
    private final a_2 messagingClientEvent;
    private static final MessagingEventEnvelope DEFAULT_INSTANCE = MessagingEventEnvelope.builder().build();

    /**
     * Package-private, so code outside this package must go through builder().
     */
    MessagingEventEnvelope(a_2 messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @d_2(tag = 1)
    public a_2 getMessagingClientEvent() {
        return messagingClientEvent;
    }

    public byte[] toByteArray() {
        return h0_2.a(this);
    }

    public static final class Builder {
        private a_2 messagingClientEvent = null;

        Builder() {
        }

        public MessagingEventEnvelope build() {
            return new MessagingEventEnvelope(messagingClientEvent);
        }

        /**
         * Returns the same builder so calls can be chained, and the last value set is the one
         * build() uses.
         */
        public Builder setMessagingClientEvent(a_2 messagingClientEvent) {
            this.messagingClientEvent = messagingClientEvent;
            return this;
        }
    }
}
