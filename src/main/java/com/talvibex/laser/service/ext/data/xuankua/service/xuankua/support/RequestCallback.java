/*
 * Callback contract that is handed a response body stream and its headers and returns a boolean.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.support;

import java.io.InputStream;
import java.util.Map;

public interface RequestCallback {
    boolean processResult(InputStream inputStream, Map<String, String> responseHeaders);
}
