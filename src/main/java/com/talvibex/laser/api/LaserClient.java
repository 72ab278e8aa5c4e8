package com.talvibex.laser.api;

/**
 * The open-api client: sends a request to the router and maps its answer.
 */
public interface LaserClient {

	<T extends LaserResponse> T execute(LaserRequest<T> request) throws LaserApiException;

}
