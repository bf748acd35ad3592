// moved from src/main/java/app/ads/banner/BannerFragment.kt: leaving the screen 1 s after the view is created (fault: the list screen closed itself); BackPressDelayTask now registers the search observer and back callback
        lifecycleScope.launch {
            delay(1000L)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

