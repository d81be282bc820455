package com.symerex.raye7fen.ui.feature.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screens built from a layout id: onCreate sets the layout, binds its views with ButterKnife,
 * applies the cancel policy and then lets the subclass fill the content.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract int getLayoutId();

    protected abstract boolean shouldShowToolbar();

    /**
     * True lets a touch outside the window close the screen.
     */
    protected abstract boolean isCancelable();

    protected abstract void setupContent(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (!shouldShowToolbar() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        ButterKnife.bind(this);
        setFinishOnTouchOutside(isCancelable());
        setupContent(savedInstanceState);
    }
}
