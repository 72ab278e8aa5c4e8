/*
 * Holds the two permission query type codes and an enum that gives each role a role code, a role
 * type, a display name and an integer company type. Company types are shared by more than one
 * role: WY_ADMIN_ROLE and WY_ROLE both carry 4, and WB_ADMIN_ROLE and WB_ROLE both carry 2. A
 * company type alone therefore does not identify a single role. The enum fields have public
 * setters, so a call to one of them changes that constant for every caller in the program.
 */
package com.talvibex.laser.html.com;

/**
 * 常量类
 */
public class ElevatorConstants {

	/*********** 权限查询类型 ***********/
	/**
	 * 查看个人信息
	 */
	public final static String OP_PERMISSION_FIND_TYPE_PERSON = "1";
	/**
	 * 查看下级信息
	 */
	public final static String OP_PERMISSION_FIND_TYPE_SUBORDINATE = "2";

	/**
	 * 通用的角色信息枚举类
	 */
	public enum RoleEnum {
		/**
		 * 政府账号
		 */
		GOV_ADMIN_ROLE("0000087", "87", "政府管理员",1),
		/**
		 * 制造商账号
		 */
		MAKE_ADMIN_ROLE("0000086", "86", "厂商管理员",5),
		/**
		 * 使用单位账号
		 */
		USE_ADMIN_ROLE("0000085", "85", "使用单位管理员",3),
		/**
		 * 维保单位账号
		 */
		WB_ADMIN_ROLE("0000084", "84", "维保单位管理员",2),
		/**
		 * 物业单位账号
		 */
		WY_ADMIN_ROLE("0000083", "83", "物业单位管理员",4),
		
		/**
		 * 物业账号
		 */
		WY_ROLE("0000001", "0", "物业员",4),
		/**
		 * 维保账号
		 */
		WB_ROLE("0000002", "1", "维保员",2);

		/**
		 * 用户角色编号
		 */
		private String roleCode;
		/**
		 * 用户角色类型
		 */
		private String roleType;
		/**
		 * 用户角色名称
		 */
		private String roleName;
		
		/**
		 * 公司类型
		 */
		private Integer companyType;

		private RoleEnum() {

		}

		/**
		 * Each constant's four values pass through the setters, so the constants start with
		 * exactly the codes listed above them.
		 */
		private RoleEnum(String roleCode, String roleType, String roleName,Integer companyType) {
			this.setRoleCode(roleCode);
			this.setRoleType(roleType);
			this.setRoleName(roleName);
			this.setCompanyType(companyType);
		}

		public String getRoleCode() {
			return roleCode;
		}

		public void setRoleCode(String roleCode) {
			this.roleCode = roleCode;
		}

		public String getRoleType() {
			return roleType;
		}

		public void setRoleType(String roleType) {
			this.roleType = roleType;
		}

		public String getRoleName() {
			return roleName;
		}

		public void setRoleName(String roleName) {
			this.roleName = roleName;
		}
		
		/**
		 * Callers compare this value with the dictionary's string codes through String.valueOf.
		 * For example, GOV_ADMIN_ROLE gives 1, which becomes "1".
		 */
		public Integer getCompanyType() {
			return companyType;
		}

		public void setCompanyType(Integer companyType) {
			this.companyType = companyType;
		}

		
	}
}
