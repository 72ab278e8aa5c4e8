package com.talvibex.laser.service.file.util;

import java.util.List;
import java.util.Map;

/**
 * A data script with parameters (used when the template's param says "isParam":"true"), Groovy
 * text compiled by GroovyUtil; yields the rows it reads.
 */
public interface DataCallEx {

	List<Map<String, Object>> callEx();
}
