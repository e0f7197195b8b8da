// Stand-in for firebase-common-ktx's Firebase (firebase-* is not served): the object that the
// Kotlin extensions (Firebase.crashlytics, ...) hang on; Java sees it as Firebase.INSTANCE.
package com.google.firebase.ktx

object Firebase
