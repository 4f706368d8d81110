/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

/** A query, defined by the host under its name. */
public class Query extends BusClaObject {
}
