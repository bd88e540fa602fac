package com.peldevo.paint.bean;

public class APICommon {
    public static final String WEB_APP_PATH = "audioserver/";

    /**
     * The setting server.path (a system property) points the app at another server.
     */
    public static final String SERVER_PATH = System.getProperty("server.path", "http://203.0.113.10:8080/");

    /**
     * The trailing slashes matter: GET_CONFIG ends in "audioserver/config/query".
     */
    public static final String ROOT = SERVER_PATH + WEB_APP_PATH;

    /**
     * 功  能：配置信息
     **/
    public final static String GET_CONFIG = ROOT + "config/query";

    public final static String GET_GNAMEA = ROOT + "gname/query";

    /**
     * 功  能：反馈
     **/
    public final static String FEED_BACK = ROOT + "feedback/commit";

}
