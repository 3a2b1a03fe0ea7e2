// Stand-in for Tencent Cloud ASR's flash-recognition parameters (not served): what the app sets.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param

class QCloudFlashRecognitionParams {
    var path: String? = null
        private set
    /**
     * These are kept only; unlike the real service request, nothing here reads them.
     */
    private var voiceFormat = ""
    private var engineModelType = ""
    private var wordInfo = 0

    fun setPath(path: String) {
        this.path = path
    }

    fun setVoiceFormat(format: String) {
        voiceFormat = format
    }

    fun setEngineModelType(type: String) {
        engineModelType = type
    }

    fun setWordInfo(info: Int) {
        wordInfo = info
    }

    companion object {
        fun defaultRequestParams(): Any = QCloudFlashRecognitionParams()
    }
}
