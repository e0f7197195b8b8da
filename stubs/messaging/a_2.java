package messaging;

/**
 * Stand-in for Firebase Messaging's MessagingClientEvent (firebase-* is not served), the event a
 * MessagingEventEnvelope carries. It has no fields here, so it encodes as an empty message.
 */
public final class a_2 {
}
