/*
 * Holds five string constants, two hyphenated CmsTginfo keys and three lowercase underscore ones,
 * with no methods.
 */
package com.talvibex.laser.localkey;

public class CmsLocal {
	//cms 域名mem-K
	public static final String CMS_TGINFO_DOMIAN = "CmsTginfo-domain";
	//cms 会员mem-K
	public static final String CMS_TGINFO_MEM = "CmsTginfo-mem";
	//cms
	public static final String CMS_TGINFO_CACHE = "cms_tginfo_cache";
	//cms 全栏目
	public static final String CMS_TGINFO_CACHE_ALL = "cms_tginfo_cache_all";
	
	/**
	 * Same lowercase underscore form as the two cache values above.
	 */
	public static final String CMS_TGINFORMENU_CACHE = "cms_tginfo_rmenu_cache";

}
