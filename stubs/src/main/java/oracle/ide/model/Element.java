// Stand-in for JDeveloper's model element.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
    boolean mayHaveChildren();

    Iterator<Element> getChildren();

    Attributes getAttributes();

    Object getData();

    String getShortLabel();

    String getLongLabel();

    Icon getIcon();

    String getToolTipText();
}
