/*
 * Lets the resource catalog recognise UDDI resources and turn each one into an IDE element.
 * canCreate and createElement both accept only UDDIResource instances. Recognised elements receive
 * the catalog URL that they were loaded from.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.net.URL;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.RCRecognizer;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;

public class UDDIRecognizer implements RCRecognizer {
    
public boolean canCreate(URL url, Resource res){
    if(res instanceof UDDIResource){
        return true;
    }
    return false;    
}

/**
 * Returns null for resources that are not UDDIResource, and null when building the element throws
 * any exception.
 */
public Element createElement(URL url, Resource res){
    if(res instanceof UDDIResource){
       try{
       //for the 'UDDI Dummy' resource an empty element is returned instead of null
       if (res.getName().equals("UDDI Dummy"))//NOI18n
       {
            // The dummy resource becomes an element with no children, whose labels, icon,
            // attributes and data are all null.
            return new Element() {

                public boolean mayHaveChildren() {
                    return false;
                }

                public Iterator<Element> getChildren() {
                    return null;
                }

                public Attributes getAttributes() {
                    return null;
                }

                public Object getData() {
                    return null;
                }

                public String getShortLabel() {
                    return null;
                }

                public String getLongLabel() {
                    return null;
                }

                public Icon getIcon() {
                    return null;
                }

                public String getToolTipText() {
                    return null;
                }
            };
        }
       // The resource's type object is itself used as the element. Only the first matching branch
       // below sets a URL, so an element of more than one of these types gets just one setter
       // call, with the WSDL node checked first.
       Element element = (Element)((UDDIResource)res).getType();
        //typecasting is done on the UDDIResource since all its subclasses will be UDDI Element
        if (element instanceof RCWSDLArtifactNode) 
        {
            // set the RC URL
            ((RCWSDLArtifactNode)element).setRCURL(url);
        } else if(element instanceof IBusinessContact){
            ((IBusinessContact)element).setURL(url);
        } else if(element instanceof ITModelInstance){
            ((ITModelInstance)element).setURL(url);
        }
        return element;
       }catch(Exception ex){return null;} 
    } 
    return null; 
}
}
