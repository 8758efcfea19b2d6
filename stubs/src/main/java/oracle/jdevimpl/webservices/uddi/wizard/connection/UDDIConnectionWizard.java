// Stand-in for the UDDI add-in's connection dialog: the name, inquiry endpoint and UDDI version of a
// registry connection, bound in the connection context on OK.
package oracle.jdevimpl.webservices.uddi.wizard.connection;

import java.awt.Frame;
import java.awt.GridLayout;
import java.beans.PropertyVetoException;
import java.net.URL;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;

public class UDDIConnectionWizard {
    private final UDDIRegistryFolder m_folder;

    public UDDIConnectionWizard(UDDIRegistryFolder folder, boolean resourceCatalog) { m_folder = folder; }

    public UDDIRegistry runCreateWizard(Frame parent, Context connections) {
        UDDIRegistry reg = new UDDIRegistry();
        return run(parent, reg, connections, true) ? reg : null;
    }

    public boolean runEditWizard(Frame parent, UDDIRegistry reg, Context connections) {
        return run(parent, reg, connections, false);
    }

    private boolean run(Frame parent, UDDIRegistry reg, Context connections, boolean create) {
        JTextField name = new JTextField(reg.getName(), 30);
        JTextField endpoint = new JTextField(reg.getInquiryEndpoint() == null ? "" : reg.getInquiryEndpoint().toExternalForm());
        JComboBox<String> version = new JComboBox<>(new String[] { "3.0", "2.0" });
        version.setSelectedItem(reg.getVersion());
        name.setEditable(create);
        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        panel.add(new JLabel("Connection Name:"));
        panel.add(name);
        panel.add(new JLabel("Inquiry Endpoint:"));
        panel.add(endpoint);
        panel.add(new JLabel("UDDI Version:"));
        panel.add(version);
        JEWTDialog dialog = new JEWTDialog(parent, create ? "Create UDDI Registry Connection" : "Edit UDDI Registry Connection", 3);
        dialog.setContent(panel);
        dialog.setInitialFocus(create ? name : endpoint);
        dialog.addVetoableChangeListener(e -> {
            URL url = URLFactory.newURL(endpoint.getText().trim());
            if (name.getText().trim().isEmpty() || url == null)
                throw new PropertyVetoException("Enter a connection name and the URL of the registry's inquiry endpoint.", e);
            reg.setName(name.getText().trim());
            reg.setInquiryEndpoint(url);
            reg.setVersion((String) version.getSelectedItem());
        });
        if (!WizardLauncher.runDialog(dialog))
            return false;
        try {
            Context context = connections != null ? connections : RescatContext.getInstance().getRcInstance().getConnectionContext();
            context.rebind(reg.getName(), reg);
        } catch (NamingException e) {
            FeedbackManager.reportException(e);
            return false;
        }
        if (create) {
            m_folder.add(reg);
            RepositoriesRootNode.getInstance().forceRefresh();
        }
        return true;
    }
}
