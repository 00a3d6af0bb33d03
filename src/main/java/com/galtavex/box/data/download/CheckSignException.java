/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.galtavex.box.data.download;

public class CheckSignException extends RuntimeException {
    public CheckSignException(String message) {
        super(message);
    }
}
