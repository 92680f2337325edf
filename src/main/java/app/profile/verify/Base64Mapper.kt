/*
 * Wraps the string that FileUtils.getBase64String returns for one upload in a one-item Observable,
 * so one shared mapper instance can feed concatMap.
 */
package app.profile.verify

import com.quabevel.android.model.verifyidentity.UploadDocContent
import com.quabevel.android.util.FileUtils
import rx.Observable
import rx.functions.Func1

class Base64Mapper : Func1<UploadDocContent, Observable<out String>> {

    companion object {

        val instance = Base64Mapper()
    }

    override fun call(content: UploadDocContent): Observable<out String> {
        return Observable.just(FileUtils.getBase64String(content))
    }
}
