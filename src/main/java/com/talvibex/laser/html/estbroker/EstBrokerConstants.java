package com.talvibex.laser.html.estbroker;

/** The broker app's constants. */
public class EstBrokerConstants {

	/**
	 * What the user centre's uploaded pictures are (UserCenterBean.imgBiType): certificates or the user's picture. No
	 * part gives the codes; they are this project's choice (those of 039's MmMerberImgBiType), see README Notes.
	 */
	public enum ImgBiType {

		CERT(1, "证件"),
		ICON(2, "头像");

		private final int type;
		private final String name;

		ImgBiType(int type, String name) {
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
}
