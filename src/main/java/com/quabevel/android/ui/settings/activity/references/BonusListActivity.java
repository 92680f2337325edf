/*
 * Shows the bonus list in a vertical RecyclerView. setupRecyclerView installs an empty adapter,
 * the presenter is then asked to load, and showBonus hands each result to the adapter. The
 * presenter is attached in initializePresenter and unsubscribed in onStop.
 */
package com.quabevel.android.ui.settings.activity.references;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quabevel.android.R;
import com.quabevel.android.base.activity.BaseActivity;
import com.quabevel.android.model.references.BonusResponse;
import com.quabevel.android.ui.settings.activity.references.adapter.BonusListAdapter;

import app.reference.bonus.BonusPresenter;
import app.reference.bonus.BonusView;

/**
 * Bonus list viewer activity.
 */
public class BonusListActivity extends BaseActivity implements BonusView {


    @BindView(R.id.bonus_recycler_view)
    public RecyclerView recyclerView;

    public BonusListAdapter adapter;

    public BonusPresenter presenter;

    /**
     * Starts the screen with no extras; nothing is read back from the intent.
     */
    public static Intent createIntent(Context from) {
        return new Intent(from, BonusListActivity.class);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bonus_list;
    }

    @Override
    public void showBonus(BonusResponse response) {
    // Replaces the adapter's contents with the response's list, so setupRecyclerView must already
    // have run.
    adapter.replaceBonuses(response.getBonusList());
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter();
        // presenter must already be assigned here, because attachView is called on it without a
        // null check.
        presenter.attachView(this);
    }

    @Override
    public void initializeUIComponents() {
        // The adapter is created before loading starts, so a result delivered from loadBonus finds
        // it in place.
        setupRecyclerView();
        presenter.loadBonus();
    }

    @Override
    public void onStop() {
        // The null guard lets onStop run even when no presenter was set.
        if (presenter != null)
            presenter.unSubscribe();
        super.onStop();
    }

    public final void setupRecyclerView() {
        // Changes to the rows do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BonusListAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

}
