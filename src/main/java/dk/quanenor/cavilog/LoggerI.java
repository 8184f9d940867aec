package dk.quanenor.cavilog;

import java.util.logging.Level;

/**
 *  Interface for third party loggers to use the CAVILog framework.
 */
public interface LoggerI {

    /**
     * Log data to underlying implementation
     * @param identifier Log identifier can be used to sort/filter log messages
     * @param level Use standard java log levels
     * @param message The log message
     * @param timestamp Timestamp in millis
     * @param classname Name of the class causing log message
     * @param methodname Name of the method causing log message
     * @param throwable If no throwable is supplied null
     */
    public void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable);
}
