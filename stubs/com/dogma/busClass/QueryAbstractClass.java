/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass;

/** A business class run for a query; getCurrentQuery() is the query. */
public abstract class QueryAbstractClass extends ApiaAbstractClass {
}
