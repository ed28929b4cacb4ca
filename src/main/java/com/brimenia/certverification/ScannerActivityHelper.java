/*
 * Final class with a constructor that takes a ScannerActivity and stores nothing.
 */
package com.brimenia.certverification;

public final class ScannerActivityHelper {

    public ScannerActivityHelper(ScannerActivity activity) {
    }

}
