package com.tools.apptool;

/** Strings the first commit reads through this class (same values as R.string). */
public final class StringRes {
    public static final int 二维码生成 = R.string.二维码生成;
    public static final int 亲戚称呼计算 = R.string.亲戚称呼计算;
    public static final int 保存成功 = R.string.保存成功;
    public static final int 分享软件 = R.string.分享软件;
    public static final int 刻度尺 = R.string.刻度尺;
    public static final int 卸载软件 = R.string.卸载软件;
    public static final int 取消 = R.string.取消;
    public static final int 图片压缩 = R.string.图片压缩;
    public static final int 图片取直链 = R.string.图片取直链;
    public static final int 图片取色 = R.string.图片取色;
    public static final int 图片水印 = R.string.图片水印;
    public static final int 垃圾分类查询 = R.string.垃圾分类查询;
    public static final int 复制包名 = R.string.复制包名;
    public static final int 复制成功 = R.string.复制成功;
    public static final int 字典查询 = R.string.字典查询;
    public static final int 屏幕坏点检测 = R.string.屏幕坏点检测;
    public static final int 已保存到 = R.string.已保存到;
    public static final int 已成功将内容复制到剪切板 = R.string.已成功将内容复制到剪切板;
    public static final int 应用管理 = R.string.应用管理;
    public static final int 手机号归属地查询 = R.string.手机号归属地查询;
    public static final int 打开软件 = R.string.打开软件;
    public static final int 指南针 = R.string.指南针;
    public static final int 振动器 = R.string.振动器;
    public static final int 提取APK = R.string.提取APK;
    public static final int 提取成功 = R.string.提取成功;
    public static final int 日期计算器 = R.string.日期计算器;
    public static final int 水平仪 = R.string.水平仪;
    public static final int 温馨提示 = R.string.温馨提示;
    public static final int 确定 = R.string.确定;
    public static final int 简易画板 = R.string.简易画板;
    public static final int 系统界面调节工具 = R.string.系统界面调节工具;
    public static final int 视频提取音频 = R.string.视频提取音频;
    public static final int 请先选择图片 = R.string.请先选择图片;
    public static final int 请输入关键字 = R.string.请输入关键字;
    public static final int 软件详情 = R.string.软件详情;
    public static final int 进制转换 = R.string.进制转换;
    public static final int 随机一文 = R.string.随机一文;
}
