/*
 * Maps an integer index to a newly built app value: Room databases, a DAO and a query result,
 * default icon settings, a mask lookup map, LiveData holders, a fixed table of icon-pack rows, an
 * adapter, the current process name, or the AppWidgetManager. Nothing is cached, so every invoke
 * call builds a new object, and a caller wanting one shared instance must keep the first result.
 * The index is fixed at construction, so one instance always yields the same kind of value.
 */
package app.data

import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.os.Process
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import any.box.database.font.IconFontDatabase
import any.box.shortcut.create.lanlatec.pack.IconPackDb
import any.icon.database.app.AppDatabase
import app.core.AppHolder
import app.icon.picker.IconState
import app.icon.picker.MaskCatalog
import cards.CardAdapter

// Each index stands for one lazily created value of the app.
class ProviderFactory(val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Indices run 0 to 13; any other value, negatives included, falls to the else branch and
        // yields the AppWidgetManager.
        return when (index) {
            // Reads the font database through IconFontDatabase.instance rather than building one,
            // so it shares whatever that holder keeps; a value of another type there throws
            // ClassCastException.
            0 -> (IconFontDatabase.instance.value as IconFontDatabase).iconDao()
            // Each call returns a new RoomDatabase over the named file; Room opens the file on
            // first access, not in build.
            1 -> Room.databaseBuilder(
                AppHolder.getContext().applicationContext,
                IconFontDatabase::class.java,
                "_font_.db"
            ).build()
            // Calls getAll at invoke time and returns its result as is, with the DAO fetched as in
            // index 0.
            2 -> (IconFontDatabase.instance.value as IconFontDatabase).iconDao().getAll()
            // Returns Unit, so this index carries no usable value.
            3 -> Unit
            4 -> {
                // Default icon state: 80% scale, no icon, tintable. Colors are packed ARGB ints,
                // so -1 is opaque white.
                val iconState = IconState()
                iconState.scale = 0.8f
                iconState.maskScale = 1.0f
                iconState.borderSize = 0.08f
                iconState.color = -1
                // maskColor and borderColor use the same packed ARGB form as color.
                iconState.maskColor = -13754863
                iconState.borderColor = -1537221
                iconState.maskName = "mask_null"
                iconState.icon = ""
                iconState.tintable = true
                // A new IconState is made per call, so changing one caller's copy does not alter
                // later defaults.
                iconState
            }
            5 -> {
                // Builds a String-to-Int lookup from MaskCatalog.masks; when two pairs share a
                // key, put keeps the later pair's value.
                val hashMap = HashMap<String, Int>()
                @Suppress("UNCHECKED_CAST")
                val masks = MaskCatalog.masks as List<Pair<String, Int>>
                for (pair in masks) {
                    hashMap.put(pair.first, pair.second)
                }
                hashMap
            }
            // Starts with Pair(0, "") so an observer gets a value as soon as it subscribes.
            6 -> MutableLiveData(Pair(0, ""))
            7 -> Room.databaseBuilder(
                AppHolder.getContext().applicationContext,
                IconPackDb::class.java,
                "_icon_pack_.db"
            ).build()
            // This and index 9 start with no value: value reads null and observers receive nothing
            // until something is set or posted.
            8 -> MutableLiveData<Any?>()
            9 -> MutableLiveData<Any?>()
            // Fixed table of 21 rows, each a three-string array holding a display name, a package
            // name and an icon image URL, in that order.
            10 -> arrayOf(
                arrayOf("Pink Princess Icon Pack", "com.packauthorone.pinkprincess", "https://play-lh.googleusercontent.com/ZCn4k6FBsEa6YctKfuRDCH5EzoEkkU_jFP-EGavURV2h9TcAai_Kq38SPBTWjLy-lL0=s180-rw"),
                arrayOf("Blackline Icon Pack", "com.blackline.iconpack", "https://play-lh.googleusercontent.com/YiFdGu0iic8A5Oo6_7oex46_AJahoYAD2fuWPgO7pUdrYX7fB_CoYLFLBHyQPUdC-w=s180-rw"),
                arrayOf("Revolution Icon Pack", "com.onepersonco.revolution", "https://play-lh.googleusercontent.com/hug0udv4fw8jllAdFDthx85f90WFKxlo7eto44uNsM5IUZ9lbTFlMlxVgPM9UkiuzA=s180-rw"),
                arrayOf("Reduze", "com.packauthortwo.reduze", "https://play-lh.googleusercontent.com/HiAX8s6FUZtkzQFLdMygJF0g-8O4HYO4-JHSZj5FeqxB8eVt5cqFjkU_zQ1_futIGQ=s180-rw"),
                arrayOf("Charcoal Free", "com.arandompackage.flatconsblack", "https://play-lh.googleusercontent.com/JpqMnn9TPh9-M_rwiT1tTwMGQEYmh0pqpfHZCpcUrr62Uy78l6wVftzBbQNQnVYWY8-I=s180-rw"),
                arrayOf("Nexa Icons", "com.jndapp.square.nexa.iconpack", "https://play-lh.googleusercontent.com/Ny438w63WoY3Fc2Udex3o46PrjOCoEErzq24610Pb6phIme9pCCR-3mPvFkpXHj90T0=s180-rw"),
                arrayOf("Monoic", "com.kdpixels.iconpacks.monoic", "https://play-lh.googleusercontent.com/IrnP4HASAi8itccIfWES4C0S0Mb_XLDXD0hKK3ajIHuGwHqRxHg7sn2JBeNqLVTZHLw=s180-rw"),
                arrayOf("H2O Icon Pack", "com.packauthorthree.icons.h2o.free", "https://play-lh.googleusercontent.com/uj0WEn31LkCupl8XqyrrBzGbjne1Vjs-RvApSsWsTOBRqHmpzIAbWAGCfDpPuYWnTKo=s180-rw"),
                arrayOf("OxyPie Icon Pack", "com.packauthorthree.icons.oxypie.free", "https://play-lh.googleusercontent.com/Lw_xIrJ8JkYkI0Qi2nobC3PedU3TokQ82ibh6UdhxXEMrJC8X9rG8Sh4eiE2Wpkhag=s180-rw"),
                arrayOf("Minma Icon Pack", "com.minma.icon.free", "https://play-lh.googleusercontent.com/H9tZbhheAKs_ysV7rzAt_qBsuKOMmNIlKGaBgvSnKlpLyvClkZ2gp3SEfB0izMDv7A=s180-rw"),
                arrayOf("TouchWiz S8 - Icon Pack", "com.packauthorfour.cCc", "https://play-lh.googleusercontent.com/q1AeAG6FrS-sGlqI-J0YiKm2c5zYsTqCao55HHA4YTMwj0nGR7ZxE2ZVV4A8j96yjCc=s180-rw"),
                arrayOf("Vlyaricons Icon Pack", "com.rangeen.vlyariconsiconpack", "https://play-lh.googleusercontent.com/cJMzfpPt-99LfWYjd1USQh8MR9XozZOlrHnP3CBL3nbCOzbwhGjrmjdcvr6kGaBbcXo=s180-rw"),
                arrayOf("Whicons", "com.whicons.iconpack", "https://play-lh.googleusercontent.com/PuKG2Sikx2QUv3TtOcvypNKMzTqXWvwQmdPGzGf5gTxKcQTW5Y3LDMvTUayyd1728pdr=s180-rw"),
                arrayOf("Moonshine", "nexbit.icons.moonshine", "https://play-lh.googleusercontent.com/BAk9UVqze6covDn0_IG7PvgnZS9n0SRcfoP_SrHvJz18DUh2_ukupKEBaPYA_nyFWxI=s180-rw"),
                arrayOf("MIUI 11 Icon Pack", "ru.pt.iconpack.miui11", "https://play-lh.googleusercontent.com/v3yF55Q6ZVYWv3NOnF3-lvITxksVRtW8WxL_7ms_i5HVYGqVmCG3KjbocmwJHxMThZ9T=s180-rw"),
                arrayOf("One UI Icon Pack", "ru.pt.iconpack.oneui", "https://play-lh.googleusercontent.com/07KrqShN7M8Q_o9oZXn_Y9WB2O6bkqTWsmSF255y41fufLYo1lGduCOcQmqpbsPcQTs=s180-rw"),
                arrayOf("Pixel Icon Pack", "ru.pt.iconpack.pixel", "https://play-lh.googleusercontent.com/jmgarl-YIMlR1FU5ib0VnFP8nP9NBrh8f2PaGsJefh7O_q0aQZpreSvhrSneTE9cqw=s180-rw"),
                arrayOf("Pixel Q Icon Pack", "ru.pt.iconpack.pixel_q", "https://play-lh.googleusercontent.com/bchdXsFKLW6k6unKgJ6bA1unTFo2vpkoZBDfVNwKF89YDwZ3mhE62cZYdn-9zkgZILWF=s180-rw"),
                arrayOf("UX Led Free", "skr.packauthorfive.uxledfree", "https://play-lh.googleusercontent.com/8ilnALOws8NFJf0kaYV4AMObtleIJKvs1r8c5bYyHenT3ZrsPichaJzxYUD2b55c-A=s180-rw"),
                arrayOf("Viral", "vintage.icon.pack.ddt", "https://play-lh.googleusercontent.com/y3wnXLnPTdDgG67kUNNbLjp_ggJkrAJ_44L79W57HLU04ANbMtoU34G9nDjyLJxnAEk=s180-rw"),
                arrayOf("Delta", "website.packauthorsix.delta", "https://play-lh.googleusercontent.com/Ln88QIVyJMJXneWMpZne3gqXMbgoN5R1K5Gzwut3m6WM5-4ULYP0g-KR5FvX7iKCEQlE=s180-rw")
            )
            // A new adapter per call, built with no arguments.
            11 -> CardAdapter()
            // Database file named "app"; like indices 1 and 7, each call builds a separate handle.
            12 -> Room.databaseBuilder(
                AppHolder.getContext().applicationContext,
                AppDatabase::class.java,
                "app"
            ).build()
            13 -> {
                // Finds this process's name by matching its pid against the list of running app
                // processes.
                val myPid = Process.myPid()
                // "activity" is the ACTIVITY_SERVICE name, so the cast to ActivityManager holds.
                val activityManager = AppHolder.getContext().getSystemService("activity") as ActivityManager
                // A null process list makes the loop throw; that exception, like finding no match,
                // yields the empty string.
                try {
                    for (runningAppProcessInfo in activityManager.runningAppProcesses) {
                        if (runningAppProcessInfo.pid == myPid) {
                            // This return leaves invoke itself, not just the when branch.
                            return runningAppProcessInfo.processName
                        }
                    }
                    ""
                } catch (exception: Exception) {
                    ""
                }
            }
            else -> AppWidgetManager.getInstance(AppHolder.getContext())
        }
    }
}
