package app.config

import com.example.voicechanger.beans.KefuInfoBean

/**
 * Application configuration.
 * 应用配置。
 */
object AppConfig {

    /**
     * Kept as an opaque string. As a const val, its value is copied into every place that reads
     * it, so changing it means rebuilding those readers.
     */
    const val encodedPayload =
        "wWAyY6fJMZrFSRnW/Kdyk6WMZ3g+8+VvWm32eby/Q5bV8O+IOikgeZCcAjyfT+OAChOlZN4wqsD6NvlkESwEQO/EuaNhAOALvQg8RP17TlE4dLX46PRCQk2Yyax/lnrzbpPwXm8Htjb4APBx2SR91eg1qwdjs5BYIyZ3RK9MkY/+ZMbqHIDd5Ezu2QR5QJA8IB2cBX0R5mClpGfFl50mdDfHXC2IdM3PUOnJBxAsdlGf+wLXNWwu510EKRsW6RMkhoK6b/++9L9rqTqyZATiYL8pKXIAeECrxxvExutzc0x0S6wH4ewKK8HTqxG51MJr"

    /**
     * Timeout in milliseconds.
     * 超时时间，单位为毫秒。
     */
    const val timeoutMillis = 60_000

    /**
     * Service availability flag.
     * 服务可用标记。
     */
    var serviceAvailable: Boolean = false

    /**
     * Customer service information.
     * 客服信息。
     */
    var kefuInfo: KefuInfoBean? = null

    /**
     * Audio sample rate.
     * 音频采样率。
     */
    const val sampleRate = 16_000

    /**
     * Channel count.
     * 声道数量。
     */
    const val channelCount = 2

    /**
     * Bits per sample.
     * 每个采样的位数。
     */
    const val bitsPerSample = 16

    /**
     * Bytes per sample frame.
     * 每个采样帧的字节数。
     */
    const val bytesPerSample = bitsPerSample * channelCount / 8

    /**
     * WeChat application ID.
     * 微信应用 ID。
     */
    const val wxAppId = "YOUR_WX_APP_ID"

    /**
     * Preference key for agreement acceptance state.
     * 协议同意状态偏好设置键名。
     */
    const val agreeSpKey = "sp_key_agree"

    /**
     * Preference key for the WeChat "don't show again" state.
     * 微信“不再提示”状态偏好设置键名。
     */
    const val noAgainWxSpKey = "sp_key_no_again_wx"

    /**
     * Preference key for the draw-overlay state.
     * 悬浮窗状态偏好设置键名。
     */
    const val drawOverlayKey = "key_draw_overlay"

    /**
     * Privacy policy URL.
     * 隐私政策 URL。
     */
    const val privacyPolicyUrl = "http://app.example/public/product/PrivacyPolicy.html"

    /**
     * User agreement URL.
     * 用户协议 URL。
     */
    const val userAgreementUrl = "http://app.example/public/product/UserAgreement.html"

    /**
     * ICP record URL.
     * ICP 备案 URL。
     */
    const val icpRecordUrl = "https://beian.miit.gov.cn"
}
