// Stands in for com.baiwang.open.client.IBWClient of the Baiwang open-platform SDK (not served by Maven
// Central): the client of the platform's api groups (only the output invoice group is called).
package com.baiwang.open.client;

public interface IBWClient {

	OutputInvoiceGroup outputInvoice();
}
