package com.syrano.utils

/**
 * Media kinds of an uploaded file (AppUtils.getPartFile).
 */
enum class MIME { M4A, JPEG, PDF, MP4, PNG }
