package oracle.jdeveloper.rescat2.nodes;

import oracle.adf.rc.core.CatalogContext;

/** This is a helper class that gives access to the catalog context
 * of a DirContextNode
 */

public class UDDIContextHelper {
    public UDDIContextHelper() {
        super();
    }

      public static CatalogContext getCatalogContext(DirContextNode node) {
          return node.getCatalogContext();
      }
}
