// Stand-in for the Resource Catalog's context wrapper; this host hands out the contexts unwrapped.
package oracle.adfinternal.rc.jndi;

import oracle.adf.rc.core.CatalogContext;

public interface CatalogContextWrapper extends CatalogContext {
    CatalogContext getWrappedContext();
}
