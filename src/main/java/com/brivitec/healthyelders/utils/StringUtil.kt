/*
 * Shared compile-time constants in a companion object, so callers read them as StringUtil.NAME
 * without creating an instance.
 */
package com.brivitec.healthyelders.utils

class StringUtil {
    companion object {
        const val PRIMARY_RULE =
            "http://demo.example/healthelder/h5/content.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE"

        /**
         * Page size sent with each list request, as BannerActivityListViewModel does alongside its
         * page number.
         */
        const val PAGE_SIZE = 10

        const val BUNDLE_1 = "BUNDLE_1"

        const val BUNDLE_2 = "BUNDLE_2"

        const val FIRST_WEBCHAT_LOGIN = "FIRST_WEBCHAT_LOGIN"
        const val FORBIDDEN_FLAG = "FORBIDDEN_FLAG"
        const val LIVE_PRIMARY_RULE =
            "http://demo.example/healthelder/h5/content.html?title=%E7%9B%B4%E6%92%AD%E5%8D%8F%E8%AE%AE"
    }
}
