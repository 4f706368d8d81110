/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma;

public class DogmaException extends Exception {
	public DogmaException(String message) {
		super(message);
	}

	public DogmaException(Throwable cause) {
		super(cause);
	}
}
