package com.talvibex.laser.html.assigningHistory.bean;

/**
 * The assigning-history pages' bean: the properties of the estate service's EstAssigningHistoryDomain (est.estate.*), as the pages send them.
 */
public class AssigningHistoryBean extends com.talvibex.laser.service.estate.domain.EstAssigningHistoryDomain {
}
