package com.talvibex.laser.html.facade.mm.constant;

/**
 * What the member centre's uploaded pictures are (UserCenterBean.imgBiType): certificates or the user's picture. No
 * part gives the codes; they are this project's choice, see README Notes.
 */
public enum MmMerberImgBiType {

	CERT(1, "证件"),
	ICON(2, "头像");

	private final int type;
	private final String name;

	MmMerberImgBiType(int type, String name) {
		this.type = type;
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
