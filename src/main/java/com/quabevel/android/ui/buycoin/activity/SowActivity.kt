/*
 * Shows a screen whose only wired control, the go-back button, returns to the previous screen.
 * onCreate attaches the injected presenter to this activity as its view and then sets the button's
 * click listener.
 */
package com.quabevel.android.ui.buycoin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.SowBaseBinding
import app.buycoin.sow.presenter.SowPresenter
import app.buycoin.sow.presenter.SowView
import com.quabevel.android.R
import com.quabevel.android.base.activity.QuabevelBaseActivity
import javax.inject.Inject

class SowActivity : QuabevelBaseActivity<SowBaseBinding>(), SowView {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SowActivity::class.java)
        }
    }

    override fun getLayoutId() = R.layout.activity_sow
    @Inject
    lateinit var presenter: SowPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        binding.apply {
            goBackButton.setOnClickListener { onBackPressed() }
        }
    }
}
