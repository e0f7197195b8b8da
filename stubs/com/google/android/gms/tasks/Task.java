package com.google.android.gms.tasks;

/**
 * Stand-in for Play services Tasks' Task (not served here): the result of an asynchronous call.
 * The stand-ins only hand out completed tasks (Tasks.forResult).
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
