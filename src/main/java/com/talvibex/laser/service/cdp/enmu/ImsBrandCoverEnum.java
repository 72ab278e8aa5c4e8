/*
 * Pairs each code from D00 to D99 with a display label and looks constants up by either value with
 * a linear scan of values(), returning null when nothing equals the argument.
 */
package com.talvibex.laser.service.cdp.enmu;

public enum ImsBrandCoverEnum {

	LANE_CODE_00("D00","网店通用"),
	LANE_CODE_01("D01","朗姿"),
	LANE_CODE_02("D02","卓可"),
	LANE_CODE_03("D03","莱茵"),
	LANE_CODE_04("D04","宝姿"),
	LANE_CODE_05("D05","MM"),
	LANE_CODE_06("D06","吉高特"),
	LANE_CODE_07("D07","FIBIANA"),
	LANE_CODE_08("D08","DEWL"),
	LANE_CODE_16("D16","阿卡邦"),
	LANE_CODE_17("D17","ETTOI"),
	LANE_CODE_18("D18","BEBERICHE"),
	LANE_CODE_19("D19","PUTTO"),
	LANE_CODE_27("D27","朗姿综合货品"),
	LANE_CODE_28("D28","克劳西"),
	LANE_CODE_29("D29","子苞米品牌组"),
	LANE_CODE_99("D99","订货会"),
	;

	private final String name;
	private final String code;

	ImsBrandCoverEnum(String name, String code) {
		// The first argument, such as D04, goes into name and the label into code, so getByValue
		// takes a code like D04 and getByCode takes a label.
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * 通过名称获取到代号
	 */
	public static ImsBrandCoverEnum getByValue(String name) {
		for (ImsBrandCoverEnum lancyWithB2cMapEnum : ImsBrandCoverEnum.values()) {
			if (lancyWithB2cMapEnum.getName().equals(name)) {
				return lancyWithB2cMapEnum;
			}
		}
		return null;
	}

	/**
	 * 通过代号获取到名称
	 */
	public static ImsBrandCoverEnum getByCode(String code) {
		for (ImsBrandCoverEnum lancyWithB2cMapEnum : ImsBrandCoverEnum.values()) {
			// Every label and every code here is distinct, so at most one constant can match
			// either lookup.
			if (lancyWithB2cMapEnum.getCode().equals(code)) {
				return lancyWithB2cMapEnum;
			}
		}
		return null;
	}
}
