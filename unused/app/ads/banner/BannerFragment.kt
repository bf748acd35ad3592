// moved from src/main/java/app/ads/banner/BannerFragment.kt: leaving the screen 1 s after the view is created (fault: the list screen closed itself); BackPressDelayTask now registers the search observer and back callback
        lifecycleScope.launch {
            // If lifecycleScope is cancelled during the wait, delay throws CancellationException
            // and no back press is sent.
            delay(1000L)
            // The dispatcher runs its most recently added enabled callback, or else its fallback;
            // requireActivity throws if the fragment is no longer attached.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


// moved from src/main/java/app/ads/banner/BannerFragment.kt: onStart's endless loop on SearchViewModel.refresh(), which does not exist (fault: each onStart added one more loop that did nothing; the list follows the _app table by itself, its paging source being invalidated when the table changes)
        // Refreshes once per second until lifecycleScope is cancelled when the fragment is
        // destroyed. Each onStart launches another loop.
        lifecycleScope.launch {
            while (true) {
                viewModel.refresh()
                delay(1000L)
            }
        }
