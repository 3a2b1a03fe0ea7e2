/*
 * Wraps a flash file recognizer in a view model. init creates the recognizer and attaches the
 * caller's listener, recognizeFile sends a file on an IO coroutine, and release clears it. Call
 * init before recognizeFile, because with a null recognizer the request silently does nothing.
 * onCleared calls release when the view model is discarded.
 */
package app.audio

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileRecognizer : BaseViewModel() {

    /**
     * Null until init and again after release; both uses go through safe calls.
     */
    private var recognizer: QCloudFlashRecognizer? = null

    override fun onCleared() {
        release()
        super.onCleared()
    }

    /**
     * 初始化识别器
     */
    fun init(callback: QCloudFlashRecognizerListener) {
        //创建实例
        recognizer = QCloudFlashRecognizer(
            "YOUR_APP_ID",
            "YOUR_SECRET_ID", "YOUR_SECRET_KEY"
        ).also {
            it.setCallback(callback)
        }


    }

    /**
     * 开始进行识别转换
     */
    fun recognizeFile(filePath: String) {

        // Runs on IO, so the request is built and sent off the main thread; results arrive only
        // through the listener given to init.
        viewModelScope.launch(Dispatchers.IO) {
            val requestParams =
                QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams

            //文件存放路径，以及参数的配置
            requestParams.setPath(filePath)
            requestParams.setVoiceFormat("wav")

            requestParams.setEngineModelType("16k_zh")
            requestParams.setWordInfo(1)

            recognizer?.recognize(requestParams)
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        recognizer?.apply {
            clear()
            setCallback(null)
        }
        recognizer = null
    }
}
