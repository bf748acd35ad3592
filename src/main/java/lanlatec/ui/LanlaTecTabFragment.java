/*
 * Fragment subclass that adds no fields or methods to Fragment.
 */
package lanlatec.ui;

import androidx.fragment.app.Fragment;

public class LanlaTecTabFragment extends Fragment
{
}
