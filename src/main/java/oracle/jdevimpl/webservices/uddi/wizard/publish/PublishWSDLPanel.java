/*
 * Lets the user pick a UDDI v3 registry, loads that registry's business entities into a sortable
 * table, and publishes the WSDL node to the chosen entity when the dialog closes. queryRegistries
 * fills a name list and a name-to-registry map. Selecting a name tests the inquiry endpoint,
 * fetches entities under a progress bar, rebuilds the table through setupTable, and derives the
 * security and publishing URLs from the endpoint. vetoableChange checks that a row is selected,
 * runs publishWSDL under a progress bar, and vetoes the close if publishing threw or returned a
 * message. The worker runnables report back only through m_fetchError and m_message, which are
 * read after waitUntilDone.
 */
package oracle.jdevimpl.webservices.uddi.wizard.publish;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.Displayable;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.model.v3.BusinessEntityPublish;
import oracle.jdevimpl.webservices.uddi.model.v3.UDDIV3Constants;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;
import oracle.jdevimpl.webservices.uddi.util.CustomTable;

public class PublishWSDLPanel extends JPanel  implements VetoableChangeListener {
    /**
     * Result of doValidation that vetoableChange switches on; BUSINESS_ENTITY_FAILED vetoes the
     * close, and SUCCESS starts the publish.
     */
    private enum ValidationStatus
    {
        SUCCESS,
        USERNAME_FAILED,
        PASSWORD_FAILED,
        BUSINESS_ENTITY_FAILED
    }
    
    private JLabel m_hintText = new JLabel();

    private JLabel m_usernameLabel = new JLabel();
    private JLabel m_passwordLabel= new JLabel();
    private JLabel m_registriesLabel= new JLabel();
    private JLabel m_businessesLabel = new JLabel();

    private JTextField m_username = new JTextField();
    private JPasswordField m_password = new JPasswordField();
    /**
     * Holds registry names in folder order. m_registryList maps each name back to its registry, so
     * if two registries share a name, the list shows both but both resolve to the last one put in
     * the map.
     */
    private DefaultListModel m_listModel = new DefaultListModel();
    private JList m_registries = new JList(m_listModel);
    private JScrollPane m_tableScroller = new JScrollPane();
    private JScrollPane m_registriesScroller = new JScrollPane();

    /**
     * Must stay a CustomTable, because the header mouse listener casts the table to call
     * columnHeaderClicked.
     */
    private JTable m_businessEntityTable = new CustomTable();
    /**
     * These two text areas take the table's place in the scroller viewport: the first before any
     * registry is chosen, the second when a registry returns no entities.
     */
    private JTextArea m_initialTableArea = new JTextArea();
    private JTextArea m_noMatchesArea = new JTextArea();

    private RCWSDLArtifactNode m_wsdlNode = null;

    /**
     * Read live by BusinessTableModel. It is reset to an empty list on each new selection and
     * replaced by the fetched list once the load succeeds.
     */
    private List m_businessEntities = null;
    private Map m_registryList = new HashMap();

    /**
     * Both URLs stay null until a registry loads without error; publishWSDL passes them on as they
     * are.
     */
    private String m_securityUrl = null;
    private String m_publishingUrl = null;

    /**
     * Recreated for each load or publish. m_fetchError receives any exception the worker caught,
     * and m_message holds the text returned by the last publish.
     */
    private ProgressBar m_progress;
    private Exception m_fetchError;
    private String m_message;
    /**
     * Starts at -1, matching the cleared selection, so the selection listener ignores events that
     * report an index it has already handled.
     */
    private int m_lastSelected = -1;
    

    /**
     * The renderer is registered for Displayable because BusinessTableModel reports that class for
     * every column.
     */
    public PublishWSDLPanel(RCWSDLArtifactNode wsdlNode) {
        super();
        m_wsdlNode = wsdlNode;
        init();
        m_businessEntityTable.
            setDefaultRenderer(Displayable.class, new DisplayableRenderer());

    }

