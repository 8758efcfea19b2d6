// Stand-in for the UDDI add-in's table; it draws no pressed column header.
package oracle.jdevimpl.webservices.uddi.util;

import javax.swing.JTable;

public class CustomTable extends JTable {
    public void columnHeaderClicked(int column) {}
}
