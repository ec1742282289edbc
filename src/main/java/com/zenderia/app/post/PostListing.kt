package com.zenderia.app.post

import com.zenderia.app.model.NextPost
import com.zenderia.app.model.PrevPost

/** The posts around the one on the read screen in the list it was opened from: the ones before it and the ones after it. */
class PostListing(val prevPosts: List<PrevPost>, val nextPosts: List<NextPost>)
