/*
 * Tests the Room schemas directly. Most cases use a new in-memory AppDatabase that allows
 * main-thread queries, call its DAOs inside runBlocking, and read paged queries by creating the
 * LimitOffsetDataSource and loading a range. Other cases open the app's database singletons to
 * check their versions, or build an in-memory MetaDatabase for the link preview cache. One case
 * writes a file database back to version 10 and reopens it, so Room migrates it to 11. The
 * in-memory AppDatabase is closed after each test, the others in their own finally or after use.
 */
package com.syrano.data

import android.app.Application
import androidx.paging.DataSource
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import com.syrano.data.model.AccountsToFollow
import com.syrano.data.model.QChannels
import com.syrano.data.model.Queue
import com.syrano.data.model.SubscribedChannels
import com.syrano.data.model.UnfollowUsers
import com.syrano.richlink.data.database.MetaDatabase
import com.syrano.richlink.data.model.MetaData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with its own empty in-memory
     * database.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Reads up to 50 rows of a paged query at once by casting the factory's source to Room's
     * LimitOffsetDataSource and loading positions 0 to 49.
     */
    private fun <T : Any> DataSource.Factory<Int, T>.rows(): List<T> =
        (create() as LimitOffsetDataSource<T>).loadRange(0, 50)

    /**
     * Only the id and owning account vary between the channels built here; the name is derived
     * from the id.
     */
    private fun channel(id: String, userId: String) = QChannels(id, "name $id", "", "", true, userId)

    @Test
    fun opensAtVersion11AndJoinsQueuesWithTheirAccounts() = runBlocking {
        // The app's own database singleton reports schema version 11.
        assertEquals(11, AppDatabase.getInstance(app).openHelper.writableDatabase.version)
        assertTrue(MetaDatabase.getInstance(app).openHelper.writableDatabase.isOpen)

        db.zipCodeDao().insert(listOf(AccountsToFollow(_id = "u1", name = "Anna")))
        // q2 names an account that is not stored, to show how the join treats a post without a
        // profile.
        db.queueDao().insert(listOf(Queue(_id = "q1", userId = "u1", post_time = "2"), Queue(_id = "q2", userId = "gone", post_time = "1")))

        val rows = db.queueDao().selectQueueAndProfile().rows()
        // q1, whose post_time is "2", is listed before q2, whose post_time is "1".
        assertEquals(listOf("q1", "q2"), rows.map { it.queue?._id })
        assertEquals("Anna", rows[0].profile?.name)
        // The post without a stored account is kept, with a null profile.
        assertNull(rows[1].profile)
    }

    @Test
    fun firstChannelPageKeepsSubscribedChannelsAndUnsubscribeDropsOnlyTheSubscription() = runBlocking {
        val channels = db.channelsDao()
        db.zipCodeDao().insert(listOf(AccountsToFollow(_id = "u1"), AccountsToFollow(_id = "u2")))
        // Two channels for u1, then a subscription to c1 only.
        channels.updateChannels(listOf(channel("c1", "u1"), channel("c2", "u1")), true)
        channels.insertSubscribedChannel(SubscribedChannels("c1", "u1", "C1"))

        // After this second call with true, c2 is gone but the subscribed c1 stays beside the new
        // c3.
        channels.updateChannels(listOf(channel("c3", "u1")), true)
        val users = channels.selectChannelsAndUser().rows().associate { it.user._id to it.channels.map { c -> c._id }.sorted() }
        // u2 has no channels yet still appears with an empty list.
        assertEquals(mapOf("u1" to listOf("c1", "c3"), "u2" to emptyList()), users)
        assertEquals(listOf("c1"), channels.getSubscribedChannelofUser("u1"))

        // deleteChannel drops c1 from the subscribed ids while the channel row itself stays
        // readable.
        channels.deleteChannel("c1")
        assertEquals(emptyList<String>(), channels.getSubscribedChannelIds())
        assertEquals("c1", channels.selectChannelById(listOf("c1"))?._id)
    }

    @Test
    fun accountsAndUnfollowsKeepWhatTheWorkerAndZipCodeScreenRelyOn() = runBlocking {
        val zip = db.zipCodeDao()
        // With false, the second call adds c, updates b in place and leaves a stored.
        zip.updateAccountsToFollow(listOf(AccountsToFollow(_id = "a"), AccountsToFollow(_id = "b")), false)
        zip.updateAccountsToFollow(listOf(AccountsToFollow(_id = "b", name = "Bea"), AccountsToFollow(_id = "c")), false)
        assertEquals(listOf("a", "b", "c"), zip.getUserIds().sorted())
        assertEquals("Bea", zip.getProfile("b")?.name)
        // With true, the stored accounts are replaced by the new list, so a and its profile are
        // gone.
        zip.updateAccountsToFollow(listOf(AccountsToFollow(_id = "d")), true)
        assertEquals(listOf("d"), zip.getUserIds())
        assertNull(zip.getProfile("a"))

        zip.insertUnfollowedUser(listOf(
            UnfollowUsers(userId = "u1", type = "User"),
            UnfollowUsers(userId = "u2", channelId = "c1", type = "Channel"),
            UnfollowUsers(userId = "u2", channelId = "c2", type = "Channel")))
        // Only the entry of type User is listed as an unfollowed user.
        assertEquals(listOf("u1"), zip.getUnfollowedUsers())
        zip.removeFromUnfollowedChannels(listOf("c1"))
        // Removing c1 leaves only c2 among the unfollowed channels.
        assertEquals(listOf("c2"), zip.getUnfollowedChannels())
    }

    @Test
    fun replacedBookmarksUnflagLeftOutPostsAndTagListsKeepTheirCommas() = runBlocking {
        val queues = db.queueDao()
        // A tag that contains a comma is read back as one tag, so storing the list does not split
        // it on commas.
        queues.insert(listOf(Queue(_id = "q1", tags = listOf("Roads, Bridges", "Water")), Queue(_id = "q2")))
        assertEquals(listOf("Roads, Bridges", "Water"), queues.selectQueue("q1").tags)
        queues.bookMarkQueue("q1")
        queues.bookMarkQueue("q2")
        // the server answers for q1 only
        queues.updateBookmark(listOf(Queue(_id = "q1")))
        assertEquals(listOf("q1"), queues.selectBookmarkIdList())
        assertTrue(queues.selectQueue("q1").bookmarked)
        assertFalse(queues.selectQueue("q2").bookmarked)
    }

    @Test
    fun linkPreviewCacheIsVersion2AndDeletesOneRowById() {
        // A separate in-memory cache database, closed in finally.
        val meta = Room.inMemoryDatabaseBuilder(app, MetaDatabase::class.java).allowMainThreadQueries().build()
        try {
            assertEquals(2, meta.openHelper.writableDatabase.version)
            val dao = meta.metaDataDao()
            (1..3).forEach { dao.insert(MetaData(it, "m$it", url = "https://example.org/$it", site = "", media_type = "", favicon = "")) }
            // delete takes the integer key, so only the row keyed 1 is removed and the other two
            // remain.
            dao.delete(1)
            assertNull(dao.getMetaDataUrl("https://example.org/1"))
            assertEquals("m2", dao.getMetaDataUrl("https://example.org/2")._id)
            assertEquals("m3", dao.getMetaDataUrl("https://example.org/3")._id)
        } finally {
            meta.close()
        }
    }

    @Test
    fun migration10To11KeepsChannelsAndStopsCascadingDeletes() {
        // A file database, so it can be closed and reopened with the hand-made version-10 schema
        // in place.
        val name = "migration.db"
        // Built and opened at version 11 first so that Room creates every table; the schema is
        // then altered by hand.
        Room.databaseBuilder(app, AppDatabase::class.java, name).build().apply {
            openHelper.writableDatabase.run {
                // Back to the version-10 channels table (ON DELETE CASCADE) with one row in it.
                execSQL("INSERT INTO accounts_to_follow VALUES ('u1','','','','','','','','',1,0,'','{}',0,0,0,0,0,'[]')")
                execSQL("DROP TABLE channels")
                execSQL("CREATE TABLE `channels` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `userId` TEXT NOT NULL DEFAULT '5b07bb5df7cdc5056eb936a0', PRIMARY KEY(`_id`), FOREIGN KEY(`userId`) REFERENCES `accounts_to_follow`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("INSERT INTO channels VALUES ('c1','C1','','',1,'u1')")
                // Setting SQLite's user_version to 10 makes Room run its 10-to-11 migration on the
                // next open.
                version = 10
            }
            // Closed so the reopen below reads the file from scratch.
            close()
        }
        val migrated = Room.databaseBuilder(app, AppDatabase::class.java, name).allowMainThreadQueries().build()
        try {
            val sqlite = migrated.openHelper.writableDatabase
            assertEquals(11, sqlite.version)
            // The channel row and its owner survive the migration.
            sqlite.query("SELECT _id, userId FROM channels").use { assertTrue(it.moveToFirst()); assertEquals("c1", it.getString(0)); assertEquals("u1", it.getString(1)) }
            // After migration, the foreign key on channels reports NO ACTION on delete instead of
            // CASCADE.
            sqlite.query("PRAGMA foreign_key_list(channels)").use { assertTrue(it.moveToFirst()); assertEquals("NO ACTION", it.getString(it.getColumnIndexOrThrow("on_delete"))) }
        } finally {
            migrated.close()
        }
    }
}
