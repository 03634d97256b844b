/*
 * Builds and runs a modal SWT dialog in which the user picks, removes or creates connection
 * entries kept in a ConnectionInformationStore, with a second tab of product information. The
 * constructor registers the dialog as a change listener on the store and builds every widget, and
 * open() then runs the event loop until the shell is disposed and unregisters. The list widget
 * mirrors the store: the Remove and Add handlers only change the store, and the store's change
 * callback rebuilds the list. A connection that is chosen or newly added goes to the optional
 * selection listener. Images and fonts gathered in the resources list are disposed when the shell
 * is disposed.
 */
package com.hi.contacts.kettle.ui;

import com.hi.contacts.security.ConnectionInformation;
import com.hi.contacts.security.ConnectionInformationStore;
import com.hi.contacts.security.ConnectionInformationStoreChangeListener;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Acts as its own store listener, so the connection list stays in step with the store while the
 * dialog is open.
 */
public class ConnectionInformationDialog extends Dialog implements ConnectionInformationStoreChangeListener {

    /**
     * Opened by both the Register button and the link on the About tab through Program.launch,
     * which hands it to the operating system's default handler.
     */
    private static final String    REGISTER_URL                   = "http://www.vendor.example/register";

    /**
     * The store is the source of truth for connections. The list widget holds only display
     * strings, which are mapped back to entries through getConnectionInformation(String).
     */
    private final ConnectionInformationStore                     _connectionInformationStore;
    /**
     * Preselected in the list once it is filled. It selects a row only if it exactly equals one of
     * the display strings.
     */
    private final String                                         _initialDisplayString;
    protected Object result;
    /**
     * Created in createContents; disposing it ends the event loop in open() and fires the resource
     * disposal listener.
     */
    protected Shell                                              _shell;
    private Text                                                 _usernameText;
    private Text                                                 _passwordText;
    private Text                                                 _hostnameText;
    private Text                                                 _portText;
    private List                                                 _connectionList;
    /**
     * Optional. When it is null, Select and double-click just close the dialog, and Add keeps the
     * dialog open so more entries can be added.
     */
    private ConnectionInformationSelectionListener _connectionInformationSelectionListener;
    /**
     * Collects every Image and Font used by the widgets so the shell's dispose listener can
     * release them; SWT graphics resources are not freed by garbage collection.
     */
    private final java.util.List<Object> resources;
    /**
     * Create the dialog.
     */
    public ConnectionInformationDialog(Shell parent, int style, ConnectionInformationStore connectionInformationStore, String initialDisplayString) {
        // The Dialog superclass keeps the parent shell and style, which createContents reads back
        // through getParent() and getStyle().
        super(parent, style);
        
        setText("EasyDataQuality for Pentaho");
        _connectionInformationStore = connectionInformationStore;
        // Registered before any widgets exist. The matching removal happens at the end of open(),
        // after the shell has been disposed.
        _connectionInformationStore.addChangeListener(this);
        _initialDisplayString = initialDisplayString;
        resources = new ArrayList<Object>();
        // Must run after the store and initial display string are assigned, because it fills the
        // list from the store and preselects _initialDisplayString.
        createContents();
    }

