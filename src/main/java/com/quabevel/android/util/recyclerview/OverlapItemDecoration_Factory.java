/*
 * Builds OverlapItemDecoration instances for dependency injection from a context provider and an
 * overlap-size provider. get creates a new decoration on every call and pulls fresh values from
 * both providers. newOverlapItemDecoration builds one directly from plain arguments without
 * providers.
 */
package com.quabevel.android.util.recyclerview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlapItemDecoration_Factory implements Factory<OverlapItemDecoration> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> overlapSizeProvider;

  public OverlapItemDecoration_Factory(
      Provider<Context> contextProvider, Provider<Integer> overlapSizeProvider) {
    this.contextProvider = contextProvider;
    this.overlapSizeProvider = overlapSizeProvider;
  }

  @Override
  public OverlapItemDecoration get() {
    return provideInstance(contextProvider, overlapSizeProvider);
  }

  public static OverlapItemDecoration_Factory create(
      Provider<Context> contextProvider, Provider<Integer> overlapSizeProvider) {
    return new OverlapItemDecoration_Factory(contextProvider, overlapSizeProvider);
  }

  public static OverlapItemDecoration provideInstance(
      Provider<Context> contextProvider, Provider<Integer> overlapSizeProvider) {
    // The Integer from the provider is unboxed with intValue, so a null overlap size throws
    // NullPointerException here.
    return new OverlapItemDecoration(
        contextProvider.get(), overlapSizeProvider.get().intValue());
  }

  public static OverlapItemDecoration newOverlapItemDecoration(Context context, int overlapSize) {
    return new OverlapItemDecoration(context, overlapSize);
  }
}
