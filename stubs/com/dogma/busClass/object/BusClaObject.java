/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

/** What a business class can be handed as the source of an event: an entity, process, task or query. */
public abstract class BusClaObject {
}
