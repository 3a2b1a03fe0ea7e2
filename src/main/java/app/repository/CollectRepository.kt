package app.repository

import com.example.voicechanger.MyApp
import entity.CollectAudioEntity

/**
 * Collected samples and saved results.
 */
object CollectRepository {
    private val dao get() = MyApp.app.getDaoSession()

    fun findCollect(tagid: String, id: String): CollectAudioEntity? =
        dao.queryCollects("tagid = ? AND item_id = ?", tagid, id).firstOrNull()

    fun find(title: String, path: String): CollectAudioEntity? =
        dao.queryCollects("title = ? AND content = ?", title, path).firstOrNull()

    /** The collected items, newest first. */
    fun getCollectList(): MutableList<CollectAudioEntity> = dao.queryCollects("collect_status = 1")

    fun updateCollect(tagid: String, id: String, title: String, content: String?, collect: Boolean): Boolean {
        val item = CollectAudioEntity(tagid, id, title, content, if (collect) 1 else 0)
        // Saved results have no item id; they are matched by title and file path.
        return if (id.isEmpty()) dao.saveCollect(item, "title = ? AND content = ?", title, content)
        else dao.saveCollect(item, "tagid = ? AND item_id = ?", tagid, id)
    }
}
