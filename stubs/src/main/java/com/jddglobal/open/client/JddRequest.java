// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// a gateway request: its api path under the server address and the class its answer is read into.
package com.jddglobal.open.client;

public interface JddRequest<T extends JddResponse> {

	String getApiPath();

	Class<T> getResponseClass();
}
