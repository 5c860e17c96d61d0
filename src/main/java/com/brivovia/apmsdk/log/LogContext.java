/*
 * Holds process-wide log settings in a lazily created singleton: the LogConfig, the SystemProxy
 * that supplies the context and device and app identifiers, and the log subfolder name. It also
 * provides shared single-thread executors for network and file work. Callers must call
 * setSystemProxy before the path getters, which dereference it. Log paths are the app's external
 * or internal files directory joined with the subfolder, which is "logs" unless replaced.
 */
package com.brivovia.apmsdk.log;

import android.content.Context;
import android.text.TextUtils;

import com.brivovia.apmsdk.common.CommonVars;
import com.brivovia.apmsdk.log.impl.M9LogEncoder;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 配置收集程序的所需的系统信息
 */
public class LogContext {

	public static final String CORE_LOGS_FOLDER_NAME = "logs";
	public static final String SHELL_LOGS_FOLDER_NAME = "shell_logs";
	public static final LogEncoder M9_LOG_ENCODER = new M9LogEncoder();
	/**
	 * One thread each, so queued network tasks run one at a time in submit order, and the same
	 * holds for file tasks.
	 */
	public static final Executor NETWORK_EXECUTOR = Executors
			.newSingleThreadExecutor();
	public static final Executor FILE_EXECUTOR = Executors
			.newSingleThreadExecutor();
	public static boolean sIsUploadSuccess = false;

	/**
	 * Holder idiom: INSTANCE is built on the first call, and JVM class initialization makes that
	 * happen exactly once.
	 */
	public static final LogContext getInstance() {
		return InstanceHolder.INSTANCE;
	}

	private LogConfig logConfig;
	private SystemProxy systemProxy;
	private String logFolderName; // 日志文件存放的子目录，外部路径、内部路径都存放在该子目录下

	private LogContext() {
		logFolderName = CORE_LOGS_FOLDER_NAME;
	}

	public LogConfig getConfig() {
		return logConfig;
	}

	public String getExternalLogPath() {
		// A null systemProxy throws NullPointerException here.
		File file = systemProxy.getContext().getExternalFilesDir(null);
		// Returns null when external storage is unavailable or CommonVars.HAS_STORAGE_PERMISSION
		// is false; for example, dir "/ext/files" gives "/ext/files/logs" with the default folder.
		if (file != null && CommonVars.HAS_STORAGE_PERMISSION) {
			return file.getAbsolutePath() + File.separator + logFolderName;
		} else {
			return null;
		}
	}

	public String getInternalLogPath() {
		File file = systemProxy.getContext().getFilesDir();
		// Unlike the external path, no permission check applies.
		if (file == null) {
			return null;
		} else {
			return file.getAbsolutePath() + File.separator + logFolderName;
		}
	}

	public SystemProxy getSystemProxy() {
		return this.systemProxy;
	}

	public void setLogConfig(LogConfig logConfig) {
		this.logConfig = logConfig;
	}

	/**
	 * 设置日志文件存放的自定义子目录，为空时保持原值。
	 */
	public void setLogFolderName(String sub) {
		// Null or empty input is ignored, so the folder name can never be cleared to blank.
		if (!TextUtils.isEmpty(sub)) {
			this.logFolderName = sub;
		}
	}

	public void setSystemProxy(SystemProxy systemProxy) {
		this.systemProxy = systemProxy;
	}

	public interface SystemProxy {

		/** 获取当前应用的ApplicationContext */
		public Context getContext();

		/** 获取当前应用相关的gameId */
		public String getGameId();

		/** 获取当前应用相关的bizId */
		public String getBizId();

		/** 获取当前应用相关的userId */
		public String getUserId();

		/** 获取当前应用的channelId */
		public String getChannelId();

		/** 获取当前设备相关的mac */
		public String getMac();

		/** 获取当前设备相关的imsi */
		public String getIMSI();

		/** 获取当前设备相关的imei */
		public String getIMEI();

		/** 获取当前设备相关的iccid */
		public String getICCID();

		/** 获取当前设备相关的model */
		public String getModel();

		/** 获取当前设备相关的osVersion */
		public String getOSVersion();

		/** 获取当前设备相关的osName */
		public String getOSName();

		/** 获取当前设备的网络类型 */
		public String getNetworkType();

		/** 获取当前设备的运营商信息 */
		public String getSimOperator();

		/** 获取当前应用相关的sdkVersion */
		public String getSDKVersion();

		/** 获取当前提交的sdkCI */
		public String getSDKCI();

		/** 获取内部存储空间剩余容量 */
		public long getLeftInternalStorage();

		/** 获取外部存储空间剩余容量 */
		public long getLeftExternalStorage();

		/** 获取当前设备手机号码 */
		public String getPhoneNumber();

		public String getGameSDKVersion();
	}

	private static class InstanceHolder {
		private static final LogContext INSTANCE = new LogContext();
	}
}
