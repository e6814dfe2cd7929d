package com.syrano.utils.backgroundtasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Subscribes or unsubscribes this device's Firebase Messaging registration to a list of topics as
 * a WorkManager job. The companion methods pack the topics and a boolean mode into the job's input
 * data and enqueue it. The worker reads them back into fields and starts one Firebase task per
 * topic. doWork then blocks on a latch sized to the topic count until the tasks report. A volatile
 * flag shared with the task listeners, set by any failed task, picks retry over success.
 */
class TopicSubscribeWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    companion object {
        private const val TOPICS = "topics"
        private const val WORKER_METHOD = "subscribe"

        fun startSubscribeWorker(context: Context, topics: List<String>) {
            // The topics are stored as a String array because work Data cannot hold a List; true
            // selects subscribe.
            val data = workDataOf(TOPICS to topics.toTypedArray(), WORKER_METHOD to true)
            val request = OneTimeWorkRequest.Builder(TopicSubscribeWorker::class.java).setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        fun startUnsubscribeWorker(context: Context, topics: List<String>) {
            val data = workDataOf(TOPICS to topics.toTypedArray(), WORKER_METHOD to false)
            val request = OneTimeWorkRequest.Builder(TopicSubscribeWorker::class.java).setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    /**
     * Missing or wrongly typed topic input yields an empty array, so the latch count is zero and
     * doWork returns success at once.
     */
    private val topics: Array<String> =
        inputData.keyValueMap[TOPICS] as? Array<String> ?: emptyArray()
    /**
     * A missing or non-Boolean mode defaults to subscribe.
     */
    private val isSubscribe: Boolean = inputData.keyValueMap[WORKER_METHOD] as? Boolean ?: true
    /**
     * Its count equals the number of topics, and each completed task calls countDown once.
     */
    private val latch by lazy { CountDownLatch(topics.size) }
    @Volatile
    private var failed = false

    override fun doWork(): ListenableWorker.Result {
        try {
            if (isSubscribe) subscribeTopics() else unSubscribeTopics()
            // Each task completion counts down whether it succeeded or failed, so this waits for
            // all replies, at most 5 minutes; a failed task asks for a retry, while a timeout still
            // reports success.
            latch.await(5, TimeUnit.MINUTES)
            return if (failed) ListenableWorker.Result.retry() else ListenableWorker.Result.success()
        } catch (e: Exception) {
        }
        // Reached only when an exception escapes the block above, such as an interrupted wait; the
        // job then fails without retry.
        return ListenableWorker.Result.failure()
    }


    private fun subscribeTopics() {
        for (topic in topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { if (!it.isSuccessful) failed = true; latch.countDown() }
        }
    }

    private fun unSubscribeTopics() {
        for (topic in topics) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { if (!it.isSuccessful) failed = true; latch.countDown() }
        }
    }
}
