// Stand-in for the UDDI add-in's catalog resource: its type is the UDDI element it carries.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Hashtable;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;

public class UDDIResource extends Resource {
    public UDDIResource(ResourceType type, String name, CatalogReference parent, Hashtable env) { super(type, name, parent); }
}
