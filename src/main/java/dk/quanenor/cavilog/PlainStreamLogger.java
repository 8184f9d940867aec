/*
 * Writes only the message text of each entry to a stream, dropping level, time, caller and
 * throwable.
 */
package dk.quanenor.cavilog;

import java.io.OutputStream;
import java.util.logging.Level;

/**
 * Text logger with nothing more than message
 */
public class PlainStreamLogger extends StreamLogger {

    public PlainStreamLogger(OutputStream os) {
        super(os);
    }

	@Override
    public void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable) {
		writer.println(message);
        // Flushing after each entry makes each line appear at once.
        writer.flush();
    }
}
