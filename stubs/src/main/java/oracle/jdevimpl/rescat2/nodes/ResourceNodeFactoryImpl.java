// Stand-in for the Resource Palette's node factory: asks the registered recognizers for a resource's element.
package oracle.jdevimpl.rescat2.nodes;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.model.RCRecognizer;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

public class ResourceNodeFactoryImpl {
    private static final ResourceNodeFactoryImpl INSTANCE = new ResourceNodeFactoryImpl();
    private final List<RCRecognizer> m_recognizers = new ArrayList<>();

    public static ResourceNodeFactoryImpl getInstance() { return INSTANCE; }

    public void addRecognizer(RCRecognizer recognizer) { m_recognizers.add(recognizer); }

    public Element findOrCreateElement(RescatContext context, Resource res) {
        URL url = res.getCatalogReference().getURL();
        for (RCRecognizer r : m_recognizers)
            if (r.canCreate(url, res))
                return r.createElement(url, res);
        return null;
    }
}
