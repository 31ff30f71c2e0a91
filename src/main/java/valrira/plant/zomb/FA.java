/*
 * Supplies the two pages of Adoptee's ViewPager2: position 0 builds a new MF and position 1 a new
 * FF, and the adapter saves and restores their state.
 */
package valrira.plant.zomb;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FA extends FragmentStateAdapter {
    public FA(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount returns 2, so the pager asks only for positions 0 and 1.
        switch (position) {
            case 0:
                return new MF();
            case 1:
                return new FF();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
