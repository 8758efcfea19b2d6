// Stand-in for the Resource Palette's node: a label and children, kept until clearCache.
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;

public abstract class GenericNode implements Element {
    private final String m_label;
    private GenericNode m_parent;
    private List<Element> m_children;

    protected GenericNode(String label) { m_label = label; }

    protected abstract List<Element> loadChildren() throws Exception;

    public Iterator<Element> getChildren() {
        if (m_children == null) {
            try {
                m_children = loadChildren();
            } catch (Exception e) {
                m_children = new ArrayList<>();
                SwingUtilities.invokeLater(() -> FeedbackManager.reportException(e));
            }
            for (Element child : m_children)
                if (child instanceof GenericNode)
                    ((GenericNode) child).m_parent = this;
        }
        return m_children.iterator();
    }

    public Element getParent() { return m_parent; }

    public void clearCache() { m_children = null; }

    public void forceRefresh() { UpdateMessage.fireStructureChanged(this); }

    public boolean mayHaveChildren() { return true; }

    public Attributes getAttributes() { return null; }

    public Object getData() { return null; }

    public String getShortLabel() { return m_label; }

    public String getLongLabel() { return getShortLabel(); }

    public Icon getIcon() { return null; }

    public String getToolTipText() { return getLongLabel(); }
}
