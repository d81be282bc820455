/*
 * Declares one operation, reload(), taking no arguments and returning nothing.
 */
package com.symerex.raye7fen.ui.feature.home;

public interface Refreshable {

    void reload();
}
