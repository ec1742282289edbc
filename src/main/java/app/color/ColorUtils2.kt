package app.color

class ColorUtils2 {
    companion object {
        /**
         * 색상의 알파 값 설정
         *
         * @param color int
         * @param alpha 0 ~ 255
         * @return color
         */
        fun withAlpha(color: Int, alpha: Int): Int {
            return when (alpha) {
                0 -> color and 0xFFFFFF
                0xFF -> color
                else -> {
                    // Maps 0..255 to 0..256 so shr 8 stands in for /255 and scales the existing
                    // alpha. Example: 128 gives 129, and 129*255 shr 8 = 128.
                    val c = alpha + (alpha shr 7)
                    (c * (color ushr 24) shr 8 shl 24) or (color and 0xFFFFFF)
                }
            }
        }
    }
}
