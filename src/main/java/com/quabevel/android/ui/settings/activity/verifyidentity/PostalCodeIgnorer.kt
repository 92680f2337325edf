/*
 * A no-op subscriber for postal code text-change events; its one shared INSTANCE only ends that
 * validation stream.
 */
package com.quabevel.android.ui.settings.activity.verifyidentity

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent
import rx.functions.Action1

internal class PostalCodeIgnorer<T> : Action1<TextViewTextChangeEvent> {

  companion object {
    val INSTANCE = PostalCodeIgnorer<Any>()
  }

  override fun call(event: TextViewTextChangeEvent) {
  }
}
