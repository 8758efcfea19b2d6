// Stand-in for JDeveloper's action context: the view, its selection and named properties.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.view.View;

public class Context {
    private final View m_view;
    private final Element[] m_selection;
    private final Map<String, Object> m_properties = new HashMap<>();

    public Context(View view, Element... selection) {
        m_view = view;
        m_selection = selection;
    }

    public View getView() { return m_view; }

    public Element getElement() { return m_selection.length > 0 ? m_selection[0] : null; }

    public Element[] getSelection() { return m_selection; }

    public Object getProperty(String name) { return m_properties.get(name); }

    public void setProperty(String name, Object value) { m_properties.put(name, value); }
}
