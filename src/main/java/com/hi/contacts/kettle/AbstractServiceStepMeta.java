/*
 * Keeps the connection a service step uses and saves it in the step XML under a "credentials" tag
 * as the connection's display string. On load, the display string is looked up again in
 * KettleConnectionInformationCatalog. The final appendXmlProperties and loadXmlProperties handle
 * the credentials tag first and then call the subclass hooks appendXmlProperties2 and
 * loadXmlProperties2. setDefault picks the catalog's first entry, and check reports an error while
 * no connection is set.
 */
package com.hi.contacts.kettle;

import com.hi.contacts.security.ConnectionInformation;

import java.util.List;

import org.pentaho.di.core.CheckResult;
import org.pentaho.di.core.CheckResultInterface;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepMeta;
import org.w3c.dom.Node;

public abstract class AbstractServiceStepMeta extends AbstractStepMeta implements HIServiceStepMeta {
    private ConnectionInformation connectionInformation;

    /**
     * Takes the first connection in the catalog; when the catalog is empty the current connection
     * is left as it is.
     */
    public void setDefault() {
        List<ConnectionInformation> connections = KettleConnectionInformationCatalog.get().getConnectionInformation();
        if (!connections.isEmpty()) {
            setConnectionInformation(connections.get(0));
        }
    }
    
    public void check(List<CheckResultInterface> remarks, TransMeta transMeta, StepMeta stepMeta, RowMetaInterface prev, String input[], String output[], RowMetaInterface info) {
        if (connectionInformation == null) {
            // The remark is added only for a missing connection; this method checks nothing else
            // about the step.
            remarks.add(new CheckResult(CheckResultInterface.TYPE_RESULT_ERROR, "No connection information specified", stepMeta));
        }
    }
    
    protected final void appendXmlProperties(StringBuilder sb) {
        // With no connection the tag holds the empty string, because
        // getConnectionInformationDisplayString returns "" for null.
        sb.append(XMLHandler.addTagValue("credentials", getConnectionInformationDisplayString(), false));
        appendXmlProperties2(sb);
    }
    protected abstract void appendXmlProperties2(StringBuilder sb);
    
    protected final void loadXmlProperties(Node node) {
        String displayString = XMLHandler.getTagValue(node, "credentials");        
        // The display string is the only key saved, so the connection that comes back is whatever
        // the catalog returns for that string.
        ConnectionInformation connection = KettleConnectionInformationCatalog.get().getConnectionInformation(displayString);
        setConnectionInformation(connection);
        // Subclass properties are read after the connection is set, in the same order
        // appendXmlProperties writes them.
        loadXmlProperties2(node);
    }
    protected abstract void loadXmlProperties2(Node node);

    
    @Override
    public void setConnectionInformation(ConnectionInformation connectionInformation) {
        this.connectionInformation = connectionInformation;
    }

    @Override
    public String getConnectionInformationDisplayString() {   
        ConnectionInformation connectionInformation = getConnectionInformation();
        if (connectionInformation == null) {
            return "";
        }
        return connectionInformation.getDisplayString();
    }

    @Override
    public ConnectionInformation getConnectionInformation() {
        return connectionInformation;
    }
}
