/*
 * Dagger module with one unscoped provider that builds a new BalancesRemoteDataSource from the
 * component's Retrofit instance on each injection.
 */
package app.balances.inject.module

import i.k.a.f.balances.data.BalancesRemoteDataSource
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class BalancesRemoteModule {

    @Provides
    fun provideRemoteDataSource(retrofit: Retrofit): BalancesRemoteDataSource {
        return BalancesRemoteDataSource(retrofit)
    }
}
