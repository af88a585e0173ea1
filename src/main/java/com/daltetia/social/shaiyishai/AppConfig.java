/*
 * Holds two static settings read elsewhere: the WeChat app id and the address the app is
 * downloaded from.
 */
package com.daltetia.social.shaiyishai;

public class AppConfig {
	
	// 微信APPKEY
	public static String wechatAppId = "YOUR_WECHAT_APP_ID";
	// 下载路径
	public static String downloadUrl = "http://app-server.example:82/version/downapp?id=com.example.app&s=2";
}
