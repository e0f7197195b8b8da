package resource;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data carrying the Resource states of one piece of work.
 */
public class EventLiveData<T> extends MutableLiveData<Resource<T>> {
}
