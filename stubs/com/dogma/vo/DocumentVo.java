/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

public class DocumentVo {
	private final Integer id;
	private final String name;
	private final String description;
	private final String fileName;

	public DocumentVo(Integer id, String name, String description, String fileName) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.fileName = fileName;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getFileName() {
		return fileName;
	}
}
