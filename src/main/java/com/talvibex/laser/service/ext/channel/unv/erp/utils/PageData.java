package com.talvibex.laser.service.ext.channel.unv.erp.utils;

import java.util.HashMap;

/**
 * A record as a map of its names to values (an approval task's name and assignee).
 */
public class PageData extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
