package com.talvibex.laser.service.user;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the user service.
 */
public class UserConstants {

	/**
	 * Arguments of nm.no.createMaxBillNumber for a user info code: type, table, column, tenant.
	 */
	public static final String[] PARAMS_NO = { "0", "UmUserinfo", "userinfoCode", "00000000" };

	/** days a SaaS user info stays valid when OPEN_REMIND_TIME is not set */
	public static final int SAAS_REMIND_TIME_DEFAULT = 7;

	/** user info state set when a store application is sent back */
	public static final Integer USERINFO_DATESTATE_4 = 4;

	/** user info states that stop a login, with the message the login answers */
	public static final Map<Integer, String> USER_DATA_STATE = new HashMap<Integer, String>();

	static {
		USER_DATA_STATE.put(USERINFO_DATESTATE_4, "用户信息已退回,请联系管理员!");
	}

	/**
	 * Roles of a team member by office name: role code, office name, manager flag.
	 */
	public enum RoleEnum {
		FZJL("FZJL", "副总经理", "1"), XSZJ("XSZJ", "销售总监", "1"), JD("JD", "经销", "0"), TZZG("TZZG", "拓展主管", "1"),
		XSJL("XSJL", "销售经理", "1"), XXZJ("XXZJ", "信息总监", "1"), XXJL("XXJL", "信息经理", "1"),
		XXZG("XXZG", "信息主管", "1"), XXZY("XXZY", "信息专员", "0"), ZYGW("ZYGW", "置业顾问", "0");

		private final String roleCode;
		private final String roleName;
		private final String manager;

		RoleEnum(String roleCode, String roleName, String manager) {
			this.roleCode = roleCode;
			this.roleName = roleName;
			this.manager = manager;
		}

		public String getRoleCode() {
			return roleCode;
		}

		public String getRoleName() {
			return roleName;
		}

		public String getManager() {
			return manager;
		}
	}

	/**
	 * Role names shown for the team roles.
	 */
	public enum RoleTeamEnum {
		XSZJ("XSZJ", "销售总监"), XXZJ("XXZJ", "信息总监"), XXJL("XXJL", "信息经理"), XSJL("XSJL", "销售经理");

		private final String roleCode;
		private final String roleName;

		RoleTeamEnum(String roleCode, String roleName) {
			this.roleCode = roleCode;
			this.roleName = roleName;
		}

		public String getRoleCode() {
			return roleCode;
		}

		public String getRoleName() {
			return roleName;
		}
	}
}
