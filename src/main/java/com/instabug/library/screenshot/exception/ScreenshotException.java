/*
 * Unchecked exception carrying a message about a failed screenshot capture.
 */
package com.instabug.library.screenshot.exception;

public class ScreenshotException extends RuntimeException {
    public ScreenshotException(String message) {
        super(message);
    }
}
