// Stand-in for firebase-crashlytics-ktx (firebase-* is not served): the extension property
// Firebase.crashlytics, i.e. FirebaseCrashlytics.getInstance(); Java calls it as
// FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
