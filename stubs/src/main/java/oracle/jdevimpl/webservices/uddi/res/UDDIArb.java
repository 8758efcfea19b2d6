// Stand-in for the UDDI add-in's resource bundle: its texts and mnemonics by id; it ships no icons.
package oracle.jdevimpl.webservices.uddi.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;

public class UDDIArb extends ListResourceBundle {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(UDDIArb.class.getName());

    protected Object[][] getContents() {
        return new Object[][] {
            { "UNSUPPORTED_OPERATION", "The operation {0} is not supported by a UDDI registry connection." },
            { "0", "UDDI Error" },
            { "2", "Confirm Delete" },
            { "4", "UDDI Registry" },
            { "5", "Connections to UDDI registries" },
            { "8", "UDDI Registry" },
            { "28", "Taxonomies" },
            { "32", "Business Entities" },
            { "34", "Business Services" },
            { "54", "Include Taxonomy..." }, { "55", "I" },
            { "57", "Remove Taxonomy" }, { "58", "R" },
            { "60", "Edit Taxonomy..." }, { "61", "E" },
            { "63", "Publish WSDL to UDDI Registry..." }, { "64", "P" },
            { "66", "Business View" }, { "67", "B" },
            { "69", "Category View" }, { "70", "C" },
            { "72", "Open WSDL" }, { "73", "O" },
            { "75", "Copy Business Key" }, { "76", "K" },
            { "78", "Copy Service Key" }, { "79", "K" },
            { "81", "Copy tModel Key" }, { "82", "K" },
            { "155", "Delete the UDDI registry connection \"{0}\"?" },
            { "156", "Delete the {0} selected UDDI registry connections?" },
            { "206", "Name" },
            { "208", "Description" },
            { "345", "Publish WSDL to UDDI Registry" },
            { "346", "Publish the WSDL document to a business entity of a UDDI version 3 registry." },
            { "347", "&User Name:" },
            { "349", "&Password:" },
            { "354", "Select the business entity to publish the WSDL under." },
            { "355", "&Registries:" },
            { "358", "&Business Entities:" },
            { "359", "Select a registry to list its business entities." },
            { "360", "The registry has no business entities." },
            { "362", "Select a registry." },
            { "365", "Business Entities" },
            { "366", "Reading the business entities of the registry..." },
            { "367", "Publish WSDL" },
            { "368", "Publishing {0}..." },
            { "369", "Publish WSDL Error" },
        };
    }

    public static String getString(int id) { return BUNDLE.getString(String.valueOf(id)); }

    public static String format(int id, Object... args) { return MessageFormat.format(getString(id), args); }

    public static int getMnemonic(int id) { return getString(id).charAt(0); }

    public static Icon getIcon(int id) { return null; }
}
