// Code moved out of src/main/java/lanlatec/ui/MultiplexCallback.java (kept verbatim, not compiled).

// moved from src/main/java/lanlatec/ui/MultiplexCallback.java: onPageScrollStateChanged kind 2, viewpager2's package-private FragmentMaxLifecycleEnforcer (library internals; no caller uses kind 2)
            case 2: {
                ((FragmentStateAdapter.FragmentMaxLifecycleEnforcer)this.target).updateFragmentMaxLifecycle(false);
                // The break keeps this kind from falling into the default case, which would make
                // the same enforcer call a second time.
                break;
            }

// moved from src/main/java/lanlatec/ui/MultiplexCallback.java: onPageSelected default body, viewpager2's package-private FragmentMaxLifecycleEnforcer (library internals; no caller uses it)
            default: {
                ((FragmentStateAdapter.FragmentMaxLifecycleEnforcer)this.target).updateFragmentMaxLifecycle(false);
                // The default page-selected path makes the same enforcer call as kind 2 does on
                // scroll-state changes, with the same false argument.
                break;
            }
