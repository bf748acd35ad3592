// moved from src/main/java/app/lanlatec/StoreLinkClickListener.java: kind 1 (obfuscated com.google.android.gms.internal.measurement.Z1_2.I, unknown library call; no caller uses kind 1)
            case 1:
                Context context2 = this.context;
                Z1_2.I(context2, true);
                return;
