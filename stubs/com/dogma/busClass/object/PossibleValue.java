/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

/** A value an attribute may take; the framework only hands it on. */
public class PossibleValue {
}
