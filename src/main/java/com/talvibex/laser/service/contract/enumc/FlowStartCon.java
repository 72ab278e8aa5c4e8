/*
 * Flow start and processing state codes, each with a code equal to its constant name and a Chinese
 * label. The setters change the single shared constant for every user in the JVM.
 */
package com.talvibex.laser.service.contract.enumc;

public enum FlowStartCon {

	AN("AN", "业务"),
	AU("AU", "自动"), 
	CE("CE", "处理失败"), 
	CS("CS", "处理成功"), 
	AP("AP", "处理中"),
	AB("AB","回退"),
	ED("ED","修改"),
	AE("AE","失败中回退"),
	EE("EE","EE"),
	BL("BL","BL"),
	MSG("MSG","MSG");
	
	private String code;
	private String name;

	private FlowStartCon(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
