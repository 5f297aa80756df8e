/*
 * Bridges OzLivenessSDK into the Activity Result API: the action list becomes the SDK's start
 * intent, and the returned code and intent become a LivenessResult. RESULT_OK gives Success, codes
 * 12 and 13 give Timeout and UserClosed, and any other code gives an Error with that code and the
 * intent's error.
 */
package io.unico.liveness.sdk.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.unico.liveness.sdk.core.model.OzAction

/**
 * 活体检测结果协议
 */
internal class LivenessResultContract : ActivityResultContract<List<OzAction>, LivenessResult>() {

    override fun createIntent(context: Context, input: List<OzAction>): Intent {
        return OzLivenessSDK.createStartIntent(input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LivenessResult {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // An empty media list becomes null, so Success never holds an empty list.
                val mediaList = OzLivenessSDK.getResultFromIntent(intent)?.takeIf { it.isNotEmpty() }
                LivenessResult.Success(mediaList)
            }
            12 -> {
                LivenessResult.Timeout
            }
            13 -> {
                LivenessResult.UserClosed
            }
            else -> {
                val error = OzLivenessSDK.getErrorFromIntent(intent)
                LivenessResult.Error(resultCode, error)
            }
        }
    }
}
