package com.example.voicechanger.beans

/**
 * 当前用户的数据实体类
 */
data class UserInfoBean (
    val mac: String, /*mac地址*/
    val mobile: String, /*手机号*/
    val regtime: Int,/*注册时间*/
    val userid: String,
    val viptime: Int, /*vip时间*/
    val viptype: Int,/*vip类型*/
    val trycount: Int,/*使用次数*/
    val sharedcount: Int /*分享次数*/
)
