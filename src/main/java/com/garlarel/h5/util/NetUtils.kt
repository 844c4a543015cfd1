package com.garlarel.h5.util

import java.util.regex.Pattern

/**
 * 网络地址工具，H5Manager 用它从本机网卡地址中挑出 IPv4 地址
 */
object NetUtils {

    private val IPV4_PATTERN: Pattern =
        Pattern.compile("^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$")

    /**
     * 是否是 IPv4 地址，例如 "192.168.1.10" 为 true，"fe80::1" 与 null 为 false
     */
    fun isIPv4Address(address: String?): Boolean {
        if (address == null) return false
        return IPV4_PATTERN.matcher(address).matches()
    }
}
