/*
 * Lombok @Data holder pairing one base ProjectReport with a list of SimilarReport entries.
 */
package com.talvibex.laser.service.contract.model;

import java.util.List;

import lombok.Data;

@Data
public class DuplicateCheckResult {
    private ProjectReport baseReport;
    private List<SimilarReport> similarReports;
}
