/*
 * Bundles many small callback interfaces into one class. The kind given to the constructor only
 * matters in getFlagValue, where it picks which flag to read, and in toString. Every other method
 * ignores kind and either delegates to a factory or registrar, logs, or does nothing. Two static
 * helpers build ByteString values, one from hex text and one from UTF-8 text. Each flag read
 * follows the same steps: touch Flags.entries, make a preparatory call, read a value with b(),
 * then cast it, narrow it or null-check it.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.billing.BillingFlowParams;
import app.component.Component;
import app.component.ComponentProvider;
import app.config.PrivacyBinding;
import app.core.ResultHandler;
import app.flags.Flags;
import app.flags.ValueProvider;
import app.geometry.Density;
import app.geometry.LayoutDirection;
import app.holder.WrappedHolder;
import app.io.ByteString;
import app.io.internal.HexCodec;
import app.lifecycle.ActivityListener;
import app.lifecycle.ConfigClient;
import app.result.ResultCallback;
import app.shape.RectangleShape;
import app.shape.Shape;
import app.shape.ShapeFactory;
import app.storage.StoragePaths;
import app.task.TaskCreator;
import app.task.TaskResult;
import app.text.Charsets;
import app.ui.Ui;
import app.util.ArgChecks;
import data.sqlite.OpenHelperDelegate;
import sqlite.callback.Deleter;
import sqlite.support.SqliteOpenHelper;
import sqlite.support.SqliteOpenHelperFactory;

public class FlagValueProvider implements ActivityListener, ResultCallback, ComponentProvider, SqliteOpenHelperFactory, ValueHolderFactory, ResultHandler, TaskCreator, ShapeFactory, ValueProvider {
	public static FlagValueProvider instance;

	/**
	 * Picks the branch in getFlagValue (12 to 28, anything else falls to the default) and in
	 * toString, where only 11 gets the name "RectangleShape".
	 */
	public final int kind;

	public FlagValueProvider(int i) {
		this.kind = i;
	}

	/**
	 * Reads the text two characters at a time, high nibble first. An odd length throws
	 * IllegalArgumentException with the input in its message. For example, "1f" gives (1 << 4) +
	 * 15 = 31.
	 */
	public static ByteString fromHexString(String str) {
		if (str.length() % 2 != 0) {
			String concat = "Unexpected hex string: ".concat(str);
			throw new IllegalArgumentException(concat.toString());
		}
		int length = str.length() / 2;
		byte[] bArr = new byte[length];
		for (int i = 0; i < length; i++) {
			int i2 = i * 2;
			int digitValue = HexCodec.digitValue(str.charAt(i2)) << 4;
			// The byte cast wraps sums above 127, so "ff" gives 255, which is stored as -1.
			bArr[i] = (byte) (HexCodec.digitValue(str.charAt(i2 + 1)) + digitValue);
		}
		return new ByteString(bArr);
	}

	public static ByteString fromString(String str) {
		ArgChecks.checkParameter("<this>", str);
		byte[] bytes = str.getBytes(Charsets.UTF_8);
		ArgChecks.checkExpression("this as java.lang.String).getBytes(charset)", bytes);
		ByteString byteString = new ByteString(bytes);
		// Keeps the source string in text alongside its UTF-8 bytes.
		byteString.text = str;
		return byteString;
	}

	@Override
	public void onInstallResult(int i, Serializable serializable) {
	}

	@Override
	public Object getFlagValue() {
		// The integer cases cast a Long down to int, which drops the high bits, so 4294967297L
		// becomes 1.
		switch (kind) {
			case 12:
				List list = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.o0.b()).longValue());
			case 13:
				List list2 = Flags.entries;
				j3_2 config = (j3_2) i3_2.r.q.q;
				Boolean b = (Boolean) k3_2.a.b();
				// getClass() throws NullPointerException if the flag is null, so the Boolean and
				// Long cases never return null. The String cases, 20 and the default, do no such
				// check.
				b.getClass();
				return b;
			case 14:
				List list3 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.f0.b()).longValue());
			case 15:
				List list4 = Flags.entries;
				e4_2.r.get();
				Boolean b2 = (Boolean) g4_2.a.b();
				b2.getClass();
				return b2;
			case 16:
				List list5 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.j0.b()).longValue());
			case 17:
				List list6 = Flags.entries;
				i4_2 config2 = (i4_2) h4_2.r.q.q;
				Boolean b3 = (Boolean) j4.a.b();
				b3.getClass();
				return b3;
			case 18:
				v3_2 config3 = (v3_2) u3_2.r.q.q;
				Boolean b4 = (Boolean) w3.a.b();
				b4.getClass();
				return b4;
			case 19:
				List list7 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.l0.b()).longValue());
			case 20:
				List list8 = Flags.entries;
				W2_2.r.get();
				return (String) Y2_2.l.b();
			case 21:
				List list9 = Flags.entries;
				W2_2.r.get();
				Long b5 = (Long) Y2_2.G.b();
				b5.getClass();
				return b5;
			case 22:
				List list10 = Flags.entries;
				W2_2.r.get();
				Long b6 = (Long) Y2_2.P.b();
				b6.getClass();
				return b6;
			case 23:
				List list11 = Flags.entries;
				M3_2.r.get();
				Boolean b7 = (Boolean) O3_2.e.b();
				b7.getClass();
				return b7;
			case 24:
				List list12 = Flags.entries;
				W2_2.r.get();
				Long b8 = (Long) Y2_2.S.b();
				b8.getClass();
				return b8;
			case 25:
				List list13 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.p0.b()).longValue());
			case 26:
				List list14 = Flags.entries;
				W2_2.r.get();
				Long b9 = (Long) Y2_2.F.b();
				b9.getClass();
				return b9;
			case 27:
				List list15 = Flags.entries;
				J3_2.r.get();
				Long b10 = (Long) L3.b.b();
				b10.getClass();
				return b10;
			case 28:
				List list16 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.d.b()).longValue());
			default:
				List list17 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.n.b()).longValue());
		}
	}

	@Override
	public SqliteOpenHelper createOpenHelper(BillingFlowParams billingFlowParams) {
		// Passes the four fields of the params object to OpenHelperDelegate in the order context,
		// name, deleter, noBackup.
		boolean z = billingFlowParams.noBackup;
		String name = (String) billingFlowParams.name;
		Context context = (Context) billingFlowParams.context;
		Deleter deleter = (Deleter) billingFlowParams.deleter;
		return new OpenHelperDelegate(context, name, deleter, z);
	}

	@Override
	public Shape createOutline(long j, LayoutDirection layoutDirection, Density density) {
		ArgChecks.checkParameter("layoutDirection", layoutDirection);
		ArgChecks.checkParameter("density", density);
		// The outline depends only on the size j and Ui.RECTANGLE. layoutDirection and density are
		// checked for null but not otherwise used.
		return new RectangleShape(StoragePaths.rectOf(Ui.RECTANGLE, j));
	}

	@Override
	public void onDiagnostic() {
	}

	@Override
	public Object registerComponents(PrivacyBinding privacyBinding) {
		return AnalyticsConnectorRegistrar._lambda$getComponents$0(privacyBinding);
	}

	@Override
	public void onListenerAdded(ConfigClient configClient) {
	}

	@Override
	public ValueHolder createHolder(int i) {
		// Ignores i and returns a new WrappedHolder of kind 9, wrapping a
		// ProfileInstallerResultHandler of kind 7.
		return new WrappedHolder(9, new ProfileInstallerResultHandler(7));
	}

	@Override
	public void notifyStart(ConfigClient configClient) {
		configClient.onStart();
	}

	public void onActivityVisible(Activity activity) {
	}

	@Override
	public void logCrashlyticsSkip(Bundle bundle) {
		// Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
		// that tag.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
		}
	}

	public List collectComponents(ComponentRegistrar componentRegistrar) {
		ArrayList arrayList = new ArrayList();
		// Copies the components into a new list. getClass() makes a null entry throw
		// NullPointerException rather than be added.
		for (Component component : (List<Component>) componentRegistrar.getComponents()) {
			component.getClass();
			arrayList.add(component);
		}
		return arrayList;
	}

	public SparseIntArray[] getUnusedIntArray() {
		return null;
	}

	@Override
	public TaskResult createTrueTask(Object obj) {
		Void ignored = (Void) obj;
		// The argument is only cast to Void, so anything other than null or a Void throws
		// ClassCastException. The result is a task that has already completed with TRUE.
		return TaskResults.completed(Boolean.TRUE);
	}

	@Override
	public String toString() {
		switch (kind) {
			case 11:
				return "RectangleShape";
			default:
				return super.toString();
		}
	}
}
