// Stand-in for JDeveloper's displayable marker.
package oracle.ide.model;

public interface Displayable {
}
