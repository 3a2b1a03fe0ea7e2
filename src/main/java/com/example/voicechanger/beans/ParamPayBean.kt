/*
 * Carries an order type and an APPS value through a Parcel, with writeToParcel and
 * createFromParcel handling the same two fields in the same order.
 */
package com.example.voicechanger.beans

import android.os.Parcel
import android.os.Parcelable

import com.example.voicechanger.utils.APPS


/**
 * 支付参数：app 的类型以及订单类型 orderType
 */
data class ParamPayBean(
    val orderType: Int,
    val payType: APPS
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderType)
        // The enum is written by its name, so reading it back needs an APPS constant with exactly
        // that name.
        dest.writeString(payType.name) // 将枚举的名称写入 Parcel
    }
    companion object CREATOR : Parcelable.Creator<ParamPayBean> {
        override fun createFromParcel(source: Parcel): ParamPayBean {
            // Reads the int first and then the name, matching the write order; a null name fails
            // on !!, and an unknown name makes valueOf throw.
            return ParamPayBean(
                source.readInt(),
                APPS.valueOf(source.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<ParamPayBean?> {
            return arrayOfNulls(size)
        }
    }
}
