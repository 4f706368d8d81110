/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

public class DocumentVo {
	private final String name;
	private final String fileName;

	public DocumentVo(String name, String fileName) {
		this.name = name;
		this.fileName = fileName;
	}

	public String getName() {
		return name;
	}

	public String getFileName() {
		return fileName;
	}
}
