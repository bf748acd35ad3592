// moved from src/main/java/app/shortcut/SaveIconToCache.java: DiskLruCache's Editor.commit() inlined with the cache's private members (completeEdit, hasErrors, entry); the served DiskLruCache's public commit() does the same
import cacheedit.DiskCacheEditor;
import diskcache.DiskCacheEntry;
                boolean hasErrors = editor.hasErrors;
                DiskLruCache cache = (DiskLruCache) editor.cache;
                /**
                 * An edit that reported errors is completed as failed, and its entry is then
                 * removed by key, so the cache keeps no value for it; a clean edit is completed as
                 * successful.
                 */
                if (hasErrors) {
                    DiskLruCache.completeEdit(cache, editor, false);
                    cache.remove(((DiskCacheEntry) editor.entry).key);
                } else {
                    DiskLruCache.completeEdit(cache, editor, true);
                }
