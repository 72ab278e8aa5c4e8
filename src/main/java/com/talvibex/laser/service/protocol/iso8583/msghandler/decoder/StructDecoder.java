package com.talvibex.laser.service.protocol.iso8583.msghandler.decoder;

/**
 * Pairs a decoder with the length of its slice (0 or less: the rest of the message) and the
 * MsgContext property it fills.
 */
public class StructDecoder {
	private Decoder decoder;
	private int length;
	private String propertyName;
	public Decoder getDecoder() {
		return decoder;
	}
	public void setDecoder(Decoder decoder) {
		this.decoder = decoder;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
}
