// Stand-in for the activity library's StartActivityForResult contract and its ActivityResult, which the
// original build held under the obfuscated name o.c_2 (q() builds the contract; km_() is the result code,
// NEJ1SK1WXIGI7EY() the returned intent). It hands on to androidx's StartActivityForResult.
package o

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class c_2 private constructor(private val resultCode: Int, private val data: Intent?) {

    fun km_(): Int = resultCode

    fun NEJ1SK1WXIGI7EY(): Intent? = data

    private class StartForResult : ActivityResultContract<Intent, c_2>() {
        private val delegate = ActivityResultContracts.StartActivityForResult()

        override fun createIntent(context: Context, input: Intent): Intent = delegate.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): c_2 = c_2(resultCode, intent)
    }

    companion object {
        @JvmStatic
        fun q(): ActivityResultContract<Intent, c_2> = StartForResult()
    }
}
