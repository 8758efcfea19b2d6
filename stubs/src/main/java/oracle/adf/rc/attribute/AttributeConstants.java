// Stand-in for the Resource Catalog's attribute constants.
package oracle.adf.rc.attribute;

public interface AttributeConstants {
    AttributeDescriptor TITLE_DESCRIPTOR = new AttributeDescriptor("Title");
}
