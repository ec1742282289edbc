package com.kakao.adfit.ads.nas

/**
 * NAS광고에서 개발자가 요청한 assets이 존재하지 않을 경우에 발생하는 예외.
 */
class NasAdAssetNotFoundException internal constructor(
    type: String,
    id: String
) : RuntimeException("type = $type, id = $id")
