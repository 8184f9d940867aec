/*
 * Tests drive the static CAVILog entry points and check what registered LoggerI instances receive.
 * Recorder captures the fields of the last entry and asserts them, including the caller class and
 * method, which CAVILog must resolve to the test method itself. Loggers are never removed, so
 * entries from a later test also reach loggers added by earlier tests; each test asserts only on
 * its own recorders.
 */
package dk.quanenor.cavilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;

import org.junit.Test;

/**
 * The front door: entries reach every registered logger, stamped with level, message, throwable
 * and the calling class and method. The list of loggers is static, so each test reads only the
 * loggers it added itself.
 */
public class CAVILogTest {

	/**
	 * Keeps the last entry it was handed.
	 */
	static class Recorder implements LoggerI {

		Level level;
		String message;
		String classname;
		String methodname;
		Throwable throwable;

		@Override
		public void log(String identifier, Level level, String message, long timestamp, String classname, String methodname, Throwable throwable) {
			this.level = level;
			this.message = message;
			this.classname = classname;
			this.methodname = methodname;
			this.throwable = throwable;
		}

		/**
		 * Fields are compared by equality, except the throwable, which must be the same instance.
		 * The caller class is always expected to be this test class, so entries must be logged
		 * directly from a test method, not from a helper.
		 */
		void assertEntry(Level level, String message, Throwable throwable, String methodname) {
			assertEquals(level, this.level);
			assertEquals(message, this.message);
			assertSame(throwable, this.throwable);
			assertEquals(CAVILogTest.class.getName(), classname);
			assertEquals(methodname, this.methodname);
		}
	}

	@Test
	public void failingLoggerIsReportedAndLaterLoggersStillGetTheEntry() {
		Recorder before = new Recorder();
		Recorder after = new Recorder();
		CAVILog.addLogger(before);
		// Throws only for this test's message, so entries logged by other tests pass through this
		// logger untouched.
		CAVILog.addLogger((identifier, level, message, timestamp, classname, methodname, throwable) -> {
			if (message.equals("reaches all")) {
				throw new IllegalStateException("broken output");
			}
		});
		CAVILog.addLogger(after);

		PrintStream out = System.out;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// Swaps System.out to capture the failure report, and the finally block restores it even
		// if logging throws.
		System.setOut(new PrintStream(report, true));
		try {
			CAVILog.logSimpleInfo("reaches all");
		} finally {
			System.setOut(out);
		}

		assertEquals("reaches all", before.message);
		// Because this recorder was added after the throwing logger, receiving the entry shows
		// that one failing output does not stop dispatch to the rest.
		assertEquals("reaches all", after.message);
		assertTrue(report.toString().contains("Error during logging"));
	}

	@Test
	public void eachVariantCarriesLevelMessageThrowableAndCaller() {
		Recorder recorder = new Recorder();
		CAVILog.addLogger(recorder);
		Exception ex = new Exception("boom");
		String method = "eachVariantCarriesLevelMessageThrowableAndCaller";

		CAVILog.logSimpleInfo("info");
		recorder.assertEntry(Level.INFO, "info", null, method);
		CAVILog.logSimpleWarning("warning", ex);
		recorder.assertEntry(Level.WARNING, "warning", ex, method);
		CAVILog.logSimpleSevere("severe", ex);
		recorder.assertEntry(Level.SEVERE, "severe", ex, method);
		CAVILog.logSimple("fine", Level.FINE, null);
		recorder.assertEntry(Level.FINE, "fine", null, method);
	}

	@Test
	public void argumentsFillPlaceholdersAndKeepTheCaller() {
		Recorder recorder = new Recorder();
		CAVILog.addLogger(recorder);
		Exception ex = new Exception("boom");
		String method = "argumentsFillPlaceholdersAndKeepTheCaller";

		CAVILog.logSimpleInfo("{0} of {1}", 3, 5);
		recorder.assertEntry(Level.INFO, "3 of 5", null, method);
		CAVILog.logSimpleWarning("warn {0}", ex, "x");
		recorder.assertEntry(Level.WARNING, "warn x", ex, method);
		// Each index replaces its first placeholder only; one without an argument stays as text.
		CAVILog.logSimpleSevere("{0} and {0} {1}", ex, "a");
		recorder.assertEntry(Level.SEVERE, "a and {0} {1}", ex, method);
		// The cast passes one null argument rather than a null array, so {0} is filled with the
		// text null.
		CAVILog.logSimpleInfo("value {0}", (Object) null);
		recorder.assertEntry(Level.INFO, "value null", null, method);
	}
}
