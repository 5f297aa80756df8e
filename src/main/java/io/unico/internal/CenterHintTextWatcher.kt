/*
 * Hides the center hint whenever its text becomes null or empty and shows it again once it holds
 * text, checking after each edit completes.
 */
package io.unico.internal

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class CenterHintTextWatcher(private val binding: LivenessBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.centerHint.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

}
