package com.talvibex.laser.service.file.util;

import java.util.List;
import java.util.Map;

/**
 * A data script (Groovy text compiled by GroovyUtil) that yields the rows it reads.
 */
public interface DataCall {

	List<Map<String, Object>> callEx();
}
