/*
 * Holds one mschannel configuration entry as four nullable strings: the channel's code and name, a
 * config pro string and a config value string. Each is set separately.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class MscMschannelConfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The value is kept as a String whatever it stands for, so any numeric or boolean reading is
	 * parsed by the caller. For example, Integer.parseInt on a null or non-numeric value throws
	 * NumberFormatException.
	 */
	private String mschannelConfigValue;

	private String mschannelConfigPro;

	private String mschannelCode;

	private String mschannelName;

	public String getMschannelConfigValue() {
		return mschannelConfigValue;
	}

	public void setMschannelConfigValue(String mschannelConfigValue) {
		this.mschannelConfigValue = mschannelConfigValue;
	}

	public String getMschannelConfigPro() {
		return mschannelConfigPro;
	}

	public void setMschannelConfigPro(String mschannelConfigPro) {
		this.mschannelConfigPro = mschannelConfigPro;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
}