    /**
     * Open the dialog.
     * @return the result
     */
    public Object open() {
        // The shell is sized to its computed preferred size plus its window frame before pack()
        // and open().
        _shell.setSize(getDialogSize());
        _shell.pack();
        _shell.open();
        
        Display display = getParent().getDisplay();
        // Standard SWT modal loop: it blocks the caller until a handler or the window's close box
        // disposes the shell, and sleeps whenever no events are queued.
        while (!_shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        // Unregistering after disposal stops later store changes from calling updateList on a
        // disposed list widget.
        _connectionInformationStore.removeChangeListener(this);
        return result;
    }

    /**
     * Calculate the shell size from the preferred client area size plus the window frame
     */
    private Point getDialogSize() {
      // Adds the frame thickness, taken as the current outer size minus the current client area,
      // to the computed size. Example: a 400x300 shell with a 384x262 client area gives a frame of
      // 16x38, so a computed 500x420 becomes 516x458.
      Point clientAreaSize = _shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
      int frameX = _shell.getSize().x - _shell.getClientArea().width;
      int frameY = _shell.getSize().y - _shell.getClientArea().height;
      
      return new Point(frameX + clientAreaSize.x, frameY + clientAreaSize.y);
    }
    
    /**
     * Create contents of the dialog.
     */
    private void createContents() {
        
        // Create fonts
        final Font h1Font = WidgetFactory.getHeader1Font();
        
        final Font h2Font = WidgetFactory.getHeader2Font();
        
        final Font smallFont = WidgetFactory.getSmallFont();

        resources.add(h1Font);
        resources.add(h2Font);
        resources.add(smallFont);
        
        // APPLICATION_MODAL blocks input to the application's other windows while this one is
        // open; getStyle() adds whatever style bits the constructor received.
        _shell = new Shell(getParent(), SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX | SWT.RESIZE | SWT.APPLICATION_MODAL | getStyle());
        _shell.setText("EasyDataQuality for Pentaho");
        
        // getClass().getResourceAsStream resolves a relative name against this class's package, so
        // the icon must sit next to this class on the classpath.
        final Image aboutDialogImage = new Image(_shell.getDisplay(), getClass().getResourceAsStream("about-dialog-icon.png"));
        resources.add(aboutDialogImage);
        _shell.setImage(aboutDialogImage);

        // One column with zero margins lets the banner, tab folder and footer stack vertically and
        // reach the shell edges.
        GridLayout gl_shell = new GridLayout(1, false);
        
        gl_shell.marginHeight = 0;
        gl_shell.marginWidth = 0;
        _shell.setLayout(gl_shell);
        
        // Banner
        HumanInferenceBanner banner = new HumanInferenceBanner(_shell, null);
        GridData gd_banner = new GridData(SWT.FILL, SWT.TOP, true, false);
        banner.setLayoutData(gd_banner);
        
        TabFolder tabFolder = new TabFolder(_shell, SWT.NONE);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        tabFolder.setLayoutData(gridData);

        // Connection tab --------------------------------------------------------------------------------
        TabItem tbtmConnections = new TabItem(tabFolder, SWT.NONE);
        // A leading slash resolves from the classpath root rather than from
        // ConnectionInformation's package.
        Image connectionImage = new Image(_shell.getDisplay(), ConnectionInformation.class.getResourceAsStream("/images/credentials.png"));
        resources.add(connectionImage);
        tbtmConnections.setImage(connectionImage);                
        tbtmConnections.setText("Connections");

        Composite connectionTabComposite = new Composite(tabFolder, SWT.NONE);
        connectionTabComposite.setLayout(new GridLayout(1, false));
        gridData = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
        connectionTabComposite.setLayoutData(gridData);        
        
        tbtmConnections.setControl(connectionTabComposite);
        
        // Group presenting existing connections and actions for these (select, remove)
        Group grpExistingConnections = new Group(connectionTabComposite, SWT.NONE);
        grpExistingConnections.setFont(h2Font);
        gridData = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        grpExistingConnections.setLayoutData(gridData);
        grpExistingConnections.setText("Select existing connection");
        
        // Two columns: the list on the left and the Select, Remove and filler cells stacked on the
        // right.
        GridLayout gl_grpExistingConnections = new GridLayout(2, false);
        gl_grpExistingConnections.marginLeft = 20;
        grpExistingConnections.setLayout(gl_grpExistingConnections);
        
        // Connections list
        _connectionList = new List(grpExistingConnections, SWT.BORDER | SWT.V_SCROLL);
        // The vertical span of 3 lets the list sit beside the Select button, the Remove button and
        // the filler label added later, which fill column two in rows one to three.
        gridData = new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 3);
        
        final int rowCount = 8;
        final int gap = 0;
        int width = 0;
        // The height hint fits eight rows: item height times eight, plus the border and scrollbar
        // trim from computeTrim. For example, a 17-pixel item height gives 136 pixels before trim.
        int height = _connectionList.getItemHeight() * rowCount;
        Rectangle trim = _connectionList.computeTrim (gap, gap, width, height);
        gridData.heightHint = trim.height;
        gridData.widthHint = 214;
        // These override the alignment passed to the constructor, so the list is top-aligned and
        // stretches horizontally beyond its 214-pixel width hint.
        gridData.verticalAlignment = SWT.TOP;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        
        _connectionList.setLayoutData(gridData);
        
        // Button for selected connection
        Button btnSelect = new Button(grpExistingConnections, SWT.NONE);
        btnSelect.setText("Select");
        final Image selectImage = new Image(_shell.getDisplay(), getClass().getResourceAsStream("select.png"));
        resources.add(selectImage);
        btnSelect.setImage(selectImage);
        GridData gd_btnSelect = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gd_btnSelect.heightHint = 28;
        btnSelect.setLayoutData(gd_btnSelect);    
        
        // Button for removing selected connection
        Button btnRemove = new Button(grpExistingConnections, SWT.NONE);
        btnRemove.setText("Remove");
        final Image removeImage = new Image(_shell.getDisplay(), getClass().getResourceAsStream("remove.png"));
        resources.add(removeImage);
        btnRemove.setImage(removeImage);
        GridData gd_btnRemove = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gd_btnRemove.heightHint = 28;
        btnRemove.setLayoutData(gd_btnRemove);
        
        // Group for the creation of new connections ------------------------------------------------------------------
        Group grpCreateConnection = new Group(connectionTabComposite, SWT.NONE);
        grpCreateConnection.setFont(h2Font);
        // Two columns hold each field label beside its text box; the question, separators and
        // radio rows span both columns.
        final GridLayout createConnectionLayout = new GridLayout(2, false);
        createConnectionLayout.marginLeft = 20;
        grpCreateConnection.setLayout(createConnectionLayout);
        grpCreateConnection.setText("Create a new connection");
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        grpCreateConnection.setLayoutData(gridData);

        // Creation comprises two sections; connecting directly with a username/password combo (on-demand eDQ) or
        // via a hostname/port combo (on-premise installation)
        // These two sections are represented by radio buttons, and the appropriate settings are cleared when adding
        // the connection information.

        // Initial text
        Label lblPlatformQuestion = new Label(grpCreateConnection, SWT.NONE);
        lblPlatformQuestion.setText("How will you connect to the Data Quality services?");
        GridData lblGD = new GridData(SWT.FILL, GridData.CENTER, true, false);
        lblGD.horizontalSpan = 2;
        lblPlatformQuestion.setLayoutData(lblGD);

        // Radio rows are indented by 10 pixels and field labels by 40, so the labels line up under
        // the radio button text.
        int indentPerRadioButton = 10;
        int indentPerRadioButtonLabelItem = indentPerRadioButton + 30;

        final Label hr1 = new Label(grpCreateConnection, SWT.SEPARATOR | SWT.HORIZONTAL);
        final GridData gd_hr1 = new GridData();
        gd_hr1.horizontalAlignment = SWT.FILL;
        gd_hr1.horizontalSpan = 2;
        hr1.setLayoutData(gd_hr1);

        // The on-demand radio gets its own zero-margin two-column composite so the Register button
        // can share its row, right-aligned. Because SWT groups radio buttons by parent, this radio
        // and the on-premise radio are not deselected automatically, and the focus listeners below
        // set both explicitly.
        final Composite onDemandRadioComposite = new Composite(grpCreateConnection, SWT.NONE);
        gridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gridData.horizontalIndent = indentPerRadioButton;
        gridData.horizontalSpan = 2;
        onDemandRadioComposite.setLayoutData(gridData);
        final GridLayout onDemandRadioCompositeLayout = new GridLayout(2, false);
        onDemandRadioCompositeLayout.marginWidth = 0;
        onDemandRadioCompositeLayout.marginHeight = 0;
        onDemandRadioComposite.setLayout(onDemandRadioCompositeLayout);

        final Button btnOnDemandRadioButton = new Button(onDemandRadioComposite, SWT.RADIO);
        final GridData btnGD = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        btnOnDemandRadioButton.setLayoutData(btnGD);
        btnOnDemandRadioButton.setText("Online, with an EasyDataQuality on-demand account");

        // NO_FOCUS keeps the button from taking keyboard focus when clicked.
        final Button btnOnDemandRegisterButton = new Button(onDemandRadioComposite, SWT.NO_FOCUS);
        final GridData btnOnDemandGD = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
        btnOnDemandRegisterButton.setLayoutData(btnOnDemandGD);
        btnOnDemandRegisterButton.setText("Register");
        btnOnDemandRegisterButton.setFont(smallFont);
        btnOnDemandRegisterButton.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent arg0) {
                    Program.launch(REGISTER_URL);
                }
            });

        Label lblUsername = new Label(grpCreateConnection, SWT.NONE);
        lblUsername.setText("Username:");
        gridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gridData.horizontalIndent = indentPerRadioButtonLabelItem;
        lblUsername.setLayoutData(gridData);

        _usernameText = new Text(grpCreateConnection, SWT.SINGLE | SWT.BORDER);
        _usernameText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));

        Label lblPassword = new Label(grpCreateConnection, SWT.NONE);
        lblPassword.setText("Password:");
        gridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gridData.horizontalIndent = indentPerRadioButtonLabelItem;
        lblPassword.setLayoutData(gridData);

        // PASSWORD masks the typed characters.
        _passwordText = new Text(grpCreateConnection, SWT.BORDER | SWT.PASSWORD);
        _passwordText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));

        final Button btnOnPremiseRadioButton = new Button(grpCreateConnection, SWT.RADIO);
        btnOnPremiseRadioButton.setText("Locally, with an on-premise Human Inference installation");
        gridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
        gridData.horizontalIndent = indentPerRadioButton;
        gridData.horizontalSpan = 2;
        btnOnPremiseRadioButton.setLayoutData(gridData);

        Label lblHostname = new Label(grpCreateConnection, SWT.NONE);
        lblHostname.setText("Hostname:");
        gridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gridData.horizontalIndent = indentPerRadioButtonLabelItem;
        lblHostname.setLayoutData(gridData);

        _hostnameText = new Text(grpCreateConnection, SWT.SINGLE | SWT.BORDER);
        _hostnameText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));

        Label lblPort = new Label(grpCreateConnection, SWT.NONE);
        lblPort.setText("Port:");
        gridData = new GridData(SWT.FILL, GridData.CENTER, false, false);
        gridData.horizontalIndent = indentPerRadioButtonLabelItem;
        lblPort.setLayoutData(gridData);

        // The port is kept as plain text and passed to ConnectionInformation.onPremise without
        // parsing.
        _portText = new Text(grpCreateConnection, SWT.SINGLE | SWT.BORDER);
        _portText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));

        final Label hr2 = new Label(grpCreateConnection, SWT.SEPARATOR | SWT.HORIZONTAL);
        final GridData gd_hr2 = new GridData();
        gd_hr2.horizontalAlignment = SWT.FILL;
        gd_hr2.horizontalSpan = 2;
        hr2.setLayoutData(gd_hr2);
        
        // Add connection button - the connection is only added when the fields of the selected section
        // are non-blank.
        Button btnAddConnection = new Button(grpCreateConnection, SWT.NONE);
        btnAddConnection.setText("Add connection");
        final Image addImage = new Image(_shell.getDisplay(), getClass().getResourceAsStream("add.png"));
        resources.add(addImage);
        btnAddConnection.setImage(addImage);
        gridData = new GridData(GridData.END, GridData.CENTER, false, false);
        gridData.heightHint = 28;
        gridData.horizontalSpan = 3;
        btnAddConnection.setLayoutData(gridData);
        // ------------------------------------------------------------------------------------------------------------------------------------
        
        
        // Event handlers
        _connectionList.addMouseListener(new MouseListener() {
            public void mouseUp(MouseEvent arg0) {
            }
            
            public void mouseDown(MouseEvent arg0) {
            }


            public void mouseDoubleClick(MouseEvent arg0) {
                // Without a selection listener the dialog just closes. The selection passed is null
                // when no row is selected.
                if (_connectionInformationSelectionListener != null) {
                    _connectionInformationSelectionListener.onConnectionInformationSelected(getSelectedConnectionInformation());
                }
                _shell.dispose();
            }
        });

        // Works the same as a double-click on the list: it reports the selected entry, or null,
        // and then closes the dialog.
        btnSelect.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent arg0) {
                if (_connectionInformationSelectionListener != null) {
                    _connectionInformationSelectionListener.onConnectionInformationSelected(getSelectedConnectionInformation());
                }
                _shell.dispose();
            }
        });

        btnRemove.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent arg0) {
                // The selection is copied into an array before the loop, so store callbacks that
                // rebuild the list during removal do not disturb the iteration. The list widget
                // itself changes only when the store calls onConnectionInformationChanged.
                final String[] multipleRowSelection = _connectionList.getSelection();
                for (String row : multipleRowSelection) {
                    final ConnectionInformation ci = _connectionInformationStore.getConnectionInformation(row);
                    _connectionInformationStore.removeConnectionInformation(ci);
                }

            }
        });
        
        // Typing into a section's fields selects that section's radio button and clears the other,
        // so the Add handler reads the section the user last worked in.
        final FocusListener onDemandFocusListener = new FocusListener() {
            public void focusLost(FocusEvent arg0) {
                
            }
            public void focusGained(FocusEvent arg0) {
                btnOnDemandRadioButton.setSelection(true);
                btnOnPremiseRadioButton.setSelection(false);
            }
        };
        _usernameText.addFocusListener(onDemandFocusListener);
        _passwordText.addFocusListener(onDemandFocusListener);
        
        final FocusListener onPremiseFocusListener = new FocusListener() {
            public void focusLost(FocusEvent arg0) {
                
            }
            public void focusGained(FocusEvent arg0) {
                btnOnDemandRadioButton.setSelection(false);
                btnOnPremiseRadioButton.setSelection(true);
            }
        };
        _hostnameText.addFocusListener(onPremiseFocusListener);
        _portText.addFocusListener(onPremiseFocusListener);
        
        // Add connection button
        // TODO: Add checking for eDQ credentials (must be valid) and on-premise credentials (must be reachable)
        btnAddConnection.addSelectionListener(new SelectionAdapter() {
            // Works with the two radio buttons to decide which kind of entry is built; fields are
            // cleared only after an entry has been created from them.
            public void widgetSelected(SelectionEvent arg0) {
                
                // If neither radio is selected, nothing is added.
                ConnectionInformation ci = null;
                
                // On-demand is checked first. Both fields must be non-empty; isEmpty counts a
                // single space as content. For example, username "jo" with an empty password
                // returns early, adds nothing and leaves the username in place.
                if (btnOnDemandRadioButton.getSelection()) {
                    // on-demand Data Quality
                    if (! _usernameText.getText().isEmpty() && ! _passwordText.getText().isEmpty()) {
                        // The password is passed as a char array made from the field text.
                        ci = ConnectionInformation.onDemand(_usernameText.getText(),
                                                            _passwordText.getText().toCharArray(),
                                                            "Kettle");
                        _passwordText.setText("");
                        _usernameText.setText("");
                    } else {
                        return;
                    }
                } else if (btnOnPremiseRadioButton.getSelection()) {
                    // on-premise Data Quality
                    if (! _hostnameText.getText().isEmpty() && ! _portText.getText().isEmpty()) {
                        // Hostname and port are taken verbatim; any non-empty strings are
                        // accepted.
                        ci = ConnectionInformation.onPremise(_hostnameText.getText(), _portText.getText());
                        _portText.setText("");
                        _hostnameText.setText("");
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                // The list is not touched here; it refreshes through the store's change callback.
                _connectionInformationStore.addConnectionInformation(ci);
                
                // With a listener, the new entry counts as the selection and the dialog closes.
                // Without one, the dialog stays open with cleared fields, ready for another entry.
                if (_connectionInformationSelectionListener != null) {
                    _connectionInformationSelectionListener.onConnectionInformationSelected(ci);
                    _shell.dispose();
                }
            }
        });
        
        // ------------------------------------------------------------------------------------------------------
        
        updateList(_connectionInformationStore.getConnectionInformation());
        // The initial display string is matched against the listed ones. If nothing matches,
        // nothing is selected.
        _connectionList.setSelection(new String[] { _initialDisplayString });
        
        // Filler cell in the existing connections grid
        new Label(grpExistingConnections, SWT.NONE);
        // Puts the cursor in the on-demand username field when the dialog first appears.
        _usernameText.setFocus();

        // About tab --------------------------------------------------------------------------------
        TabItem tbtmHiqualityContacts = new TabItem(tabFolder, SWT.NONE);
        Image aboutImage = new Image(_shell.getDisplay(), ConnectionInformation.class.getResourceAsStream("/images/humaninference.png"));
        resources.add(aboutImage);
        tbtmHiqualityContacts.setImage(aboutImage);                
        tbtmHiqualityContacts.setText("About");

        Composite aboutComposite = new Composite(tabFolder, SWT.NONE);
        aboutComposite.setLayout(new GridLayout(1, false));
                               
        tbtmHiqualityContacts.setControl(aboutComposite);
        // The About text wraps at the Connections tab's preferred width, so the About tab does not
        // widen the dialog. This must run after the Connections tab is fully built.
        Point parentSize = connectionTabComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        int contentWidth = parentSize.x; 
        
        Label lblEasydq = new Label(aboutComposite, SWT.NONE | SWT.WRAP | SWT.LEFT);
        lblEasydq.setLayoutData(createGridData(contentWidth));
        lblEasydq.setFont(h1Font);
        lblEasydq.setText("EasyDataQuality");
        
        Label lblSubtitle = new Label(aboutComposite, SWT.NONE | SWT.WRAP | SWT.LEFT);
        lblSubtitle.setLayoutData(createGridData(contentWidth));
        lblSubtitle.setFont(h2Font);
        lblSubtitle.setText("for Pentaho Data Integration (PDI)");
        
        Label lblCopyright = new Label(aboutComposite, SWT.NONE | SWT.WRAP | SWT.LEFT);
        lblCopyright.setLayoutData(createGridData(contentWidth));
        lblCopyright.setText("(c) Acme Software, 2011. All rights reserved.");
        
        Label lblDescription = new Label(aboutComposite, SWT.WRAP | SWT.LEFT);
        lblDescription.setLayoutData(createGridData(contentWidth));
        lblDescription.setText("EasyDataQuality for Pentaho Data Integration is a plugin for validating your contact data and assessing your customer data quality. With EasyDataQuality for Pentaho Data Integration, you can use the power of Acme Software's contact cleansing web services directly from Kettle.");
        
        Link lblApiInfo = new Link(aboutComposite, SWT.WRAP | SWT.LEFT);
        lblApiInfo.setLayoutData(createGridData(contentWidth));
        lblApiInfo.setText("This edition covers advanced name, address, phone number and email address cleansing. Further data quality features may be added later, such as duplicate contact identification and more. To use the cleansing functions, you need to <a href=\"http://www.vendor.example/register\">register on our website</a> and enter your credentials in this dialog.");
        // Any anchor click in this link opens REGISTER_URL, regardless of the anchor's own href.
        lblApiInfo.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent arg0) {
                Program.launch(REGISTER_URL);
            }
        });
                
        Label lblAboutHi = new Label(aboutComposite, SWT.WRAP | SWT.LEFT);
        lblAboutHi.setLayoutData(createGridData(contentWidth));
        lblAboutHi.setFont(h2Font);        
        lblAboutHi.setText("About Acme Software");
        
        Label lblLinkPreamble = new Label(aboutComposite, SWT.WRAP | SWT.LEFT);
        lblLinkPreamble.setLayoutData(createGridData(contentWidth));
        lblLinkPreamble.setText("Acme Software is thought leader in managing customer data using language and culture specific technologies. Our solutions and expertise allow enterprises to manage the quality of their customer data assets and create a single customer view.");        

        Link lblLinkAbout = new Link(aboutComposite, SWT.WRAP | SWT.LEFT);
        lblLinkAbout.setLayoutData(createGridData(contentWidth));
        lblLinkAbout.setText("Visit <a href=\"http://www.acme-software.example\">www.acme-software.example</a> for our complete product range.");
        lblLinkAbout.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent arg0) {
                Program.launch("http://www.acme-software.example");
            }
        });
        
        // Created after the tab folder, so the shell's single-column layout places it below the
        // tabs.
        HumanInferenceFooter footer = new HumanInferenceFooter(_shell);
        GridData gd_footer = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
        footer.setLayoutData(gd_footer);
        
        // Runs when the shell is disposed, which also ends open(). It releases every collected
        // Image and Font; entries of any other type are skipped.
        _shell.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent de) {
                for (Object resource : resources) {
                    if (resource instanceof Image) {
                        ((Image)resource).dispose();
                    }
                    if (resource instanceof Font) {
                        ((Font)resource).dispose();
                    }
                }
            }
        });
    }

    /**
     * Starts from the factory's GridData and sets a width hint, which gives the wrapping labels a
     * width to wrap at.
     */
    private GridData createGridData(int widthHint) {
        GridData gd = WidgetFactory.createGridData();
        gd.widthHint = widthHint;
        return gd;
    }
    
    /**
     * Uses only the first selected row and looks up its entry by display string, so entries
     * sharing a display string resolve to whatever the store returns for that string. Returns null
     * when no row is selected.
     */
    protected ConnectionInformation getSelectedConnectionInformation() {
        final String[] multipleRowSelection = _connectionList.getSelection();
        if (multipleRowSelection == null || multipleRowSelection.length == 0) {
            return null;
        }
        final ConnectionInformation ci = _connectionInformationStore.getConnectionInformation(multipleRowSelection[0]);
        return ci;
    }

    @Override
    public void onConnectionInformationChanged(java.util.List<ConnectionInformation> connectionInformation) {
        updateList(connectionInformation);
    }

    /**
     * Items are added in the store's list order; only display strings are kept, and entries are
     * found again through the store.
     */
    private void updateList(java.util.List<ConnectionInformation> connectionInformation) {
        _connectionList.removeAll();
        for (ConnectionInformation ci : connectionInformation) {
            _connectionList.add(ci.getDisplayString());
        }
    }

    /**
     * Returns the listener that the Select, double-click and Add handlers report to, or null if
     * none is set.
     */
    public ConnectionInformationSelectionListener getConnectionInformationSelectionListener() {
        return _connectionInformationSelectionListener;
    }
    
    /**
     * Should be set before open(), since the handlers read it whenever they run; null is allowed
     * and means entries are not reported.
     */
    public void setConnectionInformationSelectionListener(ConnectionInformationSelectionListener connectionInformationSelectionListener) {
        this._connectionInformationSelectionListener = connectionInformationSelectionListener;
    }
}
