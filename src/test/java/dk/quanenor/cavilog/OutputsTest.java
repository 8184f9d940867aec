/*
 * Each test registers one shipped output with CAVILog over a fresh sink and checks the text it
 * writes. Loggers stay registered across tests, so most assertions use contains on distinctive
 * content rather than comparing the whole output. The plain stream is compared exactly, because
 * its buffer is checked right after its single entry.
 */
package dk.quanenor.cavilog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The shipped outputs, each registered with CAVILog as a program does it.
 */
public class OutputsTest {

	@Test
	public void streamLoggerWritesFullTextEntry() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CAVILog.addLogger(new StreamLogger(out));

		CAVILog.logSimpleWarning("text entry", new Exception("boom"));

		String text = out.toString();
		assertTrue(text, text.contains(" " + OutputsTest.class.getName() + " streamLoggerWritesFullTextEntry\n"));
		assertTrue(text, text.contains("\nWARNING: text entry\n"));
		assertTrue(text, text.contains("java.lang.Exception: boom\n\tat "));
	}

	@Test
	public void plainStreamLoggerWritesOnlyTheMessage() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CAVILog.addLogger(new PlainStreamLogger(out));

		CAVILog.logSimpleSevere("plain entry", new Exception("boom"));

		assertEquals("plain entry" + System.lineSeparator(), out.toString());
	}

	@Test
	public void htmlFileLoggerAppendsEscapedEntriesInNewFolder() throws Exception {
		// The nanoTime folder is new on each run, so the file starts empty, and the test also
		// shows that the logger creates missing folders.
		File file = new File("target/html-" + System.nanoTime() + "/log.html");
		CAVILog.addLogger(new HTMLFileLogger(file.getPath()));

		CAVILog.logSimpleWarning("a <b>\nc", new Exception("boom <i>"));
		CAVILog.logSimpleInfo("second");

		String html = Files.readString(file.toPath());
		// Splitting on the opening text of the entry div yields one more piece than there are
		// entries, so a count of 2 means exactly two entries.
		assertEquals(2, html.split("<div class=\"logentry ").length - 1);
		assertTrue(html, html.contains("<div class=\"logentry warning\">"));
		assertTrue(html, html.contains("<p>a &lt;b&gt;<br />\nc</p>"));
		assertTrue(html, html.contains("<pre>\njava.lang.Exception: boom &lt;i&gt;" + System.lineSeparator() + "\tat "));
		assertTrue(html, html.contains("<div class=\"logentry info\">"));
	}
}
