// Part of the UDDI add-in stand-in's model: a UDDI element, which is also the type of the catalog resource
// that carries it.
package oracle.jdevimpl.webservices.uddi.model;

import java.util.Locale;

import javax.swing.Icon;

import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;
import oracle.ide.model.Element;

public interface UDDIType extends Element, ResourceType {
    String getKey();

    default String getId() { return getClass().getName(); }

    default String getDisplayName(Locale locale) { return getShortLabel(); }

    default String getDescription(Locale locale) { return getToolTipText(); }

    default Icon getSmallIcon(Resource resource, Locale locale) { return getIcon(); }

    default Icon getLargeIcon(Resource resource, Locale locale) { return getIcon(); }

    default boolean isInstanceOf(Resource resource) { return resource.getType() == this; }

    default String getMimeType(Resource resource) { return null; }
}
