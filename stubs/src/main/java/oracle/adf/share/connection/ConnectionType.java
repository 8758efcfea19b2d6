// Stand-in for ADF's connection type.
package oracle.adf.share.connection;

import java.util.Locale;

import javax.naming.Referenceable;

public interface ConnectionType {
    String getId();

    String getDisplayName(Locale locale);

    boolean isInstanceOf(Referenceable connection);
}
