/*
 * Lets a caller ask the implementing component to refresh its content.
 */
package com.galtavex.box.module.main;

public interface Refreshable {
    void refresh();
}
