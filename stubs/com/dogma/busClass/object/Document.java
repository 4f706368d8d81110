/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import com.dogma.vo.DocumentVo;

/** A stored document; its file name is the path where the file lies. */
public class Document extends DocumentVo {
	private final boolean isFinal;

	public Document(String name, String fileName, boolean isFinal) {
		super(name, fileName);
		this.isFinal = isFinal;
	}

	public boolean isFinal() {
		return isFinal;
	}
}
