// Stands in for the airline HR api SDK's page result (com.hnair.opcnet.api, not served by Maven Central): the records in all pages (225_impl).
package com.hnair.opcnet.api.complextype;

public class PageResult {

	private Long totalRecords;

	public Long getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(Long totalRecords) {
		this.totalRecords = totalRecords;
	}
}
