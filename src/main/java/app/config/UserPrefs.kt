package app.config

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.UUID

/**
 * Every value is read from the default SPUtils instance on each access. Nothing is cached here, so
 * writes show up on the next read.
 */
object UserPrefs {

    /**
     * Preference key for user id.
     * 用户 id 偏好设置键名。
     */
    const val userIdKey = "key_user_id"

    /**
     * Preference key for Android id.
     * Android id 偏好设置键名。
     */
    const val androidIdKey = "key_android_id"

    /**
     * Preference key for VIP state.
     * VIP 状态偏好设置键名。
     */
    const val vipStateKey = "key_vip_state"

    /**
     * Preference key for trial count.
     * 试用次数偏好设置键名。
     */
    const val tryCountKey = "key_try_count"

    /**
     * Preference key for share count.
     * 分享次数偏好设置键名。
     */
    const val shareCountKey = "key_share_count"

    /**
     * Preference key for start count.
     * 启动次数偏好设置键名。
     */
    const val startCountKey = "key_start_count"

    /**
     * Stores the current user id.
     * 保存当前用户 id。
     */
    fun setUserId(userId: String?) {
        SPUtils.getInstance().put(userIdKey, userId)
    }

    /**
     * Stored VIP type.
     * 已存储的 VIP 类型。
     */
    fun getVipType(): Int = SPUtils.getInstance().getInt(vipStateKey)

    /**
     * Stores the VIP type; null is stored as -1.
     * 保存 VIP 类型；为空时保存为 -1。
     */
    fun setVipType(vipType: Int?) {
        // -1 is not greater than 0, so a null type always reads back as non-VIP.
        SPUtils.getInstance().put(vipStateKey, vipType ?: -1)
    }

    /**
     * Whether the user is VIP.
     * 用户是否为 VIP。
     */
    val isVip: Boolean
        get() = getVipType() > 0

    /**
     * Trial count.
     * 试用次数。
     */
    fun getTryCount(): Int = SPUtils.getInstance().getInt(tryCountKey)

    /**
     * Stores the trial count; null is stored as 0.
     * 保存试用次数；为空时保存为 0。
     */
    fun setTryCount(tryCount: Int?) {
        SPUtils.getInstance().put(tryCountKey, tryCount ?: 0)
    }

    /**
     * Share count.
     * 分享次数。
     */
    fun getShareCount(): Int = SPUtils.getInstance().getInt(shareCountKey)

    /**
     * Stores the share count; null is stored as 0.
     * 保存分享次数；为空时保存为 0。
     */
    fun setShareCount(shareCount: Int?) {
        SPUtils.getInstance().put(shareCountKey, shareCount ?: 0)
    }

    /**
     * Launch count.
     * 应用启动次数。
     */
    val startCount: Int
        get() = SPUtils.getInstance().getInt(startCountKey, 0)

    /**
     * Stored Android id, generated once when absent.
     * 持久化的 Android id，缺失时生成一次。
     */
    val androidId: String
        get() {
            // An empty stored value means no id has been saved yet.
            var result = SPUtils.getInstance().getString(androidIdKey, "")
            if (result.isEmpty()) {
                // If this source gives an empty string, a random UUID is used instead.
                result = DeviceUtils.getAndroidID()
                if (result.isEmpty()) {
                    result = UUID.randomUUID().toString()
                }
                // The MD5 of either source is saved. Later reads return the saved value and do not
                // call DeviceUtils.getAndroidID() again.
                result = EncryptUtils.encryptMD5ToString(result)
                SPUtils.getInstance().put(androidIdKey, result)
            }
            return result
        }

    /**
     * Sets the start count to 1.
     * 将启动次数设为 1。
     */
    fun recordStart() {
        // This stores 1 rather than adding to the count, so repeated calls leave startCount at 1.
        SPUtils.getInstance().put(startCountKey, 1)
    }

    /**
     * Returns the stored user id or the provided fallback when unset.
     * 返回已存储的用户 id；未设置时返回传入的兜底值。
     */
    fun getUserIdOrDefault(deStr: String = ""): String {
        var result = deStr
        val id = SPUtils.getInstance().getString(userIdKey)
        // TextUtils.isEmpty treats both null and "" as unset. After reset(), the fallback deStr is
        // returned.
        if (!TextUtils.isEmpty(id)) {
            result = id
        }
        return result
    }

    /**
     * Clears account and quota state.
     * 清除账号和额度状态。
     */
    fun reset() {
        // The empty id makes getUserIdOrDefault fall back, and -1 makes isVip false.
        setUserId("")
        setVipType(-1)
        setTryCount(0)
        setShareCount(0)
    }
}
