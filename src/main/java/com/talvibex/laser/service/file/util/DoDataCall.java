package com.talvibex.laser.service.file.util;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.file.model.FmUpUserFile;

import java.util.List;
import java.util.Map;

/**
 * A script (Groovy text compiled by GroovyUtil) that processes the rows of one user upload,
 * calling other services through the router, and returns the rows it handled.
 */
public interface DoDataCall {

	List<Map<String, Object>> saveDataStateflow(FmUpUserFile fmUpUserFile, List<Map<String, Object>> goodsList,
			InternalRouter internalRouter);
}
