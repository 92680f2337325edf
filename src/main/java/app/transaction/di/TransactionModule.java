/*
 * Builds the transaction objects by hand: a Retrofit instance is wrapped in a
 * TransactionRemoteDataSource, which is wrapped in a TransactionRepository, with a new object on
 * every call.
 */
package app.transaction.di;

import app.transaction.data.TransactionRemoteDataSource;
import app.transaction.data.TransactionRepository;

import retrofit2.Retrofit;

public class TransactionModule {

    public TransactionRemoteDataSource provideTransactionApi(Retrofit retrofit) {
        return new TransactionRemoteDataSource(retrofit);
    }

    public TransactionRepository provideTransactionRepository(TransactionRemoteDataSource transactionRemoteDataSource) {
        return new TransactionRepository(transactionRemoteDataSource);
    }
}
