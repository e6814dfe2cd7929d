package retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import yc.j0_2

import u6.o0_2

import t6.d_2

// Suspends and resumes with the exception from a dispatched task instead of throwing it directly.
suspend fun suspendAndThrow(exception: Exception) {
    // The exception reaches the caller only when the dispatched runnable resumes the continuation.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        j0_2.a.U(continuation.context, Runnable { o0_2.l1(continuation).resumeWith(d_2.p(exception)) })
        // Returning this marker makes the caller stay suspended until that resume.
        COROUTINE_SUSPENDED
    }
}
