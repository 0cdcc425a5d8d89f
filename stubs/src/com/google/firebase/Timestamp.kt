// Stand-in for Firebase's com.google.firebase.Timestamp (firebase-common), not the real library.
package com.google.firebase

import java.util.Date

/** A point in time: whole seconds since the epoch plus nanoseconds, as Firestore stores dates. */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {

    /**
     * Nothing here rejects nanoseconds outside 0..999999999. Firebase's Timestamp constructor
     * throws on them.
     */
    constructor(date: Date) : this(
        Math.floorDiv(date.time, 1000L),
        (Math.floorMod(date.time, 1000L) * 1_000_000L).toInt(),
    )

    fun toDate(): Date = Date(seconds * 1000L + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        if (seconds != other.seconds) seconds.compareTo(other.seconds) else nanoseconds.compareTo(other.nanoseconds)

    override fun equals(other: Any?): Boolean =
        other is Timestamp && other.seconds == seconds && other.nanoseconds == nanoseconds

    override fun hashCode(): Int = 31 * seconds.hashCode() + nanoseconds

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    companion object {
        @JvmStatic
        fun now(): Timestamp = Timestamp(Date())
    }
}
