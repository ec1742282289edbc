/*
 * Inflates the native ad layout through its view binding in the Robolectric app context and checks
 * that the binding's call-to-action field is the very view with the cta id.
 */
package app.binding

import android.view.LayoutInflater
import com.zenderia.app.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdBindingTest {
    @Test
    fun theCallToActionIsTheCtaView() {
        val binding = NativeAdBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertSame(binding.root.findViewById(R.id.cta), binding.callToActionText)
    }
}
