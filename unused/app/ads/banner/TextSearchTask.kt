// moved from src/main/java/app/ads/banner/TextSearchTask.kt: paging internals (now androidx.paging.Pager(config, null, factory).flow)
import v1.L_2
import v1.m0_2
import V6.d_2
            val pagingSource = m0_2(query, null)
            val pager = L_2(pagingSource, numRetries)

