package com.google.firebase.messaging;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import p8.d_2;

/**
 * Stand-in for Firebase Messaging's ProtoEncoderDoNotUse (firebase-* is not served): encodes a
 * message as protocol buffers. Its fields are the public getters tagged with p8.d_2, in tag order,
 * each a nested message (length-delimited), as the messaging envelope's only field is; a null field
 * is left out.
 */
public final class h0_2 {

    private h0_2() {
    }

    public static byte[] a(Object message) {
        List<Method> fields = new ArrayList<>();
        for (Method m : message.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.isAnnotationPresent(d_2.class)) {
                fields.add(m);
            }
        }
        fields.sort(Comparator.comparingInt(m -> m.getAnnotation(d_2.class).tag()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Method m : fields) {
            int tag = m.getAnnotation(d_2.class).tag();
            Object value;
            try {
                value = m.invoke(message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + m, e);
            }
            if (value == null) {
                continue;
            }
            byte[] bytes = a(value);
            varint(out, tag << 3 | 2);
            varint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
