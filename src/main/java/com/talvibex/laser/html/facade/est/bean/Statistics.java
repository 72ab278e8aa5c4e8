package com.talvibex.laser.html.facade.est.bean;

/**
 * A day's sales figures as the app's home page reads them (est.estate.getTodaySalesStatistics): the estate service's
 * EstStatistics.
 */
public class Statistics extends com.talvibex.laser.service.estate.model.EstStatistics {

	private static final long serialVersionUID = 1L;
}
