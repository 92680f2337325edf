/*
 * Supplies a TransactionRepository: get() asks its provider for a TransactionRemoteDataSource,
 * then passes it to TransactionModule.provideTransactionRepository. When that provider is a
 * ProvideTransactionApiFactory, the two factories chain into one path from Retrofit to repository,
 * and each repository request also builds a new data source.
 */
package app.transaction.di;

import app.transaction.data.TransactionRemoteDataSource;
import app.transaction.data.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTransactionRepositoryFactory implements Factory<TransactionRepository> {
  public final TransactionModule module;

  public final Provider<TransactionRemoteDataSource> apiProvider;

  public ProvideTransactionRepositoryFactory(TransactionModule module,
      Provider<TransactionRemoteDataSource> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionRepository get() {
    return provideInstance(module, apiProvider);
  }

  public static ProvideTransactionRepositoryFactory create(TransactionModule module,
      Provider<TransactionRemoteDataSource> apiProvider) {
    return new ProvideTransactionRepositoryFactory(module, apiProvider);
  }

  public static TransactionRepository provideInstance(TransactionModule module,
      Provider<TransactionRemoteDataSource> apiProvider) {
    // The data source is pulled here, on each call, not when the factory is constructed.
    return provideTransactionRepository(module, apiProvider.get());
  }

  public static TransactionRepository provideTransactionRepository(TransactionModule instance,
      TransactionRemoteDataSource api) {
    return Preconditions.checkNotNull(instance.provideTransactionRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
