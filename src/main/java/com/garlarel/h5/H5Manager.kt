package com.garlarel.h5

import com.garlarel.h5.bean.H5InfoBean
import com.garlarel.h5.imp.H5ProgressImpl
import com.garlarel.h5.model.RetrofitAchieve
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.h5.util.FileUtil
import com.garlarel.h5.util.H5DownloadApp
import com.garlarel.h5.util.NetUtils
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration

class H5Manager private constructor() {
    val h5InfoBeanList: MutableList<H5InfoBean> = ArrayList()
    private val TAG = "h5"

    /**
     * server是否开启
     */
    var serverIsOk = false
    private var port = 16888
    private var rootUrl = ""


    fun getRootUrl(): String {
        return "http://$rootUrl:$port"
    }


    /**
     * 实现当前服务器的IP
     */
    fun getLocalIPAddress(): InetAddress? {
        // Returns the first non-loopback IPv4 address in interface order, or null when the
        // interface list cannot be read or no such address exists.
        var enNetI: Enumeration<NetworkInterface>? = null
        try {
            enNetI = NetworkInterface.getNetworkInterfaces()
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        var ni: NetworkInterface
        if (enNetI == null) return null
        while (enNetI.hasMoreElements()) {
            ni = enNetI.nextElement()
            val ipAddress: Enumeration<InetAddress> = ni.inetAddresses ?: continue
            while (ipAddress.hasMoreElements()) {
                val netAddress: InetAddress = ipAddress.nextElement()
                if (!netAddress.isLoopbackAddress &&
                    NetUtils.isIPv4Address(netAddress.hostAddress)
                ) {
                    return netAddress
                }
            }
        }
        return null
    }

    /**
     * 依次下载列表中的离线包，下完一个后再去下载下一个
     */
    fun toDownH5App() {
        if (h5InfoBeanList.size == 0) return

        // Takes from the end of the list, so [A, B, C] downloads C, then B, then A; an empty list
        // ends the chain.
        val h5InfoBean = h5InfoBeanList[h5InfoBeanList.size - 1]
        h5InfoBeanList.removeAt(h5InfoBeanList.size - 1)


        H5DownloadApp.get().downloadApp(h5InfoBean, object : H5ProgressImpl {
            override fun onUnziping() {
            }

            override fun onUnzipFail() {

            }

            override fun onDownFail() {

            }

            override fun progress(progress: Int) {
            }

            override fun onComplete(webUrl: String) {
                // Starts the next download only after this one has finished and been unpacked.
                toDownH5App()
            }

        })
    }

    private var count = 0

    /**
     * 获取离线包列表，再依次下载解压到 Config.H5_SRC_PATH
     */
    fun getH5Offline() {
        RetrofitAchieve.getH5Offline(object : DefaultObserver<List<H5InfoBean>>() {
            override fun onSuccess(result: ResponseResult<List<H5InfoBean>>) {
                // A response with no data returns early and leaves the current queue unchanged.
                val list = result.data ?: return
                h5InfoBeanList.clear()
                h5InfoBeanList.addAll(list)
                toDownH5App()
            }

            // Errors are ignored, so the queue and any downloaded packages stay as they were.
            override fun onException(code: Int, eMsg: String) {
            }
        })
    }


    companion object {
        private var instance: H5Manager? = null
        private fun setInstance(h5manager: H5Manager) {
            instance = h5manager
        }

        private fun getInstance(): H5Manager? {
            if (instance == null) {
                instance =
                    H5Manager()
            }
            return instance
        }

        //获取单例
        @Synchronized
        fun get(): H5Manager {
            if (getInstance() == null) throw NullPointerException()
            return getInstance()!!
        }

        fun init() {
            //初始化下 H5路径
            val path: String = Config.H5_SRC_PATH
            // Creates a .nomedia file in each folder so media scanners skip the package and cache
            // files.
            FileUtil.createNomediaFile(path)
            val pathCache: String = Config.H5_SRC_PATH_CACHE
            FileUtil.createNomediaFile(pathCache)
        }

        /**
         * 清除H5缓存
         */
        fun clearCache() {
            FileUtil.deleteFolderFile(Config.H5_SRC_PATH_CACHE, true)
        }


    }
}
