/*
 * Collects fixed string keys as public compile-time constants, so classes that reference them
 * inline the values and must be recompiled whenever a value changes.
 */
package com.talvibex.laser.localkey;

public class TmLocal {

    public final static String OAUTHENVCODE = "TmProapp-ProappCode";

    public final static String OAUTHCONFIG = "TmProappConfig-type";

    public final static String DOMAIN = "TmProappEnv-domain-code";

    public final static String TENANT = "TmProappEnv-tenant-code";

    public final static String PROAPPENVCODE = "TmProappEnv-tenant-ProappCode";

    public final static String COMDOMAIN = "TmProoapp-domain";

    public final static String TMTENANT_CODE = "tmtenant-code";

    public final static String TMTENANT_CODE_DOMAIN = "tmtenant-code_dmain";

    public final static String TMTENANT_USER_CODE = "tmtenant-user-code";

    public final static String TMTENANT_MEM_CODE = "tmtenant-mem-code";

    /**
     * Ends with a hyphen, as does the next key, so any text appended to it stays separated from
     * the key.
     */
    public final static String TMPROAPP_MENULIST_ONE = "TmProappMenuListOne-";

    public final static String TMPROAPP_MENULIST_CHILD = "TmProappMenuListChild-";

    public final static String UPOPDATA = "UpOpdata-opdatascsType";

}