    /**
     * Registries must be queried before the layout is built and the listener attached, so the list
     * is filled without firing a load.
     */
    private void init() {
        /*
         * Query JDeveloper for all uddi 3 registries
         */
        queryRegistries();
        doResources();
        buildLayout();
        /*
         * Set default selected index
         */
        m_registries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Clearing the selection means nothing is fetched until the user picks a registry; index
        // -1 equals m_lastSelected, so the listener returns at once.
        if (!m_listModel.isEmpty())
            m_registries.setSelectedIndex(-1);

        BusinessTableModel businessesModel = new BusinessTableModel();
        m_businessEntityTable.setModel(businessesModel);
        businessesModel.addMouseListenerToHeaderInTable(m_businessEntityTable);

        // Swaps the table out for the initial hint text and hides the header until entities
        // arrive.
        m_tableScroller.getViewport().removeAll();
        m_businessEntityTable.getTableHeader().setVisible(false);
        m_tableScroller.getViewport().add(m_initialTableArea, null);

        m_registries.addListSelectionListener(new ListSelectionListener() {
       

            public void valueChanged(ListSelectionEvent lse) {
                /*
                 * Retrieve registry name from list
                 */
                int selectedIndex = m_registries.getSelectedIndex();
                // One selection change can raise several events for the same index; comparing with
                // m_lastSelected runs the load only once per new index.
                if(selectedIndex == m_lastSelected){
                    return;
                }
                else{
                    m_lastSelected = selectedIndex;
                }
                // Clears earlier results before checking the new selection, so a failed or
                // rejected load leaves no stale entities or URLs, and setupTable shows the
                // no-matches text meanwhile.
                m_securityUrl = null;
                m_publishingUrl = null;
                m_businessEntities = Collections.EMPTY_LIST;
                setupTable();
                
                String selected =
                    (String)m_registries.getSelectedValue();
                // The selected value is null when the selection has been cleared, which reports an
                // error instead of loading.
                if (selected == null || selected.length() == 0) {
                    String title = UDDIArb.getString(369);
                    String mess = UDDIArb.getString(362);
                    MessageDialog.error(Ide.getMainWindow(), mess,
                                        title, null);
                } else {
                    /*
                     * Get UDDIRegistry 
                     */
                    final UDDIRegistry reg =
                        (UDDIRegistry) m_registryList.get(selected);
                    final String endpoint =
                        reg.getInquiryEndpoint().toExternalForm();
                    String err = null;
                    /*
                     * Check if end point is valid
                     */
                    String title =
                        UDDIArb.getString(369);
                    // testConnection returns null when the endpoint answers; any other value is an
                    // error message, shown below.
                    err = UDDIRegistry.testConnection(endpoint);
                    if (err == null) {
                        Runnable r =
                            new Runnable() {
                            public void run() {
                                // Exceptions are caught here rather than thrown, and stored for
                                // the waiting caller. The finally block sets the done status so
                                // waitUntilDone returns even after a failure.
                                try {
                                    /*
                                     * Get Business Entities from selected
                                     * registry
                                     */
                                    getBusinessEntities(endpoint);
                                    setupTable();
                                } catch (Exception ex) {
                                    m_fetchError = ex;
                                    return;
                                } finally {
                                    m_progress.setDoneStatus();
                                }
                            }
                        };
                        /*
                         * Show Progress bar while loading table
                         */
                        m_fetchError = null;
                        m_progress =
                                new ProgressBar(PublishWSDLPanel.this, UDDIArb.getString(365),
                                                r, true);
                        m_progress.setCancelable(false);
                        m_progress.start(UDDIArb.getString(366),
                                         null);
                        // Blocks until the runnable sets the done status, so m_fetchError and the
                        // entity list are final when read below.
                        m_progress.waitUntilDone();
                        if (m_fetchError != null) {
                            ExceptionDialog.showExceptionDialog(PublishWSDLPanel.this,
                                    m_fetchError);
                        } else if (!m_progress.hasUserCancelled()) {
                            /*
                             * Need to change endpoint value to get
                             * security/federation url of registry
                             */
                            String base = endpoint;
                            // Keeps everything up to and including the last slash. For example, an
                            // inquiry endpoint ending in /registry/inquiry yields
                            // .../registry/security and .../registry/wsdl2uddi. With no slash, the
                            // index is -1 and the base becomes empty.
                            int index = base.lastIndexOf("/");
                            base = base.substring(0, index + 1);
                            m_securityUrl = base + "security";
                            m_publishingUrl = base + "wsdl2uddi"; 
                        }
                    } else {
                        MessageDialog.error(Ide.getMainWindow(), err,
                                            title, null);
                    }
                }
            }
        });
    }

