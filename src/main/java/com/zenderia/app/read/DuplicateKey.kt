package com.zenderia.app.read

/** Who wrote a comment, for counting one writer's comments: a member id, a guest signature or a nickname. */
interface DuplicateKey

internal data class DuplicateKeyMember(val id: String) : DuplicateKey

internal data class DuplicateKeyNickname(val nickname: String) : DuplicateKey
