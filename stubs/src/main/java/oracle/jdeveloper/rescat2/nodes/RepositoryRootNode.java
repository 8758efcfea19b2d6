// Stand-in for the Resource Palette's connection node: the root context of one connection.
package oracle.jdeveloper.rescat2.nodes;

import oracle.adf.rc.core.CatalogContext;

public class RepositoryRootNode extends DirContextNode {
    public RepositoryRootNode(String name, CatalogContext context) { super(name, context); }
}
