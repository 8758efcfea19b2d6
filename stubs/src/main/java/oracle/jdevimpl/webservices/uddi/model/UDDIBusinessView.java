// Stand-in for the UDDI add-in's business view context; the registry stand-in's connections show none.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import javax.naming.Referenceable;

import oracle.adf.rc.core.CatalogReference;

public abstract class UDDIBusinessView extends UDDIContext {
    protected UDDIBusinessView(Referenceable reg, CatalogReference ref, Hashtable env, String name) { super(reg, ref, env, name); }
}
