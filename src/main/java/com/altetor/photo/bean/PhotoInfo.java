package com.altetor.photo.bean;

/**
 * 图片信息（适配器 getView 的占位参数）
 */
public class PhotoInfo {
}
