package com.talvibex.laser.api;

/**
 * The answer to a notice (NoticeRequest).
 */
public abstract class NoticeResponse extends LaserResponse {

	private static final long serialVersionUID = -1375520928431608273L;

}
