/*
 * Dagger module with two unscoped providers: each injection gets a new BalanceHistoryAdapter, or a
 * BalancesRemoteDataSource built from the component's Retrofit instance.
 */
package app.balances.inject.module

import app.balances.adapter.BalanceHistoryAdapter
import i.k.a.f.balances.data.BalancesRemoteDataSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BalancesModule {

    @Provides
    fun provideBalancesLocalSource(): BalanceHistoryAdapter {
        return BalanceHistoryAdapter()
    }

    @Provides
    fun provideRemoteDataSource(retrofit: Retrofit): BalancesRemoteDataSource {
        return BalancesRemoteDataSource(
            retrofit
        )
    }
}