    private void doResources() {
        // The HTML wrapper lets the hint text wrap across lines inside the label.
        m_hintText.setText("<HTML>" +
                           UDDIArb.getString(346) +
                           "</HTML>");
        // Pairs each label with the control it describes, using the resource string for its text.
        ResourceUtils.resLabel(m_usernameLabel,
                m_username, UDDIArb.getString(347));
        ResourceUtils.resLabel(m_passwordLabel,
                m_password, UDDIArb.getString(349));
        ResourceUtils.resLabel(m_registriesLabel,
                m_registries, UDDIArb.getString(355));
        ResourceUtils.resLabel(m_businessesLabel,
                m_businessEntityTable, UDDIArb.getString(358));
        // The leading newlines push the message down into the empty table area. The font is copied
        // from the businesses label so the placeholder matches the other labels.
        m_initialTableArea.setText("\n\n\n" +
                                   UDDIArb.getString(359));
        m_initialTableArea.setWrapStyleWord(true);
        m_initialTableArea.setLineWrap(true);
        m_initialTableArea.setEditable(false);
        m_initialTableArea.setFont(m_businessesLabel.getFont());
        m_noMatchesArea.setText("\n\n\n" +
                                UDDIArb.getString(360));
        m_noMatchesArea.setWrapStyleWord(true);
        m_noMatchesArea.setLineWrap(true);
        m_noMatchesArea.setEditable(false);
        m_noMatchesArea.setFont(m_businessesLabel.getFont());
    }

