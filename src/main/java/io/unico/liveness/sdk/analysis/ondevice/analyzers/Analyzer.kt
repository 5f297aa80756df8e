/*
 * Base for on-device model analyzers: construction starts one background load of the model named
 * by modelName() plus ".enc", and subclasses wait on interpreterFuture inside analyzeData before
 * running the model.
 */
package io.unico.liveness.sdk.analysis.ondevice.analyzers

import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.logging.OzLogger
import org.tensorflow.lite.Interpreter
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal abstract class Analyzer<I, O> {

    protected var interpreterFuture: Future<Interpreter?>

    init {
        // Decrypts and loads the model in the background; yields null if loading fails
        val executor = Executors.newSingleThreadExecutor()
        interpreterFuture =  executor.submit(Callable<Interpreter?> {
            runCatching {
                NativeLibWrapper.decryptAsset(modelName() + ".enc")
            }.onFailure {
                OzLogger.log("OzLivenessSDK", (it.message ?: "") + "\n" + it.stackTrace.joinToString("\n"))
            }.onSuccess {
                onInterpreterLoaded(it)
            }.getOrNull()
        })
        // Shutdown only blocks new submissions; the queued load still runs, and the thread ends
        // once it finishes.
        executor.shutdown()
    }

    abstract fun analyzeData(input: I) : O
    /**
     * Called on the loader thread, only when loading succeeds, before the future completes.
     */
    open fun onInterpreterLoaded(interpreter: Interpreter) {}
    abstract fun modelName() : String
}
