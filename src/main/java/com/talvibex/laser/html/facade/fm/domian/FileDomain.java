package com.talvibex.laser.html.facade.fm.domian;

/**
 * A saved file as the file service answers it, with the path the page shows it under and the file path the elevator
 * staff page keeps.
 */
public class FileDomain extends com.talvibex.laser.service.file.model.FmFile {

	private static final long serialVersionUID = 70807744782062978L;

	private String filePath;

	/** the file's address: fileUrl/fileCode.fileCtype, set by the page */
	private String rootPath;

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/** the file remark's properties the broker pages read */
	private java.util.Map<String, String> extendObj;

	public java.util.Map<String, String> getExtendObj() {
		return extendObj;
	}

	public void setExtendObj(java.util.Map<String, String> extendObj) {
		this.extendObj = extendObj;
	}
}
