package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.math.BigDecimal;

/**
 * The travel platform's service fee setting (tenant setting serviceFee-xiecheng, JSON), as 309_service's
 * order receiver reads it: d "1" when charged, c the kind ("1" fixed amount, "0" percent), n the number,
 * x the text kept with the fee line.
 */
public class ServiceFeeXc {

	private String d;
	private String c;
	private BigDecimal n;
	private String x;

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public BigDecimal getN() {
		return n;
	}

	public void setN(BigDecimal n) {
		this.n = n;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}
}
