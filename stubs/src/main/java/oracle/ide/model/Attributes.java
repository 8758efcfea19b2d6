// Stand-in for JDeveloper's element attributes.
package oracle.ide.model;

public class Attributes {
}
