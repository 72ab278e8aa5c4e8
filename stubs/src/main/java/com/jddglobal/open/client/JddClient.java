// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the client that sends a request to the gateway and reads its answer.
package com.jddglobal.open.client;

public interface JddClient {

	<T extends JddResponse> T execute(JddRequest<T> request) throws Exception;
}
