/*
 * ViewPager adapter whose pages are the BaseFragment instances in a list that callers fill through
 * getFragments. getItem returns the stored instance itself, and the count follows the list size.
 * getItemPosition reports every page as changed, so pages are rebuilt after each
 * notifyDataSetChanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentsAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return (Fragment) getFragment(position);
    }

    public final ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public BaseFragment getFragment(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, for example 3 when the
        // list holds three fragments.
        Object obj = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "fragments[position]");
        return (BaseFragment) obj;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object any) {
        Intrinsics.checkParameterIsNotNull(any, "any");
        // Every page counts as moved, so the pager rebuilds its pages on each data-set change.
        return POSITION_NONE;
    }

    public FragmentsAdapter(FragmentManager manager) {
        super(manager);
        Intrinsics.checkParameterIsNotNull(manager, "manager");
    }
}
