// moved from src/main/java/app/lanlatec/StoreLinkClickListener.java: kind 1 (the forced rate prompt, dialog.RatePrompt.showIfDue; no caller uses kind 1)
            case 1:
                /**
                 * Hands the stored context to RatePrompt.showIfDue; the return stops fall-through
                 * into later cases.
                 */
                Context context2 = this.context;
                RatePrompt.showIfDue(context2, true);
                return;
