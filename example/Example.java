import java.io.FileOutputStream;
import java.io.IOException;

import dk.quanenor.cavilog.CAVILog;
import dk.quanenor.cavilog.HTMLFileLogger;
import dk.quanenor.cavilog.PlainStreamLogger;
import dk.quanenor.cavilog.StreamLogger;

/**
 * Registers the three shipped outputs and logs a few entries through CAVILog.
 */
public class Example {

	public static void main(String[] args) throws IOException {
		CAVILog.addLogger(new StreamLogger(System.out));
		CAVILog.addLogger(new PlainStreamLogger(new FileOutputStream("target/example-plain.log")));
		// The folder is made by the logger on the first entry.
		CAVILog.addLogger(new HTMLFileLogger("target/example-logs/log.html"));

		CAVILog.logSimpleInfo("Example started");
		CAVILog.logSimpleInfo("Processed {0} of {1} <items>", 3, 5);
		CAVILog.logSimpleWarning("Could not read {0}", new IOException("file is missing"), "settings.txt");
	}
}
