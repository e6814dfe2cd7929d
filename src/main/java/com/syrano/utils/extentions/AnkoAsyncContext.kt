/*
 * Holds a weak reference to a target object, so holding this does not keep the target alive.
 */
package com.syrano.utils.extentions

import java.lang.ref.WeakReference

class AnkoAsyncContext<T>(
        val weakRef: WeakReference<T>
)
