// Stand-in for the Resource Palette's recognizer: makes the element for a catalog resource.
package oracle.jdeveloper.rescat2.model;

import java.net.URL;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;

public interface RCRecognizer {
    boolean canCreate(URL url, Resource res);

    Element createElement(URL url, Resource res);
}
