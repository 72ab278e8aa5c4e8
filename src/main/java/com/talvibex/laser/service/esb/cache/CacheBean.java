package com.talvibex.laser.service.esb.cache;

/**
 * DisCacheImpl's answer whether a locally held entry must be read again from Redis (flag), with
 * the Redis version seen at that check (ver).
 */
public class CacheBean {

	private boolean flag;
	private String ver;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}
}
