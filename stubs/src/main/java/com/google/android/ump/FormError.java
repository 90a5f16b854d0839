// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: the
// error a consent call may report. Consent is never required here, so none is ever reported.
package com.google.android.ump;

/**
 * The SDK's FormError.ErrorCode constants are absent.
 */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
