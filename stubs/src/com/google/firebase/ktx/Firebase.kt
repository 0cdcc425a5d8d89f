// Stand-in for Firebase's com.google.firebase.ktx.Firebase (firebase-common-ktx), not the real library.
package com.google.firebase.ktx

/** Receiver of the `Firebase.auth`, `Firebase.firestore`, ... extensions. */
object Firebase
