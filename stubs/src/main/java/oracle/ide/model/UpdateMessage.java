// Stand-in for JDeveloper's update messages: a node's children changed, so the palette shows them anew.
package oracle.ide.model;

import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;

public class UpdateMessage {
    public static void fireStructureChanged(Element element) {
        if (element instanceof GenericNode)
            ((GenericNode) element).clearCache();
        RepositoriesView.getInstance().reload();
    }
}
