// Stand-in for one of the Resource Palette's views; this host shows only the Repositories view.
package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.view.View;

public class ResCatView extends View {
}
