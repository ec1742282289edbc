package com.zenderia.app.rx.bus

/**
 * 투표하기 이벤트
 * */
class PollEvent(
    val pollId: String,
    val pollKey: String
)
