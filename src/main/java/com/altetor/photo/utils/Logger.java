package com.altetor.photo.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：写入logcat和日志文件，并记录未捕获的异常
 */
public class Logger {

	public static String tag = "Logger";
	/**
	 * Static, so all Logger instances write one file. Until initLogWriter sets it, write does
	 * nothing.
	 */
	private static String logFile;
	private final String name;

	private Logger(String name) {
		this.name = name;
	}

	public static Logger getLogger(String name) {
		return new Logger(name);
	}

	public void initLogWriter(String filePath) {
		new File(filePath).getParentFile().mkdirs();
		logFile = filePath;
	}

	/** 未捕获的异常先写入日志，再交给原来的处理器 */
	public void initExceptionHandler(Context context) {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// An already installed CrashHandler is unwrapped, so a second call does not chain two
		// handlers and log each crash twice.
		if (previous instanceof CrashHandler) {
			previous = ((CrashHandler) previous).previous;
		}
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
	}

	public static void e(String msg) {
		Log.e(tag, String.valueOf(msg));
		write("E", msg);
	}

	/**
	 * synchronized so lines from different threads do not interleave. The file is opened and
	 * closed per line, so nothing stays buffered if the process dies.
	 */
	private static synchronized void write(String level, String msg) {
		if (logFile == null) {
			return;
		}
		try {
			FileWriter writer = new FileWriter(logFile, true);
			writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + level + "/" + tag + ": " + msg + "\n");
			writer.close();
		} catch (Exception e) {
			Log.e(tag, "write log failed", e);
		}
	}

	private class CrashHandler implements Thread.UncaughtExceptionHandler {
		final Thread.UncaughtExceptionHandler previous;

		CrashHandler(Thread.UncaughtExceptionHandler previous) {
			this.previous = previous;
		}

		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			StringWriter sw = new StringWriter();
			ex.printStackTrace(new PrintWriter(sw));
			// The crash is written before it is passed on, because the previous handler may end
			// the process.
			write("F", name + " uncaught exception in " + thread.getName() + "\n" + sw);
			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
		}
	}
}
