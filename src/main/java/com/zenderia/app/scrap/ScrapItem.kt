package com.zenderia.app.scrap

import com.zenderia.app.realm.PostArchive

/** A row of the scrap screen: an archived post, and whether the signed-in user scrapped it before. */
class ScrapItem(val post: PostArchive, val isScrapped: Boolean)
