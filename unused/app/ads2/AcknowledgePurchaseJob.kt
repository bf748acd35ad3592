// moved from src/main/java/app/ads2/AcknowledgePurchaseJob.kt: imports of the inlined Play Billing internals
import app.callbacks.ColorPickerBinding
import app.jobs.QueryPurchasesTask
import android.text.TextUtils
import com.google.android.gms.internal.ads.Pd
import com.google.android.gms.internal.play_billing.o_2
import i3.BillingResult
import i3.a_2
import i3.i_2
import i3.k_2

// moved from src/main/java/app/ads2/AcknowledgePurchaseJob.kt: inlined acknowledgePurchase internals (now BillingClient.acknowledgePurchase)
		val params = a_2()
		params.b = token
		val listener = ColorPickerBinding(8, false)
		listener.deferred = deferred
		/**
		 * The checks run in this order; the first that fails passes its result to client.f and
		 * listener.complete, and the later checks are skipped.
		 */
		if (!client.a()) {
			val result = k_2.k
			client.f(i_2.a(2, 3, result))
			listener.complete(result)
		} else if (TextUtils.isEmpty(params.b)) {
			o_2.e("BillingClient", "Please provide a valid purchase token.")
			val result = k_2.h
			client.f(i_2.a(26, 3, result))
			listener.complete(result)
		} else if (!client.l) {
			val result = k_2.b
			client.f(i_2.a(27, 3, result))
			listener.complete(result)
		} else if (client.e(QueryPurchasesTask(client, params, listener, 2), 30000L, Pd(client, 23, listener), client.b()) == null) {
			val result = client.d()
			client.f(i_2.a(25, 3, result))
			listener.complete(result)
		}

