/*
 * Plain mutable holder pairing an Encoder with a length value and an inMsgLength flag; it has only
 * getters and setters and applies no checks or defaults.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

public class StructEncoder {
	private Encoder encoder;
	private int length;
	private boolean inMsgLength;
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public Encoder getEncoder() {
		return encoder;
	}
	public void setEncoder(Encoder encoder) {
		this.encoder = encoder;
	}
	public boolean isInMsgLength() {
		return inMsgLength;
	}
	public void setInMsgLength(boolean inMsgLength) {
		this.inMsgLength = inMsgLength;
	}
}
