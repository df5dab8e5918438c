/*
 * Carries one message string, fixed when the event is constructed.
 */
package com.zalnomex.xmind.beans;

public class ErrorEvent {
    private String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
