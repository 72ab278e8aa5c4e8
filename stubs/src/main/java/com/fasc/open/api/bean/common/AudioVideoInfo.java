// Stands in for com.fasc.open.api.bean.common.AudioVideoInfo of the e-signing open api SDK
// (fasc-openapi-java-sdk), which the served 5.3.8.1228 lacks.
package com.fasc.open.api.bean.common;

import java.io.Serializable;

/**
 * Stands in for com.fasc.open.api.bean.common.AudioVideoInfo of the e-signing open api SDK (fasc-openapi-java-sdk), which the served 5.3.8.1228 lacks: the audio/video check of a signer as 005_sign sets it.
 */
public class AudioVideoInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String audioText;
	private String answerText;
	private Boolean skipVerification;

	public String getAudioText() {
		return audioText;
	}

	public void setAudioText(String audioText) {
		this.audioText = audioText;
	}

	public String getAnswerText() {
		return answerText;
	}

	public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	public Boolean getSkipVerification() {
		return skipVerification;
	}

	public void setSkipVerification(Boolean skipVerification) {
		this.skipVerification = skipVerification;
	}

}
