package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 给tv 添加回调
 * 统一管理文本监听器
 */
fun EditText.addAfterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher and keeps earlier ones, so repeated calls fire every
    // registered callback.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as the string "null", not as an empty string.
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }
    })
}

/**
 * 检查 EditText 是否为空
 * @return true 如果文本为空，否则返回 false
 */
fun EditText.isEditTextEmpty(): Boolean {
    // Only zero-length text counts as empty; "  " returns false here.
    return getEditTextString().isEmpty()
}

/**
 * 检查 TextView 是否为空
 * @return true 如果文本为空，否则返回 false
 */
fun TextView.isTextViewEmpty(): Boolean {
    return getTextViewString().isEmpty()
}

/**
 * 检查 EditText 是否为空白（trim 后）
 * @return true 如果文本为空白，否则返回 false
 */
fun EditText.isEditTextBlank(): Boolean {
    // Trims first, so whitespace-only text such as "  " counts as blank.
    return getTrimmedEditText().isEmpty()
}

/**
 * 检查 TextView 是否为空白（trim 后）
 * @return true 如果文本为空白，否则返回 false
 */
fun TextView.isTextViewBlank(): Boolean {
    return getTrimmedTextView().isEmpty()
}

/**
 * 获取 EditText 的文本内容
 * @return 文本内容作为字符串
 */
fun EditText.getEditTextString(): String {
    return text.toString()
}

/**
 * 获取 TextView 的文本内容
 * @return 文本内容作为字符串
 */
fun TextView.getTextViewString(): String {
    return text.toString()
}

/**
 * 获取 EditText 的文本内容（已 trim）
 * @return 去除前后空白后的文本内容作为字符串
 */
fun EditText.getTrimmedEditText(): String {
    // Trimming drops leading and trailing whitespace only; inner spaces stay, so " a b " gives "a
    // b".
    return this.text.trim().toString()
}

/**
 * 获取 TextView 的文本内容（已 trim）
 * @return 去除前后空白后的文本内容作为字符串
 */
fun TextView.getTrimmedTextView(): String {
    return text.trim().toString()
}
