package com.talvibex.laser.service.data.domain;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class SelectionStatisticsDomain {
}
