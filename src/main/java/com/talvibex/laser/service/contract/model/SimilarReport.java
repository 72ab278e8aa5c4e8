package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SimilarReport {
	private ProjectReport report;
	private double similarity;

	public ProjectReport getReport() {
		return report;
	}

	public void setReport(ProjectReport report) {
		this.report = report;
	}

	public double getSimilarity() {
		return similarity;
	}

	public void setSimilarity(double similarity) {
		this.similarity = similarity;
	}
}
