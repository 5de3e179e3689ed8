/*
 * Both server roots are read once, when the class loads, so setting f3.server afterwards changes
 * neither field.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 客户端配置. The JVM property f3.server, when set, points both servers at another host.
 */
public class ClientConfig {

	public static final String ModuleServer = System.getProperty("f3.server", "http://bo.vendor.example");
	public static final String Global_ServerDomain = ModuleServer;
}
