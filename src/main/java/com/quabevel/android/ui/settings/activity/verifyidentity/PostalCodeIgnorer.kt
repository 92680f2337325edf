package com.quabevel.android.ui.settings.activity.verifyidentity

import u.o.b

internal class PostalCodeIgnorer<T> : b<i.i.a.c.b> {

  companion object {
    /**
     * One shared instance. The type parameter plays no part in handling.
     */
    val INSTANCE = PostalCodeIgnorer<Any>()
  }

  /**
   * Each event is deliberately dropped; only the check in bindValidation matters.
   */
  override fun call(event: i.i.a.c.b) {
  }
}
