/*
 * Feeds a view pager with fragments and builds each tab's custom view. addFragment appends to
 * three parallel lists, keeping them the same length so one index reaches a page's fragment, title
 * and badge together; getItem and getCount read only the fragment list. getTabView inflates the
 * tab layout, writes the title, then calls updateBadge, which can also be called again on an
 * existing tab view to refresh its badge.
 */
package app.transaction.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.quabevel.android.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The content Transaction fragments
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab titles
     */
    public final List<String> titles = new ArrayList<>();
    /**
     * The tab badge texts
     */
    public final List<String> badges = new ArrayList<>();

    public TransactionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title, String badge) {
        fragments.add(fragment);
        titles.add(title);
        badges.add(badge);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View getTabView(ViewGroup parent, int position, PagerAdapter pagerAdapter) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_transaction_tab, parent, false);
        AppCompatTextView textViewTabName = view.findViewById(R.id.layoutTransactionTab_textView_tabName);
        textViewTabName.setText(titles.get(position));
        updateBadge(view, position);
        return view;
    }

    // Only the second tab shows a badge, and only when its count is not "0".
    public final void updateBadge(View view, int position) {
        // A null view is skipped, leaving nothing to update.
        if (view != null) {
            AppCompatTextView tabBadge = view.findViewById(R.id.layoutTransactionTab_textView_tabBadge);
            if (position != 1) {
                tabBadge.setVisibility(View.GONE);
            } else {
                String number = badges.get(position);
                // The match is exact text: a null badge at index 1 throws here, and a value such
                // as "00" is still shown.
                if (number.equals("0")) {
                    tabBadge.setVisibility(View.GONE);
                } else {
                    tabBadge.setVisibility(View.VISIBLE);
                    tabBadge.setText(badges.get(position));
                }
            }
        }
    }

}
