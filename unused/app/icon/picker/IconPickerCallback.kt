// moved from src/main/java/app/icon/picker/IconPickerCallback.kt: kind 8 serves app.lanlatec.LanlaTecFragment (icon-pack settings), which is not in the build
            8 -> {
                list as List<IconPackVersion>?
                source as LanlaTecSettingFragment
                // toList() copies list, so the adapter holds its own list rather than the
                // caller's.
                source.lanlaTecSettingAdapter.list = list!!.toList()
                source.lanlaTecSettingAdapter.notifyDataSetChanged()
            }
