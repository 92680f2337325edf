/*
 * Wraps the base context with ViewPump before AppCompatActivity attaches it, so layouts inflated
 * by subclasses pass through ViewPump's interceptors.
 */
package com.quabevel.android.base.activity

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseCalligraphyActivity : AppCompatActivity() {
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
