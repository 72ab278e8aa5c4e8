/*
 * Shared constant codes for the file service: a system code, storage channel type codes, state
 * values for several record kinds, image DPI values, file sort codes, file name type codes and URL
 * prefixes, all public static final with no other state.
 */
package com.talvibex.laser.service.file;

public class FileConstants {
    public static final String SYS_CODE = "fm.FILE";

    /**
     * Channel type codes are Strings "0" to "6", but the fchannelType fields of the domain beans
     * are Integer, so equals between them is always false; convert first, e.g.
     * Integer.valueOf(FCHANNEL_TYPE_UFS) gives 2.
     */
    public static final String FCHANNEL_TYPE_FTP ="0";

    public static final String FCHANNEL_TYPE_LOCAL ="1";

    public static final String FCHANNEL_TYPE_UFS ="2";

    public static final String FCHANNEL_TYPE_UFS_COUNTER ="3";

    public static final String FCHANNEL_TYPE_DIS ="4";

    public static final String FCHANNEL_TYPE_HTTP ="5";

    public static final String FCHANNEL_TYPE_HTTPAPI ="6";

    /**
     * These are boxed Integer objects, so compare them with equals rather than ==.
     */
    public static final Integer fmUsermFileDataState0 =0;
    public static final Integer fmUsermFileDataState1 =1;
    public static final Integer fmUsermFileDataState2 =2;
    public static final Integer fmUsermFileDataState_1 =-1;

    public static final Integer fmUsermFileListDataState0 =0;
    public static final Integer fmUsermFileListDataState1 =1;
    public static final Integer fmUsermFileListDataState_1 =-1;

    public static final Integer IMAGE_DPI_300 =300;

    public static final Integer IMAGE_DPI_96 =96;

    public static final Integer FILE_DATA_STATE_0 =0;
    public static final Integer FILE_DATA_STATE_1 =1;
    public static final Integer FILE_DATA_STATE_2 =2;
    public static final Integer FILE_DATA_STATE_f1 =-1;


    public static final String FILE_SORT_FILE_11= "FILE_11"; // 影像件
    public static final String FILE_SORT_FILE_12= "FILE_12"; // 影像件缩略图
    public static final String FILE_SORT_FILE_13= "FILE_13"; // 影像件pdf
    public static final String FILE_SORT_FILE_14= "FILE_14"; // 影像件idf

    public static final String FILE_NAME_TYPE_0= "0"; // 随机名字没有
    public static final String FILE_NAME_TYPE_99= "99"; // 随机名字

    /**
     * Each prefix ends in an open query parameter, and the id is appended as is, with no encoding
     * here.
     */
    public static final String Q_CODE_URL="https://card.example?cardpId=";
    public static final String Q_CODE_URL_TEST="https://card-test.example?cardpId=";



}
