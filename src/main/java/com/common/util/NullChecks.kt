package com.common.util

import java.util.Objects

// Throws a NullPointerException carrying the given message when o is null
fun <T> requireNonNull(o: T, message: String): T {
    Objects.requireNonNull(o, message)
    // Hands back the same reference, so a caller can check and use a value in one expression.
    return o
}
