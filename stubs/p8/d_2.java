package p8;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Firebase's @Protobuf (firebase-encoders-proto, not served): gives a message's getter
 * its field number, read by the encoder com.google.firebase.messaging.h0_2.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface d_2 {
    int tag();
}
