package dk.quanenor.cavilog;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Log UI formatter
 */
public class LogFormatter {

	private LogFormatter() {
		// Nothing to do
	}

	/**
	 * Print log entry with all details in html format
	 *
	 * @param identifier
	 * @param level
	 * @param message
	 * @param timestamp
	 * @param classname
	 * @param methodname
	 * @param throwable
	 * @param writer
	 */
	public static void printFormattedHtml(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable, PrintWriter writer) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		Date date = cal.getTime();
		// A new formatter is made per call, using the default locale pattern and time zone.
		// SimpleDateFormat is not thread-safe, so it is not shared.
		DateFormat df = new SimpleDateFormat();
		// Escape first, then insert the line breaks. The other order would escape the <br /> tags
		// themselves.
		String escapedMessage = StringEscapeUtils.escapeHtml4(message);
		escapedMessage = escapedMessage.replaceAll("\n", "<br />\n");
		// The lowercased level becomes a CSS class, for example "logentry severe" for
		// Level.SEVERE.
		writer.println("<div class=\"logentry " + level.toString().toLowerCase() + "\">");
		writer.println("<p>" + df.format(date) + " " + level + " : " + classname + " " + methodname + "</p>");
		writer.println("<div>");
		writer.println("<p>" + escapedMessage + "</p>");
		if (throwable != null) {
			writer.println("<pre>");
			// The stack trace goes inside pre, so its line breaks show without conversion. It is
			// escaped like the message, as exception messages may hold markup.
			writer.print(StringEscapeUtils.escapeHtml4(ExceptionUtils.getStackTrace(throwable)));
			writer.println("</pre>");
		}
		writer.println("</div>");
		writer.println("</div>");
	}

	/**
	 * Print log entry with all details in text format
	 *
	 * @param identifier
	 * @param level
	 * @param message
	 * @param timestamp
	 * @param classname
	 * @param methodname
	 * @param throwable
	 * @param writer
	 */
	public static void printFormattedText(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable, PrintWriter writer) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		Date date = cal.getTime();
		DateFormat df = new SimpleDateFormat();
		writer.println(df.format(date) + " " + classname + " " + methodname);
		writer.println(level + ": " + message);
		if (throwable != null) {
			throwable.printStackTrace(writer);
		}
	}
}
