/*
 * Turns the step XML into a step meta by scanning package plugin for the @Step class with the
 * XML's type and loading the XML into it. The CSV's first record gives the field names, and every
 * later record must be as wide. The later records become the input rows of a single BaseStep. Once
 * processRow reports it is done, the rows it collected are printed under the layout getFields
 * builds from the input fields.
 */
package kettlehost;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

import org.pentaho.di.core.CheckResultInterface;
import org.pentaho.di.core.Counter;
import org.pentaho.di.core.annotations.Step;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.w3c.dom.Node;

/**
 * Host part standing in for Kettle running one step: reads a step XML file as Kettle writes a
 * step, feeds it the rows of a CSV file and prints the output rows, the error rows and the
 * remarks of check(), tab separated.
 * <p>
 * Usage: {@code java kettlehost.RunStep step.xml input.csv}
 */
public final class RunStep {

    /** The package Kettle's plug-in scan looks in here. */
    static final String PLUGIN_PACKAGE = "plugin";

    private RunStep() {
    }

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("Usage: java kettlehost.RunStep <step XML file> <CSV file>");
            System.exit(2);
        }
        try {
            run(new File(args[0]), new File(args[1]), System.out);
        } catch (Exception e) {
            System.err.println("Step failed: " + (e.getMessage() == null ? e.toString() : e.getMessage()));
            System.exit(1);
        }
    }

    /**
     * Runs the step of stepXml over the rows of csv and prints to out: "# output rows", the field
     * names of getFields and one line per output row; "# error rows" likewise; "# remarks", one
     * line per remark of check(). Exceptions of the step propagate.
     */
    public static void run(File stepXml, File csv, PrintStream out) throws Exception {
        final Node stepNode = readStepNode(stepXml);
        final String id = XMLHandler.getTagValue(stepNode, "type");
        String stepname = XMLHandler.getTagValue(stepNode, "name");
        if (stepname == null) {
            stepname = id;
        }

        final StepMetaInterface meta = newStepMeta(findStepClass(id));
        meta.loadXML(stepNode, new ArrayList<DatabaseMeta>(), new HashMap<String, Counter>());

        final List<String[]> records = readCsv(csv);
        final RowMetaInterface inputRowMeta = toRowMeta(records.get(0));
        final List<Object[]> inputRows = new ArrayList<Object[]>();
        for (String[] record : records.subList(1, records.size())) {
            inputRows.add(Arrays.copyOf(record, record.length, Object[].class));
        }

        final TransMeta transMeta = new TransMeta(inputRowMeta);
        final StepMeta stepMeta = new StepMeta(stepname, meta);
        // Kettle handles errors only when the transformation gives the step an enabled error hop;
        // here error handling is on whenever the step supports it, so rows passed to putError are
        // collected.
        stepMeta.setDoingErrorHandling(meta.supportsErrorHandling());

        final StepDataInterface data = meta.getStepData();
        // Kettle can start several copies of a step, each on its own thread; here only copy 0 is
        // made, and all its calls run on the caller's thread.
        final StepInterface step = meta.getStep(stepMeta, data, 0, transMeta, new Trans(transMeta));
        final BaseStep baseStep = (BaseStep) step;
        baseStep.setInputRows(inputRowMeta, inputRows);

        if (!step.init(meta, data)) {
            throw new KettleException("Step '" + stepname + "' failed to initialise");
        }
        try {
            while (step.processRow(meta, data)) {
                // Kettle calls processRow until the step reports it has finished.
            }
        } finally {
            step.dispose(meta, data);
        }

        final RowMetaInterface outputRowMeta = inputRowMeta.clone();
        meta.getFields(outputRowMeta, stepname, null, null, baseStep);
        out.println("# output rows");
        printRows(out, outputRowMeta, baseStep.getOutputRows());
        out.println("# error rows");
        printRows(out, outputRowMeta, baseStep.getErrorRows());

        final List<CheckResultInterface> remarks = new ArrayList<CheckResultInterface>();
        // Spoon passes the names of the steps before and after; here both arrays are empty, while
        // the CSV fields still arrive as the input fields.
        meta.check(remarks, transMeta, stepMeta, inputRowMeta, new String[0], new String[0], null);
        out.println("# remarks");
        for (CheckResultInterface remark : remarks) {
            out.println(typeName(remark.getType()) + ": " + remark.getText());
        }
        out.flush();
    }

    /**
     * The step element of a step XML file.
     */
    static Node readStepNode(File stepXml) throws KettleException {
        final Node stepNode = XMLHandler.getSubNode(XMLHandler.loadXMLFile(stepXml), "step");
        if (stepNode == null) {
            throw new KettleException("No <step> element in " + stepXml);
        }
        return stepNode;
    }

    /**
     * The class of package plugin whose @Step has this id, found as Kettle's plug-in scan finds
     * it; its icon must load.
     */
    static Class<?> findStepClass(String id) throws KettleException, IOException, URISyntaxException {
        final ClassLoader loader = RunStep.class.getClassLoader();
        for (String className : listPluginClasses(loader)) {
            final Class<?> cls;
            try {
                cls = Class.forName(className, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                throw new KettleException("Could not load plug-in class " + className, e);
            }
            final Step step = cls.getAnnotation(Step.class);
            if (step != null && step.id().equals(id)) {
                checkIcon(cls, step);
                return cls;
            }
        }
        throw new KettleException("No @Step with id '" + id + "' in package " + PLUGIN_PACKAGE);
    }

    private static List<String> listPluginClasses(ClassLoader loader) throws IOException, URISyntaxException {
        final List<String> names = new ArrayList<String>();
        final Enumeration<URL> locations = loader.getResources(PLUGIN_PACKAGE);
        while (locations.hasMoreElements()) {
            final URL location = locations.nextElement();
            if ("file".equals(location.getProtocol())) {
                final String[] files = new File(location.toURI()).list();
                if (files != null) {
                    for (String file : files) {
                        addClassName(names, PLUGIN_PACKAGE + "/" + file);
                    }
                }
            } else if ("jar".equals(location.getProtocol())) {
                final JarURLConnection connection = (JarURLConnection) location.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        final String entryName = entry.getName();
                        if (entryName.startsWith(PLUGIN_PACKAGE + "/") && entryName.indexOf('/', PLUGIN_PACKAGE.length() + 1) < 0) {
                            addClassName(names, entryName);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void addClassName(List<String> names, String path) {
        if (path.endsWith(".class")) {
            final String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }

    private static void checkIcon(Class<?> cls, Step step) throws KettleException, IOException {
        final URL icon = cls.getClassLoader().getResource(step.image());
        if (icon == null) {
            throw new KettleException("Icon '" + step.image() + "' of step '" + step.id() + "' (" + cls.getName() + ") is not on the class path");
        }
        if (ImageIO.read(icon) == null) {
            throw new KettleException("Icon '" + step.image() + "' of step '" + step.id() + "' is not an image");
        }
    }

    static StepMetaInterface newStepMeta(Class<?> stepClass) throws KettleException {
        try {
            return (StepMetaInterface) stepClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new KettleException("Could not create step meta " + stepClass.getName(), e);
        }
    }

    /**
     * The records of a CSV file, the header first, blank lines skipped. Values are split at
     * commas and may be enclosed in double quotes ("" inside quotes is one quote); an empty value
     * is null, as Kettle reads it.
     */
    static List<String[]> readCsv(File csv) throws IOException, KettleException {
        final List<String[]> records = new ArrayList<String[]>();
        for (String line : Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                records.add(splitCsvLine(line));
            }
        }
        if (records.isEmpty()) {
            throw new KettleException("CSV file " + csv + " has no header line");
        }
        final int fieldCount = records.get(0).length;
        for (int i = 1; i < records.size(); i++) {
            if (records.get(i).length != fieldCount) {
                throw new KettleException("CSV record " + i + " of " + csv + " has " + records.get(i).length + " values, the header " + fieldCount);
            }
        }
        return records;
    }

    private static String[] splitCsvLine(String line) {
        final List<String> values = new ArrayList<String>();
        final StringBuilder value = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            final char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    value.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    value.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                values.add(value.length() == 0 ? null : value.toString());
                value.setLength(0);
            } else {
                value.append(c);
            }
        }
        values.add(value.length() == 0 ? null : value.toString());
        return values.toArray(new String[0]);
    }

    /**
     * String fields with these names, in this order.
     */
    static RowMetaInterface toRowMeta(String[] fieldNames) {
        final RowMetaInterface rowMeta = new RowMeta();
        for (String fieldName : fieldNames) {
            final ValueMetaInterface valueMeta = new ValueMeta(fieldName);
            valueMeta.setType(ValueMetaInterface.TYPE_STRING);
            rowMeta.addValueMeta(valueMeta);
        }
        return rowMeta;
    }

    private static void printRows(PrintStream out, RowMetaInterface rowMeta, List<Object[]> rows) {
        out.println(String.join("\t", rowMeta.getFieldNames()));
        for (Object[] row : rows) {
            final StringBuilder line = new StringBuilder();
            for (int i = 0; i < rowMeta.size(); i++) {
                if (i > 0) {
                    line.append('\t');
                }
                if (i < row.length && row[i] != null) {
                    line.append(row[i]);
                }
            }
            out.println(line);
        }
    }

    private static String typeName(int type) {
        switch (type) {
        case CheckResultInterface.TYPE_RESULT_OK:
            return "OK";
        case CheckResultInterface.TYPE_RESULT_COMMENT:
            return "Remark";
        case CheckResultInterface.TYPE_RESULT_WARNING:
            return "Warning";
        case CheckResultInterface.TYPE_RESULT_ERROR:
            return "Error";
        default:
            return "None";
        }
    }
}
