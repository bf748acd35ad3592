// Code moved out of src/main/java/lanlatec/ui/IconPickerAction.kt (kept verbatim, not compiled).

// moved from src/main/java/lanlatec/ui/IconPickerAction.kt: kind 1 (source.ResultSource absent; no caller uses kind 1)
        1 -> (target as ResultSource<*>).results()

// moved from src/main/java/lanlatec/ui/IconPickerAction.kt: kind 3 (ui.iconstyle.IconPickerBinding absent; no caller uses kind 3)
        // Icon editor view model scoped to the activity hosting the frame, if any
        3 -> {
            // The binding's frame must be a FrameLayout, or the cast throws.
            val context = ((target as IconPickerBinding).holder.frame as FrameLayout).context
            // The frame's context goes to ActivityFinder.find, and its result, which may be null,
            // decides the view model scope below.
            val f = ActivityFinder.find(context)
            // Yields null when no activity is found. ViewModelProvider returns the same instance
            // for the lifetime of that activity.
            f?.let { ViewModelProvider(it).get(IconEditorViewModel::class.java) }
        }

// moved from src/main/java/lanlatec/ui/IconPickerAction.kt: kind 5 (sheet.ActionSheet absent; no caller uses kind 5)
        5 -> {
            // The sheet is handed the fragment's child fragment manager, so it belongs to that
            // fragment rather than its activity, and an empty string is passed as the tag.
            ActionSheet().present((target as BannerFragment).childFragmentManager, "")
            // Unit is the branch's value, so the result of present is discarded.
            Unit
        }
