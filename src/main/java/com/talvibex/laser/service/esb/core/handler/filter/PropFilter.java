package com.talvibex.laser.service.esb.core.handler.filter;

import com.talvibex.laser.service.esb.core.handler.InvokeContext;

import java.util.List;

/**
 * Removes from list, in place, the entries that do not apply to the request.
 */
public interface PropFilter<T> {

	List<T> filter(InvokeContext context, List<T> list);
}
