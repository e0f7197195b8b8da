package com.google.firebase.messaging;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import p8.d_2;

/**
 * Stand-in for Firebase Messaging's ProtoEncoderDoNotUse (firebase-* is not served): encodes a
 * message as protocol buffers. Its fields are the public getters tagged with p8.d_2, in tag order:
 * a whole number or boolean as a varint, a float or double as fixed32/fixed64, a String or byte[]
 * as bytes, any other object as a nested message (length-delimited); a null field is left out.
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
            if (value instanceof Double || value instanceof Float) {
                boolean wide = value instanceof Double;
                varint(out, tag << 3 | (wide ? 1 : 5));
                long bits = wide ? Double.doubleToLongBits((Double) value) : Float.floatToIntBits((Float) value);
                for (int i = 0; i < (wide ? 8 : 4); i++) {
                    out.write((int) (bits >>> (8 * i)));
                }
            } else if (value instanceof Number || value instanceof Boolean) {
                varint(out, tag << 3);
                varint(out, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            } else {
                byte[] bytes = value instanceof byte[] ? (byte[]) value
                        : value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : a(value);
                varint(out, tag << 3 | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            }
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
