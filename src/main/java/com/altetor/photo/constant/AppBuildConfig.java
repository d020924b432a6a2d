package com.altetor.photo.constant;

/**
 * 配置文件
 * 
 */
public final class AppBuildConfig {
    /**
     * 打开DEBUG日志
     */
    public static final boolean DEBUGLOGGER = true;
    /**
     * 详细debug打包
     */
    public static final boolean DEBUGURL = true;
}
