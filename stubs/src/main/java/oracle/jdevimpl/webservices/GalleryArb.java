// Stand-in for the web services add-in's gallery texts.
package oracle.jdevimpl.webservices;

import java.util.Map;

public class GalleryArb {
    private static final Map<Integer, String> TEXTS = Map.of(
        16, "UDDI Registry Connection",
        17, "Create a connection to a UDDI registry in the Resource Catalog");

    public static String getString(int id) { return TEXTS.get(id); }
}
