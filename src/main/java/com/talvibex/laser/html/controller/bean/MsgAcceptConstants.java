package com.talvibex.laser.html.controller.bean;

/**
 * Whose messages the message centre lists (the remark a page sends): the user's own, the team's,
 * or the tenant's.
 */
public class MsgAcceptConstants {

	public enum MsgAcceptEnum {
		PERSON("person"),
		TEAM("team"),
		TENANT("tenant");

		private final String remark;

		MsgAcceptEnum(String remark) {
			this.remark = remark;
		}

		public String getRemark() {
			return remark;
		}
	}
}
