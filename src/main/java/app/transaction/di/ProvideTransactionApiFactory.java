/*
 * Supplies a TransactionRemoteDataSource on demand: get() takes a Retrofit from its provider at
 * call time and hands it to TransactionModule.provideTransactionApi. Nothing is cached here, so
 * each call goes back to the module. The static helpers run the same path without an instance of
 * the factory.
 */
package app.transaction.di;

import app.transaction.data.TransactionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideTransactionApiFactory implements Factory<TransactionRemoteDataSource> {
  public final TransactionModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideTransactionApiFactory(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionRemoteDataSource get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ProvideTransactionApiFactory create(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProvideTransactionApiFactory(module, retrofitProvider);
  }

  public static TransactionRemoteDataSource provideInstance(TransactionModule module,
      Provider<Retrofit> retrofitProvider) {
    return provideTransactionApi(module, retrofitProvider.get());
  }

  public static TransactionRemoteDataSource provideTransactionApi(TransactionModule instance,
      Retrofit retrofit) {
    // A null from the module method makes this throw NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideTransactionApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
