/*
 * Declares one callback that passes an error message string to a listener.
 */
package app.transaction.listener

interface TransactionErrorListener {
    fun showError(errorMessage: String)
}
