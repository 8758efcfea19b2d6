package oracle.jdevimpl.webservices.uddi;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.wizard.connection.UDDIRCConnectionWizard;

/**
 * The is a Wizard that is hooked to the Gallery Entry
 * It will create the Connection Wizard and let the user
 * create a new UDDI Connection
 */
public class UDDIRCConnectionGalleryWizard extends Wizard {
  public boolean isAvailable(Context context){
      return true;
  }
  public Icon getIcon(){
      return UDDIRegistry.ICON;
  }
  public String getShortLabel(){
      return GalleryArb.getString(16);
  }
  public String getLongLabel() {
      return GalleryArb.getString(17);
  }
  
  public boolean invoke(Context context) {
      UDDIRCConnectionWizard conWiz = new UDDIRCConnectionWizard();
      conWiz.invokeCreate(null);
      return true;
  }
  
}
