package events;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events reach a registered owner by id, and stop after unregister or the owner's destruction. */
@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void deliversByIdUntilUnregisteredOrDestroyed() {
        Owner first = new Owner();
        Owner second = new Owner();
        first.registry.setCurrentState(Lifecycle.State.STARTED);
        second.registry.setCurrentState(Lifecycle.State.STARTED);
        List<Object> got = new ArrayList<>();
        EventLogger.INSTANCE.register(1, first, it -> { got.add("first " + it); return Unit.INSTANCE; });
        EventLogger.INSTANCE.subscribe(2, second, it -> { got.add("second " + it); return Unit.INSTANCE; });

        EventLogger.INSTANCE.log(1, "a");
        EventLogger.INSTANCE.send(2);
        assertEquals(List.of("first a", "second null"), got);

        EventLogger.INSTANCE.unregister(first);
        second.registry.setCurrentState(Lifecycle.State.DESTROYED);
        EventLogger.INSTANCE.log(1, "b");
        EventLogger.INSTANCE.send(2);
        assertEquals(2, got.size());
    }
}
