/*
 * A fetch reports either the parsed MetaData or the exception it failed with.
 */
package com.syrano.richlink

import com.syrano.richlink.data.model.MetaData

interface ResponseListener {

    fun onData(metaData: MetaData)

    fun onError(exception: Exception)
}
