package com.google.android.gms.tasks;

/** Stand-in for Play services Tasks' OnCompleteListener (not served here): told when a Task is done. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
