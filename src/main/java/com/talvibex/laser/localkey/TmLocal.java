/*
 * Holds fourteen string constants and no methods. Nine values begin with TmProapp and four with
 * lowercase tmtenant. The last two end in a hyphen, unlike the rest, so they read as prefixes with
 * text still to follow.
 */
package com.talvibex.laser.localkey;

public class TmLocal {
	//接入通道列表集合 code-P-D
	public static final String OAUTHENVCODE = "TmProapp-ProappCode";
	//接入通道配置
	public static final String OAUTHCONFIG = "TmProappConfig-type";
	//租户配置 D-R-K
	public static final String DOMAIN = "TmProappEnv-domain-code";
	//	租户配置(租户码+类型)
	public static final String TENANT = "TmProappEnv-tenant-code";
	//租户配置(终端+类型)
	public static final String PROAPPENVCODE = "TmProappEnv-tenant-ProappCode";
	//域名
	public static final String COMDOMAIN = "TmProoapp-domain";
	// 菜单缓存id
	public static final String TMPROAPP_MENU_CODE = "TmProappMenu-menucode";
	//菜单概要能缓存
	public static final String TMPROAPP_MENU_CODE_ALL = "TmProappMenu-all";

	/**
	 * Start of the lowercase tmtenant group, which has no comments of its own.
	 */
	public static final String TMTENANT_CODE = "tmtenant-code";
	public static final String TMTENANT_CODE_DOMAIN = "tmtenant-code_dmain";
	public static final String TMTENANT_USER_CODE = "tmtenant-user-code";
	public static final String TMTENANT_MEM_CODE = "tmtenant-mem-code";
	
	//一级菜单缓存 
	public static final String TMPROAPP_MENULIST_ONE = "TmProappMenuListOne-";
	//子级列表缓存
	public static final String TMPROAPP_MENULIST_CHILD = "TmProappMenuListChild-";
}
