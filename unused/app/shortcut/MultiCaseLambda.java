// moved from src/main/java/app/shortcut/MultiCaseLambda.java: BackPressedCallback internals (now OnBackPressedCallback.setEnabled, which notifies the listeners)
                BackPressedCallback backCallback = (BackPressedCallback) source;
                /**
                 * Stores the new enabled flag first, so the listener sees the updated value when
                 * it is invoked.
                 */
                backCallback.isEnabled = z;
                EnabledChangedCallback changedCallback = backCallback.enabledChangedCallback;
                /**
                 * No listener may be attached, and then only the flag changes.
                 */
                if (changedCallback != null) {
                    changedCallback.invoke();
                }
                return UnitValue.INSTANCE;

