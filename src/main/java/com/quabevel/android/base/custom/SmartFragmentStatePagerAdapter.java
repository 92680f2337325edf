/*
 * Pager adapter that remembers the fragment currently created for each position, so callers can
 * reach a page's fragment by index. instantiateItem records the fragment, destroyItem forgets it,
 * and getRegisteredFragment reads it.
 */
package com.quabevel.android.base.custom;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 描述：SmartFragmentStatePagerAdapter
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
  private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

  public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Dropped before the superclass destroys the fragment, so lookups never return a destroyed
    // page.
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  public Fragment getRegisteredFragment(int position) {
    // Returns null for any position not currently instantiated.
    return registeredFragments.get(position);
  }
}
