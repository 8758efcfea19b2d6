// Stand-in for JDeveloper's editors: a window showing the text of a WSDL node's document.
package oracle.ide.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.nodes.RCWSDLArtifactNode;

public class EditorUtil {
    public static void openDefaultEditorInFrame(Element element) {
        try (InputStream in = ((RCWSDLArtifactNode) element).getURL().openStream()) {
            JTextArea text = new JTextArea(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            text.setEditable(false);
            JFrame frame = new JFrame(element.getShortLabel());
            frame.add(new JScrollPane(text));
            frame.setSize(600, 500);
            frame.setVisible(true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
