/*
 * Callback contract for certificate lookups: a filled CertDetails on success, a no-argument
 * failure signal, and a dialog-dismissal notice.
 */
package com.brimenia.certverification.interfaces;

import com.brimenia.certverification.models.CertDetails;

public interface OnCertDataListener {
    public void onCertDataReceived(CertDetails certDetails);
    public void onCertDataFailed();
    public void onDialogDismissed();
}
