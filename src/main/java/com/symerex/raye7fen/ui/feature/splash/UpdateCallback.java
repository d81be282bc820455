/*
 * Actions that the force-update dialog asks of its host: open the store listing or close the app.
 */
package com.symerex.raye7fen.ui.feature.splash;

public interface UpdateCallback {
    void openStore();

    void closeApp();
}
