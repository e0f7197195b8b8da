/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method object is looked up once, in a nested holder class whose static
 * initialiser runs on first access. If no matching method is found, addSuppressed does nothing.
 * Any throwable raised during the call is rethrown through sneakyThrow without being declared or
 * wrapped again. createSink supplies a trace sink that does nothing.
 */
package app.exception;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import trace.NoopTraceSink;
import trace.TraceSink;

public class SuppressedExceptionHelper {
    public TraceSink createSink() {
        return new NoopTraceSink();
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field triggers the holder's static initialiser on first use, so the
            // reflective search runs once per class loading rather than on every call.
            Method method = AddSuppressedLookup.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns normally; the throw keyword only lets this line type-check
            // as leaving the method.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class AddSuppressedLookup {
        public static final Method addSuppressedMethod;

        static {
            new AddSuppressedLookup();
            int index = 0;
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            Method found = null;
            Method[] methods = throwableMethods;
            int length = throwableMethods.length;

            while(index < length) {
                Method it = methods[index];
                boolean matches;
                // A method matches only when it is named addSuppressed and takes exactly one
                // Throwable parameter. singleOrNull yields null for zero or several parameters, so
                // such overloads fail the test.
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    matches = false;
                    Class[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        matches = true;
                    }
                } else {
                    matches = false;
                }

                if (matches) {
                    found = it;
                    break;
                }

                ++index;
            }

            // This stays null when nothing matched, and addSuppressed treats that as a reason to
            // skip the call.
            addSuppressedMethod = found;
            index = 0;

            // Looks up getSuppressed; the result is not kept.
            for(int count = throwableMethods.length; index < count; ++index) {
                Method element = throwableMethods[index];
                if (Intrinsics.areEqual(element.getName(), "getSuppressed")) {
                    break;
                }
            }

        }
    }
}
