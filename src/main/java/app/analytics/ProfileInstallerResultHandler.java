/*
 * Packs several roles into one class, with the constructor's kind choosing behavior where it
 * matters. getFlagValue reads one flag per kind. serializeTo and deserializeFrom use a PresetData
 * layout for kind 6 and an IndexEntry layout for any other kind, and each side must match the
 * other field for field. Other methods log profile installer result codes, the diagnostic, and
 * failed settings fetches. The static helpers open a Source over a string or a file path and build
 * a straight-line Path, and initialize lazily creates the shared instance.
 */
package app.analytics;

import android.graphics.Path;
import android.util.Log;

import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P2_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import app.check.Filter;
import app.codec.StreamCodec;
import app.flags.Flags;
import app.flags.ValueProvider;
import app.io.Buffer;
import app.io.ByteString;
import app.io.Source;
import app.io.internal.SourceFactory;
import app.result.ResultCallback;
import app.task.Continuation;
import app.task.TaskResult;
import app.util.ArgChecks;

public final class ProfileInstallerResultHandler implements ResultCallback, StreamCodec, Filter, Continuation, ValueHolder, ValueProvider {
	/**
	 * Set by initialize to a kind-0 handler the first time it runs; later calls leave it alone.
	 */
	public static ProfileInstallerResultHandler instance;

	public final int kind;

	public ProfileInstallerResultHandler(int i) {
		this.kind = i;
	}

	/**
	 * The synchronized modifier and the inner block both lock the class object, so only one thread
	 * at a time checks and creates the instance.
	 */
	public static synchronized void initialize() {
		synchronized (ProfileInstallerResultHandler.class) {
			if (instance == null) {
				instance = new ProfileInstallerResultHandler(0);
			}
		}
	}

	/**
	 * Writes the string into a new Buffer as UTF-8, then wraps it with SourceFactory.sourceOf,
	 * passing z through unchanged.
	 */
	public static Source openSource(String str, boolean z) {
		ArgChecks.checkParameter("<this>", str);
		ByteString empty = SourceFactory.EMPTY;
		Buffer buffer = new Buffer();
		buffer.writeUtf8(str);
		return SourceFactory.sourceOf(buffer, z);
	}

	/**
	 * Passes the file's toString() text to openSource with false.
	 */
	public static Source openFile(File file) {
		String str = Source.separator;
		String file2 = file.toString();
		ArgChecks.checkExpression("toString()", file2);
		return openSource(file2, false);
	}

	/**
	 * Builds one straight segment from (f, f2) to (f3, f4).
	 */
	public static Path createLinePath(float f, float f2, float f3, float f4) {
		Path path = new Path();
		path.moveTo(f, f2);
		path.lineTo(f3, f4);
		return path;
	}

	@Override
	public void onInstallResult(int i, Serializable serializable) {
		String str;
		// Codes 1–8, 10 and 11 have names. Code 9 and any unlisted code log an empty message.
		switch (i) {
			case 1:
				str = "RESULT_INSTALL_SUCCESS";
				break;
			case 2:
				str = "RESULT_ALREADY_INSTALLED";
				break;
			case 3:
				str = "RESULT_UNSUPPORTED_ART_VERSION";
				break;
			case 4:
				str = "RESULT_NOT_WRITABLE";
				break;
			case 5:
				str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
				break;
			case 6:
				str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
				break;
			case 7:
				str = "RESULT_IO_EXCEPTION";
				break;
			case 8:
				str = "RESULT_PARSE_EXCEPTION";
				break;
			case 10:
				str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
				break;
			case 11:
				str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
				break;
			default:
				str = "";
				break;
		}
		// Only codes 6, 7 and 8 log at error level, casting serializable to Throwable, so for
		// those codes callers must pass a Throwable or null. Code 7, for example, logs
		// "RESULT_IO_EXCEPTION" with the exception attached.
		if (i == 6 || i == 7 || i == 8) {
			Log.e("ProfileInstaller", str, (Throwable) serializable);
		} else {
			Log.d("ProfileInstaller", str);
		}
	}

