/*
 * Appends each log entry to a file as HTML from LogFormatter, reopening the file in append mode
 * for each entry and closing it afterwards, so no writer stays open between entries.
 */
package dk.quanenor.cavilog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple html log to file.
 * Will log data in more verbose manner that shown to the user.
 */
public class HTMLFileLogger implements LoggerI {

	private final String filename;

	public HTMLFileLogger(String filename) {
		this.filename = filename;
	}

	@Override
	public void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable) {

		File parent = new File(filename).getParentFile();
		// A bare file name has no parent, so there is no directory to create.
		if (parent != null) {
			parent.mkdirs();
		}


		try (
				PrintWriter writer = new PrintWriter(new FileWriter(filename, true))
				) {

			LogFormatter.printFormattedHtml(identifier, level, message, timestamp, classname, methodname, throwable, writer);
		} catch (IOException ex) {
			// Write failures go to java.util.logging instead of being thrown back to CAVILog.
			Logger.getLogger(HTMLFileLogger.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

}
