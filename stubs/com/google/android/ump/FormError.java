// Stand-in for Google UMP's com.google.android.ump.FormError: a load error handed to its listeners.
package com.google.android.ump;

/**
 * Unlike UMP's FormError, this carries no error code or message.
 */
public class FormError {
}
