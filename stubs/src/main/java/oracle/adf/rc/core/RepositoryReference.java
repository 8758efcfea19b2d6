// Stand-in for the Resource Catalog's repository reference: a connection name and a path inside it.
package oracle.adf.rc.core;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;

public class RepositoryReference {
    private final String m_id;
    private final Name m_path;

    public RepositoryReference(String id, String path) throws InvalidNameException {
        m_id = id;
        m_path = new CompositeName(path);
    }

    public RepositoryReference(RepositoryReference parent, String name) throws InvalidNameException {
        m_id = parent.m_id;
        m_path = ((Name) parent.m_path.clone()).add(name);
    }

    public String getRepositoryId() { return m_id; }

    public Name getRepositoryPath() { return m_path; }
}
