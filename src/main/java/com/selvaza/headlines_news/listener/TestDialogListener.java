/*
 * Single no-argument callback, doneDialog, with no data passed to its implementer.
 */
package com.selvaza.headlines_news.listener;

public interface TestDialogListener {
    void doneDialog();
}
