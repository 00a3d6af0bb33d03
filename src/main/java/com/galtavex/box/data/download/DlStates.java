/*
 * Download lifecycle states; DlApk parcels them by ordinal, so the constant order matters.
 */
package com.galtavex.box.data.download;

public enum DlStates {
    none, wait, fetch, downloading, complete, cancel, error
}
