package dk.quanenor.cavilog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Main class that all logging comes through.
 */
public class CAVILog {

	/**
	 * List of output destinations
	 */
	private static final List<LoggerI> LOGGERS = new ArrayList<>();

	/**
	 * Add new application output for logging
	 *
	 * @param logger to add
	 */
	public static synchronized void addLogger(LoggerI logger) {
		// Synchronized on the same lock as log, so another thread never adds a logger while the
		// list is being walked.
		LOGGERS.add(logger);
	}

	/**
	 * Log with non simple by an array of objects, the text input will be changed.
	 * FIXME: this is very naive
	 *
	 * @param text
	 * @param level
	 * @param throwable
	 * @param args
	 */
	private static void logSimpleInternalArray(String text, Level level, Throwable throwable, Object[] args) {
		StringBuilder sb = new StringBuilder(text);
		// Each index replaces only the first "{i}". For example, "{0} of {1}" with 3 and 5 gives
		// "3 of 5". Placeholders with no argument stay as text, and a null argument gives "null".
		for (int i = 0; i < args.length; i++) {
			String placeholder = "{" + i + "}";
			int index = sb.indexOf(placeholder);
			if (index >= 0) {
				sb.replace(index, index + placeholder.length(), String.valueOf(args[i]));
			}

		}
		logSimpleInternal(sb.toString(), level, throwable);
	}

	/**
	 * Internal logging
	 *
	 * @param text
	 * @param level
	 * @param throwable
	 */
	private static synchronized void logSimpleInternal(String text, Level level, Throwable throwable) {

		try {
			throw new IllegalArgumentException();
		} catch (IllegalArgumentException iae) {

			// Frame 0 is this method. The first frame outside CAVILog names the caller, however many
			// of CAVILog's own methods lie between it and here.
			StackTraceElement[] stack = iae.getStackTrace();
			int frame = 1;
			while (stack[frame].getClassName().equals(CAVILog.class.getName())) {
				frame++;
			}
			log("CAVI", level, text, System.currentTimeMillis(), stack[frame].getClassName(), stack[frame].getMethodName(), throwable);
		}
	}

	/**
	 * Log with as many details as possible
	 *
	 * @param text
	 * @param level
	 * @param throwable
	 */
	public static synchronized void logSimple(String text, Level level, Throwable throwable) {

		logSimpleInternal(text, level, throwable);
	}

	/**
	 * Log info with only text
	 *
	 * @param text
	 */
	public static synchronized void logSimpleInfo(String text) {

		logSimpleInternal(text, Level.INFO, null);
	}

	/**
	 * Log info with text and arguments
	 *
	 * @param text
	 */
	public static synchronized void logSimpleInfo(String text, Object... args) {

		logSimpleInternalArray(text, Level.INFO, null, args);
	}

	/**
	 * Log warning
	 *
	 * @param text
	 * @param throwable
	 */
	public static synchronized void logSimpleWarning(String text, Throwable throwable) {

		logSimpleInternal(text, Level.WARNING, throwable);
	}

	/**
	 * Log warning
	 *
	 * @param text
	 * @param throwable
	 * @param args
	 */
	public static synchronized void logSimpleWarning(String text, Throwable throwable, Object... args) {

		logSimpleInternalArray(text, Level.WARNING, throwable, args);
	}

	/**
	 * Log severe
	 *
	 * @param text
	 * @param throwable
	 */
	public static synchronized void logSimpleSevere(String text, Throwable throwable) {

		logSimpleInternal(text, Level.SEVERE, throwable);
	}

	/**
	 * Log severe
	 *
	 * @param text
	 * @param throwable
	 * @param args
	 */
	public static synchronized void logSimpleSevere(String text, Throwable throwable, Object... args) {

		logSimpleInternalArray(text, Level.SEVERE, throwable, args);
	}

	/**
	 * Log data to all loggers
	 *
	 * @param identifier
	 * @param level
	 * @param message
	 * @param timestamp
	 * @param classname
	 * @param methodname
	 * @param throwable
	 */
	public static synchronized void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable) {
		for (LoggerI logger : LOGGERS) {
			// A failing logger is reported on standard output, and the remaining loggers still get
			// the entry.
			try {
				logger.log(identifier, level, message, timestamp, classname, methodname, throwable);
			} catch (Throwable t) {
				System.out.println("Error during logging");
				t.printStackTrace();
			}
		}
	}
}
