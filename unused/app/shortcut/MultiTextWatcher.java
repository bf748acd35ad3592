// moved from src/main/java/app/shortcut/MultiTextWatcher.java: kinds 3, 4 and default were appcompat SearchView / Material TextInputLayout internals (private members); those libraries keep their own watchers
import endicon.SuffixHelper;
import android.text.TextUtils;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.textfield.TextInputLayout;
            case 4:
                // A suffix is set only when none is shown, so an existing suffix is kept.
                if (((SuffixHelper) this.target).layout.getSuffixText() == null) {
                    ((SuffixHelper) this.target).setSuffix(SuffixHelper.suffixOf(((SuffixHelper) this.target)));
                    return;
                }
                return;
            /**
             * The default kind treats the target as a TextInputLayout and refreshes the label,
             * then the counter and the placeholder only when each feature is enabled, both from
             * the current Editable length.
             */
            default: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Passes false while saved state is being restored.
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    // Unlike kind 1, this path assumes the Editable is non-null.
                    textInputLayout.updateCounter(editable.length());
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable.length());
                }
                return;
            }
            case 3: {
                SearchView searchView = (SearchView) this.target;
                // Copies the current text into mUserQuery first, so z reflects whether the latest
                // query is non-empty.
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean z = !TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(z);
                // i4 starts at 0 (View.VISIBLE) and becomes 8 in the else branch; for example an
                // empty query in an expanded view with voice enabled keeps i4 at 0.
                int i4 = 0;
                // 8 is View.GONE. The go button is hidden and the voice button shown only when
                // voice input is on, the view is expanded and the query is empty. Otherwise the
                // voice button is hidden.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && !z) {
                    searchView.mGoButton.setVisibility(8);
                } else {
                    i4 = 8;
                }

                searchView.mVoiceButton.setVisibility(i4);
                // The close button and submit area are refreshed last, after the go and voice
                // buttons have their visibility set.
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                typed.toString();
                return;
            }
