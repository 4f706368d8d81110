/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass;

import com.dogma.DogmaException;

public class BusClassException extends DogmaException {
	public BusClassException(String message) {
		super(message);
	}

	public BusClassException(Throwable cause) {
		super(cause);
	}
}
