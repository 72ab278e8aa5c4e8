package com.talvibex.laser.service.protocol.iso8583.msghandler.encoder;

import java.util.List;

/**
 * Base class holding the optional child encoders: those that build the message and those that
 * only measure its length.
 */
public abstract class GeneralEncoder implements Encoder {
	private List<Encoder> encoderList;

	private List<Encoder> encoderListForLength;

	@Override
	public List<Encoder> getEncoderList() {
		return encoderList;
	}

	public void setEncoderList(List<Encoder> encoderList) {
		this.encoderList = encoderList;
	}

	@Override
	public List<Encoder> getEncoderListForLength() {
		return encoderListForLength;
	}

	public void setEncoderListForLength(List<Encoder> encoderListForLength) {
		this.encoderListForLength = encoderListForLength;
	}

}
