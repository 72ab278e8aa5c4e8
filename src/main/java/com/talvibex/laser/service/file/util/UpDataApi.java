package com.talvibex.laser.service.file.util;

import com.talvibex.laser.service.file.domain.FmUpUserFileListDomain;

import java.util.List;
import java.util.Map;

/**
 * The check script of an upload template (fmUpFile.upfileCheck, Groovy text compiled by
 * GroovyUtil): turns the rows read from the uploaded Excel sheet (column index "0", "1", ... to
 * cell value) into the upload details to store.
 */
public interface UpDataApi {

	List<FmUpUserFileListDomain> returnCallEx(List<Map<String, Object>> data, Map<String, Object> paramMap);
}