    /**
     * Hint on top, user name and password side by side in a nested panel, then the registry list
     * and the entity table in scrollers.
     */
    private void buildLayout() {
        LayoutBuilder lb = new LayoutBuilder();

        lb.add(m_hintText, LayoutBuilder.ZERO_INSETS, 1, false, true);
        lb.nl();
        lb.addVGap(15);
        lb.nl();
        
        JPanel subPanel = new JPanel();
        LayoutBuilder lb1 = new LayoutBuilder();
        lb1.add(m_usernameLabel, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb1.addHGap(10);
        lb1.add(m_passwordLabel, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb1.nl();
        lb1.add(m_username, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb1.addHGap(10);
        lb1.add(m_password, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb1.nl();
        lb1.addToPanel(subPanel);
        lb.add(subPanel, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb.nl();
        
        lb.addVGap(15);
        lb.nl();
        lb.add(m_registriesLabel, LayoutBuilder.CONTROL_INSETS, 1, false, true);
        lb.nl();
        m_registriesScroller.getViewport().add(m_registries, null);
        lb.add(m_registriesScroller, LayoutBuilder.CONTROL_INSETS, 1, false,
               true);
        
        lb.nl();
        lb.add(m_businessesLabel, LayoutBuilder.CONTROL_INSETS, 1, false,
                true);
        lb.nl();
        
        m_tableScroller.getViewport().add(m_businessEntityTable, null);
        lb.add(m_tableScroller, LayoutBuilder.CONTROL_INSETS, 1, true, true);
        lb.nl();
          
          
        // Viewport backgrounds are matched to their components so the empty space below a short
        // list or table blends in.
        m_registriesScroller.getViewport().
            setBackground(m_registries.getBackground());
        // A zero preferred size stops the scroller from asking for the table's full natural size,
        // leaving its height to the layout.
        m_tableScroller.setPreferredSize(new Dimension(0, 0));
        m_tableScroller.getViewport().
            setBackground(m_businessEntityTable.getBackground());
          
        lb.addToPanel(this);
    }

    private void queryRegistries() {
        // Only registries whose version equals GENERIC_3 are listed; any others in the folder are
        // skipped.
        for (Iterator it = UDDIRegistryFolder.getInstance().getChildren(); it.hasNext(); ) {
            UDDIRegistry reg = (UDDIRegistry)it.next();
            if (reg.getVersion().equals(UDDIV3Constants.GENERIC_3)) {
                m_registryList.put(reg.getName(), reg);
                m_listModel.addElement(reg.getName());
            }
        }
    }

    /**
     * Gives the user name field focus first.
     */
    public Component getInitialFocus() {
        return m_username;
    }

    /**
     * Only checks that an entity row is selected; user name and password are sent unchecked.
     */
    private ValidationStatus doValidation() {
        if (m_businessEntityTable.getSelectedRow() < 0) {
            return ValidationStatus.BUSINESS_ENTITY_FAILED;
        } else {
            return  ValidationStatus.SUCCESS;
        }
    }
    /*
     * Vetoable change listening for when user presses finish/cancel
     */
    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        Object obj = evt.getNewValue();
        // Acts only on a closed event whose new value is Boolean true; every other property change
        // passes without a veto.
        if (evt.getPropertyName().equals("closed") &&
            obj instanceof Boolean && ((Boolean)obj).booleanValue()) {
            String title = null;
            // Reset so a message from an earlier publish attempt cannot veto this close.
            m_message = null;
            switch (doValidation()) {
            case BUSINESS_ENTITY_FAILED:
                title = UDDIArb.getString(369);
                m_message = UDDIArb.getString(354);
                MessageDialog.error(Ide.getMainWindow(), m_message,
                                    title, null);
                // Vetoing after the error dialog keeps the wizard open so the user can select an
                // entity.
                throw new PropertyVetoException(m_message, evt);
            case SUCCESS:
                Runnable r = new Runnable() {
                    public void run() {
                        try {
                            /*
                             * Publish WSDL to selected registry
                             */
                            publishWSDL();
                        } catch (Exception ex) {
                            m_fetchError = ex;
                            return;
                        } finally {
                            m_progress.setDoneStatus();
                        }
                    }
                };
                m_fetchError = null;
                m_progress =
                        new ProgressBar(this, UDDIArb.getString(367),
                                        r, true);
                m_progress.setCancelable(false);
                m_progress.start(UDDIArb.format(368,
                                                m_wsdlNode.getURL().toExternalForm()), null);
                m_progress.waitUntilDone();
                // A caught exception vetoes with its message. Otherwise, a non-null message
                // returned by publishWSDL vetoes the close, and a null message lets the dialog
                // close.
                if (m_fetchError != null)
                    throw new PropertyVetoException(m_fetchError.getMessage(),
                                                    evt);
                else if (!m_progress.hasUserCancelled() && m_message != null) {
                    throw new PropertyVetoException(m_message, evt);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * The assignment is made while holding the panel's lock; the table model reads the field
     * afterwards.
     */
    private void getBusinessEntities(String endpoint) throws Exception{
        
        synchronized (this) {
            m_businessEntities =
                    BusinessEntityPublish.getAllBusinessEntities(endpoint);
        }
    }
    /*
     * Setup table for business entities 
     */
    private void setupTable() {
        BusinessTableModel businessesModel = new BusinessTableModel();
        m_businessEntityTable.setModel(businessesModel);
        businessesModel.addMouseListenerToHeaderInTable(m_businessEntityTable);
        m_tableScroller.getViewport().removeAll();
        if (m_businessEntityTable.getModel().getRowCount() == 0) {
            m_businessEntityTable.getTableHeader().setVisible(false);
            m_tableScroller.getViewport().add(m_noMatchesArea, null);
        } else {
            m_businessEntityTable.getTableHeader().setVisible(true);
            m_tableScroller.getViewport().add(m_businessEntityTable, null);
            m_businessEntityTable.setRowSelectionInterval(0, 0);
        }
    }
    
    /**
     * Collects the publish parameters into a string-keyed map for UDDIRegistry.publishWSDL. The
     * password array is turned into a String here.
     */
    private void publishWSDL() {
        Map map = new HashMap();
        map.put("Publish_WSDL_Location",
                m_wsdlNode.getURL().toExternalForm());
        map.put("Publish_Security_URL", m_securityUrl);
        map.put("Publish_Publishing_URL", m_publishingUrl);
        map.put("Publish_Username", m_username.getText());
        map.put("Publish_Password",
                new String (m_password.getPassword()));
        
        // doValidation has already ensured a row is selected, and column 0 holds the whole entity
        // object, whose key names the target.
        int selected = m_businessEntityTable.getSelectedRow();
        BusinessEntityPublish be =
            (BusinessEntityPublish) m_businessEntityTable.getModel().
            getValueAt(selected, 0);
        map.put("Publish_Business_Entity_Key", be.getKey());
        // The returned text becomes m_message, which vetoableChange treats as a reason to keep the
        // dialog open.
        m_message = UDDIRegistry.publishWSDL(map);
    }

    /**
     * Every cell holds the whole BusinessEntityPublish for its row. DisplayableRenderer chooses
     * name or description by column, so sorting moves both columns together.
     */
    private class BusinessTableModel extends AbstractTableModel {

        /**
         * Limits error dialogs to one per model instance; setupTable builds a new model, which
         * resets this flag.
         */
        private boolean m_silent = false;

        @Override
        public String getColumnName(int col) {
            // Column 0 gets one heading, and any other index gets the second.
            if (col == 0) {
                return UDDIArb.getString(206);
            } else {
                return UDDIArb.getString(208);
            }
        }

        public int getRowCount() {
            return m_businessEntities.size();
        }

        public int getColumnCount() {
            return 2;
        }

        private BusinessEntityPublish getBusiness(int row) {
            return (BusinessEntityPublish)m_businessEntities.get(row);
        }

        /**
         * Reporting Displayable makes JTable use the DisplayableRenderer registered in the
         * constructor.
         */
        public Class getColumnClass(int col) {
            return Displayable.class;
        }

        /**
         * The column index is ignored. A failed lookup, such as a row past the end of the list,
         * returns null, which the renderer shows as the text "null".
         */
        public Object getValueAt(int row, int col) {
            try {
                return getBusiness(row);
            } catch (RuntimeException re) {
                if (!m_silent) {
                    m_silent = true;
                    ExceptionDialog.showExceptionDialog(PublishWSDLPanel.this, re);
                }
            } catch (Exception ume) {
                if (!m_silent) {
                    m_silent = true;
                    MessageDialog.error(PublishWSDLPanel.this,
                                        ume.getMessage(),
                                        UDDIArb.getString(0),
                                        null);
                }
            }
            return null;
        }

        /**
         * Adds a mouse listener to the header of the given table.
         *
         * @param table The table to add the listener to.
         */
        public void addMouseListenerToHeaderInTable(JTable table) {
            // Pressing a header highlights its column through CustomTable. Releasing sorts on a
            // single click, waits 100 ms, then clears the highlight by passing -1.
            // paintImmediately repaints the header at once instead of waiting for a queued
            // repaint.
            final JTable theTable = table;
            theTable.setColumnSelectionAllowed(false);
            MouseAdapter headerMouseListener = new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    TableColumnModel colMod = theTable.getColumnModel();
                    int col = colMod.getColumnIndexAtX(e.getX());
                    col = theTable.convertColumnIndexToModel(col);
                    // getColumnIndexAtX returns -1 when the release falls outside every column,
                    // and that case skips sorting.
                    if (e.getClickCount() == 1 && col != -1) {
                        sortByColumn(col);
                    }
                
                    try {
                        Thread.sleep(100);
                    } catch (Exception ex) {
                    }
                    ((CustomTable)theTable).columnHeaderClicked(-1); // -1 to indicate no column selected
                    theTable.getTableHeader().
                        paintImmediately(theTable.getTableHeader().getBounds());
                }
        
                public void mousePressed(MouseEvent e) {
                    TableColumnModel colMod = theTable.getColumnModel();
                    int col = colMod.getColumnIndexAtX(e.getX());
                    col = theTable.convertColumnIndexToModel(col);
                    ((CustomTable)theTable).columnHeaderClicked(col);
                    theTable.getTableHeader().
                        paintImmediately(theTable.getTableHeader().getBounds());
                }

            };
            JTableHeader th = theTable.getTableHeader();
            th.addMouseListener(headerMouseListener);
        }

        /**
         * One comparator per model, so its direction flips on each sort and restarts when
         * setupTable builds a new model.
         */
        BusinessComparator m_bComp = new BusinessComparator();

        /**
         * Only column 0 sorts; clicking the other column just fires a table change. For example,
         * with [Gamma, Alpha, Beta] and Alpha selected at row 1, the first click sorts ascending
         * to [Alpha, Beta, Gamma], and the loop below reselects row 0 by matching keys.
         */
        private void sortByColumn(int col) {
            // An empty or unloaded list leaves the table untouched.
            if (m_businessEntities == null || m_businessEntities.size() <= 0)
                return;
            // The selected entity is captured before sorting, because the table change event below
            // drops the row selection.
            int row = m_businessEntityTable.getSelectedRow();
            BusinessEntityPublish selectedBusiness = null;
            if (row > -1)
                selectedBusiness = getBusiness(row);
            if (col == 0) {
                m_bComp.toggleAscending();
                Collections.sort(m_businessEntities, m_bComp);
            }
            super.fireTableChanged(new TableModelEvent(this));
            if (selectedBusiness != null) {
                // Locks the list while searching for the previously selected key; the first key
                // match wins.
                synchronized (m_businessEntities) {
                    int size = getRowCount();
                    for (int i = 0; i < size; i++) {
                        if (getBusiness(i).getKey().
                            equals(selectedBusiness.getKey())) {
                            m_businessEntityTable.clearSelection();
                            m_businessEntityTable.
                                addRowSelectionInterval(i, i);
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Column 0 shows the entity's name and icon, and any other column shows its description. The
     * icon is cleared there because one renderer component is reused for every cell.
     */
    private class DisplayableRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row,
                                                       int column) {
            Component cell =
                super.getTableCellRendererComponent(table, value, isSelected,
                                                    hasFocus, row, column);

            if (value instanceof BusinessEntityPublish) {
                if (column == 0) {
                    setText(((BusinessEntityPublish)value).getName());
                    setIcon(((BusinessEntityPublish)value).getIcon());
                } else {
                    setText(((BusinessEntityPublish)value).getDescription());
                    setIcon(null);
                }
            } else {
                // Values that are not entities, including the null from a failed lookup, are shown
                // through String.valueOf.
                setText(String.valueOf(value));
            }
            return cell;
        }
    }

    /**
     * Orders entities by name, ignoring case. m_ascending starts false, so the first toggle makes
     * the first sort ascending.
     */
    private class BusinessComparator implements Comparator {
        private boolean m_ascending = false;

        private BusinessComparator() {
            super();
        }

        private void toggleAscending() {
            m_ascending = !m_ascending;
        }

        @Override
        public boolean equals(Object obj) {
            // Reports no object as equal to this comparator, itself included.
            return false;
        }

        /**
         * The ascending direction returns the raw comparison. The descending direction maps it to
         * 1 or -1 with the sign flipped, and ties stay 0. For example, alpha against Beta gives a
         * negative result: ascending keeps it, so alpha comes first, while descending returns 1,
         * so Beta comes first.
         */
        public int compare(Object o1, Object o2) {
            int ret;
            try {
                ret =
                        ((BusinessEntityPublish)o1).getName().compareToIgnoreCase(((BusinessEntityPublish)o2).getName());
                if (ret == 0 || m_ascending)
                    return ret;
            } catch (Exception ume) {
                // Any exception during comparison, such as a null name, makes the pair compare as
                // equal.
                return 0;
            }
            return ret > 0 ? -1 : 1;
        }
    }
}
