// moved from src/main/java/app/ads2/SkuDetailsQueryJob.kt: imports of the inlined Play Billing internals
import android.text.TextUtils
import app.listeners.SkuDetailsListener
import com.google.android.gms.internal.ads.Dq
import com.google.android.gms.internal.ads.Nf
import com.google.android.gms.internal.ads.c9
import com.google.android.gms.internal.play_billing.o_2
import i3.SkuDetailsResult
import i3.i_2
import i3.k_2

// moved from src/main/java/app/ads2/SkuDetailsQueryJob.kt: inlined querySkuDetailsAsync internals (now BillingClient.querySkuDetailsAsync; SkuDetailsParams.Builder.build() does the checks)
class SkuDetailsQueryJob(private val params: Dq) {
		val skuType = params.r as String? ?: throw IllegalArgumentException("SKU type must be set")
		val skuList = params.s as ArrayList<*>? ?: throw IllegalArgumentException("SKU list must be set")
		val listener = SkuDetailsListener(7)
		listener.deferred = deferred
		if (!client.a()) {
			val result = k_2.k
			client.f(i_2.a(2, 8, result))
			listener.deliver(result, null)
		} else if (TextUtils.isEmpty(skuType)) {
			o_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.")
			val result = k_2.e
			client.f(i_2.a(49, 8, result))
			listener.deliver(result, null)
		} else {
			val nf = Nf(client, skuType, skuList, listener, 1)
			if (client.e(nf, 30000L, c9(client, 28, listener), client.b()) == null) {
				val result = client.d()
				client.f(i_2.a(25, 8, result))
				listener.deliver(result, null)
			}
		}

