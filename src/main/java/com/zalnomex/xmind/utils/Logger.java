package com.zalnomex.xmind.utils;

/**
 * Logger输出工具,主要是为了输出日志的时候可以控制输出级别
 */
public final class Logger {

    /**
     * 日志等级：v<d<i<w<e<nothing
     */
    private static final int VERBOSE = 1; // 显示信息[显示调试信息，意思最低的日志级别，大量的数据将显示]
    private static final int DEBUG = 2; // 显示信息[显示调试信息]
    private static final int INFO = 3; // 显示信息[一般信息]
    private static final int WARN = 4; // 显示信息[警告信息,有异常]
    private static final int ERROR = 5;// 显示信息[错误信息,级别高]
    private static final int NOTHING = 6; // 不进行打印日志信息
    /**
     * Every method prints only when LEVEL is at or below its own level. Set it to NOTHING (6) to
     * silence all output.
     */
    private static int LEVEL = VERBOSE; // 定义现在的日志信息显示的级别

    /**
     * 指定输出级别为 VERBOSE
     *
     * @param TAG
     *            标签
     * @param MSG
     *            消息
     */
    public static void v(String TAG, String MSG) {
        if (LEVEL <= VERBOSE)
        {
            com.orhanobut.logger.Logger.t(TAG).v(MSG);
        }
    }

    /**
     * 指定输出级别为 DEBUG
     *
     * @param TAG
     *            标签
     */
    public static void d(String TAG, Object MSG) {
        if (LEVEL <= DEBUG)
            com.orhanobut.logger.Logger.t(TAG).d(MSG);
    }
    /**
     * The untagged variant uses the logging library's default tag.
     */
    public static void d(Object MSG) {
        if (LEVEL <= DEBUG)
            com.orhanobut.logger.Logger.d(MSG);
    }
    /**
     * 指定输出级别为 INFO
     *
     * @param TAG
     *            标签
     * @param MSG
     *            消息
     */
    public static void i(String TAG, String MSG) {
        if (LEVEL <= INFO)
            com.orhanobut.logger.Logger.t(TAG).i(MSG);
    }

    /**
     * 指定输出级别为 WARN
     *
     * @param TAG
     *            标签
     * @param MSG
     *            消息
     */
    public static void w(String TAG, String MSG) {
        if (LEVEL <= WARN)
            com.orhanobut.logger.Logger.t(TAG).w(MSG);
    }


    // 错误日志不输出
    public static void e(String TAG, String MSG) {
    }

    /**
     * Gated at WARN rather than DEBUG, so JSON still prints at any LEVEL up to 4.
     */
    public static void json(String TAG, String MSG) {
        if (LEVEL <= WARN)
            com.orhanobut.logger.Logger.t(TAG).json(MSG);
    }


}
