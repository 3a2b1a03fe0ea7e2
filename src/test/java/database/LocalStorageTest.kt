/*
 * Checks that collect flags and saved voice results written through the repositories reach the
 * local database and read back correctly. statusAfterRestart opens a new DatabaseManager on the
 * application and queries through its own DAO session, so its answer comes from the stored rows
 * and not from the repositories' objects, as after a restart. Each test depends on the rows
 * written by its own earlier calls.
 */
package database

import app.repository.CollectRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import records.ResultParser
import repository.RecordStore

@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * single() fails unless exactly one row matches the tag and item id, so a duplicate row left
     * by a second update would also fail the test.
     */
    private fun statusAfterRestart(tagid: String, id: String) =
        DatabaseManager(app).daoSession.queryCollects("tagid = ? AND item_id = ?", tagid, id).single().collectStatus

    @Test
    fun collectAndUncollectOfASampleSurviveARestart() {
        assertTrue(CollectRepository.updateCollect("7", "42", "大叔打招呼", null, true))
        assertEquals(1, statusAfterRestart("7", "42"))
        assertEquals(listOf("大叔打招呼"), CollectRepository.getCollectList().map { it.title })

        // Uncollecting passes a URL where collecting passed null, yet it must update the same row:
        // the restart check still finds a single row, now with status 0.
        assertTrue(CollectRepository.updateCollect("7", "42", "大叔打招呼", "https://x/a.mp3", false))
        assertEquals(0, statusAfterRestart("7", "42"))
        assertEquals(0, CollectRepository.findCollect("7", "42")?.collectStatus)
        // The uncollected row stays in the table with status 0 but drops out of the collect list.
        assertTrue(CollectRepository.getCollectList().isEmpty())
    }

    @Test
    fun savedResultsListNewestFirstEachWithItsOwnCollectFlag() {
        assertTrue(RecordStore.save("你好", "301037", "/data/a.mp3"))
        assertTrue(RecordStore.save("你好", "301036", "/data/b.mp3"))
        // Saved results have no tag or item id: uncollecting one must not touch the other.
        assertTrue(CollectRepository.updateCollect("", "", "你好", "/data/a.mp3", true))
        assertTrue(CollectRepository.updateCollect("", "", "你好", "/data/b.mp3", true))
        assertTrue(CollectRepository.updateCollect("", "", "你好", "/data/a.mp3", false))

        val all = RecordStore.getAll()
        // b.mp3 was saved second, so it comes first.
        assertEquals(listOf("/data/b.mp3", "/data/a.mp3"), all.map { it.path })
        assertEquals("你好" to "301036", all[0].title to all[0].voiceType)
        assertEquals(1, CollectRepository.find("你好", "/data/b.mp3")?.collectStatus)
        // The lookup is by title and path, and the two rows differ only in the path.
        assertEquals(0, CollectRepository.find("你好", "/data/a.mp3")?.collectStatus)
    }

    @Test
    fun parserFindsTheSavedResultOnlyForTheSameTextAndVoice() {
        RecordStore.save("早上好", "301037", "/data/c.mp3")
        // Builds the parse input: the given code with a single flash_result text, 0 by default.
        fun json(text: String, code: Int = 0) = """{"code":$code,"flash_result":[{"text":"$text"}]}"""

        assertEquals("/data/c.mp3", ResultParser.parse(json("早上好"), "301037")?.path)
        assertNull(ResultParser.parse(json("早上好"), "301036"))
        assertNull(ResultParser.parse(json("晚上好"), "301037"))
        // A non-zero code gives null even when the text and the voice match the saved result.
        assertNull(ResultParser.parse(json("早上好", code = 4002), "301037"))
    }
}
