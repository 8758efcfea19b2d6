// Stand-in for JDeveloper's wizard.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class Wizard {
    public abstract boolean invoke(Context context);

    public abstract boolean isAvailable(Context context);

    public abstract Icon getIcon();

    public abstract String getShortLabel();

    public abstract String getLongLabel();
}
