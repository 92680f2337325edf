/*
 * Supplies a String by reading valueProvider and running the value through
 * BuyCoinServiceModule.identity, which returns its argument unchanged. get delegates to
 * provideFromProvider, which fetches the value, and provideString then checks it. The output
 * therefore equals whatever valueProvider yields; a provider returning "a" gives "a".
 */
package app.di.buycoin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProvider implements Factory<String> {
    public final BuyCoinServiceModule module;
    public final Provider<String> valueProvider;

    public StringProvider(BuyCoinServiceModule module, Provider<String> valueProvider) {
        this.module = module;
        this.valueProvider = valueProvider;
    }

    @Override
    public String get() {
        return provideFromProvider(module, valueProvider);
    }

    public static StringProvider create(BuyCoinServiceModule module, Provider<String> valueProvider) {
        return new StringProvider(module, valueProvider);
    }

    public static String provideFromProvider(BuyCoinServiceModule module, Provider<String> valueProvider) {
        return provideString(module, valueProvider.get());
    }

    public static String provideString(BuyCoinServiceModule instance, String url) {
        String provideString = instance.identity(url);
        // Because identity passes values straight through, a null from valueProvider ends here as
        // a NullPointerException with this message.
        Preconditions.checkNotNull(provideString, "Cannot return null from a non-@Nullable @Provides method");
        return provideString;
    }


}
