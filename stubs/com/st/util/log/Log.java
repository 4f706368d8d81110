/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.st.util.log;

public class Log {
	public static void debug(String message) {
		System.err.println("DEBUG " + message);
	}
}
