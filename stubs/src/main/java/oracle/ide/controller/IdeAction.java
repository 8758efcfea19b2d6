// Stand-in for JDeveloper's IdeAction: a command id whose controllers update and handle it.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

import oracle.ide.Context;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;

public class IdeAction extends AbstractAction {
    private static final Map<Integer, IdeAction> ACTIONS = new HashMap<>();
    private final int m_commandId;
    private final List<Controller> m_controllers = new ArrayList<>();

    private IdeAction(int commandId, String name) {
        super(name);
        m_commandId = commandId;
    }

    public static IdeAction find(int commandId) { return ACTIONS.get(commandId); }

    public static IdeAction get(int commandId, String name, Integer mnemonic) {
        IdeAction action = ACTIONS.computeIfAbsent(commandId, id -> new IdeAction(id, name));
        action.putValue(MNEMONIC_KEY, mnemonic);
        return action;
    }

    public int getCommandId() { return m_commandId; }

    public void addController(Controller controller) { m_controllers.add(controller); }

    public void removeController(Controller controller) { m_controllers.remove(controller); }

    /** Enabled unless the first controller that takes the update says otherwise. */
    public void update(Context context) {
        setEnabled(true);
        for (Controller c : new ArrayList<>(m_controllers))
            if (c.update(this, context))
                return;
    }

    public boolean performAction(Context context) {
        update(context);
        if (isEnabled())
            for (Controller c : new ArrayList<>(m_controllers))
                if (c.handleEvent(this, context))
                    return true;
        return false;
    }

    public void actionPerformed(ActionEvent e) { performAction(RepositoriesView.getInstance().getContext()); }
}
