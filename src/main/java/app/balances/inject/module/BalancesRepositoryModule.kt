/*
 * Dagger module providing a fresh BalanceAdapter and a fresh BalancesRemoteDataSource, built from
 * the injected Retrofit instance, on each injection, since neither provider is scoped.
 */
package app.balances.inject.module

import app.balances.adapter.BalanceAdapter
import i.k.a.f.balances.data.BalancesRemoteDataSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BalancesRepositoryModule {
    @Provides
    fun provideBalancesCache(): BalanceAdapter {
        return BalanceAdapter()
    }

    @Provides
    fun provideRemoteDataSource(retrofit: Retrofit): BalancesRemoteDataSource {
        return BalancesRemoteDataSource(
            retrofit
        )
    }
}
