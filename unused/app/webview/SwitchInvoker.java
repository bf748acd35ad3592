// moved from src/main/java/app/webview/SwitchInvoker.java: kinds 2 and default (split-by-delimiters, kotlin.text internals) and their imports; nothing in the build calls them

import lang.RangePair;
import ranges.IntProgression;
import ranges.IntRangeProgression;
import strings.StringRegionsKt;
import strings.StringSearchKt;

            // Each delimiter here is a single char, so every match has length 1. For example, ','
            // found at index 7 yields (7, 1). A negative index becomes null, meaning no further
            // delimiter.
            case 2: {
                // first is the text and second the start index, both cast from Object. A
                // non-Integer second throws ClassCastException, and a null one throws
                // NullPointerException on unboxing.
                CharSequence text = (CharSequence) first;
                int startIndex = (Integer) second;
                ArgChecks.checkParameter("$this$DelimitedRangesSequence", text);
                char[] delimiters = (char[]) this.captured;

                // The search starts at startIndex, so a delimiter before it is never reported, and
                // any char of the captured array counts as a hit.
                int index = StringSearchKt.indexOfAny(text, delimiters, startIndex, false);
                if (index < 0) return null;

                return new RangePair(index, 1);
            }

            default: {
                // Finds the first delimiter at or after startIndex and yields its index and length
                final CharSequence text = (CharSequence) first;
                // This kind reads the same two arguments as kind 2, but its captured value is a
                // collection of strings, so a delimiter may be longer than one char.
                int startIndex = (Integer) second;
                ArgChecks.checkParameter("$this$DelimitedRangesSequence", text);
                Collection delimiters = (Collection) (List) this.captured;

                // match holds either a pair of index and matched delimiter string, or null for no
                // hit.
                RangePair match;

                // With exactly one delimiter a plain indexOf is enough. The checks below still
                // require exactly one element: an empty collection throws NoSuchElementException,
                // and more than one throws IllegalArgumentException.
                if (delimiters.size() == 1) {
                    // A List is read by index at position 0, while any other collection is read
                    // through one iterator that must stop after one element.
                    Iterable iterable = (Iterable) delimiters;
                    Object obtained;
                    if (iterable instanceof List) {
                        List list = (List) iterable;
                        int count = list.size();
                        if (count == 0) throw new NoSuchElementException("List is empty.");
                        if (count != 1) throw new IllegalArgumentException("List has more than one element.");
                        obtained = list.get(0);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) throw new NoSuchElementException("Collection is empty.");
                        obtained = iterator.next();
                        if (iterator.hasNext()) throw new IllegalArgumentException("Collection has more than one element.");
                    }
                    // A non-String element throws ClassCastException here.
                    String delimiter = (String) obtained;

                    // A hit stores the delimiter string itself, not its length, in the same shape
                    // as the multi-delimiter branch, so both share the final conversion below.
                    int index = StringSearchKt.indexOf(text, delimiter, startIndex, 4);
                    match = index >= 0 ? new RangePair(index, delimiter) : null;
                } else {
                    // A negative start is clamped, so -3 scans from 0.
                    if (startIndex < 0) startIndex = 0;

                    // step and last come from the progression, while the first index is startIndex
                    // itself. With a positive step the loop runs only when startIndex <= last, so
                    // start 3 with last 2 checks nothing.
                    IntProgression progression = new IntRangeProgression(startIndex, text.length(), 1);
                    int step = progression.s;
                    int last = progression.r;
                    match = null;

                    // The String and CharSequence loops match the same way. Only the region
                    // comparison differs.
                    if (text instanceof String) {
                        // When the progression is empty the loop is skipped and match stays null.
                        if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            // index walks from startIndex toward last by step, and every delimiter
                            // is tried at each position before moving on.
                            int index = startIndex;
                            while (true) {
                                String found = null;
                                // Delimiters are tried in collection order at each position, and
                                // the first hit wins. With ["a", "ab"], text "ab" matches "a", not
                                // the longer "ab".
                                Iterator iterator = delimiters.iterator();
                                while (iterator.hasNext()) {
                                    String current = (String) iterator.next();

                                    // The whole delimiter, current.length() chars from its offset
                                    // 0, is compared with the text starting at index.
                                    if (StringRegionsKt.regionMatches(0, index, current.length(), (String) current, (String) text, false)) {
                                        found = current;
                                        break;
                                    }
                                }

                                // found stays null unless some delimiter matched at this index, so
                                // a miss moves on to the bound check.
                                if (found != null) {
                                    match = new RangePair(index, found);
                                    break;
                                }
                                // Stops after checking last, so index never steps beyond the
                                // progression.
                                if (index == last) break;
                                index += step;
                            }
                        }
                    } else {
                        if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            int index = startIndex;
                            while (true) {
                                // found is reset at each index as in the String walk, so a hit at
                                // an earlier index always wins over any hit further on.
                                String found = null;
                                Iterator iterator = delimiters.iterator();
                                while (iterator.hasNext()) {
                                    String current = (String) iterator.next();

                                    // Here the delimiter is the first argument and the text the
                                    // third, the reverse of the order in the String call.
                                    if (StringSearchKt.regionMatchesImpl(current, 0, (CharSequence) text, index, current.length(), false)) {
                                        found = current;
                                        break;
                                    }
                                }

                                if (found != null) {
                                    match = new RangePair(index, found);
                                    break;
                                }
                                if (index == last) break;
                                index += step;
                            }
                        }
                    }
                }

                // No hit in either branch leaves match null, and it is returned as null rather
                // than as a pair, just as in kind 2.
                if (match == null) return null;

                // Converts the matched string to its length. For example, "--" found at 5 yields
                // (5, 2).
                return new RangePair(match.first, Integer.valueOf(((String) match.second).length()));
            }
