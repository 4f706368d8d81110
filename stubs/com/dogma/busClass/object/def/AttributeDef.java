/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object.def;

/** Defined by the host under a name with ApiaAbstractClass.define; nothing else is read from it. */
public class AttributeDef {
}
