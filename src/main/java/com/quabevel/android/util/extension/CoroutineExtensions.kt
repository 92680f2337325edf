/*
 * Runs onPreExecute and onPostExecute on the scope's own dispatcher around work moved to
 * Dispatchers.Default, and returns the launched Job; if the work throws, onPostExecute is skipped.
 */
package com.quabevel.android.util.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> T,
    onPostExecute: (T) -> Unit
) = launch {
    onPreExecute()
    val result = withContext(Dispatchers.Default) {
        doInBackground()
    }
    onPostExecute(result)
}
