package com.zenderia.app.rx.bus

/** A comment was edited through the inline edit form; the read screen reads its comments again. */
class CommentModifiedEvent(val isAnonymous: Boolean)
