package com.talvibex.laser.html.facade.est.domain;

import com.talvibex.laser.html.facade.est.bean.EstReport;

/** A report as est.estate.updateReport takes it (ReportRepository.updateReport): the facade's report bean. */
public class EstReportReDomain extends EstReport {

	private static final long serialVersionUID = 1L;
}
