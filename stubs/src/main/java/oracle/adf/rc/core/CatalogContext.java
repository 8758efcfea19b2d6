// Stand-in for the Resource Catalog's context.
package oracle.adf.rc.core;

import javax.naming.directory.DirContext;

public interface CatalogContext extends DirContext {
    CatalogReference getCatalogReference();
}
