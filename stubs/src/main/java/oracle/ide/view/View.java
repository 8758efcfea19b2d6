// Stand-in for JDeveloper's view.
package oracle.ide.view;

public abstract class View {
    public String getId() { return getClass().getName(); }
}
