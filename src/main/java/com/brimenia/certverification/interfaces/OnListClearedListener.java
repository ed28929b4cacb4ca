/*
 * Single-method callback that reports, as a boolean, whether a list was cleared.
 */
package com.brimenia.certverification.interfaces;

public interface OnListClearedListener {
    void onListCleared(boolean isCleared);
}
