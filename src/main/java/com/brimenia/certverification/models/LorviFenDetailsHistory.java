/*
 * Keeps a list of viewed CertDetails alongside a list of timestamp strings, both held by reference
 * as passed in.
 */
package com.brimenia.certverification.models;

import java.util.List;

public class LorviFenDetailsHistory {

    private List<CertDetails> history;
    private List<String> timestamps;

    public LorviFenDetailsHistory(List<CertDetails> history, List<String> timestamps) {
        this.history = history;
        this.timestamps = timestamps;
    }

    /**
     * Appends to the caller's own list and returns that same list; a fixed-size or unmodifiable
     * list throws on add.
     */
    public List<CertDetails> addToHistory(CertDetails certDetails) {
        history.add(certDetails);
        return history;
    }

    public List<CertDetails> getHistory() {
        return history;
    }

    public List<String> getTimestamps() {
        return timestamps;
    }

    /**
     * Removes by position, not by object, and leaves timestamps unchanged, so keeping the two
     * lists aligned is up to the caller. An index outside the list throws.
     */
    public List<CertDetails> removeFromHistory(int index) {
        history.remove(index);
        return history;
    }
}
