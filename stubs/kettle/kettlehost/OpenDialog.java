package kettlehost;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.pentaho.di.core.Counter;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDialogInterface;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.w3c.dom.Node;

/**
 * Host part standing in for Spoon opening a step's dialog: the settings come from a step XML
 * file (defaults for a new file), the fields reaching the step from a CSV header; on OK the file
 * is written back as Kettle writes a step.
 * <p>
 * Usage: {@code java kettlehost.OpenDialog step.xml input.csv [stepId]}; the @Step id is needed
 * only when step.xml does not exist yet.
 */
public final class OpenDialog {

    private OpenDialog() {
    }

    public static void main(String[] args) {
        if (args.length < 2 || args.length > 3) {
            System.err.println("Usage: java kettlehost.OpenDialog <step XML file> <CSV file> [<step id, for a new file>]");
            System.exit(2);
        }
        final Display display = new Display();
        try {
            final Shell shell = new Shell(display);
            final File stepXml = new File(args[0]);
            final String stepname = open(shell, stepXml, new File(args[1]), args.length == 3 ? args[2] : null);
            System.out.println(stepname == null ? "Cancelled" : "Saved step '" + stepname + "' to " + stepXml);
        } catch (Exception e) {
            System.err.println("Dialog failed: " + (e.getMessage() == null ? e.toString() : e.getMessage()));
            System.exit(1);
        } finally {
            display.dispose();
        }
    }

    /**
     * Opens the dialog of the step in stepXml, or, when that file does not exist, of a new step
     * with the @Step id newStepId and default settings, named after the file. Returns what the
     * dialog's open() returns: the step name after OK (the file is then written), null after
     * Cancel.
     */
    public static String open(Shell shell, File stepXml, File csv, String newStepId) throws Exception {
        final String id;
        String stepname;
        final StepMetaInterface meta;
        if (stepXml.exists()) {
            final Node stepNode = RunStep.readStepNode(stepXml);
            id = XMLHandler.getTagValue(stepNode, "type");
            stepname = XMLHandler.getTagValue(stepNode, "name");
            meta = RunStep.newStepMeta(RunStep.findStepClass(id));
            meta.loadXML(stepNode, new ArrayList<DatabaseMeta>(), new HashMap<String, Counter>());
        } else {
            if (newStepId == null) {
                throw new KettleException("Step XML file " + stepXml + " does not exist; a new step needs a step id");
            }
            id = newStepId;
            stepname = null;
            meta = RunStep.newStepMeta(RunStep.findStepClass(id));
            meta.setDefault();
        }
        if (stepname == null) {
            final String fileName = stepXml.getName();
            stepname = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
        }

        final TransMeta transMeta = new TransMeta(RunStep.toRowMeta(RunStep.readCsv(csv).get(0)));

        final Class<?> dialogClass = Class.forName(meta.getDialogClassName(), true, meta.getClass().getClassLoader());
        final Constructor<?> constructor = dialogClass.getConstructor(Shell.class, Object.class, TransMeta.class, String.class);
        final StepDialogInterface dialog;
        try {
            dialog = (StepDialogInterface) constructor.newInstance(shell, meta, transMeta, stepname);
        } catch (InvocationTargetException e) {
            throw new KettleException("Could not create dialog " + dialogClass.getName() + ": " + e.getCause(), e.getCause());
        }

        final String result = dialog.open();
        if (result != null) {
            final String xml = "<step>" + XMLHandler.addTagValue("name", result, false) + XMLHandler.addTagValue("type", id, false) + meta.getXML() + "</step>";
            Files.write(stepXml.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        }
        return result;
    }
}
