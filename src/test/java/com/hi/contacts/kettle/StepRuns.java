package com.hi.contacts.kettle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kettlehost.RunStep;

/**
 * Runs a step through kettlehost.RunStep on rows written to a temporary CSV file, and reads what
 * it printed.
 */
final class StepRuns {

    private StepRuns() {
    }

    /** Runs the step of this type and settings element on a CSV of these lines; returns what RunStep printed. */
    static String run(String type, String settings, String... csvLines) throws Exception {
        File xml = File.createTempFile("step", ".xml");
        File csv = File.createTempFile("rows", ".csv");
        try {
            Files.writeString(xml.toPath(), "<step><name>" + type + "</name><type>" + type + "</type>" + settings + "</step>");
            Files.write(csv.toPath(), Arrays.asList(csvLines), StandardCharsets.UTF_8);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            RunStep.run(xml, csv, new PrintStream(bytes, true, StandardCharsets.UTF_8));
            return bytes.toString(StandardCharsets.UTF_8);
        } finally {
            xml.delete();
            csv.delete();
        }
    }

    /** The lines of a section of RunStep's output, without its header line ("# remarks" has none). */
    static List<String> rows(String out, String section) {
        List<String> lines = Arrays.asList(out.substring(out.indexOf(section + "\n") + section.length() + 1).split("\n"));
        int end = 0;
        while (end < lines.size() && !lines.get(end).startsWith("# ")) {
            end++;
        }
        return lines.subList(section.equals("# remarks") ? 0 : 1, end);
    }

    /** As many rows as beginnings given, each row starting with its beginning. */
    static void assertRows(List<String> rows, String... beginnings) {
        assertEquals(rows.toString(), beginnings.length, rows.size());
        for (int i = 0; i < beginnings.length; i++) {
            assertTrue("row " + i + ": " + rows.get(i), rows.get(i).startsWith(beginnings[i]));
        }
    }
}
