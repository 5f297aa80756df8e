package io.unico.liveness.sdk.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.unico.liveness.sdk.databinding.ActivityLogBinding
import io.unico.liveness.sdk.logging.OzLogger

/**
 * Shows the SDK log file; the clear button deletes it.
 */
class LogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.logText.text = OzLogger.readLog()
        binding.clearButton.setOnClickListener {
            OzLogger.clearLog()
            binding.logText.text = OzLogger.readLog()
        }
        binding.scrollView.post { binding.scrollView.fullScroll(android.view.View.FOCUS_DOWN) }
    }
}
