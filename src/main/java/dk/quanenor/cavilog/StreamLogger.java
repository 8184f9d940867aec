package dk.quanenor.cavilog;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Level;

/**
 * General logger to an output stream.
 * Writes timestamp, class, method, level, message and stack trace as text.
 */
public class StreamLogger implements LoggerI {

    protected final PrintWriter writer;

    public StreamLogger(OutputStream os) {
        // The writer has no auto flush, so each log call flushes to make the entry appear at once.
        writer = new PrintWriter(os);
    }

	@Override
    public void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable) {
		LogFormatter.printFormattedText(identifier, level, message, timestamp, classname, methodname, throwable, writer);
        writer.flush();
    }
}
