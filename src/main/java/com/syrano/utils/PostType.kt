package com.syrano.utils

/**
 * Kind of a feed post, used for analytics and to choose how a post is shared.
 */
enum class PostType { TEXT_ONLY, COLOR_TEXT, RICH_LINK, IMAGE, MAP_ONLY, DOCUMENT, YOUTUBE_VIDEO, AUDIO, UNKNOWN }