	@Override
	public Object getFlagValue() {
		// Uses the same read steps as FlagValueProvider. Here case 20 and the default return a
		// String with no null check.
		switch (kind) {
			case 12:
				List list = Flags.entries;
				m3_2 config = (m3_2) l3_2.r.q.q;
				Boolean b = (Boolean) n3_2.c.b();
				b.getClass();
				return b;
			case 13:
				List list2 = Flags.entries;
				j3_2 config2 = (j3_2) i3_2.r.q.q;
				Boolean b2 = (Boolean) k3_2.b.b();
				b2.getClass();
				return b2;
			case 14:
				List list3 = Flags.entries;
				e4_2.r.get();
				Boolean b3 = (Boolean) g4_2.h.b();
				b3.getClass();
				return b3;
			case 15:
				List list4 = Flags.entries;
				O2_2 config3 = (O2_2) N2_2.r.q.q;
				Boolean b4 = (Boolean) P2_2.a.b();
				b4.getClass();
				return b4;
			case 16:
				List list5 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.k0.b()).longValue());
			case 17:
				List list6 = Flags.entries;
				T3_2 config4 = (T3_2) S3_2.r.q.q;
				Boolean b5 = (Boolean) U3_2.a.b();
				b5.getClass();
				return b5;
			case 18:
				List list7 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.i0.b()).longValue());
			case 19:
				List list8 = Flags.entries;
				W2_2.r.get();
				return Integer.valueOf((int) ((Long) Y2_2.h0.b()).longValue());
			case 20:
				List list9 = Flags.entries;
				W2_2.r.get();
				return (String) Y2_2.J.b();
			case 21:
				List list10 = Flags.entries;
				M3_2.r.get();
				Boolean b6 = (Boolean) O3_2.b.b();
				b6.getClass();
				return b6;
			case 22:
				List list11 = Flags.entries;
				W2_2.r.get();
				Long b7 = (Long) Y2_2.O.b();
				b7.getClass();
				return b7;
			case 23:
				List list12 = Flags.entries;
				W2_2.r.get();
				Long b8 = (Long) Y2_2.e0.b();
				b8.getClass();
				return b8;
			case 24:
				List list13 = Flags.entries;
				W2_2.r.get();
				Long b9 = (Long) Y2_2.D.b();
				b9.getClass();
				return b9;
			case 25:
				List list14 = Flags.entries;
				W2_2.r.get();
				Long b10 = (Long) Y2_2.m0.b();
				b10.getClass();
				return b10;
			case 26:
				List list15 = Flags.entries;
				J3_2.r.get();
				Boolean b11 = (Boolean) L3.a.b();
				b11.getClass();
				return b11;
			case 27:
				List list16 = Flags.entries;
				J3_2.r.get();
				// Narrows the Long to int, dropping any high bits.
				return Integer.valueOf((int) ((Long) L3.d.b()).longValue());
			case 28:
				List list17 = Flags.entries;
				W2_2.r.get();
				Long b12 = (Long) Y2_2.a0.b();
				b12.getClass();
				return b12;
			default:
				List list18 = Flags.entries;
				W2_2.r.get();
				return (String) Y2_2.Z.b();
		}
	}

	@Override
	public void onDataLoaded(Object obj) {
	}

	@Override
	public void onDiagnostic() {
		// Always logs this one debug message, whatever the handler's kind.
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
	}

	@Override
	public void serializeTo(OutputStream outputStream, Object obj) throws IOException {
		// A null object writes nothing at all for either layout.
		switch (kind) {
			case 6:
				PresetData presetData = (PresetData) obj;
				if (presetData != null) {
					ProfileOutputStream profileOutputStream = new ProfileOutputStream(outputStream, 0);
					// The layout is: the enabled boolean, then data as an int length and its
					// bytes, then extra the same way, then the version int. A null array is
					// written as length 0, and so is an empty one.
					profileOutputStream.writeBoolean(presetData.enabled);
					byte[] bArr = presetData.data;
					if (bArr == null) {
						profileOutputStream.writeInt(0);
					} else {
						profileOutputStream.writeInt(bArr.length);
						profileOutputStream.write(bArr);
					}
					byte[] bArr2 = presetData.extra;
					if (bArr2 == null) {
						profileOutputStream.writeInt(0);
					} else {
						profileOutputStream.writeInt(bArr2.length);
						profileOutputStream.write(bArr2);
					}
					profileOutputStream.writeInt(presetData.version);
					// Flushes without closing, so outputStream stays open for the caller.
					profileOutputStream.flush();
				}
				return;
			default:
				IndexEntry indexEntry = (IndexEntry) obj;
				if (indexEntry != null) {
					ProfileOutputStream profileOutputStream2 = new ProfileOutputStream(outputStream, 2);
					// An IndexEntry is written as a single writeUTF string holding its name.
					profileOutputStream2.writeUTF(indexEntry.name);
					profileOutputStream2.flush();
				}
				return;
		}
	}

	@Override
	public Object deserializeFrom(InputStream inputStream) throws IOException {
		switch (kind) {
			case 6:
				ProfileDataInput profileDataInput = new ProfileDataInput(inputStream, 0);
				boolean readBoolean = profileDataInput.readBoolean();
				byte[] bArr = null;
				int readInt = profileDataInput.readInt();
				// Fields are read in the order they were written. A length of 0 or less gives null
				// instead of an array, so a saved empty array comes back as null.
				byte[] bArr2 = readInt > 0 ? new byte[readInt] : null;
				if (bArr2 != null) {
					profileDataInput.read(bArr2, 0, readInt);
				}
				int readInt2 = profileDataInput.readInt();
				if (readInt2 > 0) {
					bArr = new byte[readInt2];
				}
				if (bArr != null) {
					profileDataInput.read(bArr, 0, readInt2);
				}
				// The array read second goes in as the first constructor argument, and the array
				// read first goes in second.
				return new PresetData(bArr, bArr2, readBoolean, profileDataInput.readInt());
			default:
				ProfileDataInput profileDataInput2 = new ProfileDataInput(inputStream, 2);
				IndexEntry indexEntry = new IndexEntry();
				// Reads back the single UTF string written by serializeTo into a new IndexEntry.
				indexEntry.name = profileDataInput2.readUTF();
				return indexEntry;
		}
	}

	@Override
	public Object onSettingsFetched(TaskResult taskResult) {
		// Logs only failures and returns null whether or not the fetch succeeded.
		if (!taskResult.isSuccessful()) {
			Log.e("FirebaseCrashlytics", "Error fetching settings.", taskResult.getException());
		}
		return null;
	}
}
